/*
 * Every public call builds an OkHttp request with its URL passed through resolve and hands it to
 * send. send calls onStart on the caller's thread, queues the call, and then posts exactly one of
 * onResponse or onFailure to the main looper. Network errors report the exception message, and
 * non-2xx replies report "HTTP " plus the status code.
 */
package com.calrarel.guest.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's one HTTP client: every api class posts a JSON body (or none) to a fixed URL and gets
 * the reply body back as a string. Requests run on OkHttp's threads; every callback is delivered
 * on the main thread.
 * <p>
 * The system property {@code guest.server} (for example {@code http://127.0.0.1:8080}), when set,
 * replaces the scheme and host of every URL; unset, the URLs are used as written.
 */
public class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpClient instance;

    /**
     * All requests share this one OkHttpClient, so they share its connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so results are delivered there whatever thread the request
     * finished on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The three moments of a request: started ({@code onStart}), the reply body
     * ({@code onResponse}) and the error text ({@code onFailure}). A caller overrides the ones it
     * uses.
     */
    public abstract static class HttpCallback {
        public void onStart() {
        }

        public void onResponse(String data) {
        }

        public void onFailure(String msg) {
        }
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void post(String url, HttpCallback callback) {
        // Sends an empty JSON body.
        post(url, null, callback);
    }

    public void post(String url, String json, HttpCallback callback) {
        // A null json becomes an empty string rather than no body, so the request is always a POST
        // with a JSON content type.
        send(new Request.Builder().url(resolve(url))
                .post(RequestBody.create(JSON, json == null ? "" : json)).build(), callback);
    }

    /**
     * Posts the file as the multipart part "file".
     */
    public void upload(String url, String filePath, HttpCallback callback) {
        File file = new File(filePath);
        // The part's filename is the file's own name, and its content type is generic bytes.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(new Request.Builder().url(resolve(url)).post(body).build(), callback);
    }

    static String resolve(String url) {
        String server = System.getProperty("guest.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        // Finds the first slash after the scheme separator, which is where the path starts.
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "" : url.substring(path));
    }

    private void send(Request request, final HttpCallback callback) {
        // onStart runs synchronously on the calling thread, before the call is queued.
        callback.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null message into the text "null" instead of failing.
                fail(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's thread, because it may still be arriving from
                // the network; string() consumes and closes it. A success with no body reaches
                // onResponse as null.
                final String body = response.body() == null ? null : response.body().string();
                if (!response.isSuccessful()) {
                    fail(callback, "HTTP " + response.code());
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(body);
                    }
                });
            }
        });
    }

    private void fail(final HttpCallback callback, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(msg);
            }
        });
    }
}
