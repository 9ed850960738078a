// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
// Sizes are pixels of a 1080-pixel-wide design, scaled to the screen width.
package com.mylhyl.circledialog.params;

import android.view.Gravity;

public class DialogParams {
    /** Fraction of the screen width. */
    public float width = 0.9f;
    /** Window animation style; 0 keeps the default. */
    public int animStyle;
    public int gravity = Gravity.CENTER;
    public int yOff;
    /** Corner radius. */
    public int radius = 30;
    /** Fraction of the screen height that a list may fill at most; 0 for no limit. */
    public float maxHeight;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
}
