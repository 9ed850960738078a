/*
 * Progress callback offering either a percentage-style integer with message or detailed long
 * counts.
 */
package com.comm.lib.network.upload;

public interface ProgressListener {
    void onProgress(int progress, String msg);

    void onDetailProgress(long progress, long total, String msg);
}
