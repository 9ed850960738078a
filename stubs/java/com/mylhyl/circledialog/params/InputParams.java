// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
// Sizes are pixels of a 1080-pixel-wide design, scaled to the screen width.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class InputParams {
    public String text;
    public String hintText;
    public boolean showSoftKeyboard;
    public int inputHeight = 160;
    /** Drawable resource for the input box; 0 keeps the default. */
    public int inputBackgroundResourceId;
    public int textSize = 45;
    public int textColor = 0xFF000000;
    public int gravity = Gravity.TOP | Gravity.LEFT;
}
