package app.netinfo;

import java.util.Locale;

/**
 * <p>
 * 网络接入点 (APN) of a mobile connection
 * <p>
 */
public enum AccessPoint {

	/** no APN name */
	NONE(null),
	CMNET("cmnet"),
	CMWAP("cmwap"),
	UNINET("uninet"),
	UNIWAP("uniwap"),
	NET_3G("3gnet"),
	WAP_3G("3gwap"),
	CTNET("ctnet"),
	CTWAP("ctwap"),
	/** an APN name not listed here, e.g. the SSID that Wi-Fi reports */
	OTHERS(null);

	public final String apnName;

	AccessPoint(String apnName) {
		this.apnName = apnName;
	}

	/**
	 * 根据APN名得到接入点, ignoring case and surrounding blanks: null or blank gives
	 * {@link #NONE}, an unlisted name {@link #OTHERS}
	 */
	public static AccessPoint fromApnName(String apnName) {
		if (apnName == null || apnName.trim().length() == 0)
			return NONE;
		String name = apnName.trim().toLowerCase(Locale.US);
		for (AccessPoint accessPoint : values()) {
			if (name.equals(accessPoint.apnName))
				return accessPoint;
		}
		return OTHERS;
	}
}
