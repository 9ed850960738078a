/*
 * Marker type with no state; its class is the whole message.
 */
package com.renveno.game.bean.rxbus;

public class MainTabRefreshEvent {
}
