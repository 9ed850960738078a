package com.renveno.game.bean.emums;

/**
 * There is no label field. name() is the only text each constant carries.
 */
public enum GameMediaType {
    IMAGE,          //图片
    VIDEO,          //视频
    INSTALL_FILES,  //安装包
    VOICE           //语音
}
