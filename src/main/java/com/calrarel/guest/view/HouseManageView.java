package com.calrarel.guest.view;

import com.calrarel.guest.bean.House;
import com.calrarel.guest.bean.RentRecord;
import com.calrarel.guest.bean.UploadHouseInfo;

import java.util.List;

/**
 * 房间管理视图
 *
 */
public interface HouseManageView extends LoadingView {
    /**
     * 显示租房记录列表
     *
     * @param rentRecords 租房记录列表
     */
    void showRentRecords(List<RentRecord> rentRecords);

    /**
     * 显示出租日历提交结果
     *
     * @param code 结果码
     */
    void showCalendarResult(Integer code);

    /**
     * 显示房源状态提交结果
     *
     * @param code 结果码
     */
    void showStatusResult(Integer code);

    /**
     * 显示上传房间信息结果
     *
     * @param uploadHouseInfo 上传房间信息结果
     */
    void showUploadResult(UploadHouseInfo uploadHouseInfo);

    /**
     * 显示房间列表
     *
     * @param houses 房间列表
     */
    void showHouses(List<House> houses);

    /**
     * 显示更多房间列表
     *
     * @param houses 房间列表
     */
    void showMoreHouses(List<House> houses);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}
