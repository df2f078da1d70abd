package com.calrarel.guest.view;

import com.calrarel.guest.bean.UserInfo;

/**
 * 用户信息视图
 *
 */
public interface UserInfoView extends LoadingView {
    /**
     * 显示用户信息
     *
     * @param userInfo 用户信息
     */
    void showUserInfo(UserInfo userInfo);

    /**
     * 显示已发送的验证码
     *
     * @param messageCode 验证码
     */
    void showMessageCode(String messageCode);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}
