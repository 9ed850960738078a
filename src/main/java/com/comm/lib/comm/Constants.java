package com.comm.lib.comm;

import com.renveno.game.comm.SConstants;

/**
 * The library's keys. PAY_REFERER is the app's SConstants.PAY_REFERER: the KSPManager key of the
 * Referer sent with a WeChat H5 payment.
 */
public interface Constants {

    String PAY_REFERER = SConstants.PAY_REFERER;
}
