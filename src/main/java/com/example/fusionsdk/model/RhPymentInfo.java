/*
 * Plain holder for an order's payself, billno and productId. Each getter returns null until its
 * setter has run.
 */
package com.example.fusionsdk.model;

/** 服务端下单后交给华为支付的订单。 */
public class RhPymentInfo {
    private String payself, billno, productId;

    public String getPayself() { return payself; }
    public void setPayself(String payself) { this.payself = payself; }
    public String getBillno() { return billno; }
    public void setBillno(String billno) { this.billno = billno; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
}
