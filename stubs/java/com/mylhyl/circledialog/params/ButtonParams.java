// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
// Sizes are pixels of a 1080-pixel-wide design, scaled to the screen width.
package com.mylhyl.circledialog.params;

import android.view.View;

public class ButtonParams {
    /** The button is shown only when it has a text. */
    public String text;
    public View.OnClickListener listener;
    public int textColor = 0xFF007AFF;
    public int textSize = 50;
    public int height = 140;
}
