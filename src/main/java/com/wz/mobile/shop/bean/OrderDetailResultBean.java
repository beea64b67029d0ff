/*
 * Holds the order-detail response after Gson has turned it into objects. The top-level bean groups
 * one order summary (OrderDetailBean), one delivery record (ConsigneeBean) and a list of state
 * steps (OrderStateBean). Gson binds each JSON key to the field of the same name, except where
 * @SerializedName names another key. When a key is missing, the field keeps its Java default: null
 * for objects and text, 0 for numbers. No method here checks, converts or computes anything: every
 * getter returns the stored value or reference and every setter replaces it, so the three parts
 * share no state and need no call order.
 */
package com.wz.mobile.shop.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @ClassName: OrderDetailResultBean
 * @Description: 订单详情
 */
public class OrderDetailResultBean extends BaseBean {
    /**
     * Order summary; null when the response lacks the orderDetail key or sends it as null.
     */
    private OrderDetailBean orderDetail;
    /**
     * Delivery and pickup record; null when absent from the response, so check it before reading
     * any of its fields.
     */
    private ConsigneeBean consignee;
    /**
     * State steps in the order received; nothing here sorts them, so any ordering by orderNum has
     * to happen in the caller. Null when the key is missing, empty when the response sends an
     * empty array.
     */
    private List<OrderStateBean> orderState;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public ConsigneeBean getConsignee() {
        return consignee;
    }

    public void setConsignee(ConsigneeBean consignee) {
        this.consignee = consignee;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * later caller of this getter.
     */
    public List<OrderStateBean> getOrderState() {
        return orderState;
    }

    public void setOrderState(List<OrderStateBean> orderState) {
        this.orderState = orderState;
    }

    /**
     * Inner (non-static) class, unlike ConsigneeBean and OrderStateBean: outside an instance
     * method of the outer class, creating one with new needs an enclosing instance, as in
     * result.new OrderDetailBean().
     */
    public class OrderDetailBean {
        /* "id":8,//订单id
         "orderNo":"xsPspt",//订单编号
         "orderStateCode":"YWC",//订单状态编码
         "orderStateName":"已完成",//订单状态名
         "operationerName":"",//经办人
         "occurDate":"2017-09-04",//发生日期
         "goodsSumNum":2,//商品合计数量
         "googsSumWeight":"3.0千克",//商品合计重量
         "ifHide":"",//是否隐藏订单
         "payOrderNo":"20171019133546452",//支付单号
         "orderCreateDate":"2017-09-05",//下单日期
         "sumAmount":"5.0",//合计金额
         "freightAmount":"16.8",//运费
         "totalPayAmount":"20.0",//总付款金额
         "fullCutAmount":"-1.0",//满减金额
         "couponAmount":"-1.0",//优惠券抵用金额
         "spendScore":"100",//使用积分
         "payForOrder":"10",//在线支付 线下支付:TJXA02_ZFFS_02
         "platFormVoucher": "20",     //平台抵价券抵用金额
         "groupBuyState":"10",//解散团购
         "ifGroupBuy": "N",    //是否团购
         "teamBuyId": "B2017110300000001", //团购编号
         "returnDifferenceAmount": 5.6*/
        private int id;
        private String orderNo;
        private String orderStateCode;
        private String orderStateName;
        private String operationerName;
        private String occurDate;
        /**
         * Goods count kept as a String: a bare number such as the example's 2 is read by Gson as
         * the text "2", so arithmetic needs an explicit parse, and Integer.parseInt throws
         * NumberFormatException on an empty or non-numeric value.
         */
        private String goodsSumNum;
        private String googsSumWeight;
        private String ifHide;
        private String payOrderNo;
        private String orderCreateDate;
        /**
         * The amounts from here to couponAmount are doubles, although the example JSON sends them
         * quoted, as "5.0". Gson's double reading accepts a quoted number, but a quoted empty or
         * non-numeric string makes the whole parse throw.
         */
        private double sumAmount;
        private double freightAmount;
        /**
         * Read as sent: nothing here derives it from sumAmount, freightAmount and the deductions,
         * so a mismatch between them passes unnoticed.
         */
        private double totalPayAmount;
        /**
         * Stored with its sign (the example sends -1.0); nothing here clamps or flips a negative
         * value before it is shown.
         */
        private double fullCutAmount;
        private double couponAmount;
        /**
         * An int read from a quoted value such as "100"; a fractional value like "1.5" cannot be
         * read into it and makes parsing fail.
         */
        private int spendScore;
        /**
         * Payment-method code kept as raw text; the bean maps no code to a name.
         */
        private String payForOrder;
        /**
         * The response key is "platFormVoucher" with a capital F, so the field is bound to it by name.
         */
        @SerializedName("platFormVoucher")
        private double platformVoucher;
        private String groupBuyState;
        /**
         * Flag kept as text, as in the example's N, not as a boolean, so checks compare strings,
         * and a null from a missing key must be handled before calling equals on it.
         */
        private String ifGroupBuy;
        private String teamBuyId;
        /**
         * Unlike the other amounts, the example sends this one as a bare number; both the quoted
         * and the bare form read into the double.
         */
        private double  returnDifferenceAmount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderStateCode() {
            return orderStateCode;
        }

        public void setOrderStateCode(String orderStateCode) {
            this.orderStateCode = orderStateCode;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }

        public String getOperationerName() {
            return operationerName;
        }

        public void setOperationerName(String operationerName) {
            this.operationerName = operationerName;
        }

        public String getOccurDate() {
            return occurDate;
        }

        public void setOccurDate(String occurDate) {
            this.occurDate = occurDate;
        }

        public String getGoodsSumNum() {
            return goodsSumNum;
        }

        public void setGoodsSumNum(String goodsSumNum) {
            this.goodsSumNum = goodsSumNum;
        }

        public String getGoogsSumWeight() {
            return googsSumWeight;
        }

        public void setGoogsSumWeight(String googsSumWeight) {
            this.googsSumWeight = googsSumWeight;
        }

        public String getIfHide() {
            return ifHide;
        }

        public void setIfHide(String ifHide) {
            this.ifHide = ifHide;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        public String getOrderCreateDate() {
            return orderCreateDate;
        }

        public void setOrderCreateDate(String orderCreateDate) {
            this.orderCreateDate = orderCreateDate;
        }

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        public double getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(double freightAmount) {
            this.freightAmount = freightAmount;
        }

        public double getTotalPayAmount() {
            return totalPayAmount;
        }

        public void setTotalPayAmount(double totalPayAmount) {
            this.totalPayAmount = totalPayAmount;
        }

        public double getFullCutAmount() {
            return fullCutAmount;
        }

        public void setFullCutAmount(double fullCutAmount) {
            this.fullCutAmount = fullCutAmount;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public int getSpendScore() {
            return spendScore;
        }

        public void setSpendScore(int spendScore) {
            this.spendScore = spendScore;
        }

        public String getPayForOrder() {
            return payForOrder;
        }

        public void setPayForOrder(String payForOrder) {
            this.payForOrder = payForOrder;
        }

        /**
         * Returns the value bound from the platFormVoucher key; 0.0 when that key is absent.
         */
        public double getPlatformVoucher() {
            return platformVoucher;
        }

        public void setPlatformVoucher(double platformVoucher) {
            this.platformVoucher = platformVoucher;
        }

        public String getGroupBuyState() {
            return groupBuyState;
        }

        public void setGroupBuyState(String groupBuyState) {
            this.groupBuyState = groupBuyState;
        }

        public String getIfGroupBuy() {
            return ifGroupBuy;
        }

        public void setIfGroupBuy(String ifGroupBuy) {
            this.ifGroupBuy = ifGroupBuy;
        }

        public String getTeamBuyId() {
            return teamBuyId;
        }

        public void setTeamBuyId(String teamBuyId) {
            this.teamBuyId = teamBuyId;
        }

        public double getReturnDifferenceAmount() {
            return returnDifferenceAmount;
        }

        public void setReturnDifferenceAmount(double returnDifferenceAmount) {
            this.returnDifferenceAmount = returnDifferenceAmount;
        }
    }

    /**
     * Static nested class, so new ConsigneeBean() works without an outer instance.
     */
    public static class ConsigneeBean {
        /* id": 6,
         "consigneeName": "",
         "consigneePhone": "",
         "consigneeAreaName": "",
         "consigneeAddress": "",
         "distributionType": "到店自提",//配送方式
         "distributionAddress": "",//配送地址
         "payMethodName": "到店自提",//支付方式
         "freightAmount": 12,//运费
         "peisongshijian": "2017-09-06 12:21-12:28",//配送时间 如果是到店自提，表示的是自提时间
         "peisongdianhua": "",//配送电话
         "peisongyuan": ""//配送员*/
        private int id;
        private String consigneeName;
        private String consigneePhone;
        private String consigneeAreaName;
        private String consigneeAddress;
        private String distributionType;
        private String distributionAddress;
        private String payMethodName;
        /**
         * Freight is a String here but a double in OrderDetailBean: a bare 12 in the response
         * becomes the text "12" in this field, so the two values need conversion before they can
         * be compared.
         */
        private String freightAmount;
        /**
         * One free-form text value covering a start and an end time; nothing here splits or parses
         * it.
         */
        private String peisongshijian;
        private String peisongdianhua;
        private String peisongyuan;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getConsigneeAreaName() {
            return consigneeAreaName;
        }

        public void setConsigneeAreaName(String consigneeAreaName) {
            this.consigneeAreaName = consigneeAreaName;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(String distributionType) {
            this.distributionType = distributionType;
        }

        public String getDistributionAddress() {
            return distributionAddress;
        }

        public void setDistributionAddress(String distributionAddress) {
            this.distributionAddress = distributionAddress;
        }

        public String getPayMethodName() {
            return payMethodName;
        }

        public void setPayMethodName(String payMethodName) {
            this.payMethodName = payMethodName;
        }

        public String getFreightAmount() {
            return freightAmount;
        }

        public void setFreightAmount(String freightAmount) {
            this.freightAmount = freightAmount;
        }

        public String getPeisongshijian() {
            return peisongshijian;
        }

        public void setPeisongshijian(String peisongshijian) {
            this.peisongshijian = peisongshijian;
        }

        public String getPeisongdianhua() {
            return peisongdianhua;
        }

        public void setPeisongdianhua(String peisongdianhua) {
            this.peisongdianhua = peisongdianhua;
        }

        public String getPeisongyuan() {
            return peisongyuan;
        }

        public void setPeisongyuan(String peisongyuan) {
            this.peisongyuan = peisongyuan;
        }
    }

    /**
     * Static nested class; the response carries one entry per step of the order's state history.
     */
    public static class OrderStateBean {
        /* "id": null,//订单id
         "orderStateCode": "CKDD",//订单状态编码
         "orderStateName": "查看订单",//订单状态名
         "operationerName": "",//经办人
         "occurDate": "2017-09-04 12:11:20",//发生日期
         "orderNum": 1,//状态顺序号 从小到大
         "happened": "",//详细描述
         "appBisState": "",//分享的图标标识
         "appBisMsg": "" //苹果和安卓用于标识按钮编码*/
        private Object id;
        private String orderStateCode;
        private String orderStateName;
        private String operationerName;
        private String occurDate;
        /**
         * Step sequence number; 0 when the key is missing, so such a step sorts before step 1.
         */
        private int orderNum;
        private String happened;
        /**
         * Raw codes also carried per goods line in OrderGoodsListBean; the bean does not interpret
         * them.
         */
        private String appBisState;
        private String appBisMsg;

        /**
         * Typed Object because the example sends null. With Gson's default handling, a numeric id
         * arrives as a Double (8 becomes 8.0) and a quoted id as a String, so check the type
         * before casting.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public String getOrderStateCode() {
            return orderStateCode;
        }

        public void setOrderStateCode(String orderStateCode) {
            this.orderStateCode = orderStateCode;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }

        public String getOperationerName() {
            return operationerName;
        }

        public void setOperationerName(String operationerName) {
            this.operationerName = operationerName;
        }

        public String getOccurDate() {
            return occurDate;
        }

        public void setOccurDate(String occurDate) {
            this.occurDate = occurDate;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getHappened() {
            return happened;
        }

        public void setHappened(String happened) {
            this.happened = happened;
        }

        public String getAppBisState() {
            return appBisState;
        }

        public void setAppBisState(String appBisState) {
            this.appBisState = appBisState;
        }

        public String getAppBisMsg() {
            return appBisMsg;
        }

        public void setAppBisMsg(String appBisMsg) {
            this.appBisMsg = appBisMsg;
        }
    }

}
