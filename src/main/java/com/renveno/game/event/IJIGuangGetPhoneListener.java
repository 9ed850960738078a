/*
 * Listener with Start, Success carrying a string, Error carrying a message, and a separate Finish
 * hook.
 */
package com.renveno.game.event;

public interface IJIGuangGetPhoneListener {
    void Start();

    void Success(String data);

    void Error(String error);

    void Finish();
}
