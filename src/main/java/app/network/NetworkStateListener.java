/*
 * Callback given the prior and new network state on each dispatch; the prior may be null.
 */
package app.network;

import app.netinfo.NetworkState;

public interface NetworkStateListener {
    void onNetworkStateChanged(NetworkState previous, NetworkState current);
}
