/*
 * One payment method: an overdrawn amount as a long, plus the paychar and payname strings.
 */
package com.example.cxwrysdk.model;

/** GetPay 应答里的一种支付方式。 */
public class PayData {
	private long overdrawn;
	private String paychar, payname;

	public void setOverdrawn(long overdrawn) { this.overdrawn = overdrawn; }
	public void setPaychar(String paychar) { this.paychar = paychar; }
	public void setPayname(String payname) { this.payname = payname; }
}
