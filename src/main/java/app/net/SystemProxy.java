/*
 * Proxy endpoint that reads android.net.Proxy's default host and port on every getHost or getPort
 * call.
 */
package app.net;

import android.net.Proxy;

/**
 * 使用系统定义代理服务器地址
 *
 */
public final class SystemProxy extends ProxyAddress {

    @Override
    public final String getHost() {
        return Proxy.getDefaultHost();
    }

    @Override
    public final int getPort() {
        return Proxy.getDefaultPort();
    }

}
