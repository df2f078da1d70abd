package com.calrarel.guest.view;

import com.calrarel.guest.bean.HouseDetails;
import com.calrarel.guest.bean.OrderInfo;

/**
 * 房间订单视图
 *
 */
public interface HouseOrderView extends LoadingView {
    /**
     * 显示房间明细
     *
     * @param houseDetails 房间明细
     */
    void showHouseDetails(HouseDetails houseDetails);

    /**
     * 显示收藏结果
     *
     * @param code 结果码
     */
    void showCollectResult(Integer code);

    /**
     * 显示订单信息
     *
     * @param orderInfo 订单信息
     */
    void showOrderInfo(OrderInfo orderInfo);

    /**
     * 显示错误
     *
     * @param error 错误
     */
    void showError(String error);
}
