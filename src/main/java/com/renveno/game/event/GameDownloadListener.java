/*
 * Three-callback listener: start, success, and an error that carries a message string.
 */
package com.renveno.game.event;

public interface GameDownloadListener {

    void start();

    void success();

    void error(String error);

}
