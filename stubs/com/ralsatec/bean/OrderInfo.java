package com.ralsatec.bean;

/** Stand-in for the RalsaTec SDK's order: plain fields only. */
public class OrderInfo {
    private String cpOrderId;
    private String goodsId;
    private String callbackUrl;
    private String extraParams;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }
}
