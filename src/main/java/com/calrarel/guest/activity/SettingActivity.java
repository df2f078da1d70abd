/*
 * Shows app settings: the running version, an update check, an about page and logout. A
 * check_version click asks the ApkInfoPresenter to load ApkInfo, and showApkInfo compares its
 * version code with the installed one. When the server's code is higher it offers an update
 * dialog, whose update button downloads the package behind a horizontal progress dialog, checks
 * its signature against the installed app and only then passes it to AppUtils.installApk. Logout
 * clears session state and, for owners, restarts at MainActivity. The owner flag and loadingDialog
 * are set in onCreate, before any click can use them.
 */
package com.calrarel.guest.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lzy.okgo.model.Progress;
import com.calrarel.guest.R;
import com.calrarel.guest.bean.ApkInfo;
import com.calrarel.guest.presenter.ApkInfoPresenter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityCollector;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.AppUtils;
import com.calrarel.guest.utils.FileTransferUtils;
import com.calrarel.guest.view.ApkInfoView;
import com.calrarel.guest.widget.LoadingDialog;

import java.io.File;
import java.util.Arrays;

public class SettingActivity extends BaseActivity implements ApkInfoView {
	@InjectView(R.id.toolbar)
	Toolbar toolbar;
	@InjectView(R.id.version)
	TextView version;
	@InjectView(R.id.check_version)
	LinearLayout checkVersion;
	@InjectView(R.id.about)
	LinearLayout about;
	@InjectView(R.id.logout)
	TextView logout;
	private LoadingDialog loadingDialog;
	private ProgressDialog progressDialog;
	/**
	 * Read from the isOwner intent extra in onCreate; it decides where logout leads.
	 */
	private boolean owner = false;

	private void downloadApk(String downloadUrl) {
		FileTransferUtils.download(downloadUrl, this, new FileTransferUtils.DownloadCallback() {

			@Override
			public void onStart() {
				showDownloadDialog();
			}

			@Override
			public void onProgress(Progress progress) {
				// Only LOADING updates move the bar; fraction is scaled to the 0–100 range set by
				// setMax, so 0.42 becomes 42.
				if (progress.status == Progress.LOADING) {
					Log.v("----------------", String.valueOf(progress.fraction * 100));
					progressDialog.setProgress((int) (progress.fraction * 100));
				}
			}

			@Override
			public void onSuccess(File result) {
				progressDialog.dismiss();
				// A package whose signature differs from the installed one is never installed; the
				// user only sees a toast.
				if (!matchesInstalledSignature(result)) {
					showToast("安装包校验失败");
					return;
				}
				AppUtils.installApk(result, "com.calrarel.guest.provider");
			}

			@Override
			public void onFinish() {
				progressDialog.dismiss();
			}

			@Override
			public void onError() {
				progressDialog.dismiss();
			}
		});

	}

	/**
	 * Returns true only when the archive parses, names this same package, carries at least one
	 * signature, and its signature array equals the installed app's element by element in the same
	 * order; a null file or a NameNotFoundException gives false.
	 */
	private boolean matchesInstalledSignature(File apk) {
		if (apk == null) {
			return false;
		}
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return archive != null && getPackageName().equals(archive.packageName)
					&& archive.signatures != null && archive.signatures.length > 0
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * A null description falls back to a default message. setCancelable(false) applies to the
	 * dialog created at the end, so only the two buttons close it, and the update button downloads
	 * from the URL captured here.
	 */
	private void showUpdateDialog(String description, final String downloadUrl) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("版本更新");
		builder.setMessage(description == null ? "有新版本啦!" : description);
		builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				downloadApk(downloadUrl);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().setCanceledOnTouchOutside(false);
		builder.setCancelable(false);
		builder.create().show();
	}

	private void showLogoutDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle("提示");
		builder.setMessage("是否要安全退出?");
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The cached renter entry, the inherited fields and the session copies are all
				// cleared, so later screens see no logged-in owner or user.
				sessionManager.getDataCache().remove("renter");
				ownerInfo = null;
				userInfo = null;
				sessionManager.setOwnerInfo(null);
				sessionManager.setUserInfo(null);
				builder.create().dismiss();
				// Owners leave the landlord shell for MainActivity; everyone else just returns to
				// the previous screen through finish.
				if (owner) {
					ActivityCollector.finishActivities();
					ActivityNavigator.startActivityDirect(SettingActivity.this, MainActivity.class);
				}
				finish();
			}
		});
		builder.setNegativeButton("再停留一下", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				builder.create().dismiss();
			}
		});
		builder.create().show();
	}

	private void showDownloadDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("更新应用");
		progressDialog.setMessage("正在下载更新...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMax(100);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.show();
	}

	protected ApkInfoPresenter newPresenter() {
		return new ApkInfoPresenter();
	}

	@Override
	protected WeakViewPresenter createPresenter() {
		return newPresenter();
	}

	@Override
	public void showApkInfo(ApkInfo apkInfo) {
		// A null ApkInfo is treated as no update. Otherwise the androidVersion string is parsed as
		// an integer and compared with the installed version code: 12 against 11 shows the update
		// dialog, while 11 against 11 shows the up-to-date toast.
		if (apkInfo != null) {
			// 安卓
			int androidVersion = Integer.parseInt(apkInfo.getAndroidVersion());
			// 版本号
			int versionCode = AppUtils.getAppVersionCode();

			if (androidVersion > versionCode) {
				String descript = apkInfo.getUpdateDescript();
				String url = apkInfo.getAndroidURL();
				if (androidVersion > versionCode) {
					showUpdateDialog(descript, url);
				}
			} else {
				showToast("已是最新版本");
			}
		} else {
			showToast("已是最新版本");
		}
	}

	@Override
	public void showLoading() {
		loadingDialog.show();
	}

	@Override
	public void hideLoading() {
		loadingDialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setting);
		ButterKnife.inject(this);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
		loadingDialog = new LoadingDialog(this);
		// A missing isOwner key inside the extras reads as false, so logout then just finishes
		// this screen.
		owner = getIntent().getExtras().getBoolean("isOwner");
		String versionName = AppUtils.getAppVersionName();
		version.setText("版本号:" + versionName);
	}

	@OnClick({ R.id.check_version, R.id.about, R.id.logout, R.id.version })
	public void onViewClicked(View view) {
		// version is bound to this handler too, but its clicks reach default and do nothing; about
		// opens AboutActivity through startActivityIfLoggedIn.
		switch (view.getId()) {
		case R.id.check_version:
			((ApkInfoPresenter) presenter).loadApkInfo();
			break;
		case R.id.about:
			ActivityNavigator.startActivityIfLoggedIn(this, AboutActivity.class);
			break;
		case R.id.logout:
			showLogoutDialog();
			break;
		default:
			break;
		}
	}
}
