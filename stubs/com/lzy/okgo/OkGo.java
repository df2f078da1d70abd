// Stand-in for OkGo 3 (com.lzy.net:okgo, package com.lzy.okgo), which no registry here serves. It
// hands every request on to OkHttp 3.12 (one okhttp3.OkHttpClient) and delivers the callbacks on the
// main thread (a Handler on Looper.getMainLooper()). Requests carry their tag into OkHttp so that
// cancelTag can cancel them. Like the project's HttpClient, it honours the system property
// guest.server (for example http://127.0.0.1:8080): when set, it replaces scheme and host of every
// URL, so that uploads and downloads reach the same stand-in server; unset, URLs are used as written.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static volatile OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    /**
     * A bare OkHttpClient keeps OkHttp's 10 s connect, read and write timeouts, whereas OkGo 3
     * builds its default client with 60 s ones.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private Application context;

    private OkGo() {
    }

    public static OkGo getInstance() {
        if (instance == null) {
            synchronized (OkGo.class) {
                if (instance == null) {
                    instance = new OkGo();
                }
            }
        }
        return instance;
    }

    /** Must be called once, from Application.onCreate, before any request. */
    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("call OkGo.getInstance().init(app) first");
        }
        return context;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** The main-thread handler on which callbacks are delivered. */
    public Handler getDelivery() {
        return delivery;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Cancels every queued or running request whose tag equals tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
