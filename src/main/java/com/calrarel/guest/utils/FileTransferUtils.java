/*
 * Wraps an OkGo file download by GET and a multipart upload by POST, forwarding each request stage
 * to the app's own callback interfaces. Each request is tagged with the calling Activity. On
 * finish or error, every request carrying that tag is cancelled through OkGo's global instance.
 * That cancellation also reaches other requests started with the same Activity.
 */
package com.calrarel.guest.utils;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.util.List;

public class FileTransferUtils {
    /**
     * onSuccess receives the raw response body string; onError carries no details.
     */
    public interface UploadCallback {
        void onStart();

        void onProgress(com.lzy.okgo.model.Progress progress);

        void onSuccess(String response);
        void onFinish();
        void onError();
    }

    /**
     * onSuccess receives the downloaded File taken from the response body.
     */
    public interface DownloadCallback {
        void onStart();
        void onProgress(com.lzy.okgo.model.Progress progress);
        void onSuccess(File file);
        void onFinish();
        void onError();
    }

    // 以 activity 为标记下载文件，并把各阶段转给回调
    public static void download(String downloadUrl, Activity activity, DownloadCallback downloadCallback){
        ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(downloadUrl).tag(activity)).execute(new com.lzy.okgo.callback.FileCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                downloadCallback.onFinish();
                // Cancels every request tagged with this Activity, not only this download.
                com.lzy.okgo.OkGo.getInstance().cancelTag(activity);
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                downloadCallback.onStart();
            }

            @Override
            public void downloadProgress(com.lzy.okgo.model.Progress status) {
                super.downloadProgress(status);
                downloadCallback.onProgress(status);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                super.onError(response);
                downloadCallback.onError();
                com.lzy.okgo.OkGo.getInstance().cancelTag(activity);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                // The base onSuccess is not called; the body is the File written by FileCallback.
                downloadCallback.onSuccess(response.body());
            }
        });
    }

    // 以 activity 为标记把文件列表作为 "files" 上传，并把各阶段转给回调
    public static void upload(String uploadUrl, Activity activity, List<File> files, UploadCallback uploadCallback){
        ((com.lzy.okgo.request.PostRequest) ((com.lzy.okgo.request.PostRequest) com.lzy.okgo.OkGo.post(uploadUrl).tag(activity)).addFileParams("files", files)).execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                uploadCallback.onFinish();
                com.lzy.okgo.OkGo.getInstance().cancelTag(activity);
            }

            @Override
            public void uploadProgress(com.lzy.okgo.model.Progress status) {
                super.uploadProgress(status);
                uploadCallback.onProgress(status);
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                uploadCallback.onStart();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                uploadCallback.onError();
                // As in download, an upload error cancels every request tagged with this Activity.
                com.lzy.okgo.OkGo.getInstance().cancelTag(activity);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // The response body is logged at verbose level before it is handed to the
                // callback.
                Log.v("+++++++++++++++","上传成功" + response.body());
                uploadCallback.onSuccess(response.body());
            }
        });
    }
}
