/*
 * Shows the "mine" tab: the user's avatar, name, unread-news badge and shortcuts to other screens,
 * plus a switch to the owner side through OwnerPresenter. onCreateView binds the views and builds
 * the presenter. Each resume or un-hide runs refreshView, which registers for events, attaches the
 * presenter and fills the header from AppDataHolder. Each pause or hide undoes the registration
 * and detaches the presenter. The switch button calls loadOwner, and the answer comes back through
 * showOwnerInfo, which may open the agreement dialog that submits registerOwner and ends in
 * showApplyResult.
 */
package com.calrarel.guest.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.CollectActivity;
import com.calrarel.guest.activity.CouponActivity;
import com.calrarel.guest.activity.LoginActivity;
import com.calrarel.guest.activity.Main2Activity;
import com.calrarel.guest.activity.NewsActivity;
import com.calrarel.guest.activity.NoticeOfLandlordActivity;
import com.calrarel.guest.activity.PickUpActivity;
import com.calrarel.guest.activity.SettingActivity;
import com.calrarel.guest.activity.UserInfoActivity;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.bean.UserInfo;
import com.calrarel.guest.presenter.OwnerPresenter;
import com.calrarel.guest.view.OwnerInfoView;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.EventBusUtils;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.StringUtils;
import com.calrarel.guest.widget.CustomToast;
import com.calrarel.guest.widget.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends Fragment implements OwnerInfoView {
    @InjectView(R.id.collect)
    LinearLayout collect;
    @InjectView(R.id.coupons)
    LinearLayout coupons;
    @InjectView(R.id.pick_up)
    LinearLayout pickUp;

    @InjectView(R.id.btn_call)
    LinearLayout btnCall;
    @InjectView(R.id.btn_set)
    LinearLayout btnSet;
    /**
     * mobile and nickName are copied from the cached user by refreshView; the switch button reads
     * them later without going back to AppDataHolder.
     */
    private String mobile;
    private String nickName;
    @InjectView(R.id.txt_switch)
    TextView txtSwitch;
    @InjectView(R.id.btn_switch)
    LinearLayout btnSwitch;
    @InjectView(R.id.head_icon)
    ImageView headIcon;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.user_type)
    TextView userType;
    @InjectView(R.id.ll_name)
    LinearLayout llName;
    @InjectView(R.id.txt_info)
    TextView txtInfo;
    @InjectView(R.id.msg_number)
    TextView msgNumber;
    private LoadingDialog loadingDialog;
    private OwnerPresenter presenter;
    /**
     * Mirrors the cached user's status; set in refreshView and set to 2 after a successful owner
     * application.
     */
    private Long status = 0L;
    /**
     * Kept in a field so onActivityResult can tick the box in the dialog that is still open after
     * the notice screen returns.
     */
    private CheckedTextView agreeCheck;
    @InjectView(R.id.btn_news)
    ImageView btnNews;

    /**
     * Runs on every resume and every un-hide, so the badge and header always reflect the current
     * contents of AppDataHolder.
     */
    private void refreshView() {
        EventBusUtils.register(this);

        // The badge is shown or hidden only from the stored flag here; between refreshes, haveNews
        // can only turn it on.
        if (AppDataHolder.getInstance().isNeedRefresh()) {
            msgNumber.setVisibility(View.VISIBLE);
        } else {
            msgNumber.setVisibility(View.INVISIBLE);
        }

        // The presenter is attached here and detached on pause or hide, so its callbacks reach
        // only a visible fragment.
        presenter.attachView(this);
        UserInfo userInfo = AppDataHolder.getInstance().getUserInfo();
        if (userInfo != null) {
            ImageLoader.loadCircleImage(getActivity(), "http://images.example/house-images/upload/" + userInfo.getHeadimg(), headIcon);
            mobile = userInfo.getMobile();
            nickName = userInfo.getUsername();
            // A user with an empty name gets placeholder text instead of a blank label.
            if (!StringUtils.isEmpty(nickName))
                userName.setText(nickName);
            else
                userName.setText("昵称");
            status = userInfo.getStatus();
        } else {
            // Clearing nickName makes the switch button send a signed-out user to login instead of
            // calling the presenter.
            nickName = null;
            userName.setText("未登录");
            headIcon.setImageResource(R.mipmap.head_portrait_icon);
        }
    }

    private void showOwnerAgreementDialog() {
        // The dialog is shown before its content is set; setContentView at the end fills it.
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        dialog.show();
        // Not cancelable, so the dialog closes only through its cancel or submit button.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.call_dialog_layout, null);
        final TextView cancel = (TextView) (view
                .findViewById(R.id.cancel));
        final TextView btnCall = (TextView) (view
                .findViewById(R.id.btn_call));
        TextView msg = (TextView) view.findViewById(R.id.msg);
        msg.setText("提交申请后，客服会尽快与您取得联系，\n请保持电话畅通!");
        agreeCheck = (CheckedTextView) view.findViewById(R.id.radio);
        TextView ownerKnown = (TextView) view.findViewById(R.id.owner_known);
        ownerKnown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NoticeOfLandlordActivity.class);
                // Request code 101 pairs with the 201 result handled in onActivityResult, which
                // ticks the agreement box.
                startActivityForResult(intent, 101);

            }
        });
        agreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state and the background are flipped by hand here, and the two
                // always change together.
                if (agreeCheck.isChecked()) {
                    agreeCheck.setChecked(false);
                    agreeCheck.setBackgroundResource(R.mipmap.button_icon1);
                } else {
                    agreeCheck.setChecked(true);
                    agreeCheck.setBackgroundResource(R.mipmap.button_icon);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Submission needs the box ticked; otherwise a toast asks the user to read the
                // notice first.
                if (agreeCheck.isChecked()) {
                    // This dialog opens only after loadOwner, which the switch button calls only
                    // when nickName, taken from the cached user, is non-empty.
                    UserInfo userInfo = AppDataHolder.getInstance().getUserInfo();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("mobile", userInfo.getMobile());
                        jsonObject.put("name", userInfo.getUsername());
                        jsonObject.put("pictureUrl", userInfo.getPictureUrl());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The presenter reports the outcome through showApplyResult.
                    presenter.registerOwner(jsonObject.toString());
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "请先阅读房东须知!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        dialog.setContentView(view);
    }

    /**
     * ACTION_DIAL only fills in the number in the system dialer; the user still has to start the
     * call there.
     */
    private void showCallServiceDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setMessage("拨打客服电话:400-0000000");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + "4000000000"));
                // 开启系统拨号器
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showOwnerInfo(OwnerInfo info) {
        // A null info means the owner login failed and shows a toast. A non-null code picks the
        // branch: 100 enters owner mode, -100 means an application is pending, -200 means none
        // exists. Any other code, or a null code, does nothing.
        if (info != null) {
            if (info.getCode() != null && info.getCode() == 100) {
                // The owner info is cached before the owner screen starts, and this activity is
                // finished so back does not return to the guest side.
                AppDataHolder.getInstance().setOwnerInfo(info);
                ActivityNavigator.startActivityIfLoggedIn(getActivity(), Main2Activity.class);
                getActivity().finish();
            } else if (info.getCode() != null && info.getCode() == (-100)) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setTitle("提示");
                builder.setMessage("您的申请正在审核中,如有疑问可拨打客服热线咨询!");
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                    }
                });
                builder.create().show();

            } else if (info.getCode() != null && info.getCode() == (-200)) {

                // For example, code -200 opens the agreement dialog, whose submit button leads to
                // showApplyResult.
                showOwnerAgreementDialog();

            }

        } else {

            Toast.makeText(getActivity(), "房东用户登录失败!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showApplyResult(Integer id) {
        // Only 100 counts as success. For example, 100 sets the cached user's status to 2, while
        // any other value shows a failure toast.
        if (id == 100) {
            MineFragment.this.showError("申请成功!");
            AppDataHolder.getInstance().getUserInfo().setStatus(2L);
            // Writing the changed user back under "renter" keeps the data cache in step with the
            // in-memory user.
            AppDataHolder.getInstance().getDataCache().put("renter",AppDataHolder.getInstance().getUserInfo());
            status = 2L;
        } else showError("提交申请失败!");
    }

    @Override
    public void showError(String msg) {
        // Connection failures are reported with a short network-error text instead of the raw
        // exception message.
        if (msg.contains("Failed to connect to")) {
            msg = "网络链接出错!";
        }
        CustomToast.showToast(getActivity().getApplicationContext(), msg,
                Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Runs on the main thread because it changes a view. Only the exact string "news" shows the
     * badge, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void haveNews(String news) {
        if (news.equals("news")) {
            msgNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the notice screen's 201 result for request 101 counts as agreement; other results
        // leave the box as it was.
        if (requestCode == 101 && resultCode == 201) {
            agreeCheck.setChecked(true);
            agreeCheck.setBackgroundResource(R.mipmap.button_icon);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Views must be bound before the first refreshView, which runs from onResume after this
        // method.
        ButterKnife.inject(this, view);
        loadingDialog = new LoadingDialog(getActivity());
        // Created once per view; it is attached and detached on each resume or hide instead of
        // being rebuilt.
        presenter = new OwnerPresenter(this);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so code running after this point must not touch them.
        ButterKnife.reset(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding through a fragment transaction does not pause the fragment, so this mirrors
        // onResume and onPause for tab switches.
        if (!hidden) {
            refreshView();
        } else {
            EventBusUtils.unregister(this);
            presenter.clearView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBusUtils.unregister(this);
        presenter.clearView();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshView();
    }


    @OnClick({R.id.btn_switch, R.id.collect, R.id.coupons, R.id.pick_up, R.id.btn_call, R.id.btn_set, R.id.head_icon, R.id.txt_info, R.id.btn_news})
    public void onViewClicked(View view) {
        // Every case that opens a screen with extras passes isOwner as false, marking the guest
        // side.
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.collect:
                ActivityNavigator.startActivityIfLoggedIn(getActivity(), CollectActivity.class);
                break;
            case R.id.coupons:
                ActivityNavigator.startActivityIfLoggedIn(getActivity(), CouponActivity.class);
                break;
            case R.id.pick_up:
                ActivityNavigator.startActivityIfLoggedIn(getActivity(), PickUpActivity.class);

                break;

            case R.id.btn_call:
                showCallServiceDialog();
                break;
            case R.id.btn_set:
                bundle.putBoolean("isOwner", false);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(getActivity(), SettingActivity.class, bundle);
                break;
            case R.id.head_icon:
                bundle.putBoolean("isOwner", false);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(getActivity(), UserInfoActivity.class, bundle);
                break;
            case R.id.btn_news: {
                bundle.putBoolean("isOwner", false);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(getActivity(), NewsActivity.class, bundle);

            }
            break;
            case R.id.txt_info:
                bundle.putBoolean("isOwner", false);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(getActivity(), UserInfoActivity.class, bundle);
                break;
            case R.id.btn_switch:
                // An empty nickName, whether from no user or a user with no name, sends the user
                // to login instead of querying owner status.
                if (StringUtils.isEmpty(nickName)) {
                    ActivityNavigator.startActivityIfLoggedIn(getActivity(), LoginActivity.class);
                } else {
                    // The result comes back asynchronously through showOwnerInfo.
                    presenter.loadOwner(mobile);
                }
                break;
        }
    }
}
