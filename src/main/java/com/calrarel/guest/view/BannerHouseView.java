package com.calrarel.guest.view;

import com.calrarel.guest.bean.BannerInfo;
import com.calrarel.guest.bean.HouseInfo;

import java.util.List;

/**
 * 轮播图房间视图
 *
 */
public interface BannerHouseView extends LoadingView {
    /**
     * 显示轮播图列表
     *
     * @param banners 轮播图列表
     */
    void showBanners(List<BannerInfo> banners);

    /**
     * 显示房间列表
     *
     * @param houses 房间列表
     */
    void showHouses(List<HouseInfo> houses);

    /**
     * 显示更多房间列表
     *
     * @param houses 房间列表
     */
    void showMoreHouses(List<HouseInfo> houses);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}
