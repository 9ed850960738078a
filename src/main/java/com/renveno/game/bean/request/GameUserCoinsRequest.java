package com.renveno.game.bean.request;

/**
 * 平台币记录列表-分页 (用户由登录态确定, 只需分页参数)
 */
public class GameUserCoinsRequest extends PagerRequest {
}
