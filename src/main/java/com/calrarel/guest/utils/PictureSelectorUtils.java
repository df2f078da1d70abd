/*
 * Static launchers for the PictureSelector library, each building a picker configuration and
 * calling forResult(188). All three use the same request code, so the activity's onActivityResult
 * gets code 188 whichever launcher was used and cannot tell them apart by that code. They share
 * 500x500 thumbnail loading, a camera output path, rotate and scale in the cropper, and click
 * sounds, and differ in source, count, crop shape and compression.
 */
package com.calrarel.guest.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calrarel.guest.R;

import java.util.List;

public class PictureSelectorUtils {
    
    /**
     * Gallery with exactly one image and no camera tile. The crop is square (1:1) with a circular
     * dimmed layer and no frame or grid, and the output is compressed.
     */
    public static void openSingleCropGallery(Activity context){
       PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/GuestImgPath")
                .enableCrop(true)
                .compress(true)
                .compressMode(1)
                .glideOverride(500, 500)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
       
   }

    /**
     * Gallery with 1 to 12 images, a camera tile and the caller's selection mode, styled by
     * picture_default_style. The crop is 3:2 with a frame and grid, and compression is off.
     */
    public static void openMultiGallery(Activity context, List<LocalMedia> selectList, int selectionMode){
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(12)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(selectionMode)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/GuestImgPath")
                .enableCrop(true)
                .compress(false)
                .compressMode(1)
                .glideOverride(500, 500)
                .withAspectRatio(3, 2)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(true)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
    }

    /**
     * Opens the camera directly instead of the gallery. The shot goes through the same square,
     * circle-dimmed, compressed crop as the single-image gallery.
     */
    public static void openCameraCapture(Activity context){
        PictureSelector.create(context)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/GuestImgPath")
                .enableCrop(true)
                .compress(true)
                .compressMode(1)
                .glideOverride(500, 500)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .previewEggs(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
    }
}
