/*
 * Request callback: onSuccess receives the response result, and onError receives an HTTP status or
 * -1.
 */
package com.example.cxwrysdk.http;

public interface ApiRequestListener {
	void onSuccess(Object object);

	void onError(int code);
}
