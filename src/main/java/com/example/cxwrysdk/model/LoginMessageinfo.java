/*
 * Carries the login outcome handed to the game. Every field, result included, is a String that
 * stays null until set. It shares time, gametoken, uid and openid with LoginMessage and adds
 * sessid, which LoginMessage lacks.
 */
package com.example.cxwrysdk.model;

/** 交给游戏的登录结果。 */
public class LoginMessageinfo {
	private String result, msg, time, gametoken, uid, sessid, openid;

	public String getResult() { return result; }
	public void setResult(String result) { this.result = result; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
	public String getGametoken() { return gametoken; }
	public void setGametoken(String gametoken) { this.gametoken = gametoken; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getSessid() { return sessid; }
	public void setSessid(String sessid) { this.sessid = sessid; }
	public void setOpenid(String openid) { this.openid = openid; }
}
