/*
 * Welfare scope: either a single game or all games.
 */
package com.renveno.game.bean.emums;

public enum GameWelfareType {
    SINGLE,
    ALL
}
