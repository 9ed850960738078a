// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid), a service not rebuilt here: it reports the device as unsupported.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
