/*
 * Tests a channel identifier against four channels. Each test accepts either a numeric code or a
 * lowercase name, and returns false for null or any other value.
 */
package app.network;

/**
 * 渠道处理
 */
public class ChannelMatcher {
    public static boolean isUp(String channelId) {
        // The numeric code is rewritten to the name, so one equals check covers both forms: "4"
        // and "up" return true, while "UP" returns false because the comparison is case-sensitive.
        if ("4".equals(channelId)) {
            channelId = "up";
        }
        return "up".equals(channelId);
    }
    
    public static boolean isAli(String channelId) {
        if ("401".equals(channelId)) {
            channelId = "ali";
        }
        return "ali".equals(channelId);
    }

    public static boolean isWx(String channelId) {
        if ("403".equals(channelId)) {
            channelId = "wx";
        }
        return "wx".equals(channelId);
    }

    public static boolean isQq(String channelId) {
        if ("116".equals(channelId)) {
            channelId = "qq";
        }
        return "qq".equals(channelId);
    }

}
