/*
 * Shows the signed-in profile, as either a renter or a house owner depending on the isOwner extra,
 * and lets the user change the avatar or open an edit screen for one field. Tapping the avatar row
 * opens a bottom dialog that starts the gallery or camera picker. The picked image comes back in
 * onActivityResult and is uploaded through the presenter; the returned file name is then written
 * into the record and saved by a second presenter call, whose outcome showUpdateResult reports.
 */
package com.calrarel.guest.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.calrarel.guest.R;
import com.calrarel.guest.presenter.VerifyPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.PictureSelectorUtils;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.IdNoticeView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements IdNoticeView {

    /**
     * Prefixed to the stored image name to build the avatar address.
     */
    private static final String HOST = "http://guesthouse.example/house-images/upload/";

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.head)
    LinearLayout head;
    @InjectView(R.id.nickname)
    TextView nickname;
    @InjectView(R.id.ll_nickname)
    LinearLayout llNickname;
    @InjectView(R.id.true_name)
    TextView trueName;
    @InjectView(R.id.ll_true_name)
    LinearLayout llTrueName;
    @InjectView(R.id.card_num)
    TextView cardNum;
    @InjectView(R.id.ll_card_num)
    LinearLayout llCardNum;
    @InjectView(R.id.head_icon)
    ImageView headIcon;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.ll_phone)
    LinearLayout llPhone;

    /**
     * Created in onCreate; showLoading and hideLoading assume it already exists.
     */
    private LoadingDialog loadingDialog;

    /**
     * Selects which record is shown and updated. It is set once from the intent extra in onCreate.
     */
    private boolean isOwner = false;

    /**
     * Holds the picker's result list; only its first entry is used.
     */
    private List<LocalMedia> selectedMedia;

    /**
     * The text fields read straight from the session holder. The avatar and owner phone use the
     * userInfo and ownerInfo snapshots, which BaseActivity refreshed just before this runs from
     * onResume. For a renter the phone row is hidden; for an owner it is shown. If the session has
     * no user record, nothing is changed, even in owner mode.
     */
    private void updateUserInfo() {
        if (sessionManager.getUserInfo() != null) {
            if (!isOwner) {
                ImageLoader.loadCircleImage(this,
                        HOST + userInfo.getHeadimg(), headIcon);
                nickname.setText(sessionManager.getUserInfo().getUsername());
                trueName.setText(sessionManager.getUserInfo().getRentName());
                cardNum.setText(sessionManager.getUserInfo().getIdcard());
                llPhone.setVisibility(View.GONE);
            } else {
                ImageLoader.loadCircleImage(this,
                        HOST + ownerInfo.getPictureUrl(), headIcon);
                nickname.setText(sessionManager.getOwnerInfo().getName());
                trueName.setText(sessionManager.getOwnerInfo().getTruthName());
                cardNum.setText(sessionManager.getOwnerInfo().getIdcard());
                llPhone.setVisibility(View.VISIBLE);
                phone.setText(ownerInfo.getPhone());
            }
        }
    }

    private void showPhotoChooseDialog() {
        View view = getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
        Button btn_imgs = (Button) view.findViewById(R.id.btn_imgs);
        Button btn_camera = (Button) view.findViewById(R.id.btn_camera);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        // The attributes set below pin the dialog to the bottom at full width and content height.
        // They take effect through onWindowAttributesChanged just before show.
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        assert window != null;
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.gravity = Gravity.BOTTOM;
        wl.width = LayoutParams.MATCH_PARENT;
        wl.height = LayoutParams.WRAP_CONTENT;

        btn_imgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action dismisses the dialog after launching the picker; the chosen image
                // arrives later in onActivityResult.
                PictureSelectorUtils.openSingleCropGallery(UserInfoActivity.this);
                dialog.dismiss();
            }
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelectorUtils.openCameraCapture(UserInfoActivity.this);
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected WeakViewPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showUpdateResult(Integer resultCode) {
        // Only a code of 100 counts as success. For a renter, the updated record is also put in
        // the data cache under the renter key; for an owner, only the avatar is reloaded. Both
        // paths then clear the picker's cache directory.
        if (resultCode == 100) {
            showToast("修改成功!");
            if (!isOwner) {
                ImageLoader.loadCircleImage(UserInfoActivity.this,
                        HOST + userInfo.getHeadimg(), headIcon);
                sessionManager.getDataCache().put("renter", userInfo);
            } else {
                ImageLoader.loadCircleImage(UserInfoActivity.this,
                        HOST + ownerInfo.getPictureUrl(), headIcon);
            }
            PictureFileUtils.deleteCacheDirFile(UserInfoActivity.this);
        } else {
            showToast("修改失败!");
        }
    }

    /**
     * Called with the stored file name after an upload. The local record is changed first so that
     * showUpdateResult can reload the avatar from it. A renter sends the whole record as JSON
     * through updateRenter, while an owner sends only the picture name and owner id through
     * updatePicture. The JSONException can come only from the put calls.
     */
    @Override
    public void showUploadedPicture(String fileUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!isOwner){
                userInfo.setHeadimg(fileUrl);
                ((VerifyPresenter) presenter).updateRenter(GsonUtils.toJson(userInfo));
            }else{
                ownerInfo.setPictureUrl(fileUrl);
                jsonObject.put("pictureUrl", fileUrl);
                jsonObject.put("houseOwnerId", ownerInfo.getHouseOwnerId());
                ((VerifyPresenter) presenter).updatePicture(jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    protected VerifyPresenter newPresenter() {
        return new VerifyPresenter();
    }


    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            String path;
            switch (requestCode) {
                // result of the picture selector
                case 188:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The cropped file is preferred when the item was cut; otherwise the original
                    // path is used. An empty path means nothing is uploaded.
                    LocalMedia media = selectedMedia.get(0);
                    if (media.isCut()) {
                        path = media.getCutPath();
                    } else {
                        path = media.getPath();
                    }
                    if (StringUtils.isNotEmpty(path)) {
                        ((VerifyPresenter) presenter).uploadPicture(path);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Must follow setContentView and come before setSupportActionBar, which reads the injected
        // toolbar field.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        loadingDialog = new LoadingDialog(this);

        // getExtras() is used directly, so the activity must be started with extras. The flag is
        // set before onResume, the first place it is read.
        isOwner = getIntent().getExtras().getBoolean("isOwner");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after BaseActivity.onResume has refreshed userInfo and ownerInfo, so the screen
        // shows edits returned from the edit screen.
        updateUserInfo();
    }

    @OnClick({R.id.head, R.id.ll_nickname, R.id.ll_true_name, R.id.ll_card_num, R.id.ll_phone})
    public void onViewClicked(View view) {
        // Every detail row opens EditUserInfoActivity through ActivityNavigator. Its bundle
        // carries an itemType naming the field and the current isOwner flag. The avatar row opens
        // the photo dialog instead.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.head:
                showPhotoChooseDialog();
                break;
            case R.id.ll_nickname:
                bundle.putString("itemType", "nickname");
                bundle.putBoolean("isOwner",isOwner);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, EditUserInfoActivity.class, bundle);
                break;
            case R.id.ll_true_name:
                bundle.putString("itemType", "truename");
                bundle.putBoolean("isOwner",isOwner);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, EditUserInfoActivity.class, bundle);
                break;
            case R.id.ll_card_num:
                bundle.putString("itemType", "cardnum");
                bundle.putBoolean("isOwner",isOwner);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, EditUserInfoActivity.class, bundle);
                break;
            case R.id.ll_phone:
                bundle.putString("itemType", "ownerPhone");
                bundle.putBoolean("isOwner",isOwner);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, EditUserInfoActivity.class, bundle);
                break;
        }
    }
}
