/*
 * Uploads a picture file and updates renter and picture records. uploadPicture sends the file at
 * filePath through HttpClient.upload and reports the "picname" from the reply. updateRenter and
 * updatePicture post the caller's JSON and report the numeric "code" through
 * ValueCallback.onValueNumber, or -100 when it is absent. Transport failures go to onUploadFailed
 * or onValueText.
 */
package com.calrarel.guest.api;

import com.calrarel.guest.net.HttpClient;
import com.calrarel.guest.service.StatusApi;

import org.json.JSONException;
import org.json.JSONObject;

public class RenterPictureApi implements StatusApi {
  @Override
  public void uploadPicture(String filePath, final StatusCallback callback) {

    String url = "http://rental.example/house/upload/uploadPic.html";
    // filePath is handed to HttpClient.upload unchanged; this method does not check the file
    // before sending.
    HttpClient.getInstance().upload(url, filePath, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onUploadStart();
      }

      @Override
      public void onResponse(String response) {
        // A null reply calls nothing, neither onPictureUploaded nor onUploadFailed; a parse
        // failure below is likewise only printed.
        if (response != null) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("picname")) {
              // The server's picname is what reaches onPictureUploaded, not the local filePath.
              String picName = jsonObject.getString("picname");
              callback.onPictureUploaded(picName);
            } else {
              // A reply without a usable "picname" reports a null name through the same success
              // method.
              callback.onPictureUploaded(null);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onUploadFailed(msg);
      }
    });

  }

  @Override
  public void updateRenter(String jsonRequest, final ValueCallback callback) {
    // Posts to the same renter-modify endpoint as AccountApi.updateUserInfo, but takes ready-made
    // JSON and reports through ValueCallback.
    String url = "http://rental.example/house/renter/modifyRenter.html";
    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onValueStart();
      }


      @Override
      public void onResponse(String response) {
        // A null reply calls no callback method, and a body that is not a JSON object is only
        // printed.
        if (response != null) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("code")) {
              // getInt also turns numeric text into a number, so {"code":"1"} reports 1.
              Integer code = jsonObject.getInt("code");
              callback.onValueNumber(code);
            } else {
              callback.onValueNumber(-100);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

      }

      @Override
      public void onFailure(String msg) {
        callback.onValueText(msg);
      }
    });
  }

  @Override
  public void updatePicture(String jsonRequest, final ValueCallback callback) {
    // Same code handling as updateRenter, posted to the picture-update endpoint.
    String url = "http://rental.example/house/picture/updatePicture.html";
    HttpClient.getInstance().post(url, jsonRequest, new HttpClient.HttpCallback() {
      @Override
      public void onStart() {
        callback.onValueStart();
      }

      @Override
      public void onResponse(String response) {
        if (response != null) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if (!jsonObject.isNull("code")) {
              Integer code = jsonObject.getInt("code");
              callback.onValueNumber(code);
            } else {
              callback.onValueNumber(-100);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onFailure(String msg) {
        callback.onValueText(msg);
      }
    });
  }
}
