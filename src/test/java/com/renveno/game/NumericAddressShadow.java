package com.renveno.game;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.regex.Pattern;

/**
 * On a device, InetAddresses.isNumericAddress is true only for a written IP address; Robolectric's
 * resolves host names too, which sends the OSS SDK down its IP-endpoint path for "localhost".
 * This keeps the device's answer (registered for every test in robolectric.properties).
 */
@Implements(InetAddresses.class)
public class NumericAddressShadow {

    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");

    @Implementation
    public static boolean isNumericAddress(String address) {
        return IPV4.matcher(address).matches() || address.contains(":");
    }
}
