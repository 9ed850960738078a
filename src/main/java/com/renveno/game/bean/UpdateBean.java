/*
 * Mutable holder for one app-update record: download address, id, version name, package name,
 * change log, version string and a force-update flag. It has no logic beyond plain getters and
 * setters.
 */
package com.renveno.game.bean;

public class UpdateBean {
    /**
     * Address of the installable package to download. It stays null until setApkUrl is called.
     */
    private String apkUrl;
    private String id;
    private String name;// 版本名称
    private String pkgName;// 包名
    private String versionInfo; // 更新日志
    /**
     * The version is kept as text, so any ordering of versions must be parsed by the caller.
     */
    private String versionNum; // 版本
    /**
     * A primitive boolean, so an unset record reads as not forced.
     */
    private boolean forceUpdate;// 是否强制更新

    public String getApkUrl() {
        return apkUrl;
    }

    public String getId () {
        return id;
    }

    public String getName () {
        return name;
    }

    public String getPkgName () {
        return pkgName;
    }

    public String getVersionInfo () {
        return versionInfo;
    }

    public String getVersionNum () {
        return versionNum;
    }

    public boolean isForceUpdate () {
        return forceUpdate;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setForceUpdate (boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId (String id) {
        this.id = id;
    }

    public void setName (String name) {
        this.name = name;
    }

    public void setPkgName (String pkgName) {
        this.pkgName = pkgName;
    }

    public void setVersionInfo (String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setVersionNum (String versionNum) {
        this.versionNum = versionNum;
    }
}
