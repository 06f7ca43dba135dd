/*
 * Describes one payment the game starts. Every field, amount included, is a String that stays null
 * until set. The fields uid, billno, amount, extrainfo, serverid, istest, rolename, rolelevel and
 * roleid match the form fields that WZSDK.startFusionPay sends, and WZSDK.params turns any null
 * among them into an empty string.
 */
package com.example.cxwrysdk.model;

/** 游戏发起的一笔支付。 */
public class PaymentInfo {
	private String agent, amount, billno, extrainfo, subject, istest, roleid, rolename, rolelevel, serverid, uid, productid;

	public void setAgent(String agent) { this.agent = agent; }
	public String getAmount() { return amount; }
	/**
	 * amount is plain text, so its number format is whatever the caller puts in.
	 */
	public void setAmount(String amount) { this.amount = amount; }
	public String getBillno() { return billno; }
	public void setBillno(String billno) { this.billno = billno; }
	public String getExtrainfo() { return extrainfo; }
	public void setExtrainfo(String extrainfo) { this.extrainfo = extrainfo; }
	public void setSubject(String subject) { this.subject = subject; }
	public String getIstest() { return istest; }
	public void setIstest(String istest) { this.istest = istest; }
	public String getRoleid() { return roleid; }
	public void setRoleid(String roleid) { this.roleid = roleid; }
	public String getRolename() { return rolename; }
	public void setRolename(String rolename) { this.rolename = rolename; }
	public String getRolelevel() { return rolelevel; }
	public void setRolelevel(String rolelevel) { this.rolelevel = rolelevel; }
	public String getServerid() { return serverid; }
	public void setServerid(String serverid) { this.serverid = serverid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getProductid() { return productid; }
	public void setProductid(String productid) { this.productid = productid; }
}
