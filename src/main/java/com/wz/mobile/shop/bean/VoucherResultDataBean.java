/*
 * Carries the data for placing an order with coupons: a CouponListBean with three VoucherBean
 * lists, a spend score, and a list of OrderDataBean entries, each holding a shop id and name,
 * freight, discount totals and a list of ShopGoodsListBean goods lines. CouponListBean is a static
 * nested class and can be created alone, while OrderDataBean and ShopGoodsListBean are inner
 * classes, so each instance is tied to an enclosing instance of the class around it. No method
 * calculates anything; every amount, id and count is stored and returned as given.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class VoucherResultDataBean extends BaseBean {

    private CouponListBean couponList;
    /**
     * Spend score as a long, 0 until set; it is independent of the amounts in orderData.
     */
    private long spendScore;
    private List<OrderDataBean> orderData;


    public long getSpendScore() {
        return spendScore;
    }

    public void setSpendScore(long spendScore) {
        this.spendScore = spendScore;
    }

    public CouponListBean getCouponList() {
        return couponList;
    }

    public void setCouponList(CouponListBean couponList) {
        this.couponList = couponList;
    }

    public List<OrderDataBean> getOrderData() {
        return orderData;
    }

    public void setOrderData(List<OrderDataBean> orderData) {
        this.orderData = orderData;
    }


    /**
     * Static, so an instance needs no VoucherResultDataBean and holds no reference to one; its
     * three lists can each be null on their own.
     */
    public static class CouponListBean extends BaseBean {
        /**
         * 订单可使用的优惠券列表
         */
        private List<VoucherBean> couponUseAbleList;

        /**
         * 订单可使用的满减券列表
         */
        private List<VoucherBean> couponUseAbleCutList;


        /**
         * 订单可使用的抵用券列表
         */
        private List<VoucherBean> couponEarnestAbleList;

        public List<VoucherBean> getCouponEarnestAbleList() {
            return couponEarnestAbleList;
        }

        public void setCouponEarnestAbleList(List<VoucherBean> couponEarnestAbleList) {
            this.couponEarnestAbleList = couponEarnestAbleList;
        }


        public List<VoucherBean> getCouponUseAbleCutList() {
            return couponUseAbleCutList;
        }

        public void setCouponUseAbleCutList(List<VoucherBean> couponUseAbleCutList) {
            this.couponUseAbleCutList = couponUseAbleCutList;
        }

        public List<VoucherBean> getCouponUseAbleList() {
            return couponUseAbleList;
        }

        public void setCouponUseAbleList(List<VoucherBean> couponUseAbleList) {
            this.couponUseAbleList = couponUseAbleList;
        }
    }

    /**
     * Non-static inner class: creating one requires an enclosing VoucherResultDataBean, written as
     * outer.new OrderDataBean(), and its constructor takes that instance as a hidden parameter,
     * which reflective code must supply.
     */
    public class OrderDataBean {
        private String shopName;
        private long shopId;
        private long freightId;
        private double freightExpense;
        /**
         * Order-level full-cut amount, kept apart from the fullCutAmount on each goods line; for
         * example, lines of 5.0 and 3.0 leave this field unchanged unless the caller sets it to
         * 8.0.
         */
        private double fullCutAmount;
        private double totalPayAmountOff;
        private List<ShopGoodsListBean> shopGoodsList;
        private double platformVoucher;

        /**
         * platformVoucher is stored with the order, not on the goods lines, so a caller splitting
         * it across lines must do so itself.
         */
        public double getPlatformVoucher() {
            return platformVoucher;
        }

        public void setPlatformVoucher(double platformVoucher) {
            this.platformVoucher = platformVoucher;
        }

        public double getFreightExpense() {
            return freightExpense;
        }

        public void setFreightExpense(double freightExpense) {
            this.freightExpense = freightExpense;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public long getFreightId() {
            return freightId;
        }

        public void setFreightId(long freightId) {
            this.freightId = freightId;
        }

        public double getFullCutAmount() {
            return fullCutAmount;
        }

        public void setFullCutAmount(double fullCutAmount) {
            this.fullCutAmount = fullCutAmount;
        }

        public double getTotalPayAmountOff() {
            return totalPayAmountOff;
        }

        public void setTotalPayAmountOff(double totalPayAmountOff) {
            this.totalPayAmountOff = totalPayAmountOff;
        }

        public List<ShopGoodsListBean> getShopGoodsList() {
            return shopGoodsList;
        }

        public void setShopGoodsList(List<ShopGoodsListBean> shopGoodsList) {
            this.shopGoodsList = shopGoodsList;
        }

        /**
         * Inner class of OrderDataBean, so each goods line is bound to an OrderDataBean instance,
         * which in turn is bound to a VoucherResultDataBean; it cannot be built without both.
         */
        public class ShopGoodsListBean {

            /**
             * Each goods line has its own business state and message, separate from any on the
             * enclosing order or VoucherResultDataBean.
             */
            private String appBisMsg;

            private String appBisState;
            /**
             * Goods-line ids are long values; shopId repeats the order's shop id on each line, and
             * nothing keeps the two equal.
             */
            private long id;
            private long shopGoodsId;
            /**
             * buyNum is an int with no lower bound here, so 0 or negative quantities are kept as
             * given.
             */
            private int buyNum;
            private long shopId;
            /**
             * voucherId and voucherType are stored independently; setting one does not validate or
             * change the other, and couponActualAmount is likewise set directly.
             */
            private long voucherId;
            private double couponActualAmount;
            private int voucherType;
            private double fullCutAmount;
            /**
             * dealPriceOff is a per-line double with no link to buyNum, so whether it applies per
             * unit or per line is decided by the code that fills it.
             */
            private double dealPriceOff;
            /**
             * The preferential fields match ShopGoodsBean's in name and type, so a goods line's
             * member-card discount can be copied across one field at a time.
             */
            private long preferentialId;
            private String preferentialRemark;
            private double preferentialAmount;
            private String preferentialType;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getShopGoodsId() {
                return shopGoodsId;
            }

            public void setShopGoodsId(long shopGoodsId) {
                this.shopGoodsId = shopGoodsId;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public void setBuyNum(int buyNum) {
                this.buyNum = buyNum;
            }

            public long getShopId() {
                return shopId;
            }

            public void setShopId(long shopId) {
                this.shopId = shopId;
            }

            public long getVoucherId() {
                return voucherId;
            }

            public void setVoucherId(long voucherId) {
                this.voucherId = voucherId;
            }

            public double getCouponActualAmount() {
                return couponActualAmount;
            }

            public void setCouponActualAmount(double couponActualAmount) {
                this.couponActualAmount = couponActualAmount;
            }

            public int getVoucherType() {
                return voucherType;
            }

            public void setVoucherType(int voucherType) {
                this.voucherType = voucherType;
            }

            public double getFullCutAmount() {
                return fullCutAmount;
            }

            public void setFullCutAmount(double fullCutAmount) {
                this.fullCutAmount = fullCutAmount;
            }

            public double getDealPriceOff() {
                return dealPriceOff;
            }

            public void setDealPriceOff(double dealPriceOff) {
                this.dealPriceOff = dealPriceOff;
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
}
