/*
 * Shows the owner's profile page: name, avatar and an unread-message marker, plus entry points to
 * user info, news, settings, earnings, the main shell and a support call. Views come from
 * ButterKnife injection in onCreateView and are dropped in onDestroyView. Each time the page
 * becomes visible, through onResume or onHiddenChanged(false), refreshUserInfo redraws it from
 * AppDataHolder and registers for EventBus; onPause or being hidden unregisters. While registered,
 * a "news" string posted on the bus shows the marker. Every click arrives in onViewClicked, which
 * routes by view id.
 */
package com.calrarel.guest.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calrarel.guest.R;
import com.calrarel.guest.activity.EarningsActivity;
import com.calrarel.guest.activity.MainActivity;
import com.calrarel.guest.activity.NewsActivity;
import com.calrarel.guest.activity.SettingActivity;
import com.calrarel.guest.activity.UserInfoActivity;
import com.calrarel.guest.bean.OwnerInfo;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppDataHolder;
import com.calrarel.guest.utils.EventBusUtils;
import com.calrarel.guest.utils.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Mine2Fragment extends Fragment {

    @InjectView(R.id.btn_news)
    ImageView btnNews;
    @InjectView(R.id.head_icon)
    ImageView headIcon;
    @InjectView(R.id.user_name)
    TextView userName;
    @InjectView(R.id.user_type)
    TextView userType;
    @InjectView(R.id.txt_info)
    TextView txtInfo;
    @InjectView(R.id.btn_switch)
    LinearLayout btnSwitch;
    /**
     * Unread marker, shown when AppDataHolder reports isNeedRefresh or a "news" event arrives;
     * only refreshUserInfo hides it, and only when that flag is false.
     */
    @InjectView(R.id.msg_number)
    TextView msgNumber;
    @InjectView(R.id.pay_type_set)
    LinearLayout payTypeSet;
    @InjectView(R.id.btn_call)
    LinearLayout btnCall;
    @InjectView(R.id.btn_set)
    LinearLayout btnSet;


    /**
     * Registers for EventBus events each time the fragment becomes visible. onPause and
     * onHiddenChanged(true) undo it, so haveNews only receives events while the fragment is shown.
     * It reads the injected views, so it must run between onCreateView and onDestroyView.
     */
    private void refreshUserInfo() {
        EventBusUtils.register(this);
        // The marker is recomputed from the holder's flag on every refresh, so a marker shown by
        // an earlier event is hidden again unless isNeedRefresh is true.
        if (AppDataHolder.getInstance().isNeedRefresh()) {
            msgNumber.setVisibility(View.VISIBLE);
        } else {
            msgNumber.setVisibility(View.INVISIBLE);
        }
        // A null owner is treated as not signed in: the default avatar and the not-signed-in label
        // are shown instead.
        OwnerInfo ownerInfo = AppDataHolder.getInstance().getOwnerInfo();
        if (ownerInfo != null) {
            userName.setText(ownerInfo.getName());
            // The owner's picture value is appended to a fixed upload base path to form the image
            // URL; a null value would be appended as the text "null".
            ImageLoader.loadCircleImage(getActivity(), "http://house.example/house-images/upload/" + ownerInfo.getPictureUrl(),
                    headIcon);
        } else {
            headIcon.setBackgroundResource(R.mipmap.head_portrait_icon);
            userName.setText("未登录");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine2, container, false);
        // Injection has to finish before any callback reads the fields; onResume runs after
        // onCreateView, so refreshUserInfo finds them set.
        ButterKnife.inject(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // By this point onPause has already unregistered from the bus, so haveNews cannot reach
        // the fields that reset nulls.
        ButterKnife.reset(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments that are shown and hidden through a transaction get no onResume or onPause, so
        // the same register-and-refresh pairing is driven from here.
        if (!hidden) {
            refreshUserInfo();
        } else {
            EventBusUtils.unregister(this);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made by refreshUserInfo when onResume ran.
        EventBusUtils.unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }


    /**
     * MAIN thread mode delivers on the UI thread, so the view can be changed here whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void haveNews(String message) {
        // Only the exact string "news" shows the marker; any other String event on the bus is
        // ignored.
        if (message.equals("news")) {
            msgNumber.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.btn_call, R.id.head_icon, R.id.btn_news, R.id.txt_info, R.id.btn_set, R.id.btn_switch, R.id.pay_type_set})
    public void onViewClicked(View view) {
        // A fresh bundle is built per click; only the user info, news and settings branches put
        // the isOwner flag in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.head_icon:
                bundle.putBoolean("isOwner", true);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(getActivity(), UserInfoActivity.class, bundle);
                break;
            // Tapping the info text opens the same screen, with the same extras, as tapping the
            // avatar.
            case R.id.txt_info:
                bundle.putBoolean("isOwner", true);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(getActivity(), UserInfoActivity.class, bundle);
                break;
            case R.id.btn_news:
                bundle.putBoolean("isOwner", true);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(getActivity(), NewsActivity.class, bundle);
                break;
            case R.id.btn_switch:
                ActivityNavigator.startActivityIfLoggedIn(getActivity(), MainActivity.class);
                // Signed out, the navigator opens the login instead and the shell stays below it.
                if (AppDataHolder.getInstance().getUserInfo() != null) {
                    // This check reads getUserInfo, while the profile above is drawn from
                    // getOwnerInfo.
                    getActivity().finish();
                }
                break;
            case R.id.btn_set:
                bundle.putBoolean("isOwner", true);
                ActivityNavigator.startActivityWithExtrasIfLoggedIn(getActivity(), SettingActivity.class, bundle);
                break;
            case R.id.pay_type_set:
                ActivityNavigator.startActivityIfLoggedIn(getActivity(), EarningsActivity.class);
                break;
            case R.id.btn_call:
                // The call button needs no sign-in; it only asks for confirmation before opening
                // the dialer.
                showCallDialog();
                break;
        }
    }

    //拨打电话提示框
    private void showCallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so a back press or an outside tap does not close it; only one of the two
        // buttons does.
        builder.setCancelable(false);
        builder.setMessage("拨打客服电话:400-0000000");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_DIAL opens the dialer with the number filled in, so no call permission is
                // needed and the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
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
}
