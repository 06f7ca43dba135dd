/*
 * Turns an endpoint URL and a map of string parameters into a signed Apache HTTP request: either a
 * GET with the parameters in the query string, or a form-encoded POST. Parameter keys are sorted
 * first, so the order of values fed to the MD5 signature does not depend on the HashMap's
 * iteration order.
 */
package com.example.cxwrysdk.http;

import android.util.Log;

import com.example.cxwrysdk.utils.SecurityUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class ApiRequestFactory {
	
	public static final String LOGTAG = "ApiRequestFactory";
	public static final boolean DEBUG = true;
	/**
	 * Any method other than get or post yields null. Values must be Strings, or the casts throw
	 * ClassCastException.
	 */
	public static HttpUriRequest getRequest(String action, String method, HashMap<String,Object> param, String key) {
		Object[] objs = param.keySet().toArray();//升序排列
		Arrays.sort(objs);
		HttpUriRequest request = null;
		if(method.equals("get")){
			StringBuilder paramstr = new StringBuilder();
			StringBuilder url = new StringBuilder(action);
			url.append("?");
			for(Object obj:objs){
				// A null value becomes an empty string here, so the query still carries the key as
				// name=.
				String value = (String) param.get(obj)==null?"":(String) param.get(obj);
				try {
					url.append(obj);
					url.append("=");
					url.append(URLEncoder.encode(value, "UTF-8"));
					url.append("&");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// GET 签名只取 key
			paramstr.append(key);
			String sign = SecurityUtils.getMD5Str(paramstr.toString());
			// Each parameter already ended with &, so sign follows directly. With an empty map the
			// URL is just action?sign=...
			url.append("sign=");
			url.append(sign);
			request = new HttpGet(url.toString());
		}else if (method.equals("post")){
			List<org.apache.http.NameValuePair> nvps = new ArrayList<org.apache.http.NameValuePair>();//这里是参数
			List<String> params = new ArrayList<String>();
			StringBuilder paramstr = new StringBuilder();
			for(Object obj:objs){
				//拼接 Object obj and param.get(obj)
				String value = (String) param.get(obj);
				nvps.add(new BasicNameValuePair((String) obj,value ));
				// Only values are concatenated, in key order, without names or separators. For
				// keys name=a and uid=7 the signed text is a7 followed by the key. A null value is
				// appended as the text null.
				paramstr.append(value);
			}
			paramstr.append(key);
			String sign = SecurityUtils.getMD5Str(paramstr.toString());
			nvps.add(new BasicNameValuePair("sign", sign));
			HttpPost httpPost = new HttpPost(action);//这里是放同一请求服务器
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			request = httpPost;
			Log.i("kk", action+"的请求参数:"+Arrays.toString(objs));
			return request;
		}
		return request;
	}

}
