// Stand-in for ImageSelector (com.yuyh.library.imgsel), which no registry here serves: only the members this app uses.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/** What the image list may pick (multiSelect, maxNum) and how a single pick is cropped. */
public class ISListConfig implements Serializable {
    public boolean multiSelect = true;
    public int maxNum = 9;
    /**
     * Nothing reads this here, since only the system picker runs; the real library puts a camera
     * cell in its own image grid.
     */
    public boolean needCamera = true;
    public boolean needCrop;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 500;
    public int outputY = 500;
    public String title = "图片";
    /**
     * These are stored but unused here. The real library colours its own title bar and buttons
     * with them.
     */
    public int titleColor = 0xFFFFFFFF;
    public int titleBgColor = 0xFF3F51B5;
    public int statusBarColor = 0xFF303F9F;
    public int btnBgColor = 0x00000000;
    public int btnTextColor = 0xFFFFFFFF;
    public int backResId = -1;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        /** Crops a single pick (multiSelect off) to aspectX:aspectY and outputX x outputY pixels. */
        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        /** Used as the title of the system's chooser. */
        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder btnBgColor(int color) {
            config.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            config.backResId = resId;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
