package app.net;

/**
 * 上传的方式
 *
 */
public enum UploadRoute {
    /**
     * 不能尝试
     */
    NeverTry,
    /**
     * 直接连接上传
     */
    Direct,
    /**
     * 通过代理上传
     */
    ViaProxy
}
