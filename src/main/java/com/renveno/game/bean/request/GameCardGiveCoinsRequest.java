/*
 * A request to claim coins for a given receive date; it is built with that date and also carries a
 * coin count.
 */
package com.renveno.game.bean.request;

public class GameCardGiveCoinsRequest extends BaseRequest {

    private long receiveDate;

    private int coins;

    /**
     * coins is not a constructor argument and stays 0 until setCoins is called.
     */
    public GameCardGiveCoinsRequest(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public int getCoins() {
        return coins;
    }

    public long getReceiveDate() {
        return receiveDate;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }
}
