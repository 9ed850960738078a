/*
 * Wraps an UnReadsMessageBean given to the constructor in the public getUnReads field.
 */
package com.renveno.game.bean.rxbus;

import com.renveno.game.bean.response.UnReadsMessageBean;

public class getUnReadsEvent {
    public UnReadsMessageBean getUnReads;

    public getUnReadsEvent(UnReadsMessageBean getUnReads) {
        this.getUnReads = getUnReads;
    }
}
