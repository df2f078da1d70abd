// Stand-in for OkGo 3 (com.lzy.okgo), which no registry here serves: one request, built fluently and
// then run with execute(callback), which hands it on to OkHttp and delivers the callback stages on
// the main thread. R is the concrete request type, so that tag(...) keeps it.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    /** Marks the request so that OkGo.getInstance().cancelTag(tag) can cancel it. */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The body to send, or null for a request without one. */
    protected abstract RequestBody generateRequestBody(Callback<T> callback);

    /** The OkHttp request for the resolved URL and the body. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder, RequestBody body);

    /** Runs the request; callback gets onStart now (on the main thread), the rest as it goes. */
    public void execute(final Callback<T> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        runOnMain(main, new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        Call call;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(resolve(url)).tag(tag);
            call = OkGo.getInstance().getOkHttpClient()
                    .newCall(generateRequest(builder, generateRequestBody(callback)));
        } catch (RuntimeException e) {
            deliverError(main, callback, e, -1);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(main, callback, e, -1);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final int code = response.code();
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                    final T body = callback.convertResponse(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(Response.success(body, code));
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    deliverError(main, callback, t, code);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(Handler main, final Callback<T> callback, final Throwable t, final int code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(Response.<T>error(t, code));
                callback.onFinish();
            }
        });
    }

    private static void runOnMain(Handler main, Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    /** Applies the guest.server setting (see OkGo): it replaces scheme and host when set. */
    private static String resolve(String url) {
        String server = System.getProperty("guest.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }
}
