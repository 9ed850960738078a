/*
 * Uploads local files to an OSS bucket using the endpoint, bucket and temporary credentials
 * carried by an OssToken. Each public entry point builds its own client with the same timeouts and
 * retry limits, then starts an asynchronous put. Multi-file uploads run one file at a time: each
 * success records the key and path, drops the head of the list and recurses. The emptied list then
 * triggers the caller's success callback on the main thread, while any failure stops the chain.
 */
package com.renveno.game.comm;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.utils.ThreadUtil;
import com.renveno.game.bean.other.STSGetter;
import com.renveno.game.bean.response.OssToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * oss 上传管理
 */
public class AliyunOssManager {


    /**
     * Prefix of every key built by the user-folder uploads.
     */
    private static final String userDir = "user/";


    /**
     * Uploads to the exact objectKey given. The callback goes to the SDK unchanged, so unlike the
     * multi-file path nothing is posted to the main thread.
     */
    public static void uploadFile(Context context, OssToken token, File file, String objectKey, OSSCompletedCallback callback){
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        // A fresh client per call, whose credentials come from the token through STSGetter.
        OSSClient oss = new OSSClient(context, token.getEndpoint(), new STSGetter(token), conf);
        PutObjectRequest put = new PutObjectRequest(token.getBucket(), objectKey, file.getAbsolutePath());
        oss.asyncPutObject(put, callback);
    }


    public static void uploadUserFile(Context context, OssToken token, File file, String fileName, OSSCompletedCallback callback){
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(context, token.getEndpoint(), new STSGetter(token), conf);
        // Needs a current user, since the folder is named after that user's id.
        String userId = UserManager.getInstance().getUserInfo().getId();
        // The key joins the prefix, the user id and the file name, so user 42 uploading a.png
        // writes user/42/a.png; the same name always maps to the same key.
        String objectKey = userDir+userId +"/"+fileName;
        PutObjectRequest put = new PutObjectRequest(token.getBucket(), objectKey, file.getAbsolutePath());
        oss.asyncPutObject(put, callback);
    }


    /**
     * 上传多文件到用户的文件夹
     */
    public static void uploadUserMultiFile(Context context, OssToken token, List<String> files, OssMuliteUploadCallback callback){
        // Accumulators shared by the whole recursive chain: the object keys and the local paths of
        // files uploaded so far, in upload order.
        final List<String> uploadKeys = new ArrayList<>();
        final List<String> successFiles = new ArrayList<>();
        // A null list is reported as a failure before any client is built.
        if(files == null && callback != null){
            callback.onFailure("upload file can not be null");
            return;
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(context, token.getEndpoint(), new STSGetter(token), conf);
        // onStart is called directly on the caller's thread, while onSuccess and onFailure are
        // posted to the main thread.
        if(callback != null){
            callback.onStart();
        }
        // The files list is consumed: each success removes its head, so after a full run the
        // caller's list is empty.
        loopUploadUserFile(oss, token.getBucket(), uploadKeys,successFiles, files, callback);
    }


    /**
     * 依次上传多个文件
     */
    public static void loopUploadUserFile(OSSClient ossClient
            , String bucketName, List<String> keys,List<String> successFiles, List<String> files, OssMuliteUploadCallback callback){
        // Base case: an empty list, including one that was empty from the start, ends the chain
        // and delivers both accumulators; three files in give three keys and three paths.
        if(files.size() == 0) {
            if(callback != null){
                ThreadUtil.getMainThreadHandler().post(() -> callback.onSuccess(keys,successFiles));
            }
            return;
        }
        // Only the head is uploaded now and the rest wait for its success, so at most one put from
        // this chain is in flight at once.
        String filePath = files.get(0);
        File file = new File(filePath);
        String userId = UserManager.getInstance().getUserInfo().getId();
        // Same key scheme as uploadUserFile, using the file's name without its directories.
        String objectKey = userDir+userId +"/"+file.getName();
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Key and path are read back from the request, so they match objectKey and
                // filePath above.
                keys.add(request.getObjectKey());
                successFiles.add(request.getUploadFilePath());
                // Removing the head before recursing moves the chain forward; without it the same
                // file would be uploaded again and again.
                files.remove(0);
                loopUploadUserFile(ossClient,bucketName,keys,successFiles,files,callback);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure ends the chain: the remaining files are not tried and the keys
                // collected so far are not handed on.
                if(callback != null){
                    // 本地异常时 serviceException 为空
                    String msg = serviceException != null ? serviceException.getMessage()
                            : (clientException != null ? clientException.getMessage() : null);
                    // The service error's message wins when present, else the client error's
                    // message, else null.
                    ThreadUtil.getMainThreadHandler().post(() -> callback.onFailure(msg));
                }
            }
        });
    }
    /**
     * Progress callbacks for a multi-file upload: onStart before the first put (skipped for a null
     * list), then onSuccess with keys and paths or onFailure with a message.
     */
    public interface OssMuliteUploadCallback{
        void onStart();
        void onSuccess(List<String> key, List<String> successFiles);
        void onFailure(String msg);
    }


}
