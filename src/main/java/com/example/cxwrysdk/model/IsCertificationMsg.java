/*
 * Holds the certification-status answer read by IsCertificationRequest. When result is true,
 * AppConfig.isAdult becomes 1. When result is false, it reads data.getIs_adult(), so data has to
 * be present in that case.
 */
package com.example.cxwrysdk.model;

/** Isshiming 的应答。 */
public class IsCertificationMsg {
	private boolean result;
	private String msg;
	private DataBean data;

	public boolean isResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public void setMsg(String msg) { this.msg = msg; }
	public DataBean getData() { return data; }
	public void setData(DataBean data) { this.data = data; }

	public static class DataBean {
		private String valid;
		private int age, is_adult;
		private long birthday;

		public void setValid(String valid) { this.valid = valid; }
		public void setAge(int age) { this.age = age; }
		public int getIs_adult() { return is_adult; }
		public void setIs_adult(int is_adult) { this.is_adult = is_adult; }
		public void setBirthday(long birthday) { this.birthday = birthday; }
	}
}
