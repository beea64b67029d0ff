/*
 * Assembles the detail of one team buy: the team buy record, the goods on offer, the joined users
 * and a ladder list. Users and goods are described by two classes nested here, while the record
 * and ladder entries use CrowdInfoBean and CrowdPriceBean. All state is plain fields behind
 * getters and setters, with no derived values or checks.
 */
package com.wz.mobile.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CrowdDetailBean extends BaseBean {
    private CrowdInfoBean teamBuy;
    private ShopGoodsBean shopGoods;
    private List<TeamBuyUserListBean> teamBuyUserList;
    /**
     * ladderList and teamBuyUserList stay null until set, so code that iterates them must check
     * for null first.
     */
    private List<CrowdPriceBean>ladderList;

    public CrowdInfoBean getTeamBuy() {
        return teamBuy;
    }

    public void setTeamBuy(CrowdInfoBean teamBuy) {
        this.teamBuy = teamBuy;
    }

    public ShopGoodsBean getShopGoods() {
        return shopGoods;
    }

    public void setShopGoods(ShopGoodsBean shopGoods) {
        this.shopGoods = shopGoods;
    }

    public List<TeamBuyUserListBean> getTeamBuyUserList() {
        return teamBuyUserList;
    }

    public void setTeamBuyUserList(List<TeamBuyUserListBean> teamBuyUserList) {
        this.teamBuyUserList = teamBuyUserList;
    }

    public List<CrowdPriceBean> getLadderList() {
        return ladderList;
    }

    public void setLadderList(List<CrowdPriceBean> ladderList) {
        this.ladderList = ladderList;
    }

    /**
     * TeamBuyUserListBean is an inner class without static, so every instance holds a hidden
     * reference to its enclosing CrowdDetailBean. Building one needs an outer object, as in
     * detail.new TeamBuyUserListBean(). Serializing one also writes that outer object and
     * everything it references.
     */
    public class TeamBuyUserListBean implements Serializable {
        private int id;
        /**
         * teamBuyId is an int here, whereas AppPayParamsBean declares a Long teamBuyId. Passing a
         * value from there into this setter needs a null check and a range check, because a Long
         * above Integer.MAX_VALUE cannot fit.
         */
        private int teamBuyId;
        private String userEightAccount;
        private String userName;
        /**
         * ifOriginator and appBisState are strings rather than booleans, so comparisons must use
         * the exact string values the data supplies.
         */
        private String ifOriginator;
        private String headIconAddress;
        private String appBisState;
        private String appBisMsg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTeamBuyId() {
            return teamBuyId;
        }

        public void setTeamBuyId(int teamBuyId) {
            this.teamBuyId = teamBuyId;
        }

        public String getUserEightAccount() {
            return userEightAccount;
        }

        public void setUserEightAccount(String userEightAccount) {
            this.userEightAccount = userEightAccount;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIfOriginator() {
            return ifOriginator;
        }

        public void setIfOriginator(String ifOriginator) {
            this.ifOriginator = ifOriginator;
        }

        public String getHeadIconAddress() {
            return headIconAddress;
        }

        public void setHeadIconAddress(String headIconAddress) {
            this.headIconAddress = headIconAddress;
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

    /**
     * ShopGoodsBean is static, so unlike TeamBuyUserListBean it holds no reference to an outer
     * instance and can be created or serialized on its own.
     */
    public static class ShopGoodsBean implements Serializable {
        private int id;
        /**
         * Both prices are primitive doubles that read 0.0 when absent, so a missing price cannot
         * be told apart from a zero one. Binary doubles also cannot hold most decimal amounts
         * exactly, so sums of them may drift by small fractions.
         */
        private double basePrice;
        private double salePrice;
        private String goodsName;
        private String specifications;
        private String mainPictureAddress;
        private int soldNum;
        private String teamBuyType;
        private String shopId;
        private String shopName;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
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

        public int getSoldNum() {
            return soldNum;
        }

        public void setSoldNum(int soldNum) {
            this.soldNum = soldNum;
        }

        public String getTeamBuyType() {
            return teamBuyType;
        }

        public void setTeamBuyType(String teamBuyType) {
            this.teamBuyType = teamBuyType;
        }
    }
}
