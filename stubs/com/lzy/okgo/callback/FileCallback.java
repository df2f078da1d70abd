// Stand-in for OkGo 3 (com.lzy.okgo), which no registry here serves: a callback that streams the
// reply body into a file and gets that File. Without a folder the file goes to the app's external
// files dir (Downloads), or its cache dir when there is no external storage; without a name it takes
// the Content-Disposition file name or the last segment of the URL. Progress is reported through
// downloadProgress on the main thread (status LOADING) at most every 100 ms and once at the end.
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty reply from " + response.request().url());
        }
        // Without a folder, OkGo 3 writes to a download folder at the root of external storage;
        // this stub writes to the app's own external files dir instead.
        File dir = destFileDir != null ? new File(destFileDir) : defaultDir();
        dir.mkdirs();
        String name = destFileName != null ? destFileName : fileName(response);
        File file = new File(dir, name);

        final Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.fileName = name;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        Handler main = OkGo.getInstance().getDelivery();

        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.add(n);
                long now = System.currentTimeMillis();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    report(main, progress.copy());
                }
            }
        } catch (Throwable t) {
            file.delete();
            throw t;
        }
        progress.fraction = 1f;
        report(main, progress.copy());
        return file;
    }

    private void report(Handler main, final Progress snapshot) {
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(snapshot);
            }
        });
    }

    private static File defaultDir() {
        Context context = OkGo.getInstance().getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : context.getCacheDir();
    }

    private static String fileName(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int i = disposition.toLowerCase().indexOf("filename=");
            if (i >= 0) {
                String name = disposition.substring(i + 9).split(";")[0].trim().replace("\"", "");
                name = new File(name).getName();
                if (!name.isEmpty()) {
                    return name;
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? "download_" + System.currentTimeMillis() : last;
    }
}
