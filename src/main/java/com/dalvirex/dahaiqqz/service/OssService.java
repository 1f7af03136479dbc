package com.dalvirex.dahaiqqz.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dalvirex.dahaiqqz.R;

import java.net.URI;

/**
 * Uploads to Aliyun OSS: built with the access key, its secret, the endpoint and the bucket;
 * initOSSClient makes the client that the uploads use. Its requests go to the configured server
 * (server_url) as their proxy, which keeps each object and serves it at /files/objectName. Each
 * finished upload hands getPicData, on the main thread, the object's address there, without its scheme;
 * a failed one hands it null.
 */
public class OssService {

    private Context context;
    private String accessKeyId;
    private String accessKeySecret;
    private String endpoint;
    private String bucketName;
    private OSS oss;
    private URI server;
    private picResultCallback callback;
    private ProgressCallback progressCallback;

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        this.context = context;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endpoint = endpoint;
        this.bucketName = bucketName;
    }

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName, picResultCallback callback) {
        this(context, accessKeyId, accessKeySecret, endpoint, bucketName);
        this.callback = callback;
    }

    public void initOSSClient() {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        // Every request goes through the configured server as its HTTP proxy; it keeps the objects.
        server = URI.create(context.getString(R.string.server_url));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setProxyHost(server.getHost());
        conf.setProxyPort(server.getPort());
        oss = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * Uploads the file at localPath as objectName with the file's extension, so that its address
     * ends in the file's name as the forms read it back. A picture that is already on the server
     * (an http address) is handed back as it is.
     */
    public void beginupload(Context context, String objectName, String localPath) {
        if (localPath.startsWith("http://")) {
            if (callback != null) callback.getPicData(null, localPath.substring(7));
            return;
        }
        final String key = objectName + localPath.substring(localPath.lastIndexOf('.'));
        PutObjectRequest put = new PutObjectRequest(bucketName, key, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (progressCallback != null && totalSize > 0) {
                    progressCallback.onProgressCallback(100.0 * currentSize / totalSize);
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handOn(result, server.getAuthority() + "/files/" + key);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Log.e("OssService", "upload failed: " + key, clientException != null ? clientException : serviceException);
                // A failed upload is handed on too, with no address, so a form counting its
                // uploads still hears from each one.
                handOn(null, null);
            }
        });
    }

    /**
     * The SDK answers on its own threads; the forms count their uploads and read their views in
     * getPicData, so each answer is handed on on the main thread, one at a time.
     */
    private void handOn(final PutObjectResult result, final String address) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.getPicData(result, address);
                }
            }
        });
    }

    public interface picResultCallback {
        void getPicData(PutObjectResult data, String oldPath);
    }

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }
}
