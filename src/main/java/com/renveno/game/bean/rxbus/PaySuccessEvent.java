/*
 * Marker type with no fields, identified only by its class.
 */
package com.renveno.game.bean.rxbus;

public class PaySuccessEvent {
}
