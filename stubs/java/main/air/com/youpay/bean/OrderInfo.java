/*
 * Stand-in for the YouPay payment SDK's OrderInfo (not served): one order to pay.
 */
package main.air.com.youpay.bean;

public class OrderInfo {
    private int appid;
    private String appKey;
    private String orderid;
    private String subject;
    private String body;
    private String fee;
    private String tongbu_url;
    private String cpparam;
    private String clientip;
    private String back_url;
    private String sign;
    private int paytype;

    public int getAppid() {
        return appid;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTongbu_url() {
        return tongbu_url;
    }

    public void setTongbu_url(String tongbu_url) {
        this.tongbu_url = tongbu_url;
    }

    public void setCpparam(String cpparam) {
        this.cpparam = cpparam;
    }

    public void setClientip(String clientip) {
        this.clientip = clientip;
    }

    public String getBack_url() {
        return back_url;
    }

    public void setBack_url(String back_url) {
        this.back_url = back_url;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }
}
