/*
 * Passes TraceSender's fallback and proxy upload URLs to NetworkState.resolveHost, stores the two
 * returned entries as TraceSender's upload URL and upload host URL, then calls
 * StatisticsManager.postUploadDelayed(500).
 */
package app.crash;

import app.netinfo.NetworkState;

public final class ServerLookupTask implements Runnable {

    /**
     * 解析上传地址
     */
    @Override
    public final void run() {
        String url = TraceSender.fallbackUrl;
        String schemeHost = TraceSender.proxyUploadUrl;
        NetworkState listener = NetworkState.getInstance();
        String[] attrs = listener.resolveHost(url, schemeHost);
        TraceSender.uploadUrl = attrs[0];
        TraceSender.uploadHostUrl = attrs[1];

        StatisticsManager.postUploadDelayed(500);
    }

}
