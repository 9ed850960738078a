package com.comm.lib.network.func;

/**
 * Carries a request's payload through RxJava, which allows no null items: the payload itself may
 * be null (for example "no newer version").
 */
public class Optional<T> {

    private final T value;

    public Optional(T value) {
        this.value = value;
    }

    /**
     * The payload, possibly null.
     */
    public T getIncludeNull() {
        return value;
    }
}
