package com.calrarel.guest.view;

import com.calrarel.guest.bean.BannerInfo;
import com.calrarel.guest.bean.Home;

import java.util.List;

/**
 * 首页视图
 *
 */
public interface HomeView extends LoadingView {
    /**
     * 显示首页
     *
     * @param home 首页
     */
    void showHome(Home home);

    /**
     * 显示轮播图列表
     *
     * @param banners 轮播图列表
     */
    void showBanners(List<BannerInfo> banners);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}
