// Stand-in for OkGo 3 (com.lzy.okgo), which no registry here serves: the stages of one request.
// All methods but convertResponse are called on the main thread: onStart first, then progress
// reports, then onSuccess or onError, then onFinish. convertResponse runs on OkHttp's thread and
// turns the reply into T.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * OkGo 3's Callback also has onCacheSuccess for cached replies; this stub has no cache stage.
 */
public interface Callback<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
