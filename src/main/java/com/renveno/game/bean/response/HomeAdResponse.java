package com.renveno.game.bean.response;

/**
 * 首页弹窗广告: 字段与开屏广告相同 (id、封面、展示秒数、跳转类型与目标), 可直接交给接收 ScreenAdResponse 的弹窗。
 */
public class HomeAdResponse extends ScreenAdResponse {
}
