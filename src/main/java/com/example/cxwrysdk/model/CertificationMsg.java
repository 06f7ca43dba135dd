/*
 * Holds a certification response: a success flag, a message, and a DataBean with age, is_adult and
 * a long birthday. Numbers that are never set stay 0, and data that is never set stays null.
 */
package com.example.cxwrysdk.model;

/** Logshiming 的应答（adrealized 也用它）。 */
public class CertificationMsg {
	private boolean result;
	private String msg;
	private DataBean data;

	public void setResult(boolean result) { this.result = result; }
	public void setMsg(String msg) { this.msg = msg; }
	public void setData(DataBean data) { this.data = data; }

	public static class DataBean {
		private int age, is_adult;
		private long birthday;

		public void setAge(int age) { this.age = age; }
		public void setIs_adult(int is_adult) { this.is_adult = is_adult; }
		public void setBirthday(long birthday) { this.birthday = birthday; }
	}
}
