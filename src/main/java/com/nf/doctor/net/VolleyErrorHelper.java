/*
 * Maps a Volley request failure to a short user-facing message. getMessage picks a branch by the
 * error's subclass, and server or auth failures go on to handleServerError, which chooses a
 * message by HTTP status code. Any other object, including null, gets the generic request-error
 * text.
 */
package com.nf.doctor.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class VolleyErrorHelper {

	public static String getMessage(Object error) {
		String message;
		// ServerError and AuthFailureError both extend VolleyError, so the cast in
		// handleServerError holds for every object sent there.
		if (error instanceof ServerError || error instanceof AuthFailureError) {
			message = handleServerError(error);
		} else if (error instanceof ParseError) {//解析数据出错
			message = "解析错误";
		} else if (error instanceof NoConnectionError||error instanceof NetworkError) {//无法连接到网络
			message = "请检查网络连接！";
		} else if (error instanceof TimeoutError) {//请求超时
			message = "请求超时！";
		} else {
			message = "请求错误！";
		}
		return message;
	}

	private static String handleServerError(Object err) {
		String msg = "";
		VolleyError error=(VolleyError)err;
		NetworkResponse response = error.networkResponse;
		// A server-type error with no response attached gets the same generic text as an unknown
		// error.
		if (response != null) {
			switch (response.statusCode) {
			case 401:
				msg = "请求失败";
				break;
			case 404:
			case 422:
				msg = "请求失败";
				break;
			default:
				msg = "连接服务器失败~";
				break;
			}
		} else {
			msg = "请求错误！";
		}
		return msg;

	}

}
