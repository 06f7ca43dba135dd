/*
 * Holds a pay-configuration response. glod, money and rate are longs that stay 0 until set, and
 * paylist is a list of PayData entries that stays null until set.
 */
package com.example.cxwrysdk.model;

import java.util.List;

/** GetPay 的应答。 */
public class PayConfig {
	private boolean result;
	private String msg;
	private long glod, money, rate;
	private List<PayData> paylist;

	public void setResult(boolean result) { this.result = result; }
	public void setMsg(String msg) { this.msg = msg; }
	public void setGlod(long glod) { this.glod = glod; }
	public void setMoney(long money) { this.money = money; }
	public void setRate(long rate) { this.rate = rate; }
	public void setPaylist(List<PayData> paylist) { this.paylist = paylist; }
}
