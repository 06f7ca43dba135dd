/*
 * Holds a pay response with a result flag, a message, payUrl and billno. The strings stay null
 * until set.
 */
package com.example.cxwrysdk.model;

/** CenterToPay 的应答。 */
public class PayMsg {
	private boolean result;
	private String msg, payUrl, billno;

	public void setResult(boolean result) { this.result = result; }
	public void setMsg(String msg) { this.msg = msg; }
	public void setPayUrl(String payUrl) { this.payUrl = payUrl; }
	public void setBillno(String billno) { this.billno = billno; }
}
