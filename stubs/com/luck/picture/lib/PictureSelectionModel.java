// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: the option
// builder that PictureSelector.openGallery/openCamera return. forResult starts the system picker or
// the camera for the request code; see PictureSelector for what the stand-in does and does not do.
// Only the selection mode, the counts, enableCrop and the camera output folder change its behaviour.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;

import java.io.File;

public class PictureSelectionModel {
    private final Activity activity;
    final int mimeType;
    final boolean camera;

    int themeStyleId;
    int maxSelectNum = 9;
    int minSelectNum;
    int imageSpanCount = 4;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean previewImage;
    boolean previewVideo;
    boolean enablePreviewAudio;
    boolean isCamera = true;
    boolean zoomAnim;
    float sizeMultiplier = 1f;
    String outputCameraPath;
    boolean enableCrop;
    boolean compress;
    int compressMode;
    int overrideWidth;
    int overrideHeight;
    int aspectRatioX;
    int aspectRatioY;
    boolean hideBottomControls;
    boolean gif;
    boolean freeStyleCropEnabled;
    boolean circleDimmedLayer;
    boolean showCropFrame;
    boolean showCropGrid;
    boolean openClickSound;
    boolean previewEggs;
    boolean rotateEnabled;
    boolean scaleEnabled;
    /** The file the camera writes into, when it could be handed to the camera. */
    File cameraFile;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
        if (camera) {
            selectionMode = PictureConfig.SINGLE;
            maxSelectNum = 1;
        }
    }

    int maxCount() {
        return selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        this.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressMode(int compressMode) {
        this.compressMode = compressMode;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        this.openClickSound = openClickSound;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        this.previewEggs = previewEggs;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
        return this;
    }

    /** Starts the system picker or the camera; the result comes to onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        PictureSelector.lastRequest = this;
        // Hands off to the system picker or camera app, not to the library's own in-app gallery,
        // so that gallery's grid, preview and selection screens never appear.
        Intent intent = camera ? cameraIntent() : galleryIntent();
        activity.startActivityForResult(intent, requestCode);
    }

    private Intent galleryIntent() {
        boolean multiple = maxCount() > 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        if (multiple) {
            // The system picker is told only that several items may be chosen, not how many, so
            // the user can pick past maxSelectNum, which the library's gallery stops while the
            // user picks.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private Intent cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        cameraFile = null;
        // The first folder that the app's FileProvider can share with the camera.
        File[] roots = {activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                activity.getFilesDir(), activity.getCacheDir()};
        for (File root : roots) {
            if (root == null) {
                continue;
            }
            File dir = outputCameraPath == null || outputCameraPath.isEmpty()
                    ? root : new File(root, outputCameraPath);
            dir.mkdirs();
            File file = new File(dir, name);
            Uri uri = fileProviderUri(file);
            if (uri != null) {
                cameraFile = file;
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                break;
            }
        }
        // Without a FileProvider the camera answers with a thumbnail in the "data" extra.
        return intent;
    }

    /** A content:// uri for file from the app's own FileProvider, or null if it has none for it. */
    private Uri fileProviderUri(File file) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) {
                return null;
            }
            for (ProviderInfo provider : info.providers) {
                if (FileProvider.class.getName().equals(provider.name)
                        && provider.authority != null) {
                    return FileProvider.getUriForFile(activity,
                            provider.authority.split(";")[0], file);
                }
            }
        } catch (Exception e) {
            Log.d("PictureSelector", "no FileProvider root for " + file);
        }
        return null;
    }
}
