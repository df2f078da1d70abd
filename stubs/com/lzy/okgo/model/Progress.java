// Stand-in for OkGo 3 (com.lzy.okgo), which no registry here serves: the progress of one upload or
// download, handed to Callback.uploadProgress/downloadProgress on the main thread.
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String url;
    public String fileName;
    public String filePath;
    /** Share done, from 0 to 1 (0 while the total size is unknown). */
    public float fraction;
    /** Bytes in all; -1 if unknown. */
    public long totalSize;
    /** Bytes done so far. */
    public long currentSize;
    public int status;

    /** A copy to hand to the main thread while the transfer goes on. */
    public Progress copy() {
        Progress p = new Progress();
        p.url = url;
        p.fileName = fileName;
        p.filePath = filePath;
        p.fraction = fraction;
        p.totalSize = totalSize;
        p.currentSize = currentSize;
        p.status = status;
        return p;
    }

    /** Adds n bytes done and updates the fraction. */
    public void add(long n) {
        currentSize += n;
        fraction = totalSize > 0 ? Math.min(1f, (float) currentSize / totalSize) : 0f;
    }
}
