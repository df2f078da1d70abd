/*
 * Shows one house's details and lets a renter favourite or book it. The house id comes from the
 * starting intent, and onResume asks HouseDetailPresenter for the details until they have arrived.
 * The presenter answers through the HouseOrderView callbacks. showHouseDetails fills the banner,
 * texts, bed list, map marker, price calendar and facility grid, and it keeps the HouseDetails
 * object that the click handlers, dialogs and the favourite toggle later read and change. An AMap
 * location client is started in onResume and stopped in onPause; it reports fixes to
 * onLocationChanged, which stores the coordinates and rewrites the distance label. Each lifecycle
 * call is also forwarded to the map view.
 */
package com.calrarel.guest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.calrarel.guest.R;
import com.calrarel.guest.adapter.HouseDetailsBedAdapter;
import com.calrarel.guest.adapter.ImplementAdapter;
import com.calrarel.guest.bean.HouseBed;
import com.calrarel.guest.bean.HouseDetails;
import com.calrarel.guest.bean.OrderInfo;
import com.calrarel.guest.bean.Pictures;
import com.calrarel.guest.bean.RecordInfo;
import com.calrarel.guest.bean.RentRecord;
import com.calrarel.guest.bean.TypeBean;
import com.calrarel.guest.presenter.HouseDetailPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppUtils;
import com.calrarel.guest.utils.BannerImageLoader;
import com.calrarel.guest.utils.ColorUtils;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.MapNavigationUtils;
import com.calrarel.guest.utils.ScreenUtils;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.HouseOrderView;
import com.calrarel.guest.widget.LoadingDialog;
import com.calrarel.guest.widget.datepicker.CalendarView;
import com.calrarel.guest.widget.datepicker.DayAndPrice;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener given to locationClient and as the HouseOrderView that
 * HouseDetailPresenter reports results to.
 */
public class HouseInfoActivity extends BaseActivity implements AMapLocationListener, HouseOrderView
{

    /**
     * All of these fields are filled by ButterKnife.inject in onCreate through the generated
     * injector. None of them can be used before that call.
     */
    @InjectView(R.id.banner) Banner banner;
    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.toolbar_layout) CollapsingToolbarLayout toolbarLayout;
    @InjectView(R.id.house_name) TextView houseName;
    @InjectView(R.id.rent_type) TextView rentType;
    @InjectView(R.id.house_type) TextView  houseType;
    @InjectView(R.id.area_type) TextView areaType;
    @InjectView(R.id.house_area) TextView houseArea;
    @InjectView(R.id.bed_num) TextView bedNum;
    @InjectView(R.id.heat_icon) ImageView heatIcon;
    @InjectView(R.id.landlord_name) TextView landlordName;
    @InjectView(R.id.btn_call) ImageView btnCall;
    @InjectView(R.id.txt_info) TextView txtInfo;
    @InjectView(R.id.address) TextView address;
    @InjectView(R.id.calendarView) CalendarView calendarView;
    @InjectView(R.id.facility_list) RecyclerView facilityList;
    @InjectView(R.id.more_facility) LinearLayout moreFacility;
    @InjectView(R.id.price) TextView price;
    @InjectView(R.id.detailed) TextView detailed;
    @InjectView(R.id.in_time) TextView inTime;
    @InjectView(R.id.out_time) TextView outTime;
    @InjectView(R.id.person_count) TextView personCount;
    @InjectView(R.id.txt_bei_dan) TextView txtBeiDan;
    @InjectView(R.id.look) TextView look;
    @InjectView(R.id.house_price) TextView housePrice;
    @InjectView(R.id.maps) TextureMapView maps;
    @InjectView(R.id.collect) Button collect;
    @InjectView(R.id.subscribe) Button subscribe;
    @InjectView(R.id.ju_li) TextView juLi;
    @InjectView(R.id.bed_list) RecyclerView bedList;
    @InjectView(R.id.txt_other_price) TextView txtOtherPrice;
    @InjectView(R.id.tv_check_all) TextView tvCheckAll;
    @InjectView(R.id.textView) TextView textView;
    @InjectView(R.id.ll_house_des) LinearLayout llHouseDes;
    @InjectView(R.id.ll_yuding2) LinearLayout llYuding2;
    @InjectView(R.id.ll_yuding1) LinearLayout llYuding1;

    private LoadingDialog loadingDialog;
    /**
     * Holds the full image URLs built by setBannerPictures. The same list is handed to the banner,
     * and on a banner tap it is passed to ImageDetailsActivity together with the tapped position.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Calendar cells rebuilt from the rent records on each showHouseDetails call. The same list is
     * given to calendarView and stored in sessionManager.
     */
    private List<DayAndPrice> dayPrices;
    private AMap aMap;
    private UiSettings uiSettings;
    private Marker marker;
    /**
     * User position from the latest successful fix; only onLocationChanged writes it.
     */
    private double longitude;
    private  double latitude;
    /**
     * Null until the presenter delivers details. onResume requests the details only while this is
     * null, and the favourite flag inside it is flipped in place by showCollectResult.
     */
    private HouseDetails houseDetails;
    private ImplementAdapter facilityAdapter;
    private GridLayoutManager layoutManager;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private HouseDetailsBedAdapter bedAdapter;
    /**
     * Read from the extras in initViews. When true, both booking rows are hidden.
     */
    private boolean isOwner;
    /**
     * Sent as housesId in both the detail request and the favourite request.
     */
    private Long houseId;

    /**
     * A tipType of 1 shows the deposit rules. Any other value shows the check-in notes.
     */
    private void showTipDialog(int tipType){
        // The dialog ignores back presses and outside touches, so its single button is the only
        // way to close it. The detailed click passes 1 and the look click passes 2.
        final AlertDialog.Builder builder = new AlertDialog.Builder(HouseInfoActivity.this);
        builder.setCancelable(false);
        if(tipType==1){
            //押金细则
            builder.setTitle("押金细则");
            builder.setMessage("押金由房东决定收取,订单正常完成\n或取消后,会全额退还");
        }else{
            builder.setTitle("入住须知");
            builder.setMessage("1、入住出示身份证,一人一证\n\n2、如产生房费外的额外费用,由房东　　\n线下收取\n\n3、请不要在房间里进行违规违法活　　\n动\n\n4、注意保护房间设施,由于人为损坏　　\n造成赔偿会收取相应费用\n\n5、尊重他人,注意维护公共区域环境\n");
        }
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows tvCheckAll only when the last laid-out line of textView is ellipsized, that is, when
     * the text is cut off. The label text holds the toggle state: while it reads 查看全文, a tap
     * removes the ellipsis and allows multiple lines, and any other label makes the tap restore
     * the end ellipsis. When textView has no layout yet, nothing is changed and tvCheckAll keeps
     * its current visibility.
     */
    private void setupReadMoreToggle(final TextView textView) {
        Layout layout = textView.getLayout();
        if (layout != null) {
            int maxLines = layout.getLineCount();
            if (maxLines > 0) {
                if (layout.getEllipsisCount(maxLines - 1) > 0) {
                    tvCheckAll.setVisibility(View.VISIBLE);
                    tvCheckAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(tvCheckAll.getText().toString().equals("查看全文")){
                                tvCheckAll.setText("收起");
                                textView.setEllipsize(null);
                                textView.setSingleLine(false);
                            }else{
                                tvCheckAll.setText("查看全文");
                                textView.setEllipsize(TextUtils.TruncateAt.END);
                                textView.setMaxLines(4);
                                textView.setSingleLine(true);
                            }
                        }
                    });
                } else {
                    tvCheckAll.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 更新地图mark
     * @param latLng
     */
    private void updateMapMarker(LatLng latLng, String address) {
        // Keeps a single marker. The first call creates it with the address as its snippet, and
        // later calls only move it, so the snippet keeps the first address. The camera then
        // centres on the point at zoom level 16.
        if(marker == null){
            marker = aMap.addMarker(new MarkerOptions().position(latLng)
                    .title("地址")
                    .snippet(address));
        }else{
            marker.setPosition(latLng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,16));
    }

    /**
     * Turns one dated record into a calendar cell. isRent becomes 2 when the record has an order
     * id above 0, otherwise 0 when isenable is 0, otherwise 1. For example, orderInfoId 0 with
     * isenable 1 gives 1. The rent price is stored as text.
     */
    private void addRecordPrice(RecordInfo recordInfo){
        DayAndPrice price = new DayAndPrice();
        price.setPrice((recordInfo.getRentPrice()) + "");
        price.setDay(recordInfo.getDay());
        price.setYear(recordInfo.getYear());
        price.setMonth(recordInfo.getMonth());
        // The null check comes first so that unboxing for the comparison cannot throw when no
        // order is attached.
        if(recordInfo.getOrderInfoId() != null && recordInfo.getOrderInfoId() > 0){
            price.setIsRent(2); //已被预订
        }else{
            if(recordInfo.getIsenable() == 0){ //已关店
                price.setIsRent(0);
            }else{
                price.setIsRent(1);
            }
        }
        dayPrices.add(price);
    }

    /**
     * 设置banner图片
     * @param pictures
     */
    private void setBannerPictures(List<Pictures> pictures) {
        // 初始化图片轮播控件
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int)(ScreenUtils.getScreenHeight(HouseInfoActivity.this) / 2.5));
        // The banner height is the screen height divided by 2.5 and truncated, so a 1920-pixel
        // screen gives 768 pixels. The width fills the parent.
        banner.setLayoutParams(layoutParams);
        for (int i=0; i<pictures.size();i++){
            // Each picture name is appended to a fixed upload prefix, and the URLs keep the order
            // of the pictures list.
            imageUrls.add("http://images.example/house-images/upload/" +pictures.get(i).getPicUrl());
        }
        //设置banner样式
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(imageUrls);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Stack);
        //设置自动轮播，默认为true
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(800);
        // Called last, so the images, loader, style, animation and timing set above are all in
        // place when the banner starts.
        banner.start();
    }

    /**
     * 显示未支付的弹框
     */
    private void showUnpaidOrderDialog(final OrderInfo orderInfo) {
        // Choosing to pay opens NoPayOrderActivity with the order under the key order. Cancelling
        // only closes the dialog. Neither choice opens the booking screen.
        final AlertDialog.Builder builder = new AlertDialog.Builder(HouseInfoActivity.this);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("您还有订单待支付,是否前去支付?");
        builder.setPositiveButton("立即支付", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", orderInfo);
                ActivityNavigator.startActivityWithExtras(HouseInfoActivity.this,NoPayOrderActivity.class,bundle);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Must run after aMap is set, because initLocation reads its UI settings first. Facilities are
     * laid out in a three-column vertical grid.
     */
    private void initViews() {
        initLocation();
        loadingDialog = new LoadingDialog(this);
        facilityAdapter = new ImplementAdapter(this);
        bedAdapter = new HouseDetailsBedAdapter();
        layoutManager = new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        facilityList.setLayoutManager(layoutManager);
        facilityList.setAdapter(facilityAdapter);
        initRecyclerView(bedList);
        bedList.setAdapter(bedAdapter);
        // The expanded title is transparent, so the collapsing toolbar shows its title only once
        // the bar collapses, and then in white.
        toolbarLayout.setExpandedTitleColor(ColorUtils.getColor(this,R.color.transparent));
        toolbarLayout.setCollapsedTitleTextColor(ColorUtils.getColor(this,R.color.color_white));

        // The starting intent must carry extras. The key house holds the id, which Bundle.getLong
        // reads as 0 when absent; isOwner defaults to false.
        Bundle bundle = getIntent().getExtras();
        houseId = bundle.getLong("house");
        isOwner = bundle.getBoolean("isOwner",false);
        if(isOwner){
            llYuding1.setVisibility(View.GONE);
            llYuding2.setVisibility(View.GONE);
        }else{
            llYuding1.setVisibility(View.VISIBLE);
            llYuding2.setVisibility(View.VISIBLE);
        }
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int selectId) {
                // Passes the whole URL list together with the tapped index, so the image viewer
                // can open at the picture that was tapped.
                Bundle bundle1 = new Bundle();
                bundle1.putStringArrayList("imgs",imageUrls);
                bundle1.putInt("position",selectId);
                ActivityNavigator.startActivityWithExtras(HouseInfoActivity.this,
                        ImageDetailsActivity.class,bundle1);
            }
        });
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 导航到目的地
                if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                    MapNavigationUtils.navigateByAmap(houseDetails.getLng(), houseDetails.getLat(),
                            houseDetails.getHousesName(), houseDetails.getHouseAddress());
                } else if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                    MapNavigationUtils.navigateByBaidu(houseDetails.getLng(), houseDetails.getLat(),
                            houseDetails.getHousesName(), houseDetails.getHouseAddress());
                }
            }
        });

    }

    /*
    * 初始化定位
    * */
    private void initLocation() {

        // aMap was set from maps.getMap() in onCreate. The location client is only configured
        // here; it is started in onResume.
        uiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        uiSettings.setZoomPosition(1);//设置缩放按钮的位置

        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Shows the house's other-cost text from houseDetails. It is reached only through the
     * txt_other_price click, so the details may not have arrived yet.
     */
    private void showOtherCostDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(HouseInfoActivity.this);
        builder.setCancelable(false);
        builder.setTitle("其他费用");
        builder.setMessage(houseDetails.getOthercost());
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                builder.create().dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 显示信息不完整的弹框
     */
    private void showIncompleteInfoDialog() {
        // The dialog has no negative button and cannot be cancelled, so its only exit is the
        // button that opens UserInfoActivity with isOwner false. subscribe shows this dialog when
        // the id card or rent name is empty.
        final AlertDialog.Builder builder = new AlertDialog.Builder(HouseInfoActivity.this);
        builder.setCancelable(false);
        builder.setTitle("提示");
        builder.setMessage("您的个人信息不完整,请补全信息!");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOwner",false);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(HouseInfoActivity.this,
                        UserInfoActivity.class,bundle);
            }
        });

        builder.create().show();

    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // Paired with stopLocating: onResume starts fixes and onPause stops them, so no location
        // updates arrive while the screen is paused.
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocating() {
        locationClient.stopLocation();
    }

    /**
     * 清除定位相关内容
     */
    private void releaseLocation() {
        // The null check, together with the reset to null, makes a second call do nothing.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationClient = null;
        }
    }

    /**
     * The presenter returned here is cast to HouseDetailPresenter in onResume and in the click
     * handler. Any override of createHousePresenter must therefore return that type.
     */
    @Override 
    protected WeakViewPresenter createPresenter()
    {
        return createHousePresenter();
    }

    @Override
    public void showHouseDetails(HouseDetails houseDetails) {
        // A null result leaves the screen unchanged and keeps houseDetails null, so the next
        // onResume asks for the details again.
        if(houseDetails!=null){
            this.houseDetails = houseDetails;
            // When there is no picture list, the single housePicture is used instead, so the
            // banner gets at least one image either way.
            if(houseDetails.getPictures()!=null&&houseDetails.getPictures().size()>0){
                setBannerPictures(houseDetails.getPictures());
            }else{
                List<Pictures>pictures = new ArrayList<>();
                Pictures picture = new Pictures();
                picture.setPicUrl(houseDetails.getHousePicture());
                pictures.add(picture);
                setBannerPictures(pictures);
            }
            housePrice.setText("￥"+houseDetails.getHousePrice());
            houseName.setText(houseDetails.getHousesName());
            rentType.setText(houseDetails.getKeywords());
            houseType.setText(houseDetails.getHouseType());

            // An empty description hides its whole block. Otherwise the read-more toggle is
            // checked right after the text is set.
            if (StringUtils.isNotEmpty(houseDetails.getHouseDescription())) {
                llHouseDes.setVisibility(View.VISIBLE);
                txtInfo.setText(houseDetails.getHouseDescription());
                setupReadMoreToggle(txtInfo);
            } else {
                llHouseDes.setVisibility(View.GONE);
            }


            areaType.setText("宜住"+houseDetails.getStayMax()+"人");
            houseArea.setText(houseDetails.getHouseSize()+"平米");
            bedNum.setText(houseDetails.getBedNumber()+"张床");

            List<HouseBed> records = houseDetails.getBeds();
            bedAdapter.setDataList(records);

            // Both coordinates hold their default 0.0 until the first successful fix, so the
            // label waits for one (and for the house's coordinates); onLocationChanged redraws it
            // after each fix.
            if((latitude != 0 || longitude != 0) && houseDetails.getLat() != null && houseDetails.getLng() != null){
                LatLng homeLatLng = new LatLng(latitude,longitude);
                LatLng houseLatLng = new LatLng(houseDetails.getLat(), houseDetails.getLng());
                // Straight-line distance in metres. Values above 1000 are shown in kilometres, so
                // 2345 m becomes formatNumber(2.345) followed by 千米, while 850 m stays in metres.
                float distance = AMapUtils.calculateLineDistance(homeLatLng, houseLatLng);

                if(distance > 1000){
                    juLi.setText("距离"+ StringUtils.formatNumber(distance*0.001)+"千米");
                }else{
                    juLi.setText("距离"+ StringUtils.formatNumber(distance)+"米");
                }
            }

            // Without owner info, the name shows a placeholder and no avatar is loaded.
            landlordName.setText(houseDetails.getOwnerInfo()==null?"房东名称":
                    houseDetails.getOwnerInfo().getName());
            if(houseDetails.getOwnerInfo()!=null)
            ImageLoader.loadCenterCropImage(this, "http://images.example/house-images/upload/" + houseDetails.getOwnerInfo().getHeadUrl(), heatIcon);

            // The marker is placed only when both house coordinates are present. The address text
            // below is set in either case.
            if (houseDetails.getLat() != null && houseDetails.getLng() != null) {
                updateMapMarker(new LatLng(houseDetails.getLat(), houseDetails.getLng()), houseDetails.getHouseAddress());
            }
            address.setText(houseDetails.getHouseAddress());

            // A null isFocus is stored as 0, so showCollectResult and the collect click can
            // compare it with 0 and 1 without unboxing null.
            if(houseDetails.getIsFocus()!=null){
                if(houseDetails.getIsFocus()==0){
                    //未关注
                    collect.setText("收藏");
                }else if(houseDetails.getIsFocus()==1){
                    //已关注
                    collect.setText("取消收藏");
                }
            }else{
                houseDetails.setIsFocus(0);
                collect.setText("收藏");
            }


            // A fresh list is built on each call. Records whose check-in date formats to empty are
            // skipped. The rest are split on '-' into year, month and day, which relies on
            // formatDateOrEmpty producing year-month-day order.
            dayPrices = new ArrayList<>();
            List<RentRecord> rentRecords = houseDetails.getRecordList();
            if(rentRecords != null){
                for(RentRecord item : rentRecords){
                    RecordInfo recordInfo = new RecordInfo();
                    recordInfo.setHousesId(item.getHouseId());
                    recordInfo.setIsenable(item.getIsenable());
                    recordInfo.setPreCheckIn(item.getPreCheckIn());
                    recordInfo.setRentPrice(item.getRentPrice());
                    recordInfo.setRentRecordId(item.getRentRecordId());
                    recordInfo.setOrderInfoId(item.getOrderInfoId());
                    String date = DateUtils.formatDateOrEmpty(item.getPreCheckIn());
                    if(StringUtils.isNotEmpty(date)){
                        String[] strings = date.split("-");
                        recordInfo.setYear(Integer.valueOf(strings[0]));
                        recordInfo.setMonth(Integer.valueOf(strings[1]));
                        recordInfo.setDay(Integer.valueOf(strings[2]));
                        addRecordPrice(recordInfo);
                    }

                }
            }
            // The calendar is display-only here: it shows today's month and gets setClick(false).
            // The same list is then kept in sessionManager.
            calendarView.setListDayAndPrice(dayPrices);
            calendarView.setTodayToView();
            calendarView.setClick(false);
            sessionManager.setDayPrices(dayPrices);

            String impl =  houseDetails.getImplement();
            if(impl != null){
                // Full-width commas are turned into ASCII commas first, so a list that mixes both,
                // such as A，B,C, still splits into three names.
                impl = impl.replace("，", ",");
                String[] names = impl.split(",");
                final List<TypeBean>facilities = new ArrayList<>();
                for(String item : names){
                    TypeBean typeBean = new TypeBean();
                    typeBean.setType(item);
                    typeBean.setIs_choice(false);
                    facilities.add(typeBean);
                }
                // At most nine facilities are shown at first. With 12 names, the first 9 appear
                // along with moreFacility; tapping it shows all 12 and hides the button.
                if(facilities.size() > 9){
                    facilityAdapter.setDataList(facilities.subList(0,9));
                    moreFacility.setVisibility(View.VISIBLE);
                    moreFacility.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moreFacility.setVisibility(View.GONE);
                            facilityAdapter.setDataList(facilities);
                        }
                    });
                }else{
                    facilityAdapter.setDataList(facilities);
                    moreFacility.setVisibility(View.GONE);
                }
            }
            price.setText("线上支付"+houseDetails.getDeposit()+"元");
            personCount.setText(houseDetails.getStayMax()+"人");
        }
    }

    /**
     * Reached after loadOrder. A null order means nothing is unpaid, so the booking screen opens
     * with the house details; before that, this activity is added to ActivityCollector's pending
     * set. A non-null order shows the unpaid-order dialog instead.
     */
    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        if(orderInfo == null){
            Bundle bundle = new Bundle();
            bundle.putSerializable("details",houseDetails);
            //将该Activity加入待结束集合
            ActivityCollector.addPendingActivity(HouseInfoActivity.this);
            ActivityNavigator.startActivityWithExtras(HouseInfoActivity.this,
                    ReserveActivity.class,bundle);
        }else{
            showUnpaidOrderDialog(orderInfo);
        }
    }

    @Override
    public void showCollectResult(Integer resultCode) {
        // Only code 100 counts as success. The button label and toast are chosen from isFocus
        // before it is flipped. For example, with isFocus 0 the toast says 收藏成功!, the button
        // becomes 取消收藏, and isFocus becomes 1.
        if(resultCode==100){
            String tip = "";
            if(houseDetails.getIsFocus()==1){
                tip = "取消成功!";
                collect.setText("收藏");
            }else{
                tip = "收藏成功!";
                collect.setText("取消收藏");
            }

            showToast(tip);

            /*
             * 修改收藏状态
             * */
            if(houseDetails.getIsFocus()==0){
                houseDetails.setIsFocus(1);
            }else{
                houseDetails.setIsFocus(0);
            }

        }else{
            // On failure, the label and isFocus are both left unchanged.
            showToast("操作失败!");
        }
    }

    @Override
    public void showError(String msg)
    {
        showToast(msg);
    }


    /**
     * Hook that createPresenter delegates to; an override must keep returning a
     * HouseDetailPresenter.
     */
    protected HouseDetailPresenter createHousePresenter()
    {
        return new HouseDetailPresenter();
    }

    @Override
    public void showLoading()
    {
        // loadingDialog is created in initViews, so these callbacks depend on onCreate having run.
        loadingDialog.show();
    }

    @Override 
    public void hideLoading()
    {
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content has been added.
        super.onCreate(savedInstanceState);
        //去除标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_house_info);
        // Injection follows setContentView so the ids resolve in the new layout.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // 必须要写
        maps.onCreate(savedInstanceState);
        // 初始化地图控制器对象
        if (aMap == null) {
            aMap = maps.getMap();
        }

        // Runs last because it needs both the injected views and aMap.
        initViews();
    }

    @Override
    protected void onDestroy()
    {
        // Location updates are stopped and released before the map view is destroyed.
        super.onDestroy();
        releaseLocation();
        maps.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 is AMap's success code. Any failed fix shows a toast each time it arrives.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            // The coordinates are stored even before the details arrive, so a later
            // showHouseDetails can still compute the distance.
            longitude = amapLocation.getLongitude();//获取经度
            latitude = amapLocation.getLatitude();//获取纬度

            if(houseDetails != null && houseDetails.getLat() != null && houseDetails.getLng() != null){
                LatLng homeLatLng = new LatLng(latitude,longitude);
                LatLng houseLatLng = new LatLng(houseDetails.getLat(), houseDetails.getLng());
                float distance = AMapUtils.calculateLineDistance(homeLatLng, houseLatLng);
                if(distance > 1000){
                    juLi.setText("距离"+ StringUtils.formatNumber(distance*0.001)+"千米");
                }else{
                    juLi.setText("距离"+ StringUtils.formatNumber(distance)+"米");
                }
            }
        } else {
            showError("获取位置信息失败!");
        }
    }

    @Override
    protected void onPause()
    {
        // Location updates stop first, then the map view pauses, mirroring the order in onResume.
        super.onPause();
        stopLocating();
        maps.onPause();
    }

    @Override
    protected void onResume()
    {
        // The map view resumes before location starts. Details are requested only while
        // houseDetails is null, so coming back from the booking or login screens does not reload
        // them.
        super.onResume();
        maps.onResume();
        startLocating();
        if(houseDetails == null){
            JSONObject jsonObject = new JSONObject();
            try {
                // renterId is added only for a logged-in renter; housesId is always sent.
                if(userInfo!=null&&userInfo.getRenterId()!=null){
                    jsonObject.put("renterId",userInfo.getRenterId());
                }
                jsonObject.put("housesId",houseId);
            }catch (JSONException e){
                // A JSON error is only logged. The request is still sent with whatever fields were
                // added before the error.
                e.printStackTrace();
            }
            ((HouseDetailPresenter) presenter).loadHouseDetails(jsonObject.toString());
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map view saves its own state into the same bundle that onCreate later passes back to
        // maps.onCreate.
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行maps.onSaveInstanceState (outState)，保存地图当前的状态
        maps.onSaveInstanceState(outState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Autoplay runs only while the activity is visible; onStop pauses it.
        banner.startAutoPlay();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * Only btn_call uses this overload. The dialog appears only when the details and owner info
     * are loaded and the owner's mobile is not empty; otherwise the tap does nothing.
     */
    @OnClick({R.id.btn_call})
    public void onViewClicked() {
        if(houseDetails!=null&&houseDetails.getOwnerInfo()!=null){
            if(StringUtils.isNotEmpty(houseDetails.getOwnerInfo().getMobile())){
                final AlertDialog.Builder builder = new AlertDialog.Builder(HouseInfoActivity.this);
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage("是否需要联系房东?");
                builder.setPositiveButton("联系房东", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+houseDetails.getOwnerInfo().getMobile()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        builder.create().dismiss();
                    }
                });
                builder.create().setCanceledOnTouchOutside(false);
                builder.create().show();
            }
        }

    }

    @OnClick({R.id.collect, R.id.subscribe, R.id.detailed, R.id.look,R.id.txt_other_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The request asks for the opposite of the current state: concertStatus 1 when isFocus
            // is 0, otherwise 0; nothing is sent before the details arrive. Without a logged-in
            // renter id, the login screen opens instead.
            case R.id.collect:
                //收藏
                if(userInfo!=null&&userInfo.getRenterId()!=null){
                    if(houseDetails==null){
                        break;
                    }
                    JSONObject jsonObject = new JSONObject();
                    try{
                        jsonObject.put("housesId",houseId);
                        jsonObject.put("renterId",userInfo.getRenterId());
                        //concertStatus收藏状态 (0取消 1可收藏)
                        if(houseDetails.getIsFocus()==0){
                            //未关注
                            jsonObject.put("concertStatus",1);
                        }else{
                            //已关注
                            jsonObject.put("concertStatus",0);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    ((HouseDetailPresenter) presenter).focusHouse(jsonObject.toString());
                }else{
                    //未登录
                    ActivityNavigator.startActivityIfLoggedIn(this, LoginActivity.class);
                }
                break;
            // Booking requires a logged-in user with a mobile number, and then an id card and a
            // rent name. Only then does loadOrder check for an unpaid order, and its answer
            // arrives in showOrderInfo.
            case R.id.subscribe:
                //订房
                if (userInfo == null || StringUtils.isEmpty(userInfo.getMobile())) {
                    ActivityNavigator.startActivityDirect(HouseInfoActivity.this, LoginActivity.class);
                } else {
                    if (StringUtils.isEmpty(userInfo.getIdcard()) ||
                            StringUtils.isEmpty(userInfo.getRentName())) {
                        showIncompleteInfoDialog();
                    } else {
                        ((HouseDetailPresenter) presenter).loadOrder(userInfo.getRenterId());
                    }
                }
                break;
            case R.id.detailed:
                //押金细则
                showTipDialog(1);
                break;
            case R.id.txt_other_price:
                showOtherCostDialog();
                break;
            case R.id.look:
                showTipDialog(2);
                break;
        }
    }
}
