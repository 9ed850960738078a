/*
 * Tracks the current and previous network state and tells registered listeners when it changes.
 * Loading the class takes a first reading and registers a NetworkChangeReceiver, whose broadcasts
 * call refreshNetworkState again. A refresh reads the active NetworkInfo, and when updateState
 * reports a switch it re-reads the operator type, refreshes the Wi-Fi BSSID cache and posts a
 * NetworkMonitorTask to the main looper, which walks the weakly held listeners. State updates lock
 * on the class.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;

import app.deviceinfo.DeviceInfo;
import app.netinfo.NetworkState;
import app.netinfo.NetworkType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkMonitor
{

    public static final SignalStrengthReceiver receiver = new NetworkChangeReceiver();

    /**
     * Raw list whose elements dispatch casts to WeakReference wrapping a NetworkStateListener;
     * cleared references are skipped, not removed, and writers should lock on the list as dispatch
     * does.
     */
    public static final List listeners = new ArrayList();

    /**
     * previousState stays null until a second, different state arrives.
     */
    public static NetworkState previousState, currentState;

    public static Handler handler;

    static {
        refreshNetworkState();
        receiver.registerReceiver();
    }

    public static OperatorType operatorType;

    public static boolean isConnected()
    {
        // Queries the system on every call instead of trusting the cached state.
        refreshNetworkState();
        if (getCurrentState() != null)
        {
            return getCurrentState().isConnected();
        }
        return false;
    }

    public static boolean updateState(NetworkState newState)
    {
        boolean hasSwitched = false;
        synchronized (NetworkMonitor.class)
        {
            // The first state is adopted here; the equality check below then finds it unchanged.
            if (currentState == null)
            {
                previousState = currentState;
                currentState = newState;
                hasSwitched = true;
            }

            if (!currentState.equals(newState))
            {
                previousState = currentState;
                currentState = newState;
                hasSwitched = true;
            }
        }

        return hasSwitched;
    }

    public static NetworkType getNetworkType() {
        NetworkState state = getCurrentState();
        return null != state ? state.getType() : NetworkType.NONE;
    }

    public static OperatorType updateOperatorType() {
        try
        {
            synchronized (NetworkMonitor.class)
            {
                // If reading or mapping the subscriber id throws, the field keeps its old value
                // and NONE is returned.
                operatorType = OperatorType.fromSubscriberId(readSubscriberId());
                return operatorType;
            }
        } catch (Exception e)
        {
            return OperatorType.NONE;
        }
    }

    public static String readSubscriberId() {
        try
        {
            // A missing telephony service or permission ends in the catch and yields null.
            TelephonyManager tm = (TelephonyManager) (DeviceInfo.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE));
            return tm.getSubscriberId();
        } catch (Exception e)
        {
        }
        return null;
    }

    public static boolean isWifi() {
        NetworkType type = getNetworkType();
        if (NetworkType.WIFI.equals(type)) {
            return true;
        }
        return false;
    }

    public static boolean refreshNetworkState()
    {
        synchronized (NetworkMonitor.class)
        {
            NetworkInfo info = null;
            try
            {
                ConnectivityManager connManager = (ConnectivityManager) DeviceInfo.getInstance().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                if (connManager == null)
                {
                    // without the connectivity service the known state is left as it is
                    return false;
                }
                // Null when no network is active; exceptions and errors are swallowed, so info
                // then stays null as well.
                info = connManager.getActiveNetworkInfo();
            } catch (Error e)
            {
            } catch (Exception e)
            {
            }
            boolean hasSwitched = updateState(NetworkState.getInstance().fromNetworkInfo(info));

            if (hasSwitched)
            {
                updateOperatorType();
                WifiInfoCache.refreshBssid();
                // Created on the first switch; posting to the main looper makes listeners reached
                // this way run on the main thread, after this lock is released.
                if (handler == null) {
                    handler = new Handler(DeviceInfo.getInstance().getContext().getMainLooper());
                }
                // The task reads both states when it runs, so if another switch lands first,
                // listeners see the newer pair.
                handler.post(new NetworkMonitorTask());
            }
            return hasSwitched;
        }
    }

    public static NetworkState getCurrentState() {
        return currentState;
    }

    public static NetworkState getPreviousState() {
        return previousState;
    }

    public static void notifyListeners()
    {
        dispatchToListeners();
    }

    public static void dispatchToListeners() {
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                Object ref = it.next();
                NetworkStateListener l = (NetworkStateListener) ((WeakReference) ref).get();

                if (l != null) {
                    l.onNetworkStateChanged(getPreviousState(), getCurrentState());
                }
            }
        }
    }
}
