/*
 * Marker type with no fields; its class alone tells it apart from other events.
 */
package com.renveno.game.bean.rxbus;

public class GameAuthLoginEvent {
}
