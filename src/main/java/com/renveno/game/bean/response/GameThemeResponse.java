package com.renveno.game.bean.response;

/**
 * 首页专题列表的一项 (接口 getThemes)。应用目前不读取其中任何字段。
 */
public class GameThemeResponse {
}
