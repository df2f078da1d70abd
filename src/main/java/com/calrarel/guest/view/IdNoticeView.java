package com.calrarel.guest.view;

/**
 * 认证提示视图
 *
 */
public interface IdNoticeView extends LoadingView {
    /**
     * 显示提示
     *
     * @param notice 提示
     */
    void showNotice(String notice);

    /**
     * 显示修改结果
     *
     * @param code 结果码
     */
    void showUpdateResult(Integer code);

    /**
     * 显示上传后的图片
     *
     * @param picName 图片名
     */
    void showUploadedPicture(String picName);
}
