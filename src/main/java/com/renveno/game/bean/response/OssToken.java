/*
 * Temporary upload credentials for Aliyun OSS: bucket, endpoint, a temporary key pair and security
 * token, plus when they expire.
 */
package com.renveno.game.bean.response;

/**
 * 阿里云OSS上传凭证 (STS临时授权)
 */
public class OssToken {

    //    存储空间
    private String bucket;
    //    访问域名
    private String endpoint;
    //    临时AccessKeyId
    private String accessKeyId;
    //    临时AccessKeySecret
    private String accessKeySecret;
    //    安全令牌
    private String securityToken;
    //    过期时间, 秒级时间戳
    private long expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndpoint() {
        return endpoint;
    }

    /**
     * The expiry is in seconds, so multiply it by 1000 before comparing it with
     * System.currentTimeMillis(); otherwise valid credentials look long expired.
     */
    public long getExpiration() {
        return expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
