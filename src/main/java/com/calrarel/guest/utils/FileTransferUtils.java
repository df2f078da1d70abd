package com.calrarel.guest.utils;

import android.app.Activity;
import android.util.Log;

import java.io.File;
import java.util.List;

/**
 * Each handler forwards one request stage to a callback method, so every callback passed in must
 * be non-null.
 */
public class FileTransferUtils {
    public interface UploadCallback {
        void onStart();

        void onError(com.c.a.i.c exception);

        void onSuccess(String response);
        void onFinish();
        void onCancel();
    }

    public interface DownloadCallback {
        void onStart();
        void onError(com.c.a.i.c exception);
        void onSuccess(File file);
        void onFinish();
        void onCancel();
    }

    // 以 activity 为标记下载文件，并把各阶段转给回调
    public static void download(String downloadUrl, Activity activity, DownloadCallback downloadCallback){
        ((com.c.a.j.a_2) com.c.a.a_2.a(downloadUrl).a(activity)).a(new com.c.a.c.c() {
            @Override
            public void a() {
                super.a();
                downloadCallback.onFinish();
                com.c.a.a_2.a().a(activity);
            }

            @Override
            public void a(com.c.a.j.a.d<File, ? extends com.c.a.j.a.d> request) {
                super.a(request);
                downloadCallback.onStart();
            }

            @Override
            public void b(com.c.a.i.c status) {
                super.b(status);
                downloadCallback.onError(status);
            }

            @Override
            public void b(com.c.a.i.d<File> response) {
                super.b(response);
                downloadCallback.onCancel();
                com.c.a.a_2.a().a(activity);
            }

            // This is the only handler without a super call. The File reaches onSuccess exactly as
            // the library returns it.
            @Override
            public void c(com.c.a.i.d<File> response) {
                downloadCallback.onSuccess(response.a());
            }
        });
    }

    // 以 activity 为标记把文件列表作为 "files" 上传，并把各阶段转给回调
    public static void upload(String uploadUrl, Activity activity, List<File> files, UploadCallback uploadCallback){
        ((com.c.a.j.b) ((com.c.a.j.b) com.c.a.a_2.b(uploadUrl).a(activity)).a("files", files)).a(new com.c.a.c.d() {
            @Override
            public void a() {
                super.a();
                uploadCallback.onFinish();
                com.c.a.a_2.a().a(activity);
            }

            @Override
            public void a(com.c.a.i.c status) {
                super.a(status);
                uploadCallback.onError(status);
            }

            @Override
            public void a(com.c.a.j.a.d<String, ? extends com.c.a.j.a.d> request) {
                super.a(request);
                uploadCallback.onStart();
            }

            @Override
            public void b(com.c.a.i.d<String> response) {
                super.b(response);
                uploadCallback.onCancel();
                com.c.a.a_2.a().a(activity);
            }

            @Override
            public void c(com.c.a.i.d<String> response) {
                // The full response text is logged at verbose level before it is forwarded.
                Log.v("+++++++++++++++","上传成功" + response.a());
                uploadCallback.onSuccess(response.a());
            }
        });
    }
}
