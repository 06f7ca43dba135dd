/*
 * Holds an init or role response with result, msg, token, sessid, qq, phone and fpwd. result
 * starts false and every string starts null, so a response that never sets them reads as a failure
 * with null values.
 */
package com.example.cxwrysdk.model;

/** FusionInit / Roleinfo 的应答。 */
public class InitMsg {
	private boolean result;
	private String msg, token, sessid, qq, phone, fpwd;

	public boolean isResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getSessid() { return sessid; }
	public void setSessid(String sessid) { this.sessid = sessid; }
	public String getQq() { return qq; }
	public void setQq(String qq) { this.qq = qq; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public void setFpwd(String fpwd) { this.fpwd = fpwd; }
}
