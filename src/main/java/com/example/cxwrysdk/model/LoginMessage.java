/*
 * Holds a login response. result is a primitive boolean, read through getResult, that defaults to
 * false, while gametoken, uid, userurl, orderurl, uname, openid and the other strings stay null
 * until set. Unlike LoginMessageinfo, it has no sessid and keeps result as a boolean rather than a
 * String.
 */
package com.example.cxwrysdk.model;

/** ChannelLogin 的应答。 */
public class LoginMessage {
	private boolean result;
	private String msg, gametoken, time, uid, userurl, orderurl, uname, pwd, libaourl, openid;

	public boolean getResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
	public String getGametoken() { return gametoken; }
	public void setGametoken(String gametoken) { this.gametoken = gametoken; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getUserurl() { return userurl; }
	public void setUserurl(String userurl) { this.userurl = userurl; }
	public String getOrderurl() { return orderurl; }
	public void setOrderurl(String orderurl) { this.orderurl = orderurl; }
	public String getUname() { return uname; }
	public void setUname(String uname) { this.uname = uname; }
	public void setPwd(String pwd) { this.pwd = pwd; }
	public void setLibaourl(String libaourl) { this.libaourl = libaourl; }
	public String getOpenid() { return openid; }
	public void setOpenid(String openid) { this.openid = openid; }
}
