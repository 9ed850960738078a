/*
 * Callback for upload progress: current amount, total amount and completion flag.
 */
package com.comm.lib.network.upload;

/**
 * File descripition:
 *      上传进度回调
 */
public interface ApiProgressListener {

    void onProgress(long progress, long total, boolean done);
}
