package com.calrarel.guest.service;

public interface StatusApi {
    void uploadPicture(String filePath, StatusCallback callback);
    void updateRenter(String jsonRequest, ValueCallback callback);
    void updatePicture(String jsonRequest, ValueCallback callback);

    /**
     * Not a BaseCallback. It has its own failed, start and uploaded methods.
     */
    interface StatusCallback {
        void onUploadFailed(String message);
        void onUploadStart();
        void onPictureUploaded(String picName);
    }

    /**
     * updateRenter and updatePicture share this callback, which can report a number, a text message
     * or the start of the request.
     */
    interface ValueCallback {
        void onValueNumber(Integer value);
        void onValueText(String message);
        void onValueStart();
    }
}
