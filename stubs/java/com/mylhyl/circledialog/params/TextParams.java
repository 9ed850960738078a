// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
// Sizes are pixels of a 1080-pixel-wide design, scaled to the screen width.
package com.mylhyl.circledialog.params;

public class TextParams {
    public String text;
    /** left, top, right, bottom */
    public int[] padding = {50, 20, 50, 40};
    public int textSize = 45;
    public int textColor = 0xFF333333;
}
