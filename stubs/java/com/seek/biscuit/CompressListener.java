// Stand-in for Biscuit (com.seek.biscuit), which no registry here serves: only the members this app uses.
package com.seek.biscuit;

/** Called once on the main thread when all images are done: onError when any of them failed. */
public interface CompressListener {
    void onSuccess(CompressResult compressResult);

    void onError(CompressResult compressResult);
}
