// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: clears the
// folder in which the stand-in keeps the copies of picked and captured pictures.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private static final String CACHE_FOLDER = "picture_selector";

    private PictureFileUtils() {
    }

    /** The folder under the app's cache dir that holds the copied pictures. */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), CACHE_FOLDER);
        dir.mkdirs();
        return dir;
    }

    /** Deletes every file the picture selector copied into its cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), CACHE_FOLDER).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
