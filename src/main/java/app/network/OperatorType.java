package app.network;

/**
 * The mobile operator of the SIM, read from the MCC+MNC that starts its subscriber id (IMSI).
 */
public enum OperatorType
{
    NONE,
    CHINA_MOBILE,
    CHINA_UNICOM,
    CHINA_TELECOM,
    OTHERS;

    /**
     * A null id or one shorter than five digits gives NONE; an operator not listed gives OTHERS.
     */
    public static OperatorType fromSubscriberId(String subscriberId)
    {
        if (subscriberId == null || subscriberId.length() < 5)
        {
            return NONE;
        }
        String mccMnc = subscriberId.substring(0, 5);
        if ("46000".equals(mccMnc) || "46002".equals(mccMnc) || "46004".equals(mccMnc)
                || "46007".equals(mccMnc) || "46008".equals(mccMnc))
        {
            return CHINA_MOBILE;
        }
        if ("46001".equals(mccMnc) || "46006".equals(mccMnc) || "46009".equals(mccMnc))
        {
            return CHINA_UNICOM;
        }
        if ("46003".equals(mccMnc) || "46005".equals(mccMnc) || "46011".equals(mccMnc))
        {
            return CHINA_TELECOM;
        }
        return OTHERS;
    }
}
