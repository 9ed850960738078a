/*
 * Adapts a server-issued OssToken to the OSS SDK's federation credential provider, so the SDK
 * fetches its temporary credentials from this object.
 */
package com.renveno.game.bean.other;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.renveno.game.bean.response.OssToken;

/**
 * OSS上传用的STS凭证: 直接取服务端下发的 OssToken 中的临时密钥。
 * 凭证过期后SDK会再次调用getFederationToken, 此时仍返回这一份, 需重新获取 OssToken 才能继续上传。
 */
public class STSGetter extends OSSFederationCredentialProvider {

    private final OssToken token;

    public STSGetter(OssToken token) {
        this.token = token;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        // Throws ClientException when the token, key id or secret is null; the security token and
        // expiration are not checked here and are passed on as they are.
        if (token == null || token.getAccessKeyId() == null || token.getAccessKeySecret() == null) {
            throw new ClientException("OSS STS token is missing");
        }
        // expiration 为秒级时间戳
        return new OSSFederationToken(token.getAccessKeyId(), token.getAccessKeySecret(),
                token.getSecurityToken(), token.getExpiration());
    }
}
