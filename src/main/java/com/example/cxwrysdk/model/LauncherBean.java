/*
 * One row for LauncherAdapter. Each setter returns this, so a row can be built in one chain, and
 * an iconResID of 0 makes the adapter hide the icon.
 */
package com.example.cxwrysdk.model;

/** 权限说明列表的一行。 */
public class LauncherBean {
	private String title, text;
	private int iconResID;

	public String getTitle() { return title; }
	public LauncherBean setTitle(String title) { this.title = title; return this; }
	public String getText() { return text; }
	public LauncherBean setText(String text) { this.text = text; return this; }
	public int getIconResID() { return iconResID; }
	public LauncherBean setIconResID(int iconResID) { this.iconResID = iconResID; return this; }
}
