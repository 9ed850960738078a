package com.renveno.game.bean.response;

/**
 * 实名认证接口的返回数据。认证成功与否由接口的返回码表示, 成功后应用重新拉取用户信息, 不读取其中任何字段。
 */
public class realPersonResponse {
}
