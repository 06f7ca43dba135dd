/*
 * Reads the body of an HTTP response into a string, strips a leading byte order mark, and hands it
 * to the JSONParse method chosen by comparing the action URL with the WebApi constants. Several
 * endpoints share a parser; for example, login, register and fusion login all yield a
 * LoginMessage. Parse failures are printed and swallowed, so callers get null both for an
 * unrecognised action and for a body that fails to parse.
 */
package com.example.cxwrysdk.http;

import android.util.Log;

import com.example.cxwrysdk.config.WebApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;

public class ApiResponseFactory {
	public static final String LOGTAG = "ApiResponseFactory";
	public static final boolean DEBUG = false;
	public static Object handleResponse(String action, HttpResponse response){
		Object instance = null;
		String json = inputStreamToString(HttpUtils.getInputStreamResponse(response));
		json = clearBom(json); 
		try {
			// Logs only the body's length, not its content.
			Log.i("kk", action+"的响应结果:"+json.length());
			if(action.equals(WebApi.ACTION_INIT)){
				instance = JSONParse.parseInitMsg(json);
			}else if(action.equals(WebApi.ACTION_UPDATE)){
				instance = JSONParse.parseUpdateApp(json);
			}else if(action.equals(WebApi.ACTION_SMS)){
				instance = JSONParse.parseRequestSMS(json);
			}else if(action.equals(WebApi.ACTION_REGISTER)){
				instance = JSONParse.parseRegister(json);
			}else if(action.equals(WebApi.ACTION_LOGON)){
				instance = JSONParse.parseRegister(json);
			}else if(action.equals(WebApi.ACTION_GETPAY)){
				instance = JSONParse.parseGetPay(json);
			}else if(action.equals(WebApi.ACTION_CENTERTOPAY)){
				instance = JSONParse.parseCenterToPay(json);
			}else if(action.equals(WebApi.ACTION_LOGINOUT)){
				instance = JSONParse.parseLoginout(json);
			}else if(action.equals(WebApi.ACTION_RESETPWD)){
		       instance = JSONParse.parseLoginout(json);
			}else if(action.equals(WebApi.ACTION_ROLEINFO)){
			   instance = JSONParse.parseInitMsg(json);
			}else if(action.equals(WebApi.ACTION_ISSHIMING)){
				instance = JSONParse.parseIsCertification(json);
			}else if(action.equals(WebApi.ACTION_LOGSHIMING)){
				instance = JSONParse.parseCertification(json);
			}else if(action.equals(WebApi.ACTION_FUSIONINIT)){
				instance = JSONParse.parseInitMsg(json);
			}else if(action.equals(WebApi.ACTION_FUSIONLOGIN)){
				instance = JSONParse.parseRegister(json);
			}else if(action.equals(WebApi.ACTION_FUSIONPAY)){
				instance = JSONParse.parseFusionpay(json);
			}else if(action.equals(WebApi.ACTION_VERBACK)){
			    instance = JSONParse.parseVerBack(json);
			}else if(action.equals(WebApi.ACTION_FUSIONVERBACK)){
				instance = JSONParse.parseVerBack(json);
			}else if(action.equals(WebApi.ACTION_UPLOAD_ADVIDEO)){
				instance = JSONParse.parseIgnore(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}
	/**
	 * Lines are joined with no separator, which keeps JSON structure intact because newlines
	 * between tokens are only whitespace. The reader uses the platform default charset. A read
	 * error returns an empty string, which makes new JSONObject throw, so handleResponse then
	 * returns null.
	 */
	private static String inputStreamToString(InputStream inputStream){
		   StringBuilder result = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
			String line = null;
			while((line =reader.readLine())!=null){
			   result.append(line);
			 }
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return result.toString();
		}
	
	private static String clearBom(String str) {
		// A leading U+FEFF would otherwise be the first character seen by new JSONObject, which
		// expects an opening brace.
		if (str.startsWith("\uFEFF")) {
			return str.substring(1);
		}
		return str;
	}
}
