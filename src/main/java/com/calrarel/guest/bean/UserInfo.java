/*
 * Serializable holder for a renter's profile, read and written only through plain getters and
 * setters. AccountApi.updateUserInfo turns an instance into JSON with a default Gson, so these
 * field names become the keys sent to the renter-modify endpoint.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

  /**
   * 头像
   */
  private String headimg;


/**
 * A boxed Long, so an unset id stays null, and a default Gson leaves null fields out of the JSON
 * it writes.
 */
private Long renterId;

  private String idcard;

  private String mobile;

  private Long addTime;

  private String pictureUrl;

  private String rentName;

  /**
   * status is a boxed Long like addTime; nothing here limits its values or states what they mean.
   */
  private Long status;

  private String username;

  public String getHeadimg() {
    return headimg;
  }

  public void setHeadimg(String headimg) {
    this.headimg = headimg;
  }

  public String getIdcard() {
    return idcard;
  }

  public void setIdcard(String idcard) {
    this.idcard = idcard;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getPictureUrl() {
    return pictureUrl;
  }

  public void setPictureUrl(String pictureUrl) {
    this.pictureUrl = pictureUrl;
  }

  public String getRentName() {
    return rentName;
  }

  public void setRentName(String rentName) {
    this.rentName = rentName;
  }

  public Long getRenterId() {
    return renterId;
  }

  public void setRenterId(Long renterId) {
    this.renterId = renterId;
  }

  public Long getStatus() {
    return status;
  }

  public void setStatus(Long status) {
    this.status = status;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
