// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid), a service not rebuilt here: it reports the device as unsupported.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
