/*
 * Runs one SDK API request on its own thread. run builds an Apache HttpClient with 15-second
 * connect and socket timeouts and sends the request built from the action, its HTTP type from
 * WebApi.HttpTypeMap, the params and the key. A 200 response is handed to ApiResponseFactory. The
 * listener is called on this background thread, so UI work in it must be posted to the main
 * thread.
 */
package com.example.cxwrysdk.http;

import com.example.cxwrysdk.config.WebApi;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/** 在后台线程发出一个 SDK 接口请求，结果交给 listener（HTTP 非 200 给状态码，异常给 -1）。 */
public class WZApiTask extends ApiAsyncTask {
	private static final int TIMEOUT = 15000;
	private final String action;
	private final ApiRequestListener listener;
	private final HashMap<String, Object> params;
	private final String key;

	public WZApiTask(String action, ApiRequestListener listener, HashMap<String, Object> params, String key) {
		this.action = action;
		this.listener = listener;
		this.params = params;
		this.key = key;
	}

	@Override
	public void run() {
		RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build();
		int code = -1;
		Object result = null;
		// Try-with-resources closes the client and its connections whether the request succeeds or
		// throws.
		try (CloseableHttpClient client = HttpClients.custom().setDefaultRequestConfig(config).build()) {
			HttpResponse response = client.execute(
					ApiRequestFactory.getRequest(action, WebApi.HttpTypeMap.get(action), params, key));
			code = response.getStatusLine().getStatusCode();
			if (code == 200) {
				result = ApiResponseFactory.handleResponse(action, response);
			}
		} catch (Exception e) {
			// An exception after a 200, for example while the body is being handled, also ends in
			// onError(-1), and any partial result is dropped.
			code = -1;
		}
		if (code == 200) {
			listener.onSuccess(result);
		} else {
			listener.onError(code);
		}
	}
}
