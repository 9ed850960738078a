// Plain stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), a service not rebuilt here: the plain device ids are read, no OAID is had.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
