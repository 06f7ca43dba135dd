/*
 * Gives callers a non-null stream in every case, so they can read without null checks. Failures
 * are printed to the stack trace log rather than thrown.
 */
package com.example.cxwrysdk.http;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public class HttpUtils {
	/** 响应体的输入流；没有响应体或读取失败时为空流。 */
	public static InputStream getInputStreamResponse(HttpResponse response) {
		try {
			HttpEntity entity = response.getEntity();
			InputStream in = entity == null ? null : entity.getContent();
			if (in != null) {
				return in;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ByteArrayInputStream(new byte[0]);
	}
}
