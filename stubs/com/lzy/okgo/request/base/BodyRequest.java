// Stand-in for OkGo 3 (com.lzy.okgo), which no registry here serves: a request with a body. Files
// added with addFileParams go as parts of a multipart/form-data body under their field name; the
// bytes written are reported through Callback.uploadProgress on the main thread (at most every
// 100 ms and once at the end).
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    public BodyRequest(String url) {
        super(url);
    }

    /** Adds each file as a part named key. */
    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> files) {
        if (files != null) {
            for (File file : files) {
                fileKeys.add(key);
                this.files.add(file);
            }
        }
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody(Callback<T> callback) {
        // Only the added files shape the body in this stub; OkGo's own request also sends the
        // string params, JSON, text or bytes set through its other methods, which this stub does
        // not offer.
        if (files.isEmpty()) {
            return new FormBody.Builder().build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            builder.addFormDataPart(fileKeys.get(i), file.getName(), RequestBody.create(
                    MediaType.parse(type != null ? type : "application/octet-stream"), file));
        }
        return new ProgressBody(builder.build(), callback);
    }

    private final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<T> callback;

        ProgressBody(RequestBody delegate, Callback<T> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final Progress progress = new Progress();
            progress.url = url;
            progress.totalSize = contentLength();
            progress.status = Progress.LOADING;
            final Handler main = OkGo.getInstance().getDelivery();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    progress.add(byteCount);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 100) {
                        lastReport = now;
                        report(main, progress.copy());
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
            progress.fraction = 1f;
            report(main, progress.copy());
        }

        private void report(Handler main, final Progress snapshot) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.uploadProgress(snapshot);
                }
            });
        }
    }
}
