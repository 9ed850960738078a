/*
 * Two-outcome listener: Success or Error, neither of which carries any data.
 */
package com.renveno.game.event;

public interface IConfigListener {
    void Success();

    void Error();
}
