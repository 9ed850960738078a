/*
 * Runnable posted to the main looper on each state switch; it dispatches to NetworkMonitor's
 * listeners.
 */
package app.network;

public final class NetworkMonitorTask implements Runnable
{

    @Override
    public void run()
    {
        NetworkMonitor.notifyListeners();

    }
}
