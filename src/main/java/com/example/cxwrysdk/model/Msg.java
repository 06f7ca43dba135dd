/*
 * Minimal response holder: a result flag that starts false, plus a message.
 */
package com.example.cxwrysdk.model;

/** 只有 result 和 msg 的应答。 */
public class Msg {
	private boolean result;
	private String msg;

	public void setResult(boolean result) { this.result = result; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
}
