/*
 * Registration settings: a page version string and boolean switches, several of which have preset
 * defaults.
 */
package com.renveno.game.bean.vo;

public class RegConfigBean {
    private String regPageVersion;
    private boolean hideOneKeyReg; // 是否隐藏一键注册
    /**
     * Readable through isLiveAuditMode, but there is no setter in this class, so it stays false
     * unless written by other means.
     */
    private boolean liveAuditMode;//审核模式
    /**
     * Defaults to true, so the flag reads true unless setForbidScreenShot(false) is called.
     */
    private boolean forbidScreenShot=true;//禁止截屏
    /**
     * Like liveAuditMode, it has a getter but no setter and starts false.
     */
    private boolean autoSelect=false;


    public String getRegPageVersion() {
        return regPageVersion;
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    public boolean isForbidScreenShot() {
        return forbidScreenShot;
    }

    public boolean isHideOneKeyReg() {
        return hideOneKeyReg;
    }

    public boolean isLiveAuditMode() {
        return liveAuditMode;
    }

    public void setForbidScreenShot(boolean forbidScreenShot) {
        this.forbidScreenShot = forbidScreenShot;
    }

    public void setHideOneKeyReg(boolean hideOneKeyReg) {
        this.hideOneKeyReg = hideOneKeyReg;
    }

    public void setRegPageVersion(String regPageVersion) {
        this.regPageVersion = regPageVersion;
    }

}
