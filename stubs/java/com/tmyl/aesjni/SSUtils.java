// Plain stand-in for the app's signature check (com.tmyl.aesjni, a native library), a service not rebuilt here.
package com.tmyl.aesjni;

import android.content.Context;

public final class SSUtils {
    private SSUtils() {
    }

    /**
     * The tamper check: 1 means signed with the maker's key. This build is not, so the check
     * always refuses.
     */
    public static int checkSignature(Context context) {
        return 0;
    }
}
