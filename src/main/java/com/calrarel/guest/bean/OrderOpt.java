/*
 * Pairs a Long order id with an Integer operation code; both start null, and the class gives the
 * opt values no meaning.
 */
package com.calrarel.guest.bean;

public class OrderOpt {
    public Integer getOpt() {
        return opt;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOpt(Integer opt) {
        this.opt = opt;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    private Integer opt;
    private Long orderId;
}
