/*
 * Abstract proxy endpoint whose toString gives "host:port", which HttpClient puts into the
 * rewritten request URL; SYSTEM_PROXY reads Android's default proxy.
 */
package app.net;

/**
 * 代理服务器的地址
 *
 */
public abstract class ProxyAddress {

    public static ProxyAddress SYSTEM_PROXY = new SystemProxy();

    /**
     * 代理服务器的主机
     */
    public abstract String getHost();

    /**
     * 代理服务器的端口
     */
    public abstract int getPort();

    @Override
    public final String toString() {
        return getHost() + ":" + getPort();
    }

}
