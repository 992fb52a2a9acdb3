/*
 * Reads fields from a JSON response string, and each method parses the text afresh. Malformed JSON
 * is logged and yields false or an empty string, as does a missing key. getResponseMessage also
 * records a logged-out state in PreUtil when the server message says the user is not logged in.
 */
package com.nf.doctor.util;

import com.nf.doctor.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil{
	public static boolean isSuccess(String result) {
		boolean isSuccess = false;
		try {
			JSONObject jo = new JSONObject(result);
			isSuccess = jo.optBoolean("success", false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isSuccess;
	}
    public static boolean isUploadSuccess(String result) {
        boolean isSuccess = false;
        try {
            JSONObject jo = new JSONObject(result);
            // Upload responses carry their flag under "ret" instead of "success".
            isSuccess = jo.optBoolean("ret", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }
	public static String getSuccessData(String result,String feild){
		String data = "";
		try {
			JSONObject jo = new JSONObject(result);
			data = jo.optString(feild,"");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	public static String getResponseMessage(String result){
		String data = "";
		try {
			JSONObject jo = new JSONObject(result);
			data = jo.optString("msg", "");
			// A message equal to the not-logged-in text clears the ISLOGIN preference, so later
			// checks see the user as logged out.
			if(data.equals("未登录")){
				PreUtil preUtil=PreUtil.getInstance(MyApplication.context);
				preUtil.putBoolean(PreUtil.ISLOGIN, false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}
	public static String getFiledData(String result,String feild){
		String data = "";
		try {
			JSONObject jo = new JSONObject(result);
			data = jo.optString(feild,"");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

}
