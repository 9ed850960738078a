/*
 * Supplies one constant authority string so that every caller uses the same spelling of it.
 */
package com.renveno.game.utils;

public class ProviderUtils {
    public static String getPermissionFileProvider() {
        return "com.renveno.game.fileprovider";
    }
}
