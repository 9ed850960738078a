// Plain stand-in for JVerification one-tap sign-in (cn.jiguang.verifysdk.api), a service not rebuilt here: it reports itself unavailable, so the app falls back to its own SMS log-in.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The look of the auth page, as set through its Builder (the page is never shown here). */
public class JVerifyUIConfig {
    /**
     * Every builder setting is copied here but never read, and the auth page is never shown, so
     * none of these options has any effect. In JVerification they style the one-tap sign-in page.
     */
    private final Map<String, Object> settings;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder builder) {
        settings = new HashMap<>(builder.settings);
        customViews = new ArrayList<>(builder.customViews);
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder set(String key, Object value) {
            settings.put(key, value);
            return this;
        }

        public Builder setAuthBGImgPath(String path) { return set("authBGImgPath", path); }
        public Builder setStatusBarColorWithNav(boolean withNav) { return set("statusBarColorWithNav", withNav); }
        public Builder setNavText(String text) { return set("navText", text); }
        public Builder setNavColor(int color) { return set("navColor", color); }
        public Builder setNavReturnImgPath(String path) { return set("navReturnImgPath", path); }
        public Builder setNavTransparent(boolean transparent) { return set("navTransparent", transparent); }
        public Builder setLogoWidth(int width) { return set("logoWidth", width); }
        public Builder setLogoHeight(int height) { return set("logoHeight", height); }
        public Builder setLogoHidden(boolean hidden) { return set("logoHidden", hidden); }
        public Builder setLogoOffsetY(int offsetY) { return set("logoOffsetY", offsetY); }
        public Builder setLogoImgPath(String path) { return set("logoImgPath", path); }
        public Builder setNumberColor(int color) { return set("numberColor", color); }
        public Builder setNumberSize(Number size) { return set("numberSize", size); }
        public Builder setNumFieldOffsetY(int offsetY) { return set("numFieldOffsetY", offsetY); }
        public Builder setLogBtnText(String text) { return set("logBtnText", text); }
        public Builder setLogBtnHeight(int height) { return set("logBtnHeight", height); }
        public Builder setLogBtnWidth(int width) { return set("logBtnWidth", width); }
        public Builder setLogBtnTextSize(int size) { return set("logBtnTextSize", size); }
        public Builder setLogBtnOffsetY(int offsetY) { return set("logBtnOffsetY", offsetY); }
        public Builder setAppPrivacyOne(String name, String url) { return set("appPrivacyOne", new String[] {name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return set("appPrivacyTwo", new String[] {name, url}); }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return set("appPrivacyColor", new int[] {baseColor, linkColor}); }
        public Builder setPrivacyWithBookTitleMark(boolean mark) { return set("privacyWithBookTitleMark", mark); }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return set("privacyCheckboxHidden", hidden); }
        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }
        public Builder setPrivacyOffsetY(int offsetY) { return set("privacyOffsetY", offsetY); }
        public Builder setSloganTextColor(int color) { return set("sloganTextColor", color); }
        public Builder setSloganOffsetY(int offsetY) { return set("sloganOffsetY", offsetY); }
        public Builder enableHintToast(boolean enable, Toast toast) { return set("hintToast", enable ? toast : null); }

        /**
         * The finishFlag and callback are ignored here, and only the view is kept. In
         * JVerification the callback runs when the custom view is clicked, and finishFlag decides
         * whether that click closes the auth page.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
