/*
 * Request body holding a game id and an SDK token, built on BaseRequest; plain getters and setters
 * with no checks on either value.
 */
package com.renveno.game.bean.request;

public class SDKTokenLoginRequest extends BaseRequest{
    private String gameId;
    private String sdkToken;

    public String getGameId() {
        return gameId;
    }

    public  String getSdkToken(){
        return sdkToken;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setSdkToken(String  sdkToken) {
        this.sdkToken = sdkToken;
    }
}
