/*
 * Gathers the filters, sort key and paging values for a house search: stay dates, rent and house
 * type, location and radius, address and keywords, renter, activity type, room layout, price, hot
 * flag, page size and page number. Every field is boxed or a String, so null can stand for an
 * unset filter, and the class applies no defaults, so pageNo and pageSize stay null unless set.
 */
package com.calrarel.guest.bean;

public class QueryHouse {
    /**
     * Check-in and check-out are Long here, unlike the String dates in the order beans, so values
     * must be converted when copied between them.
     */
    private Long preCheckIn;
    private Long preCheckOut;
    private String rentType;
    private String houseType;
    /**
     * lat, lng and distance are set independently; nothing here checks that both coordinates are
     * present when a distance is given.
     */
    private Double lat;
    private Double lng;
    private Integer distance;

    private String houseAddress;
    private String keywords;
    private Long renterId;
    private Integer rcommendType;//活动类型 2：充然值 3: 参与有礼 1：享五折
    private String area;//间  厅   卫
    /**
     * orderByClause is an Integer code, not SQL text; the class defines no values for it.
     */
    private Integer orderByClause;
    /**
     * implement carries the price filter as a String; it is not parsed here.
     */
    private String implement;//价格
    private Integer pageSize;
    private Integer pageNo;
    /**
     * The underscore in is_hot carries over into getIs_hot and setIs_hot.
     */
    private Integer is_hot;


    public String getArea() {
        return area;
    }

    public Integer getDistance() {
        return distance;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getImplement() {
        return implement;
    }

    public Integer getIs_hot() {
        return is_hot;
    }

    public String getKeywords() {
        return keywords;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Integer getOrderByClause() {
        return orderByClause;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getPreCheckIn() {
        return preCheckIn;
    }

    public Long getPreCheckOut() {
        return preCheckOut;
    }

    public Integer getRcommendType() {
        return rcommendType;
    }

    public String getRentType() {
        return rentType;
    }

    public Long getRenterId() {
        return renterId;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setImplement(String implement) {
        this.implement = implement;
    }

    public void setIs_hot(Integer is_hot) {
        this.is_hot = is_hot;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setOrderByClause(Integer orderByClause) {
        this.orderByClause = orderByClause;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPreCheckIn(Long preCheckIn) {
        this.preCheckIn = preCheckIn;
    }

    public void setPreCheckOut(Long preCheckOut) {
        this.preCheckOut = preCheckOut;
    }

    public void setRcommendType(Integer rcommendType) {
        this.rcommendType = rcommendType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public void setRenterId(Long renterId) {
        this.renterId = renterId;
    }
}
