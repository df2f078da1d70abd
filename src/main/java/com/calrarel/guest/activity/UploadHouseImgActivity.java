/*
 * Edits a house listing's photos: one default (head) image plus description images in a
 * four-column grid capped at twelve. Gallery picks are held locally in pictures and localFiles
 * until confirm. Confirm uploads a newly picked head image first, then any local description
 * files, and finally returns the HousePic with result code 213. The headImgMode flag is shared by
 * the picker, onActivityResult and the upload callbacks to tell which image a response belongs to,
 * so it must be set before each picker launch or upload. Pictures already on the server stay as
 * non-local entries and are merged into the result.
 */
package com.calrarel.guest.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lzy.okgo.model.Progress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calrarel.guest.R;
import com.calrarel.guest.adapter.GridImageAdapter;
import com.calrarel.guest.bean.HousePic;
import com.calrarel.guest.bean.Picture;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.ActivityNavigator;
import com.calrarel.guest.utils.FileTransferUtils;
import com.calrarel.guest.utils.FullyGridLayoutManager;
import com.calrarel.guest.utils.ImageLoader;
import com.calrarel.guest.utils.PictureSelectorUtils;
import com.calrarel.guest.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑房源图片
 */
public class UploadHouseImgActivity extends BaseActivity {
	@InjectView(R.id.title)
	TextView title;
	@InjectView(R.id.toolbar)
	Toolbar toolbar;
	@InjectView(R.id.recycler)
	RecyclerView recycler;
	@InjectView(R.id.default_img)
	ImageView defaultImg;
	@InjectView(R.id.add_img)
	ImageButton addImg;
	@InjectView(R.id.del_head_img)
	ImageView delHeadImg;
	@InjectView(R.id.btn_confirm)
	Button btnConfirm;
	private List<LocalMedia> selectedMedia = new ArrayList<>();
	private GridImageAdapter adapter;
	/**
	 * True while the head image is being picked or uploaded, false for description images.
	 */
	private boolean headImgMode;
	/**
	 * Files of locally picked description images, kept in step with the local entries of pictures
	 * by path.
	 */
	private List<File> localFiles;
	/**
	 * Server name of the default image. It comes from the incoming HousePic or the head upload and
	 * is cleared when a new head is picked or deleted.
	 */
	private String defaultImgUrl;
	private List<Picture> pictures = new ArrayList<>();
	/**
	 * Server pictures built from upload responses, plus retained non-local pictures, that become
	 * the returned description images.
	 */
	private List<Picture> uploadedPictures = new ArrayList<>();
	private ProgressDialog progressDialog;
	private HousePic housePic;
	/**
	 * Holds a newly picked head image path that is not yet uploaded, and the current picture list.
	 */
	private HousePic draftPic;
	private ArrayList<String> imagePaths = new ArrayList<>();

	private void uploadPictures(List<File> images) {
		FileTransferUtils.upload("http://rental-host.example/house/upload/uploadPicList.html", this, images, new FileTransferUtils.UploadCallback() {

			@Override
			public void onStart() {
				showUploadProgress();
			}

			@Override
			public void onProgress(Progress progress) {
				progressDialog.setProgress((int) (progress.fraction * 100));
			}

			@Override
			public void onSuccess(String result) {
				// The pics array supplies one picname per uploaded file. In head mode the last
				// name wins as defaultImgUrl, otherwise each name becomes a non-local Picture; a
				// JSONException is only printed, keeping whatever was added before it.
				if (StringUtils.isNotEmpty(result)) {
					try {
						JSONObject json = new JSONObject(result);
						if (!json.isNull("pics")) {
							JSONArray array = json.getJSONArray("pics");
							for (int i = 0; i < array.length(); i++) {
								JSONObject obj = array.getJSONObject(i);
								if (!obj.isNull("picname")) {
									String url = obj.getString("picname");
									if (headImgMode) {
										defaultImgUrl = url;
									} else {
										Picture p = new Picture();
										p.setPictureUrl(url);
										p.setLocal(false);
										uploadedPictures.add(p);
									}
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFinish() {
				progressDialog.dismiss();
				if (headImgMode) {
					if (StringUtils.isNotEmpty(defaultImgUrl)) {
						delHeadImg.setVisibility(View.VISIBLE);
						addImg.setVisibility(View.GONE);
						// defaultImg 赋值
						housePic.setDefaultImg(defaultImgUrl);
						// 头像上传完后，若有本地房源图片，继续上传
						if (localFiles != null && localFiles.size() > 0) {
							// Switch modes before the second upload so its response lands in
							// uploadedPictures. It starts after this upload's onFinish, whose
							// cancelTag(activity) would otherwise cancel it.
							headImgMode = false;
							recycler.post(() -> uploadPictures(localFiles));
						} else {
							// With no description files to send, only pictures already on the
							// server are kept, so uploadedPictures holds just those.
							for (Picture pic : pictures) {
								// 保留已上传的图片
								if (!pic.isLocal()) {
									uploadedPictures.add(pic);
								}
							}
							housePic.setDesImgs(uploadedPictures);
							Intent intent = new Intent(UploadHouseImgActivity.this, UpLoadHouseInfoActivity.class);
							intent.putExtra("housePic", housePic);
							setResult(213, intent);
							finish();
						}

					} else {
						// No name came back for the head image, so the add button shows again and
						// nothing is returned.
						delHeadImg.setVisibility(View.GONE);
						addImg.setVisibility(View.VISIBLE);
					}
				} else {
					// An empty uploadedPictures means the description upload produced no names, so
					// the screen stays open and confirm can be tried again.
					if (uploadedPictures != null && uploadedPictures.size() > 0) {
						for (Picture p : pictures) {
							// 保留已上传的图片
							if (!p.isLocal()) {
								uploadedPictures.add(p);
							}
						}
						housePic.setDesImgs(uploadedPictures);
						Intent intent = new Intent(UploadHouseImgActivity.this, UpLoadHouseInfoActivity.class);
						intent.putExtra("housePic", housePic);
						setResult(213, intent);
						finish();
					}
				}
			}

			@Override
			public void onError() {
				progressDialog.dismiss();
			}
		});
	}

	private GridImageAdapter.onAddPicClickListener picClickListener = new GridImageAdapter.onAddPicClickListener() {

		@Override
		public void onAddPicClick(int type, int position) {
			switch (type) {
			case 0:
				// 添加图片
				headImgMode = false;
				// Description images are picked with the mode cleared, so onActivityResult appends
				// them to pictures.
				PictureSelectorUtils.openMultiGallery(UploadHouseImgActivity.this, selectedMedia, 2);
				break;
			case 1:
				// 删除图片
				Picture p = pictures.get(position);
				// Deleting a local picture also drops every localFiles entry with the same path,
				// so it is not uploaded; position must index pictures and the adapter alike.
				if (p.isLocal()) {
					Iterator<File> iterator = localFiles.iterator();
					while (iterator.hasNext()) {
						if (iterator.next().getPath().equals(p.getPictureUrl())) {
							iterator.remove();
						}
					}
				}
				pictures.remove(position);
				adapter.notifyItemRemoved(position);
				adapter.deletItem(position);
				break;
			default:
				break;
			}
		}
	};

	private void initView() {
		localFiles = new ArrayList<>();
		title.setText("编辑房源照片");
		draftPic = new HousePic();
		// Without an incoming HousePic an empty one is made, so housePic is never null after
		// initView.
		housePic = (HousePic) getIntent().getSerializableExtra("housePic");
		FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
		recycler.setLayoutManager(manager);
		adapter = new GridImageAdapter(this, picClickListener);
		adapter.setSelectMax(12);
		recycler.setAdapter(adapter);
		// 初始化图片
		if (housePic == null) {
			housePic = new HousePic();
		} else {
			ImageLoader.loadImage(this, "http://rental-host.example/house-images/upload/" + housePic.getDefaultImg(), defaultImg);
			defaultImgUrl = housePic.getDefaultImg();
			pictures = housePic.getDesImgs();
			if (pictures != null && pictures.size() > 0) {
				for (int i = 0; i < pictures.size(); i++) {
					Picture p = pictures.get(i);
					// The default image is removed from the grid list and i is stepped back so the
					// element shifted into its slot is not skipped: with [a, d, b] and default d,
					// removal at 1 is followed by checking b at 1.
					if (p.getPictureUrl().equals(defaultImgUrl)) {
						pictures.remove(p);
						i--;
					}
					p.setLocal(false);
				}
				adapter.clearAndAddAll(pictures);
				adapter.notifyDataSetChanged();
			} else {
				pictures = new ArrayList<>();
			}
		}
		adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				// 预览图片
				Bundle bundle = new Bundle();
				imagePaths.clear();
				// Local pictures preview from their file path, server pictures from the upload
				// image base address plus their name.
				for (Picture pic : pictures) {
					if (pic.isLocal()) {
						imagePaths.add(pic.getPictureUrl());
					} else {
						imagePaths.add("http://rental-host.example/house-images/upload/" + pic.getPictureUrl());
					}
				}
				bundle.putStringArrayList("imgs", imagePaths);
				bundle.putInt("position", position);
				ActivityNavigator.startActivityWithExtras(UploadHouseImgActivity.this, ImageDetailsActivity.class, bundle);
			}
		});
	}

	private void showUploadProgress() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("上传图片");
		progressDialog.setMessage("房源图片上传中...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMax(100);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.show();
	}

	@Override
	protected WeakViewPresenter createPresenter() {
		return null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results with request code 188 are handled. In head mode each pick
		// replaces draftPic's default path and clears defaultImgUrl, so confirm must upload it;
		// otherwise each cropped path is added both as a local Picture and as a File.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 188:
				List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
				for (int i = 0; i < selectList.size(); i++) {
					if (!headImgMode) {
						Picture pic = new Picture();
						pic.setLocal(true);
						pic.setPictureUrl(selectList.get(i).getCutPath());
						pictures.add(pic);
						localFiles.add(new File(selectList.get(i).getCutPath()));
					} else {
						defaultImgUrl = null;
						draftPic.setDefaultImg(selectList.get(i).getCutPath());
						ImageLoader.loadImage(UploadHouseImgActivity.this, selectList.get(i).getCutPath(), defaultImg);
					}
				}
				if (!headImgMode) {
					draftPic.setDesImgs(pictures);
					adapter.clearAndAddAll(pictures);
					adapter.notifyDataSetChanged();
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

		setContentView(R.layout.activity_upload_house_img);
		ButterKnife.inject(this);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows the delete button when either the stored or the drafted default image is set, and
		// the add button otherwise.
		if (StringUtils.isEmpty(housePic.getDefaultImg()) && StringUtils.isEmpty(draftPic.getDefaultImg())) {
			delHeadImg.setVisibility(View.GONE);
			addImg.setVisibility(View.VISIBLE);
		} else {
			delHeadImg.setVisibility(View.VISIBLE);
			addImg.setVisibility(View.GONE);
		}
	}

	@OnClick({ R.id.btn_confirm, R.id.add_img, R.id.del_head_img })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.btn_confirm:
			// A default image is required, either on the server or drafted; an adapter count of
			// exactly one is rejected as having no description images.
			if (StringUtils.isEmpty(defaultImgUrl) && StringUtils.isEmpty(draftPic.getDefaultImg())) {
				showToast("请上传默认图片");
			} else if (adapter.getItemCount() == 1) {
				showToast("请上传房源图片");
			} else {
				// A drafted head image is uploaded first, and its onFinish then starts the
				// description upload, so the two never run together.
				if (StringUtils.isNotEmpty(draftPic.getDefaultImg())) {
					List<File> heads = new ArrayList<>();
					heads.add(new File(draftPic.getDefaultImg()));
					headImgMode = true;
					uploadPictures(heads);
				} else {
					if (localFiles != null && localFiles.size() > 0) {
						headImgMode = false;
						uploadPictures(localFiles);
					} else {
						// Nothing new to upload: the pictures left, after any removals, go back.
						housePic.setDesImgs(pictures);
						Intent intent = new Intent(UploadHouseImgActivity.this, UpLoadHouseInfoActivity.class);
						intent.putExtra("housePic", housePic);
						setResult(213, intent);
						finish();
					}
				}
			}
			break;
		case R.id.add_img:
			headImgMode = true;
			PictureSelectorUtils.openMultiGallery(this, selectedMedia, 1);
			break;
		case R.id.del_head_img:
			// Deleting the head image clears all three places it can be held, so confirm will
			// demand a new one.
			ImageLoader.loadImage(this, null, defaultImg);
			// 清空默认图片字段
			defaultImgUrl = null;
			draftPic.setDefaultImg(null);
			housePic.setDefaultImg(null);
			delHeadImg.setVisibility(View.GONE);
			addImg.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
