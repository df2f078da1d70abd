/*
 * Serializable description of a house listing as it is uploaded: address and coordinates, size,
 * pricing, stay limit, beds and pictures. Each field is read and written through a plain getter
 * and setter, and no method checks or converts a value, so ranges and units are whatever callers
 * and the server agree on. Numbers are boxed, so any field a caller never sets stays null, apart
 * from is_hot, which starts at 0.
 */
package com.calrarel.guest.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传房子的信息
 */
public class UploadHouseInfo implements Serializable {

	/** 房屋地址 */
	private String houseAddress;

	/** 纬度 */
	private Double lat;

	/** 经度 */
	private Double lng;

	/** 面积 */
	private String area;

	/** 房间面积 */
	private Integer houseSize;

	/** 房间的主键ID */
	private Long housesId;

	/** 房间名称 */
	private String housesName;

	/** 房屋类别 */
	private String houseType;

	/** 房租类别 */
	private String rentType;

	/** 是否热门 */
	private Integer is_hot = 0;

	/** 家具配置 */
	private String implement;

	/** 房间价格 */
	private Double housePrice;

	/** 最长入住 */
	private Integer stayMax;

	/** 押金 */
	private Double deposit;

	/** 其他费用 */
	private String othercost;

	/** 节日的价格 */
	private Double festivalsPrice;

	/** 床数 */
	private Integer bedNumber;

	/** 详情 */
	private String houseDescription;

	/**
	 * A single picture string is kept next to the pictures list. The two are set separately, and
	 * nothing here keeps them in step.
	 */
	private String picture;//图片

	/**
	 * bedNumber is a separate Integer, and nothing ties it to the size of this list; callers must
	 * keep the two consistent themselves.
	 */
	private List<HouseBed> beds;//床的信息

	private List<Picture> pictures;

  /**
   * Returns the stored list itself, so changes made through it show up in this object.
   */
  public List<Picture> getPictures() {
    return pictures;
  }

  /**
   * Stores the caller's list itself rather than a copy, so later changes to that list are seen
   * here too.
   */
  public void setPictures(List<Picture> pictures) {
    this.pictures = pictures;
  }

  public String getHouseAddress() {
		return houseAddress;
	}

	public void setHouseAddress(String houseAddress) {
		this.houseAddress = houseAddress;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public Integer getHouseSize() {
		return houseSize;
	}

	public void setHouseSize(Integer houseSize) {
		this.houseSize = houseSize;
	}

	public Long getHousesId() {
		return housesId;
	}

	public void setHousesId(Long housesId) {
		this.housesId = housesId;
	}

	public String getHousesName() {
		return housesName;
	}

	public void setHousesName(String housesName) {
		this.housesName = housesName;
	}

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public String getRentType() {
		return rentType;
	}

	public void setRentType(String rentType) {
		this.rentType = rentType;
	}

	public String getImplement() {
		return implement;
	}

	public void setImplement(String implement) {
		this.implement = implement;
	}

	public Double getHousePrice() {
		return housePrice;
	}

	public void setHousePrice(Double housePrice) {
		this.housePrice = housePrice;
	}

	public Integer getStayMax() {
		return stayMax;
	}

	public void setStayMax(Integer stayMax) {
		this.stayMax = stayMax;
	}

	public Double getDeposit() {
		return deposit;
	}

	public void setDeposit(Double deposit) {
		this.deposit = deposit;
	}

	public String getOthercost() {
		return othercost;
	}

	public void setOthercost(String othercost) {
		this.othercost = othercost;
	}

	public Double getFestivalsPrice() {
		return festivalsPrice;
	}

	public void setFestivalsPrice(Double festivalsPrice) {
		this.festivalsPrice = festivalsPrice;
	}

	public Integer getBedNumber() {
		return bedNumber;
	}

	public void setBedNumber(Integer bedNumber) {
		this.bedNumber = bedNumber;
	}

	public String getHouseDescription() {
		return houseDescription;
	}

	public void setHouseDescription(String houseDescription) {
		this.houseDescription = houseDescription;
	}

  public String getPicture() {
    return picture;
  }

  public void setPicture(String picture) {
    this.picture = picture;
  }

  /**
   * houseOwnerId is declared below these accessors; its place in the class does not affect how
   * they work.
   */
  public void setHouseOwnerId(Long houseOwnerId) {
    this.houseOwnerId = houseOwnerId;
  }

  public Long getHouseOwnerId() {

    return houseOwnerId;
  }

  /** 房东ID */
  private Long houseOwnerId;

	/**
	 * Like setPictures, this keeps the caller's list itself, so sharing it between instances
	 * shares the bed data.
	 */
	public void setBeds(List<HouseBed> beds) {
		this.beds = beds;
	}

	public List<HouseBed> getBeds() {

		return beds;
	}

	/**
	 * is_hot is the only field with a default: a new instance reports 0 until setIs_hot is called,
	 * and setIs_hot(null) makes it null.
	 */
	public Integer getIs_hot() {
		return is_hot;
	}

	public void setIs_hot(Integer is_hot) {
		this.is_hot = is_hot;
	}
}
