/*
 * Runs the booking screen for one house: it shows the house passed in the launching intent,
 * collects a stay date range, a contact phone and a list of guests, then asks the presenter to
 * create the order. onCreate inflates the layout and injects the views before calling initData,
 * which writes into those views. One PayOrder is filled in stages: the date popup sets check-in
 * and check-out, and the confirm click adds guests, phone, house and renter before calling pay.
 * The presenter answers through showReserveOrder, which copies the returned order id and amounts
 * into that same PayOrder and opens PayActivity with it.
 */
package com.calrarel.guest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.henry.calendarview.SimpleMonthAdapter;
import com.calrarel.guest.R;
import com.calrarel.guest.adapter.InPersonAdapter;
import com.calrarel.guest.bean.HouseDetails;
import com.calrarel.guest.bean.PayOrder;
import com.calrarel.guest.bean.PersonInfo;
import com.calrarel.guest.bean.ReserveOrderBack;
import com.calrarel.guest.presenter.OrderPayPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.CheckInTimePopup;
import com.calrarel.guest.utils.DateUtils;
import com.calrarel.guest.utils.GsonUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.view.ReserveOrderView;
import com.calrarel.guest.widget.LoadingDialog;

import java.util.List;

public class ReserveActivity extends BaseActivity implements ReserveOrderView {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.house_img)
    ImageView houseImg;
    @InjectView(R.id.house_name)
    TextView houseName;
    @InjectView(R.id.house_type)
    TextView houseType;
    @InjectView(R.id.room_type)
    TextView roomType;
    @InjectView(R.id.stay_number)
    TextView stayNumber;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.in_time)
    LinearLayout inTime;
    @InjectView(R.id.add_person)
    TextView addPerson;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.btn_agree)
    CheckedTextView btnAgree;
    @InjectView(R.id.txt_protocol)
    TextView txtProtocol;
    @InjectView(R.id.txt_rules)
    TextView txtRules;
    @InjectView(R.id.btn_confirm)
    TextView btnConfirm;
    @InjectView(R.id.phone)
    EditText phone;
    @InjectView(R.id.txt_time)
    TextView txtTime;
    @InjectView(R.id.renter_protocol)
    TextView renterProtocol;
    @InjectView(R.id.pay_phone)
    ImageView payPhone;

    /**
     * Read from the "details" extra in initData; when it is null the header views keep their
     * layout text.
     */
    private HouseDetails houseDetails;
    private LoadingDialog loadingDialog;
    /**
     * Holds the guests for this order; its list size is compared with the house's stay maximum
     * when a guest comes back from AddInPersonActivity.
     */
    private InPersonAdapter personAdapter;

    /**
     * Created empty in initData; the confirm click refuses to submit until its check-in and
     * check-out have been set.
     */
    private PayOrder payOrder;

    /**
     * getIntent().getExtras() is dereferenced without a check, so the activity must be started
     * with an extras bundle.
     */
    private void initData() {
        title.setText("预订");
        loadingDialog = new LoadingDialog(this);
        houseDetails = (HouseDetails) getIntent().getExtras().getSerializable("details");
        payOrder = new PayOrder();
        if (houseDetails != null) {
            houseName.setText(houseDetails.getHousesName());
            houseType.setText(houseDetails.getHouseType());
            roomType.setText(houseDetails.getKeywords());
            stayNumber.setText("宜住" + houseDetails.getStayMax() + "人");
            price.setText(houseDetails.getHousePrice() + "元");
            // The image address is a fixed base path with the house's picture name appended.
            ImageLoader.loadPlaceholderImage(this, "http://lodging.example/house-images/upload/" + houseDetails.getHousePicture(), houseImg);
        }
        // Prefills the contact phone with the signed-in user's mobile when one is known.
        if (userInfo != null && userInfo.getMobile() != null) {
            phone.setText(userInfo.getMobile());
        }
        personAdapter = new InPersonAdapter();
        personAdapter.setState(true);
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(personAdapter);

        // A user with a recorded ID card number is added as the first guest, using their own
        // mobile and name.
        if (userInfo != null && StringUtils.isNotEmpty(userInfo.getIdcard())) {
            PersonInfo personInfo = new PersonInfo();
            personInfo.setPhone(userInfo.getMobile());
            personInfo.setName(userInfo.getRentName());
            personInfo.setCard_num(userInfo.getIdcard());
            personAdapter.addItem(personInfo);
        }
    }

    /**
     * newPresenter is protected and can be overridden, but the confirm click casts presenter to
     * OrderPayPresenter, so any replacement must still be one.
     */
    @Override
    protected WeakViewPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * A reply without an exceed time is treated as a failed submission; exceed time and system
     * date are parsed with Long.valueOf, so a non-numeric value throws NumberFormatException
     * instead of reaching the error toast.
     */
    @Override
    public void showReserveOrder(ReserveOrderBack orderBack) {
        if (orderBack != null && orderBack.getExceedTime() != null) {
            payOrder.setOrderInfoId(orderBack.getOrderInfoId());
            payOrder.setCashPledge(orderBack.getCashPledge());
            payOrder.setSalePriceTotal(orderBack.getRentPrice());

            Bundle bundle = new Bundle();
            bundle.putLong("final", Long.valueOf(orderBack.getExceedTime()));
            bundle.putLong("start", Long.valueOf(orderBack.getSystemDate()));
            bundle.putSerializable("pay", payOrder);
            ActivityNavigator.startActivityWithExtrasIfLoggedIn(this, PayActivity.class, bundle);
        } else {
            showError("提单提交失败,请重新再试!");
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    protected OrderPayPresenter newPresenter() {
        return new OrderPayPresenter();
    }

    /**
     * loadingDialog is created in initData, so showLoading and hideLoading only work once onCreate
     * has finished.
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Request code 100 matches the add_person launch; guests are capped at the house's stay
     * maximum, so with a maximum of 2 and two guests listed, a third returned guest is dropped
     * without a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == 200) {
            PersonInfo personInfo = (PersonInfo) data.getSerializableExtra("add_in_person");
            if (personInfo != null && personAdapter.getDataList().size() < houseDetails.getStayMax()) {
                personAdapter.addItem(personInfo);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve);
        // Injection must come before setSupportActionBar and initData, both of which use injected
        // views.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActivityCollector.addPendingActivity(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * pay_phone is not in this list and goes to the no-argument overload; the bundle is only
     * filled by the two protocol cases.
     */
    @OnClick({R.id.in_time, R.id.add_person, R.id.btn_agree, R.id.txt_protocol, R.id.txt_rules,
            R.id.btn_confirm, R.id.renter_protocol})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.txt_rules:
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The rules dialog cannot be cancelled, so its positive button is the only way to
                // close it, and pressing that button also marks the agreement.
                builder.setCancelable(false);
                builder.setView(R.layout.unsubscribe_rules_layout);
                builder.setPositiveButton("我同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                        // Sets the same checked state and icon that a tap on an unchecked
                        // btn_agree would.
                        btnAgree.setChecked(true);
                        btnAgree.setBackgroundResource(R.mipmap.button_icon);
                    }
                });
                builder.create().show();
                break;
            // Checks run in order and each failure shows a toast and breaks before pay: dates,
            // empty phone, non-digits, length, guests, then agreement.
            case R.id.btn_confirm:
                if (payOrder.getActualCheckIn() == null || payOrder.getActualCheckOut() == null) {
                    showToast("请选择入住时间!");
                    break;
                }
                // Spaces are stripped first, so "123 4567 8901" becomes "12345678901" and passes
                // both the digit and the 11-character checks.
                String contactPhone = phone.getText().toString().replace(" ", "");
                if (!StringUtils.isNotEmpty(contactPhone)) {
                    showToast("联系电话不能为空!");
                    break;
                }
                // The digit check runs before the length check, so "12a" is rejected here rather
                // than for its length.
                if (!StringUtils.isAllDigits(contactPhone.toCharArray())) {
                    showToast("联系电话必须为11位数字!");
                    break;
                }

                if (contactPhone.length() != 11) {
                    showToast("请输入11位的联系电话!");
                    break;
                }

                // The agreement box is only checked once at least one guest is listed; with no
                // guests the guest toast shows regardless of the box.
                if (personAdapter.getDataList() != null && personAdapter.getDataList().size() != 0) {
                    if (!btnAgree.isChecked()) {
                        showToast("请仔细确认服务协议和条款后再进行操作!");
                        break;
                    }
                    // The whole guest list is serialized to JSON and carried in the order's mark
                    // field.
                    String json = GsonUtils.toJson(personAdapter.getDataList());
                    payOrder.setMark(json);
                    payOrder.setMarkMobile(contactPhone);
                    payOrder.setHousesId(houseDetails.getHousesId());
                    payOrder.setRenterId(userInfo.getRenterId());
                    ((OrderPayPresenter) presenter).pay(payOrder);

                } else {
                    showToast("请添加入住人信息!");
                    break;
                }
                break;
            // The popup writes into txtTime and receives the per-day prices from the session
            // manager.
            case R.id.in_time:
                //自定义一个日期选择器
                CheckInTimePopup inTimePopup = new CheckInTimePopup(this, txtTime, new CheckInTimePopup.OnDatesSelectedListener() {

                    @Override
                    public void onDatesSelected(List<SimpleMonthAdapter.CalendarDay> dates) {
                        // The first and last selected dates become check-in and check-out, and
                        // nights are the count minus one, so three consecutive days give 2 nights;
                        // both are stored as millisecond strings from getTime().
                        String checkIn = DateUtils.formatDate(dates.get(0).getDate());
                        String checkOut = DateUtils.formatDate(dates.get(dates.size() - 1).getDate());
                        if (StringUtils.isNotEmpty(checkIn) && StringUtils.isNotEmpty(checkOut)) {
                            txtTime.setText(checkIn + "到" + checkOut + "共" + (dates.size() - 1) + "晚");
                            payOrder.setActualCheckIn(dates.get(0).getDate().getTime() + "");
                            payOrder.setActualCheckOut(dates.get(dates.size() - 1).getDate().getTime() + "");
                        } else {
                            showToast("请选择入住时间");
                        }
                    }
                }, sessionManager.getDayPrices());
                inTimePopup.show();
                break;
            case R.id.add_person:
                startActivityForResult(new Intent(this, AddInPersonActivity.class), 100);
                break;
            case R.id.btn_agree:
                // The checked state and the button icon are always flipped together.
                if (btnAgree.isChecked()) {
                    btnAgree.setChecked(false);
                    btnAgree.setBackgroundResource(R.mipmap.button_icon1);
                } else {
                    btnAgree.setChecked(true);
                    btnAgree.setBackgroundResource(R.mipmap.button_icon);
                }
                break;
            case R.id.txt_protocol:
                // ProtocolActivity is opened with isRenter false here and true for
                // renter_protocol.
                bundle.putBoolean("isRenter", false);
                ActivityNavigator.startActivityWithExtras(this, ProtocolActivity.class, bundle);
                break;
            case R.id.renter_protocol:
                bundle.putBoolean("isRenter", true);
                ActivityNavigator.startActivityWithExtras(this, ProtocolActivity.class, bundle);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the owner's number filled in without placing the call;
     * houseDetails and its owner info must be non-null here.
     */
    @OnClick(R.id.pay_phone)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + houseDetails.getOwnerInfo().getMobile()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
