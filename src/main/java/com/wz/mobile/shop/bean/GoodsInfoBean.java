/*
 * Holds the details of one goods item: shop, several prices and discount amounts, group-buy
 * settings, score values, purchase limits, stock and sales counts, description, pictures and
 * same-attribute spec variants. Every field is read and written through plain getters and setters
 * with no checks, so each field starts at the Java default (null, 0 or 0.0) until it is set. The
 * only computed accessor is isTeamBuyType, which turns the teamBuyType string into a boolean. The
 * nested GoodsSpecsBean repeats most of the price, limit and coupon fields for one variant, and
 * PictureBean wraps one picture address.
 */
package com.wz.mobile.shop.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Declares no constructor, so instances come from the implicit no-argument one and are filled in
 * by the setters.
 */
public class GoodsInfoBean extends BaseBean {
    private String id;//商品id
    private String shopId;//店铺id
    private String shopName;//店铺名称
    /**
     * The coupon type is free text, and no value set here is checked against a fixed list.
     */
    private String preferentialType;//优惠券类型
    /**
     * A long that stays 0 until it is set, unlike the String ids above, which stay null.
     */
    private long preferentialId;//优惠券id
    private String preferentialRemark;//优惠券说明

    /**
     * All prices and amounts here are doubles, and nothing in this class rounds them or works out
     * one price from another.
     */
    private double basePrice;//基础价
    private double preferentialAmount;//优惠金额

    private String teamBuyType;//0：不支持拼团 1：支持拼团
    private int teamBuyUserCount;//拼团购买成团人数
    /**
     * A double that stays 0.0 until it is set, whatever isTeamBuyType returns; nothing here ties
     * it to basePrice or salePrice.
     */
    private double groupBuyPrice;//拼团购买价格


    /**
     * Two int score values; exchangeScore below is a String, so combining it with these needs a
     * parse.
     */
    private int spendScore;
    private int obtainScore;

    private TagBean promotionIcon;


    /**
     * A second id kept beside id; both are Strings, and neither is checked for format.
     */
    private String ssmGoodsId;//ERP商品id
    private String goodsName;//商品名称
    private String goodsLabel;//商品标签
    private String specifications;//规格
    private double salePrice;//售价
    private String mainPictureAddress;//主图地址
    private String distributeName;//分销渠道名称
    private String meterageUnit;//计量单位
    /**
     * The setter stores and the getter returns the same list reference, so edits made through
     * either one show in the other.
     */
    private List<GoodsSpecsBean> sameAttribute;//同属性规格集合
    /**
     * No rule between limitPurchaseNum, minPurchaseNum and availableSaleNum is enforced here, so a
     * minimum above the limit is stored as given.
     */
    private int limitPurchaseNum;
    private int shelvesFlag;
    private int availableSaleNum;
    private double salePriceOff;

    private int minPurchaseNum;//最低购买数量
    /**
     * A String that is never read as a boolean in this class; any text that is set is kept
     * unchanged.
     */
    private String ifAcitve;//是否参与活动
    private double couponAmount;//优惠券优惠金额
    /**
     * An int here, while GoodsSpecsBean.soldNum is a String, so moving a count between them needs
     * a conversion.
     */
    private int soldNum;//累计销量


    /**
     * 商品描述
     */
    private String goodsDsc;


    /**
     * Picture list kept beside mainPictureAddress; the getter returns the same list reference the
     * setter received.
     */
    private List<PictureBean> allPictureAddress;

    private String exchangeScore;
    /**
     * The getter and setter carry the same spelling, so renaming means renaming all three
     * together.
     */
    private String shareDesctiption;

    public String getExchangeScore() {
        return exchangeScore;
    }

    public void setExchangeScore(String exchangeScore) {
        this.exchangeScore = exchangeScore;
    }

    public int getObtainScore() {
        return obtainScore;
    }

    public void setObtainScore(int obtainScore) {
        this.obtainScore = obtainScore;
    }

    public int getSpendScore() {
        return spendScore;
    }

    public void setSpendScore(int spendScore) {
        this.spendScore = spendScore;
    }

    public TagBean getPromotionIcon() {
        return promotionIcon;
    }

    public void setPromotionIcon(TagBean promotionIcon) {
        this.promotionIcon = promotionIcon;
    }

    /**
     * True only when teamBuyType is exactly "1". The values "0", null, "" and " 1" all give false,
     * because TextUtils.equals compares the strings exactly and returns false when only one side
     * is null. It reads through getTeamBuyType, so a subclass that overrides that getter changes
     * this result too.
     */
    public boolean isTeamBuyType() {
        return TextUtils.equals(getTeamBuyType(), "1");
    }

    public String getTeamBuyType() {
        return teamBuyType;
    }

    public void setTeamBuyType(String teamBuyType) {
        this.teamBuyType = teamBuyType;
    }

    public int getTeamBuyUserCount() {
        return teamBuyUserCount;
    }

    public void setTeamBuyUserCount(int teamBuyUserCount) {
        this.teamBuyUserCount = teamBuyUserCount;
    }

    public double getGroupBuyPrice() {
        return groupBuyPrice;
    }

    public void setGroupBuyPrice(double groupBuyPrice) {
        this.groupBuyPrice = groupBuyPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getSsmGoodsId() {
        return ssmGoodsId;
    }

    public void setSsmGoodsId(String ssmGoodsId) {
        this.ssmGoodsId = ssmGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsLabel() {
        return goodsLabel;
    }

    public void setGoodsLabel(String goodsLabel) {
        this.goodsLabel = goodsLabel;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getMainPictureAddress() {
        return mainPictureAddress;
    }

    public void setMainPictureAddress(String mainPictureAddress) {
        this.mainPictureAddress = mainPictureAddress;
    }

    public int getShelvesFlag() {
        return shelvesFlag;
    }

    public void setShelvesFlag(int shelvesFlag) {
        this.shelvesFlag = shelvesFlag;
    }

    public String getDistributeName() {
        return distributeName;
    }

    public void setDistributeName(String distributeName) {
        this.distributeName = distributeName;
    }

    public String getMeterageUnit() {
        return meterageUnit;
    }

    public void setMeterageUnit(String meterageUnit) {
        this.meterageUnit = meterageUnit;
    }

    public int getLimitPurchaseNum() {
        return limitPurchaseNum;
    }

    public void setLimitPurchaseNum(int limitPurchaseNum) {
        this.limitPurchaseNum = limitPurchaseNum;
    }

    public int getAvailableSaleNum() {
        return availableSaleNum;
    }

    public void setAvailableSaleNum(int availableSaleNum) {
        this.availableSaleNum = availableSaleNum;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public String getGoodsDsc() {
        return goodsDsc;
    }

    public void setGoodsDsc(String goodsDsc) {
        this.goodsDsc = goodsDsc;
    }

    public String getIfAcitve() {
        return ifAcitve;
    }

    public void setIfAcitve(String ifAcitve) {
        this.ifAcitve = ifAcitve;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getMinPurchaseNum() {
        return minPurchaseNum;
    }

    public void setMinPurchaseNum(int minPurchaseNum) {
        this.minPurchaseNum = minPurchaseNum;
    }

    public List<PictureBean> getAllPictureAddress() {
        return allPictureAddress;
    }

    public void setAllPictureAddress(List<PictureBean> allPictureAddress) {
        this.allPictureAddress = allPictureAddress;
    }

    public List<GoodsSpecsBean> getSameAttribute() {
        return sameAttribute;
    }

    public void setSameAttribute(List<GoodsSpecsBean> sameAttribute) {
        this.sameAttribute = sameAttribute;
    }

    public long getPreferentialId() {
        return preferentialId;
    }

    public void setPreferentialId(long preferentialId) {
        this.preferentialId = preferentialId;
    }

    public String getPreferentialRemark() {
        return preferentialRemark;
    }

    public void setPreferentialRemark(String preferentialRemark) {
        this.preferentialRemark = preferentialRemark;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public double getSalePriceOff() {
        return salePriceOff;
    }

    public void setSalePriceOff(double salePriceOff) {
        this.salePriceOff = salePriceOff;
    }

    public String getShareDesctiption() {
        return shareDesctiption;
    }

    public void setShareDesctiption(String shareDesctiption) {
        this.shareDesctiption = shareDesctiption;
    }

    /**
     * A non-static inner class, so each PictureBean holds a reference to a GoodsInfoBean, and
     * creating one in code needs an outer instance (outer.new PictureBean()).
     */
    public class PictureBean {
        private String pictureAddress;

        public String getPictureAddress() {
            return pictureAddress;
        }

        public void setPictureAddress(String pictureAddress) {
            this.pictureAddress = pictureAddress;
        }
    }


    /**
     * Also non-static, so it has the same need for an enclosing GoodsInfoBean. It holds one
     * variant's own id, its distinguishing spec text in differentOne, its prices, stock and
     * limits, and the coupon fields, mirroring the outer bean's fields of the same names. Nothing
     * copies values between the two, so each must be set on its own.
     */
    public class GoodsSpecsBean {
        private String id;//商品ID
        private String differentOne;//不同规格
        private double salePrice;//售价
        private String ssmGoodsId;//ERP商品id
        /**
         * As in the outer bean, nothing here checks availableSaleNum, limitPurchaseNum and
         * minPurchaseNum against each other.
         */
        private int availableSaleNum;//最大可购买数量
        private int limitPurchaseNum;//限购数量
        private double basePrice;//基础价格
        private String soldNum;//累计销量
        private String mainPictureAddress;//主图地址
        private String ifAcitve;//是否参与活动
        private String specifications;//规格
        private String goodsName;//商品名称
        private int minPurchaseNum;//最低購買數量
        private double couponAmount;//優惠券優惠金額


        /**
         * These five fields match the outer bean's preferential fields in name and type;
         * preferentialId is a long that stays 0 until it is set.
         */
        private double preferentialAmount;//優惠金額
        private double salePriceOff;//售價優惠
        private String preferentialRemark;//優惠券說明
        private String preferentialType;//優惠券類型
        private long preferentialId;//優惠券ID


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDifferentOne() {
            return differentOne;
        }

        public void setDifferentOne(String differentOne) {
            this.differentOne = differentOne;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public String getSsmGoodsId() {
            return ssmGoodsId;
        }

        public void setSsmGoodsId(String ssmGoodsId) {
            this.ssmGoodsId = ssmGoodsId;
        }

        public int getAvailableSaleNum() {
            return availableSaleNum;
        }

        public void setAvailableSaleNum(int availableSaleNum) {
            this.availableSaleNum = availableSaleNum;
        }

        public int getLimitPurchaseNum() {
            return limitPurchaseNum;
        }

        public void setLimitPurchaseNum(int limitPurchaseNum) {
            this.limitPurchaseNum = limitPurchaseNum;
        }

        public double getBasePrice() {
            return basePrice;
        }

        public void setBasePrice(double basePrice) {
            this.basePrice = basePrice;
        }

        /**
         * Returns the String count as it was set, with no number parsing here; a caller that needs
         * an int must parse it and handle null or non-numeric text.
         */
        public String getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(String soldNum) {
            this.soldNum = soldNum;
        }

        public String getMainPictureAddress() {
            return mainPictureAddress;
        }

        public void setMainPictureAddress(String mainPictureAddress) {
            this.mainPictureAddress = mainPictureAddress;
        }

        public String getIfAcitve() {
            return ifAcitve;
        }

        public void setIfAcitve(String ifAcitve) {
            this.ifAcitve = ifAcitve;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getMinPurchaseNum() {
            return minPurchaseNum;
        }

        public void setMinPurchaseNum(int minPurchaseNum) {
            this.minPurchaseNum = minPurchaseNum;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public long getPreferentialId() {
            return preferentialId;
        }

        public void setPreferentialId(long preferentialId) {
            this.preferentialId = preferentialId;
        }

        public String getPreferentialRemark() {
            return preferentialRemark;
        }

        public void setPreferentialRemark(String preferentialRemark) {
            this.preferentialRemark = preferentialRemark;
        }

        public double getPreferentialAmount() {
            return preferentialAmount;
        }

        public void setPreferentialAmount(double preferentialAmount) {
            this.preferentialAmount = preferentialAmount;
        }

        public String getPreferentialType() {
            return preferentialType;
        }

        public void setPreferentialType(String preferentialType) {
            this.preferentialType = preferentialType;
        }

        public double getSalePriceOff() {
            return salePriceOff;
        }

        public void setSalePriceOff(double salePriceOff) {
            this.salePriceOff = salePriceOff;
        }
    }
}
