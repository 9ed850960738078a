/*
 * A paged message query filtered by an int type and a read flag, which default to 0 and false.
 */
package com.renveno.game.bean.request;

public class GameMessageRequest extends PagerRequest {

    private int type;
    private boolean hasRead;

    public int getType() {
        return type;
    }

    public boolean isHasRead() {
        return hasRead;
    }

    public void setHasRead(boolean hasRead) {
        this.hasRead = hasRead;
    }

    public void setType(int type) {
        this.type = type;
    }

}
