package com.example.cxwrysdk.http;

/** 后台请求线程。 */
public abstract class ApiAsyncTask extends Thread {
}
