/*
 * Base broadcast receiver for connectivity changes that also tracks a coarse signal level.
 * registerReceiver subscribes it to CONNECTIVITY_ACTION; the first broadcast received starts a
 * telephony listener, whose updates are mapped to levels 0 to 4 by the GSM, CDMA and EV-DO rules
 * here and stored in signalLevel. Each connectivity broadcast then calls the subclass's
 * onNetworkChanged.
 */
package app.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import app.deviceinfo.DeviceInfo;

/**
 * A receiver that listens for signal level changes and network changes
 * 
 */
public abstract class SignalStrengthReceiver extends BroadcastReceiver
{

    public PhoneStateListener signalListener;

    /**
     * -1 until the first signal update arrives; volatile because the telephony callback writes it
     * while other threads may read it.
     */
    public volatile int signalLevel = -1;

    /**
     * The signal strength callback first appeared in API 7.
     */
    public final boolean signalSupported = android.os.Build.VERSION.SDK_INT >= 7;

    /**
     * Invoked when a network change occurs
     */
    public abstract void onNetworkChanged();

    @Override
    public void onReceive(Context ctx, Intent intent)
    {
        // Checked again under the lock so only one listener gets registered.
        if (signalSupported && signalListener == null)
            synchronized (this)
            {
                if (signalListener == null)
                    listenForSignal();
            }

        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
        {
            onNetworkChanged();
        }
    }

    public final int computeSignalLevel(SignalStrength signal)
    {
        // A null reading gives -1, the same value as no reading yet.
        if (signal == null)
            return -1;
        int level;
        // GSM readings use only the asu value; otherwise the CDMA and EV-DO levels are combined.
        if (signal.isGsm()) // GSM mobile
            level = gsmSignalLevel(signal);
        else
        {
            // CDMA, EVDO
            int cdmaLevel = cdmaSignalLevel(signal);
            int evdoLevel = evdoSignalLevel(signal);

            // use the cdma level when evdo has none or cdma is lower
            level = evdoLevel == 0
                    || (cdmaLevel != 0 && cdmaLevel < evdoLevel) ? cdmaLevel
                    : evdoLevel;
        }
        // Example: CDMA 2 and EV-DO 3 give 2; CDMA 0 and EV-DO 3 give 3; CDMA 3 and EV-DO 0 give
        // 3.
        return level;
    }

    public void registerReceiver()
    {
        IntentFilter filter = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        try
        {
            // Failures are swallowed, leaving the receiver unregistered without notice.
            DeviceInfo.getInstance().registerReceiver(this, filter);
        } catch (Exception e)
        {
        }
    }

    public final int cdmaSignalLevel(SignalStrength signal)
    {
        int cdmaDbm = signal.getCdmaDbm();

        int cdmaEcio = signal.getCdmaEcio();

        int levelDbm;
        int levelEcio;

        if (cdmaDbm >= -75)
            levelDbm = 4;
        else if (cdmaDbm >= -85)
            levelDbm = 3;
        else if (cdmaDbm >= -95)
            levelDbm = 2;
        else if (cdmaDbm >= -100)
            levelDbm = 1;
        else
            levelDbm = 0;

        // Ec/Io are in dB*10
        if (cdmaEcio >= -90)
            levelEcio = 4;
        else if (cdmaEcio >= -110)
            levelEcio = 3;
        else if (cdmaEcio >= -130)
            levelEcio = 2;
        else if (cdmaEcio >= -150)
            levelEcio = 1;
        else
            levelEcio = 0;

        // Takes the weaker of the two levels: -80 dBm gives 3 and Ec/Io -120 gives 2, so 2 is
        // returned.
        return (levelDbm < levelEcio ? levelDbm : levelEcio);

    }

    @SuppressLint("InlinedApi")
    public final void listenForSignal()
    {
        if (!signalSupported)
            return;

        signalListener = new SignalStrengthListener(this);
        int events = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS;

        TelephonyManager tel = (TelephonyManager) DeviceInfo.getInstance()
                .getContext().getSystemService(Context.TELEPHONY_SERVICE);

        if (tel != null)
        {
            tel.listen(signalListener, events);
        } else
        {
            // Cleared so the next broadcast tries again.
            signalListener = null;
        }

    }

    public final int evdoSignalLevel(SignalStrength signal)
    {
        int evdoDbm = signal.getEvdoDbm();
        int evdoSnr = signal.getEvdoSnr();

        int levelEvdoDbm;
        int levelEvdoSnr;

        if (evdoDbm >= -65)
            levelEvdoDbm = 4;
        else if (evdoDbm >= -75)
            levelEvdoDbm = 3;
        else if (evdoDbm >= -90)
            levelEvdoDbm = 2;
        else if (evdoDbm >= -105)
            levelEvdoDbm = 1;
        else
            levelEvdoDbm = 0;

        if (evdoSnr >= 7)
            levelEvdoSnr = 4;
        else if (evdoSnr >= 5)
            levelEvdoSnr = 3;
        else if (evdoSnr >= 3)
            levelEvdoSnr = 2;
        else if (evdoSnr >= 1)
            levelEvdoSnr = 1;
        else
            levelEvdoSnr = 0;

        // Weaker of the two: -70 dBm gives 3 and SNR 8 gives 4, so 3 is returned.
        return (levelEvdoDbm < levelEvdoSnr ? levelEvdoDbm : levelEvdoSnr);

    }

    public final int gsmSignalLevel(SignalStrength signal)
    {

        int gsmSignalStrength = signal.getGsmSignalStrength();
        int level; // general signal level

        // asu: [0, 31] or 99 implies unknown
        if (gsmSignalStrength <= 2 || gsmSignalStrength == 99)
            level = 0;
        else if (gsmSignalStrength >= 12)
            level = (4);
        else if (gsmSignalStrength >= 8)
            level = (3);
        else if (gsmSignalStrength >= 5)
            level = (2);
        else
            level = (1);
        // Example: asu 10 falls in 8 to 11 and gives 3; asu 99 (unknown) and 0 to 2 give 0; 12 and
        // up give 4.
        return level;
    }

    /**
     * Static entry points used by SignalStrengthListener; setSignalLevel returns the value it
     * stored.
     */
    public static int setSignalLevel(SignalStrengthReceiver r, int level)
    {
        r.signalLevel = level;
        return level;
    }

    public static int computeSignalLevelFor(SignalStrengthReceiver r,
            SignalStrength signal)
    {
        return r.computeSignalLevel(signal);
    }

}
