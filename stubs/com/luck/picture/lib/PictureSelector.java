// Stand-in for PictureSelector (com.github.LuckSiege.PictureSelector, package com.luck.picture.lib),
// which no registry here serves. It has no gallery, preview or cropping screens of its own: forResult
// hands the request to the system picker (ACTION_GET_CONTENT with image/*, or ACTION_PICK where no
// app takes that) or to the camera (MediaStore.ACTION_IMAGE_CAPTURE), and obtainMultipleResult turns
// the returned Intent into LocalMedia whose path is a readable local file: content:// pictures are
// copied into the cache dir, file:// pictures keep their path. With enableCrop the media is marked cut
// and cutPath is that same file (no cropping is done). Compression, themes, sounds and the other
// display options are kept but have no effect.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static final String TAG = "PictureSelector";

    /** The application context and the options of the last request, read by obtainMultipleResult. */
    static Context appContext;
    static PictureSelectionModel lastRequest;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Pick pictures of the given type (PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /** Take a picture with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The pictures the picker or camera returned in data, as local files, at most maxSelectNum of
     * them (one in single mode).
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library's own picker puts the chosen LocalMedia list into the result Intent, but
        // this stub takes the camera file, the count limit and the crop flag from the static
        // lastRequest, which data does not carry. With no lastRequest, every returned picture is
        // kept and none is marked cut.
        PictureSelectionModel request = lastRequest;
        List<String> paths = new ArrayList<>();
        if (request != null && request.camera && request.cameraFile != null
                && request.cameraFile.length() > 0) {
            paths.add(request.cameraFile.getAbsolutePath());
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (int i = 0; i < uris.size(); i++) {
                String path = toLocalPath(uris.get(i), i);
                if (path != null) {
                    paths.add(path);
                }
            }
            // A camera run without an output file returns a thumbnail in the "data" extra.
            if (paths.isEmpty() && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                String path = saveBitmap((Bitmap) data.getExtras().get("data"));
                if (path != null) {
                    paths.add(path);
                }
            }
        }

        int max = request == null ? Integer.MAX_VALUE : request.maxCount();
        boolean crop = request != null && request.enableCrop;
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = new LocalMedia(path);
            if (crop) {
                media.setCut(true);
                media.setCutPath(path);
            }
            result.add(media);
        }
        return result;
    }

    private static String toLocalPath(Uri uri, int index) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (appContext == null) {
            Log.w(TAG, "no context to read " + uri);
            return null;
        }
        File target = new File(PictureFileUtils.getCacheDir(appContext),
                System.currentTimeMillis() + "_" + index + "_" + displayName(uri));
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + uri, e);
            target.delete();
            return null;
        }
    }

    private static String displayName(Uri uri) {
        String name = null;
        try (Cursor cursor = appContext.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
            // providers that cannot be queried still give a stream
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.isEmpty()) {
            name = "image";
        }
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        return name.contains(".") ? name : name + ".jpg";
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (appContext == null) {
            return null;
        }
        File target = new File(PictureFileUtils.getCacheDir(appContext),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return target.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "cannot save the camera picture", e);
            return null;
        }
    }
}
