/*
 * Holds two public int counts, likes and replys, which are zero until assigned.
 */
package com.renveno.game.bean.rxbus;

public class GameDetailsEvent {
    public int likes;
    public int replys;
}
