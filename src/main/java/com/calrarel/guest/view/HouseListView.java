package com.calrarel.guest.view;

import com.calrarel.guest.bean.HouseInfo;

import java.util.List;

/**
 * 房间列表视图
 *
 */
public interface HouseListView extends LoadingView {
    /**
     * 显示房间信息列表
     *
     * @param houses 房间信息列表
     */
    void showHouses(List<HouseInfo> houses);

    /**
     * 显示更多房间信息列表
     *
     * @param houses 房间信息列表
     */
    void showMoreHouses(List<HouseInfo> houses);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}
