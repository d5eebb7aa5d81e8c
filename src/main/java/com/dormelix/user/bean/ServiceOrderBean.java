package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. Goods lines are ServiceOrderDetailsBean.GoodVOListBean. */
public class ServiceOrderBean {

    private List<TradeVoListBean> tradeVoList;

    public List<TradeVoListBean> getTradeVoList() {
        return tradeVoList;
    }

    public static class TradeVoListBean {

        private String id;
        private String status;
        private List<ServiceOrderDetailsBean.GoodVOListBean> goodVOList;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public List<ServiceOrderDetailsBean.GoodVOListBean> getGoodVOList() {
            return goodVOList;
        }
    }
}
