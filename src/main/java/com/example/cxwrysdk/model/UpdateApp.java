/*
 * Holds an update-check response. result, announcemenstatus and newversion are Boolean objects,
 * not primitives, so they are null until set, and unboxing a null one, for example in an if test,
 * throws NullPointerException. The strings carry the message, the announcement url, the update
 * content, versionurl and updatetype.
 */
package com.example.cxwrysdk.model;

/** SdkUpdate 的应答。 */
public class UpdateApp {
	private Boolean result, announcemenstatus, newversion;
	private String msg, announcementurl, updatecontent, versionurl, updatetype;

	public Boolean getResult() { return result; }
	public void setResult(Boolean result) { this.result = result; }
	public String getMsg() { return msg; }
	public void setMsg(String msg) { this.msg = msg; }
	public void setAnnouncemenstatus(Boolean announcemenstatus) { this.announcemenstatus = announcemenstatus; }
	public void setAnnouncementurl(String announcementurl) { this.announcementurl = announcementurl; }
	public String getUpdatecontent() { return updatecontent; }
	public void setUpdatecontent(String updatecontent) { this.updatecontent = updatecontent; }
	public Boolean getNewversion() { return newversion; }
	public void setNewversion(Boolean newversion) { this.newversion = newversion; }
	public String getVersionurl() { return versionurl; }
	public void setVersionurl(String versionurl) { this.versionurl = versionurl; }
	public String getUpdatetype() { return updatetype; }
	public void setUpdatetype(String updatetype) { this.updatetype = updatetype; }
}
