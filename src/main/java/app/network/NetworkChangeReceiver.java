/*
 * Each connectivity broadcast makes NetworkMonitor re-read the state and notify listeners on
 * change.
 */
package app.network;

public final class NetworkChangeReceiver extends SignalStrengthReceiver
{

    @Override
    public void onNetworkChanged()
    {
        NetworkMonitor.refreshNetworkState();
    }
}
