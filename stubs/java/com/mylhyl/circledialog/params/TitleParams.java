// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
// Sizes are pixels of a 1080-pixel-wide design, scaled to the screen width.
package com.mylhyl.circledialog.params;

public class TitleParams {
    public String text;
    public int textSize = 55;
    public int textColor = 0xFF000000;
}
