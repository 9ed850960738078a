/*
 * Marker type with no fields; receivers can only react to its class.
 */
package com.renveno.game.bean.rxbus;

public class LoginEvent {
}
