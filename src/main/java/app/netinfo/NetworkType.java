package app.netinfo;

/**
 * <p>
 * 网络类型：wifi、2g、3g、4g、其它
 * <p>
 */
public enum NetworkType {

	NONE("none"),
	MOBILE_2G("2g"),
	MOBILE_3G("3g"),
	MOBILE_4G("4g"),
	WIFI("wifi"),
	OTHERS("others");

	public final String typeName;

	NetworkType(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * 类型名, e.g. "wifi" or "3g"
	 */
	public String getName() {
		return typeName;
	}
}
