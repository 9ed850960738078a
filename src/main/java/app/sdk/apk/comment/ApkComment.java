package app.sdk.apk.comment;

/**
 * 注释区的渠道信息: the APK's ZIP comment and the channel read from it.
 */
public class ApkComment {
    public final String comment;
    public final String channel;

    public ApkComment(String comment, String channel) {
        this.comment = comment;
        this.channel = channel;
    }

    public String getComment() {
        return comment;
    }

    public String getChannel() {
        return channel;
    }
}
