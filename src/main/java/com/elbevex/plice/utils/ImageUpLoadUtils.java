/*
 * Holds one Alibaba Cloud OSS client built from temporary STS credentials and uploads local files
 * to a fixed bucket with it. init must run before asyncUpLoad, otherwise the upload fails at once
 * through the listener. Each upload reports progress and the result to the caller's listener. On
 * success it also passes the URL prefix that, joined with the object name, leads to the stored
 * file. The endpoint chosen in init decides the client's addressing style and the shape of that
 * prefix.
 */
package com.elbevex.plice.utils;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elbevex.plice.module.bean.AliOSSCredentialBean;

/**
 * 阿里云OSS上传图片：先用接口拿到的临时凭证init，再asyncUpLoad。
 * OSS地址取系统属性 plice.oss.endpoint，默认阿里云杭州节点。
 */
public final class ImageUpLoadUtils {
    private static final String DEFAULT_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET_NAME = "plice";

    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile ImageUpLoadUtils instance;

    private OSS oss;
    private String endpoint;

    private ImageUpLoadUtils() {
    }

    public static ImageUpLoadUtils getInstance() {
        if (instance == null) {
            synchronized (ImageUpLoadUtils.class) {
                if (instance == null) {
                    instance = new ImageUpLoadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 用临时凭证（STS）创建OSS客户端
     */
    public void init(Context context, AliOSSCredentialBean credential) {
        endpoint = System.getProperty("plice.oss.endpoint", DEFAULT_ENDPOINT);
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(
                credential.getAccessKeyId(), credential.getAccessKeySecret(), credential.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        // 15 seconds each for connecting and for socket reads, with up to two retries on error.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxErrorRetry(2);
        // 阿里云用 bucket.域名 访问，其它地址（自建服务）用 地址/bucket
        conf.setPathStyleAccessEnable(!isAliyunHost());
        // The application context is passed so the client does not hold on to the caller's
        // activity.
        oss = new OSSClient(context.getApplicationContext(), endpoint, provider, conf);
    }

    /**
     * 上传本地文件，成功时回调的endPoint加上objectName就是文件的访问地址
     */
    public void asyncUpLoad(String objectName, String localPath, final OnAsyncUpLoadListener listener) {
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectName, localPath);
        // Without init, the listener gets a client error synchronously on the calling thread and
        // nothing is sent.
        if (oss == null) {
            listener.onFailure(request, new ClientException("OSS is not initialized"), null);
            return;
        }
        // Taken before the upload starts, so a later init with another endpoint does not change
        // the prefix this upload reports.
        final String urlPrefix = urlPrefix();
        request.setProgressCallback((putObjectRequest, currentSize, totalSize) ->
                listener.onProgress(putObjectRequest, currentSize, totalSize));
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                listener.onSuccess(putObjectRequest, result, urlPrefix);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                listener.onFailure(putObjectRequest, clientException, serviceException);
            }
        });
    }

    private boolean isAliyunHost() {
        String host = Uri.parse(endpoint).getHost();
        // Only the host suffix is compared; scheme, port and path play no part.
        return host != null && host.endsWith("aliyuncs.com");
    }

    /**
     * 上传后文件地址的前缀（以/结尾）
     */
    private String urlPrefix() {
        // A trailing slash is removed first so none is doubled. An Aliyun endpoint gives the
        // scheme, then the bucket as a subdomain in front of the host, then a slash; any other
        // endpoint gives itself followed by /plice/.
        String base = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        if (isAliyunHost()) {
            Uri uri = Uri.parse(base);
            return uri.getScheme() + "://" + BUCKET_NAME + "." + uri.getAuthority() + "/";
        }
        return base + "/" + BUCKET_NAME + "/";
    }

    public interface OnAsyncUpLoadListener {
        void onSuccess(PutObjectRequest request, PutObjectResult result, String endPoint);

        void onProgress(PutObjectRequest request, long currentSize, long totalSize);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }
}
