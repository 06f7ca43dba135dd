/*
 * Subclass this and override onLogout to react when the account is switched.
 */
package com.example.cxwrysdk.common;

/** 切换账号回调，默认不做事。 */
public class UserApiListenerInfo {
	public void onLogout(Object data) {
	}
}
