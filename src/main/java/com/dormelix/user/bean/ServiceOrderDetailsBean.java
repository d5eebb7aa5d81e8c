/*
 * Holds one detail payload with twelve string fields and two lists, all read-only. There are
 * getters but no setters, so values come only from Gson writing the fields. GoodVOListBean is also
 * the goods-line type of ServiceOrderBean.TradeVoListBean, so a change to that nested class
 * affects both payloads. OrderStatusChangeListBean pairs a status string with a date string.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class ServiceOrderDetailsBean {

    private String orderNo;
    private String status;
    private String contactName;
    private String contactPhone;
    private String provinceStr;
    private String cityStr;
    private String districtStr;
    private String address;
    /**
     * Both totals are strings returned exactly as parsed. Nothing here compares or subtracts them,
     * so any difference must be computed by callers after parsing.
     */
    private String goodsTotalMoney;
    private String actualGoodsTotalMoney;
    private String logisticsNo;
    private String createAt;
    /**
     * Either list is null if the JSON omits it, so check before iterating.
     */
    private List<GoodVOListBean> goodVOList;
    private List<OrderStatusChangeListBean> orderStatusChangeList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public String getCityStr() {
        return cityStr;
    }

    public String getDistrictStr() {
        return districtStr;
    }

    public String getAddress() {
        return address;
    }

    public String getGoodsTotalMoney() {
        return goodsTotalMoney;
    }

    public String getActualGoodsTotalMoney() {
        return actualGoodsTotalMoney;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public String getCreateAt() {
        return createAt;
    }

    public List<GoodVOListBean> getGoodVOList() {
        return goodVOList;
    }

    public List<OrderStatusChangeListBean> getOrderStatusChangeList() {
        return orderStatusChangeList;
    }

    public static class GoodVOListBean {

        private String id;
        private String goodsNo;
        private String goodsName;
        private String image;
        /**
         * number, systemPrice and purchasePrice are strings, so any arithmetic needs parsing
         * first, and a null or non-numeric value must be handled.
         */
        private String number;
        private String systemPrice;
        private String purchasePrice;

        public String getId() {
            return id;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImage() {
            return image;
        }

        public String getNumber() {
            return number;
        }

        public String getSystemPrice() {
            return systemPrice;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }
    }

    public static class OrderStatusChangeListBean {

        private String status;
        /**
         * Kept as the raw JSON string; no date parsing or ordering happens here.
         */
        private String date;

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
