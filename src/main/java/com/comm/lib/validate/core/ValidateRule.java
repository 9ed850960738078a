/*
 * Base for validation rules: each subclass implements apply to report pass or fail as a Boolean,
 * and the wrap overloads turn that result into actions. The argument-taking wrap methods throw
 * ValidateException with a resource or literal message on failure. The consumer overloads hand
 * that check to KValidator, so success and errors arrive on the main thread. The no-argument wrap
 * just returns the result.
 */
package com.comm.lib.validate.core;

import com.comm.lib.app.BaseProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public abstract class ValidateRule implements Function<Boolean, Object> {

    @Override
    public abstract Object apply(Boolean aBoolean) throws Exception;

    public void wrap(final int strId) throws Exception{
        // apply is always called with true and its result is cast to boolean, so subclasses must
        // return a Boolean.
        if(!(boolean) apply(true)){
            throw new ValidateException(BaseProvider.getAppContext().getString(strId));
        }
    }

    public void wrap(final int strId, Consumer<Boolean> onSuccess){
        KValidator.validate(new KValidator.OnValidate() {
            @Override
            public void validate() throws Exception {
                wrap(strId);
            }
        }, onSuccess);
    }

    public void wrap(final int strId, Consumer<Boolean> onSuccess, Consumer<Throwable> onError){
        KValidator.validate(new KValidator.OnValidate() {
            @Override
            public void validate() throws Exception {
                wrap(strId);
            }
        }, onSuccess, onError);
    }

    public void wrap(final String text) throws Exception{
        if(!(boolean) apply(true)){
            throw new ValidateException(text);
        }
    }

    public void wrap(final String text, Consumer<Boolean> onSuccess){
        KValidator.validate(new KValidator.OnValidate() {
            @Override
            public void validate() throws Exception {
                wrap(text);
            }
        }, onSuccess);
    }

    public void wrap(final String text, Consumer<Boolean> onSuccess, Consumer<Throwable> onError){
        KValidator.validate(new KValidator.OnValidate() {
            @Override
            public void validate() throws Exception {
                wrap(text);
            }
        }, onSuccess, onError);
    }

    /**
     * Checked exceptions from apply are rethrown wrapped in RuntimeException, so callers need no
     * throws clause.
     */
    public boolean wrap(){
        try {
            return (boolean) apply(true);
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
