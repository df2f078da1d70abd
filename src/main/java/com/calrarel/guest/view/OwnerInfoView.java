package com.calrarel.guest.view;

import com.calrarel.guest.bean.OwnerInfo;

/**
 * 房东信息视图
 *
 */
public interface OwnerInfoView extends LoadingView {
    /**
     * 显示房东信息
     *
     * @param ownerInfo 房东信息
     */
    void showOwnerInfo(OwnerInfo ownerInfo);

    /**
     * 显示房东申请结果
     *
     * @param code 结果码
     */
    void showApplyResult(Integer code);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}
