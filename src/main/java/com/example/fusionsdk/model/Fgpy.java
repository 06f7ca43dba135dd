/*
 * Holds a pay-order response with a result flag, message, uid, orderid, payself and purl. result
 * starts false and the strings start null, so any field the response never sets reads that way.
 */
package com.example.fusionsdk.model;

/** FusionPay 的应答。 */
public class Fgpy {
    private boolean result;
    private String msg, uid, orderid, payself, purl;

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public void setUid(String uid) { this.uid = uid; }
    public String getOrderid() { return orderid; }
    public void setOrderid(String orderid) { this.orderid = orderid; }
    public String getPayself() { return payself; }
    public void setPayself(String payself) { this.payself = payself; }
    public void setPurl(String purl) { this.purl = purl; }
}
