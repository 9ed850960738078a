/*
 * Generic callback contract: onStart, onSuccess with a typed result, and onFail with a message.
 */
package com.renveno.game.event;

public interface ResultCallback<Result> {

    void onStart();

    void onSuccess(Result result);

    void onFail(String failMsg);

}
