/*
 * Serializable holder for a person's name, phone and ID card number, with no checks on any value.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class PersonInfo  implements Serializable {
    private String name;//姓名
    private String phone;//手机号
    private String card_num;//！！！身份证号

    /**
     * The underscore in card_num carries over into the accessor names getCard_num and setCard_num.
     */
    public String getCard_num() {
        return card_num;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
