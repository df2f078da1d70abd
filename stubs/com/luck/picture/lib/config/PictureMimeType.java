// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: the media
// type chooser. Only images are offered.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** The media type code for images. */
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
