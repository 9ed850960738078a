/*
 * Telephony callback that turns each SignalStrength update into a level from 0 to 4, or -1 for a
 * null reading, through its receiver's computeSignalLevel and stores it in the receiver's
 * signalLevel field.
 */
package app.network;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public class SignalStrengthListener extends PhoneStateListener
{
    public final SignalStrengthReceiver receiver;

    public SignalStrengthListener(SignalStrengthReceiver receiver)
    {
        super();
        this.receiver = receiver;
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signal)
    {
        SignalStrengthReceiver.setSignalLevel(receiver, SignalStrengthReceiver.computeSignalLevelFor(receiver, signal));
        super.onSignalStrengthsChanged(signal);
    }

}
