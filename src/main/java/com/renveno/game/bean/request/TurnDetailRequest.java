/*
 * Request holding three string ids: id, welfare id and player id. The no-argument constructor
 * leaves all three null, and the one-argument form fills only the player id, so id and welfare id
 * need their setters.
 */
package com.renveno.game.bean.request;

public class TurnDetailRequest {

    /**
     * id : string
     * playerId : string
     * welfareId : string
     */

    private String id;
    private String welfareId;
    private String playerId;

    public TurnDetailRequest(){

    }

    public TurnDetailRequest(String playerId) {
        this.playerId = playerId;
    }

    public String getId() {
        return id;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getWelfareId() {
        return welfareId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setWelfareId(String welfareId) {
        this.welfareId = welfareId;
    }
}
