/*
 * Adapter for ResultCallback with empty onStart and onFail, so subclasses need only implement
 * onSuccess.
 */
package com.renveno.game.event;

public abstract class Callback<Result> implements ResultCallback<Result> {

    @Override
    public void onStart() {

    }

    @Override
    public void onFail(String failMsg) {

    }

}
