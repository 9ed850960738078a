/*
 * Describes one gift entry inside a themed gift pack. It adds the gift's id, name, content,
 * exchange method and a received flag to the fields inherited from GameBaseInfoResponse.
 * GameGiftPackThemeResponse holds a list of these objects in its plays field.
 */
package com.renveno.game.bean.response;

public class GameGiftPackThemePlayResponse extends GameBaseInfoResponse {

    private String exchangeMethod;
    private String giftContent;
    private String giftId;
    private String giftName;
    /**
     * This is a primitive flag, so it reads false until setHasReceive stores true.
     */
    private boolean hasReceive;

    public String getExchangeMethod() {
        return exchangeMethod;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public boolean isHasReceive() {
        return hasReceive;
    }

    public void setExchangeMethod(String exchangeMethod) {
        this.exchangeMethod = exchangeMethod;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setHasReceive(boolean hasReceive) {
        this.hasReceive = hasReceive;
    }
}
