/*
 * Lets a house owner fill in and submit a house listing: either a new one, or an existing one when
 * the starting Intent carries it. initData reads the isEdit, state and houseInfo extras and copies
 * a supplied UploadHouseInfo into the per-section holders address, editHouseInfo, priceInfo and
 * housePic. Each section row opens its own editing screen with startActivityForResult.
 * onActivityResult copies the returned section back into uploadHouseInfo and updates that row's
 * status text. onResume reloads the owner from AppDataHolder and marks which profile items are
 * complete, and btn_upload validates everything before sending uploadHouseInfo as JSON through
 * CodePresenter, with results coming back through the IdResultView callbacks.
 */
package com.calrarel.guest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.bean.Address;
import com.calrarel.guest.bean.EditHouseInfo;
import com.calrarel.guest.bean.Facilities;
import com.calrarel.guest.bean.HouseBed;
import com.calrarel.guest.bean.HousePic;
import com.calrarel.guest.bean.HousePrice;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.Picture;
import com.calrarel.guest.bean.UploadHouseInfo;
import com.calrarel.guest.presenter.CodePresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.IdResultView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IdResultView so the presenter can show and hide the loading dialog and report the
 * outcome. The presenter is cast to CodePresenter when the upload is sent.
 */
public class UpLoadHouseInfoActivity extends BaseActivity implements IdResultView {

    /**
     * The view fields are package-private because the view injector assigns them directly. They
     * are null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.txt_tel)
    TextView txtTel;
    @InjectView(R.id.owner_tel)
    LinearLayout ownerTel;
    @InjectView(R.id.owner_head)
    LinearLayout ownerHead;
    @InjectView(R.id.owner_info)
    LinearLayout ownerInfo;
    @InjectView(R.id.owner_pay)
    LinearLayout ownerPay;
    @InjectView(R.id.house_info)
    LinearLayout houseInfo;
    @InjectView(R.id.facilities)
    LinearLayout facilities;
    @InjectView(R.id.house_price)
    LinearLayout housePrice;
    @InjectView(R.id.house_address)
    LinearLayout houseAddress;
    @InjectView(R.id.btn_agree)
    CheckedTextView btnAgree;
    @InjectView(R.id.owner_protocol)
    TextView ownerProtocol;
    @InjectView(R.id.btn_upload)
    Button btnUpload;
    @InjectView(R.id.tel)
    ImageView tel;
    @InjectView(R.id.txt_house_info)
    TextView txtHouseInfo;
    @InjectView(R.id.txt_house_facilities)
    TextView txtHouseFacilities;
    @InjectView(R.id.txt_house_price)
    TextView txtHousePrice;
    @InjectView(R.id.txt_house_address)
    TextView txtHouseAddress;
    @InjectView(R.id.pic_count)
    TextView picCount;
    @InjectView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @InjectView(R.id.textView2)
    TextView textView2;
    @InjectView(R.id.t_house_address)
    TextView tHouseAddress;
    @InjectView(R.id.head_ok)
    ImageView headOk;
    @InjectView(R.id.info_ok)
    ImageView infoOk;
    @InjectView(R.id.pay_ok)
    ImageView payOk;
    @InjectView(R.id.txt_look)
    TextView txtLook;
    /**
     * The request body, and the only object serialised on upload. Every section result is merged
     * into it, so it is kept non-null from initData onward.
     */
    private UploadHouseInfo uploadHouseInfo;
    /**
     * Passed to the house-info screen and replaced by what that screen returns. For a new listing
     * it stays null until that screen has returned a value.
     */
    private EditHouseInfo editHouseInfo;
    /**
     * priceInfo, address and housePic start as empty objects, and each is handed to its editing
     * screen as the starting value. A result can replace any of them with null.
     */
    private HousePrice priceInfo = new HousePrice();
    private Address address = new Address();
    /**
     * Refreshed on every onResume, so the upload checks use the profile as loaded the last time
     * the screen came to the front.
     */
    private OwnerInfo owner;
    private HousePic housePic = new HousePic();
    /**
     * Set only from the isEdit extra. It chooses modifyHouse over addHouse, and together with
     * state it decides whether the address and picture rows may be opened.
     */
    private boolean isEdit;
    private LoadingDialog loadingDialog;
    /**
     * Stays -1 when the Intent has no extras. Values 0 and 1 hide the picture and address rows and
     * show txt_look. A bundle without a state key yields 0 from getInt, which falls in that range.
     */
    private int state = -1;

    /**
     * Must run after ButterKnife.inject, since it writes to the bound views and the loading dialog
     * is first created here.
     */
    private void initData(){
        title.setText("上传房源");
        loadingDialog = new LoadingDialog(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // getBoolean returns false when the key is absent, so a missing flag is treated as a
            // new listing.
            isEdit = extras.getBoolean("isEdit");
            state = extras.getInt("state");
            // Without a houseInfo extra the screen starts from an empty UploadHouseInfo, which
            // keeps uploadHouseInfo non-null for the click handlers and result merges.
            uploadHouseInfo = (UploadHouseInfo) extras.getSerializable("houseInfo");
            if (uploadHouseInfo == null){
                uploadHouseInfo = new UploadHouseInfo();

            }else {
                title.setText("修改房源信息");
                btnUpload.setText("修改房源");
                // Copies the location fields into address so the address screen opens with them
                // already filled in.
                address.setLat(uploadHouseInfo.getLat());
                address.setLng(uploadHouseInfo.getLng());
                address.setArea(uploadHouseInfo.getArea());
                address.setAddress(uploadHouseInfo.getHouseAddress());
                if (address != null){
                    txtHouseAddress.setText("已完成");
                    tHouseAddress.setText(address.getAddress());
                }else {
                    txtHouseAddress.setText("未编辑");
                }
                if (editHouseInfo == null){
                    editHouseInfo = new EditHouseInfo();
                }
                // Copies the same seven fields that the 112 result writes back, so a round trip
                // through the house-info screen preserves them.
                editHouseInfo.setHouseDescription(uploadHouseInfo.getHouseDescription());
                editHouseInfo.setRentType(uploadHouseInfo.getRentType());
                editHouseInfo.setStayMax(uploadHouseInfo.getStayMax());
                editHouseInfo.setHouseType(uploadHouseInfo.getHouseType());
                editHouseInfo.setBeds(uploadHouseInfo.getBeds());
                editHouseInfo.setHouseSize(uploadHouseInfo.getHouseSize());
                editHouseInfo.setHousesName(uploadHouseInfo.getHousesName());
                if (editHouseInfo != null){
                    txtHouseInfo.setText("已完成");
                }else {
                    txtHouseInfo.setText("未编辑");
                }
                // The two beans name their prices differently: deposit maps to crashlePrice, and
                // festivalsPrice maps to weekPrice. The 108 result applies the reverse mapping.
                priceInfo.setCrashlePrice(uploadHouseInfo.getDeposit());
                priceInfo.setWeekPrice(uploadHouseInfo.getFestivalsPrice());
                priceInfo.setPrice(uploadHouseInfo.getHousePrice());
                priceInfo.setOtherPrice(uploadHouseInfo.getOthercost());
                if (priceInfo != null){
                    txtHousePrice.setText("已完成");
                }else {
                    txtHousePrice.setText("未编辑");
                }
                // picCount shows the size of the description list. The default picture is counted
                // only if it was put into that list, as the 113 result does.
                housePic.setDefaultImg(uploadHouseInfo.getPicture());
                housePic.setDesImgs(uploadHouseInfo.getPictures());
                if (housePic != null){
                    if (housePic.getDesImgs() != null){
                        if (StringUtils.isNotEmpty(housePic.getDefaultImg())){
                            picCount.setText("已添加"+(housePic.getDesImgs().size())+"张");
                        }else
                            picCount.setText("已添加"+(housePic.getDesImgs().size())+"张");
                    }else {
                        picCount.setText("已添加0张");
                    }
                }
                // implement holds facility names joined by commas, so the count is the number of
                // parts: "wifi,tv,sofa" gives 3.
                String implement = uploadHouseInfo.getImplement();
                if (StringUtils.isNotEmpty(implement)){
                    String[] split = implement.split(",");
                    txtHouseFacilities.setText(split.length+"个");
                }else {
                    txtHouseFacilities.setText("未编辑");
                }
            }
        }else {
            uploadHouseInfo = new UploadHouseInfo();
        }
        // Only state 0 or 1 takes this branch. Every other value, including the default -1, shows
        // the picture and address rows and hides txt_look.
        if (state > -1 && state < 2){
            txtLook.setVisibility(View.VISIBLE);
            llAddPic.setVisibility(View.GONE);
            houseAddress.setVisibility(View.GONE);
        }else {
            txtLook.setVisibility(View.GONE);
            llAddPic.setVisibility(View.VISIBLE);
            houseAddress.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void showPublishResult(Integer status) {
        // Only status 100 closes the screen. Any other code shows the failure text and keeps the
        // form open with its data.
        if (status == 100){
            showError("上传成功!");
            finish();
        }else {
            showError("上传失败!");
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    protected CodePresenter createPresenter() {
        return new CodePresenter();
    }

    @Override
    public void showStatus(Integer status) {
        // Same rule as showPublishResult: 100 closes the screen, anything else only shows the
        // failure text.
        if (status == 100){
            showError("修改成功!");
            finish();
        }else {
            showError("修改失败!");
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in initData, so these callbacks rely on onCreate having run
        // first.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is matched on its request code together with a paired result code: 106/206,
        // 107/207, 108/208, 112/212 and 113/213. Any other result, including a cancelled one,
        // leaves the form unchanged.
        if (requestCode == 106 && resultCode == 206){
            // Reads data without a null check, so a screen that returns a matching result code
            // must also return an Intent.
            List<Facilities> list = (List<Facilities>) data.getSerializableExtra("facilities");
            if (list != null && list.size() > 0){
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the names with a comma between each and none after the last, so [Wifi, TV]
                // becomes "Wifi,TV". This is the format initData splits to count facilities.
                for (int i=0;i<list.size();i++){
                    Facilities facilities = list.get(i);
                    if (i == list.size()-1){
                        stringBuilder.append(facilities.getName());
                    }else {
                        stringBuilder.append(facilities.getName()).append(",");
                    }

                }
                uploadHouseInfo.setImplement(stringBuilder.toString());
                txtHouseFacilities.setText(list.size()+"个");
            }else {
                // An empty or missing list only resets the label. The implement string keeps its
                // earlier value.
                txtHouseFacilities.setText("未编辑");
            }
        }
        if (requestCode == 107 && resultCode == 207){
            // The returned address replaces the field even when it is null. In that case the
            // upload check rejects the form until an address is chosen again.
            address = (Address) data.getSerializableExtra("address");
            if (address != null){
                txtHouseAddress.setText("已完成");
                tHouseAddress.setText(address.getAddress());
                uploadHouseInfo.setArea(address.getArea());
                uploadHouseInfo.setHouseAddress(address.getAddress());
                uploadHouseInfo.setLat(address.getLat());
                uploadHouseInfo.setLng(address.getLng());
            }else {
                txtHouseAddress.setText("未编辑");
            }
        }
        if (requestCode == 108 && resultCode == 208){
            // As with address, a null price replaces priceInfo and then blocks the upload check. A
            // non-null price has its four values copied into the request.
            priceInfo = (HousePrice) data.getSerializableExtra("price");
            if (priceInfo != null){
                txtHousePrice.setText("已完成");
                uploadHouseInfo.setHousePrice(priceInfo.getPrice());
                uploadHouseInfo.setFestivalsPrice(priceInfo.getWeekPrice());
                uploadHouseInfo.setDeposit(priceInfo.getCrashlePrice());
                uploadHouseInfo.setOthercost(priceInfo.getOtherPrice());
            }else {
                txtHousePrice.setText("未编辑");
            }
        }
        if (requestCode == 112 && resultCode == 212){
            editHouseInfo = (EditHouseInfo) data.getSerializableExtra("houseInfo");
            if (editHouseInfo != null){
                txtHouseInfo.setText("已完成");
                uploadHouseInfo.setHouseSize(editHouseInfo.getHouseSize());
                uploadHouseInfo.setHouseType(editHouseInfo.getHouseType());
                uploadHouseInfo.setStayMax(editHouseInfo.getStayMax());
                uploadHouseInfo.setBeds(editHouseInfo.getBeds());
                // bedNumber is the sum of bedNum over all beds, skipping null counts: beds with 2,
                // null and 1 give 3. With no beds, the previous bedNumber is left as it was.
                if (editHouseInfo.getBeds() != null && editHouseInfo.getBeds().size() > 0){
                    int bedNumber = 0;
                    for (HouseBed houseBed:editHouseInfo.getBeds()) {
                        if (houseBed.getBedNum() != null){
                            bedNumber += houseBed.getBedNum();
                        }
                    }
                    uploadHouseInfo.setBedNumber(bedNumber);
                }

                uploadHouseInfo.setHousesName(editHouseInfo.getHousesName());
                uploadHouseInfo.setRentType(editHouseInfo.getRentType());
                uploadHouseInfo.setHouseDescription(editHouseInfo.getHouseDescription());
            }else {
                txtHouseInfo.setText("未编辑");
            }
        }
        if (requestCode == 113 && resultCode == 213){
            HousePic hPic = (HousePic) data.getSerializableExtra("housePic");
            if (hPic != null){
                // An empty list is created so the default picture can be inserted and the count
                // read without further null checks.
                if (hPic.getDesImgs() == null){
                    hPic.setDesImgs(new ArrayList<>());
                }
                if (StringUtils.isNotEmpty(hPic.getDefaultImg())){
                    Picture picture = new Picture();
                    picture.setPictureUrl(hPic.getDefaultImg());
                    // The default picture is inserted at index 0, so the uploaded pictures list
                    // starts with it and picCount includes it: a default plus 4 others shows 5.
                    hPic.getDesImgs().add(0,picture);
                }
                if (StringUtils.isNotEmpty(hPic.getDefaultImg())){
                    picCount.setText("已添加"+(hPic.getDesImgs().size())+"张");
                }else
                    picCount.setText("已添加"+(hPic.getDesImgs().size())+"张");
                // Stored with the default already inserted, so this object is what the picture
                // screen receives the next time it opens.
                housePic = hPic;
                uploadHouseInfo.setPicture(hPic.getDefaultImg());
                uploadHouseInfo.setPictures(hPic.getDesImgs());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_house_info);
        // Injection must come before setSupportActionBar and initData, because both use bound
        // views.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The screen name is shown in the bound title view instead of the action bar title.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so edits made on the profile or earnings screens are
        // picked up here.
        owner = AppDataHolder.getInstance().getOwnerInfo();
        if (owner != null){
            // Masks the middle of the number: "12345678901" becomes "123****8901". A mobile of
            // fewer than 7 characters is not shown.
            if (owner.getMobile() != null && owner.getMobile().length() >= 7) {
                txtTel.setText(owner.getMobile().substring(0,3)+"****"+owner.getMobile().substring(7));
            }
            // Payment is checked first. While it is incomplete, the info and head rows are not
            // re-evaluated, and the dialog appears again on every resume.
            if (StringUtils.isEmpty(owner.getPaymentAccount()) || owner.getPaymentMethod() == null || owner.getPaymentMethod() == 0){
                ownerPay.setBackgroundResource(R.mipmap.jueixngjd_icon);
                payOk.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The dialog is not cancelable, so it can only be left through its button, which
                // opens the earnings screen.
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage("您还没有完善收款账户信息,未完善账户信息将无法接收收益!请跳转完善!");
                builder.setPositiveButton("立即完善", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityNavigator.startActivityDirect(UpLoadHouseInfoActivity.this, EarningsActivity.class);
                        builder.create().dismiss();
                    }
                });

                builder.create().show();
            }else {
                payOk.setVisibility(View.VISIBLE);
                ownerPay.setBackgroundResource(R.mipmap.yuaniqiijunu_icon);
                // Identity is checked before the head picture, so at most one toast is shown per
                // resume.
                if (StringUtils.isEmpty(owner.getIdcard()) || StringUtils.isEmpty(owner.getTruthName())){
                    showToast("您的个人信息不完善,请前去完善个人信息！");
                    ownerInfo.setBackgroundResource(R.mipmap.jueixngjd_icon);
                    infoOk.setVisibility(View.GONE);
                }else {
                    infoOk.setVisibility(View.VISIBLE);
                    ownerInfo.setBackgroundResource(R.mipmap.yuaniqiijunu_icon);
                    if (StringUtils.isEmpty(owner.getPictureUrl())){
                        showToast("您的个人头像不完善,请前去完善！");
                        headOk.setVisibility(View.GONE);
                        ownerHead.setBackgroundResource(R.mipmap.jueixngjd_icon);
                    }else {
                        headOk.setVisibility(View.VISIBLE);
                        ownerHead.setBackgroundResource(R.mipmap.yuaniqiijunu_icon);
                    }
                }

            }
        }else {
            showToast("您的个人信息不完善,请前去完善个人信息！");
        }
    }

    @OnClick(R.id.txt_look)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // txt_look is visible only for state 0 or 1. It opens the detail page for the houseId
        // carried in the supplied houseInfo, flagged as the owner's view.
        bundle.putLong("house",uploadHouseInfo.getHousesId());
        bundle.putBoolean("isOwner",true);
        ActivityNavigator.startActivityWithExtras(this, HouseInfoActivity.class, bundle);
    }
    @OnClick({R.id.house_info, R.id.facilities, R.id.house_price, R.id.house_address,
            R.id.btn_agree, R.id.owner_tel, R.id.owner_head, R.id.owner_info, R.id.owner_pay,
            R.id.owner_protocol, R.id.btn_upload, R.id.ll_add_pic})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        // The shared bundle is used only by the owner_head and owner_info cases.
        switch (view.getId()) {
            case R.id.house_info:
                Intent intent = new Intent(this, EditHouseInfoActivity.class);
                // Each section opens with a request code that onActivityResult pairs with a result
                // code. The state value goes to the house-info and price screens.
                intent.putExtra("houseInfo",editHouseInfo);
                intent.putExtra("state",state);
                startActivityForResult(intent,112);
                break;
            case R.id.facilities:
                Intent intent1 = new Intent(this, FacilitiesActivity.class);
                intent1.putExtra("facilities",uploadHouseInfo.getImplement());
                startActivityForResult(intent1,106);
                break;
            case R.id.house_price:
                Intent intent2 = new Intent(this, EditHousePriceActivity.class);
                intent2.putExtra("housePrice",priceInfo);
                intent2.putExtra("state",state);
                startActivityForResult(intent2,108);
                break;
            case R.id.house_address:
                // With isEdit set and state 0 or 1, the click only hides the row again. Otherwise
                // the address screen opens with the current address.
                if (isEdit){
                    if (state > -1 && state < 2){
                        houseAddress.setVisibility(View.GONE);
                    }else {
                        houseAddress.setVisibility(View.VISIBLE);
                        Intent intent3 = new Intent(this, EditHouseAddressActivity.class);
                        intent3.putExtra("houseAddress",address);
                        startActivityForResult(intent3,107);
                    }
                }else {
                    houseAddress.setVisibility(View.VISIBLE);
                    Intent intent3 = new Intent(this, EditHouseAddressActivity.class);
                    intent3.putExtra("houseAddress",address);
                    startActivityForResult(intent3,107);
                }
                break;
            case R.id.btn_agree:
                // The box is toggled by hand and its background swapped to match. The upload
                // branch reads isChecked.
                if (btnAgree.isChecked()){
                    btnAgree.setChecked(false);
                    btnAgree.setBackgroundResource(R.mipmap.button_icon1);
                }else {
                    btnAgree.setChecked(true);
                    btnAgree.setBackgroundResource(R.mipmap.button_icon);
                }
                break;
            case R.id.owner_head:
                bundle.putBoolean("isOwner",true);
                // owner_head and owner_info open the same profile screen, gated on login.
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, UserInfoActivity.class, bundle);
                break;
            case R.id.owner_info:
                bundle.putBoolean("isOwner",true);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, UserInfoActivity.class, bundle);
                break;
            case R.id.owner_pay:
                ActivityNavigator.startActivityDirect(this, EarningsActivity.class);
                break;
            case R.id.owner_protocol:
                ActivityNavigator.startActivityDirect(this, NoticeOfLandlordActivity.class);
                break;
            case R.id.ll_add_pic:
                if (isEdit){
                    if (state > -1 && state < 2){
                        llAddPic.setVisibility(View.GONE);
                    }else {
                        llAddPic.setVisibility(View.VISIBLE);
                        Intent intent13 = new Intent(this, UploadHouseImgActivity.class);
                        intent13.putExtra("housePic",housePic);
                        startActivityForResult(intent13,113);
                    }
                }else {
                    Intent intent13 = new Intent(this, UploadHouseImgActivity.class);
                    intent13.putExtra("housePic",housePic);
                    startActivityForResult(intent13,113);
                }
                break;
            case R.id.btn_upload:
                // Checks run in order and stop at the first failure: profile, payment account,
                // agreement, then the house sections. Nothing is sent until all of them pass.
                if (owner == null || StringUtils.isEmpty(owner.getIdcard()) ||
                        StringUtils.isEmpty(owner.getPictureUrl()) ||
                        StringUtils.isEmpty(owner.getTruthName()) ||
                        StringUtils.isEmpty(owner.getMobile())){
                    showError("请完善个人信息后再进行上传操作!");
                }else if (StringUtils.isEmpty(owner.getPaymentAccount()) || owner.getPaymentMethod() == null || owner.getPaymentMethod() == 0){
                    showError("请完善个人账户信息后再进行上传操作!");
                }else if (!btnAgree.isChecked()){
                    showToast("请仔细阅读房东须知条款!");
                }else if (address == null || !StringUtils.isNotEmpty(address.getAddress()) ||
                        !StringUtils.isNotEmpty(address.getArea()) ||
                        priceInfo == null || StringUtils.isEmpty(uploadHouseInfo.getImplement())
                        || editHouseInfo == null || housePic == null){
                    showToast("请完善房源信息后上传!");
                }else {
                    // The owner id is set just before serialising, so it matches the profile
                    // loaded on the last resume.
                    uploadHouseInfo.setHouseOwnerId(owner.getHouseOwnerId());
                    String json = GsonUtils.toJson(uploadHouseInfo);
                    // isEdit alone picks the presenter call; the same JSON body is sent either
                    // way.
                    if (isEdit){
                        ((CodePresenter)presenter).modifyHouse(json);
                    }else {
                        ((CodePresenter)presenter).addHouse(json);
                    }
                }
                break;
        }
    }
}
