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
     * 显示数量
     *
     * @param count 数量
     */
    void showCount(Integer count);

    /**
     * 显示总数
     *
     * @param total 总数
     */
    void showTotal(Integer total);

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
