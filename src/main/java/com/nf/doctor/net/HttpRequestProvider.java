/*
 * Wraps HTTP calls for one listener and one action name and turns each response into listener
 * callbacks. A request first reports onActionStart. When a response arrives, a body that JsonUtil
 * judges successful goes to the caller's DataParse, while any other body or a transport error goes
 * to onActionError, and onActionFinish follows in each case. Cancellation matches request tags
 * built from the listener's hashCode.
 */
package com.nf.doctor.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nf.doctor.util.JsonUtil;
import com.nf.doctor.util.LogUtil;

import java.util.Map;

public class HttpRequestProvider {
    /**
     * actionName labels every callback from this instance, so one provider serves one action.
     */
    private String actionName;
    private IHttpActionListener actionHandle;
    private HttpStringRequest httpStringRequest;

    private String TAG = HttpRequestProvider.class.getSimpleName();

    public HttpRequestProvider(Context context, IHttpActionListener actionHandle, String actionName) {
        this.actionHandle = actionHandle;
        this.actionName = actionName;
        httpStringRequest = HttpStringRequest.getinstance(context);
    }

    /**
     * Cancels only requests whose tag equals the listener's hashCode text plus tag; with hashCode
     * 12345 and tag "login", the match string is "12345login".
     */
    public void cancleRequest(String tag) {
        RequestQueue requestQueue = httpStringRequest.getRequestQueue();
        // cancelAll(Object) matches tags by identity, so the built tag is compared by value.
        final String requestTag = actionHandle.hashCode() + tag;
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return requestTag.equals(request.getTag());
            }
        });
    }

    /**
     * Cancels every queued request whose String tag starts with this listener's hashCode text;
     * untagged requests are left alone.
     */
    public void cancelAllRequest() {
        RequestQueue requestQueue = httpStringRequest.getRequestQueue();
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                String tagPre = "" + actionHandle.hashCode();
                String tag = (String) request.getTag();
                return tag != null && tag.startsWith(tagPre);
            }
        });
    }

    /**
     * A null body skips both parsing and error reporting but still reaches onActionFinish.
     * onActionSuccess is never called here; delivering the parsed result is left to dataParse.
     */
    public void request(int method, Map<String, String> map, String url, final DataParse dataParse) {
        actionHandle.onActionStart(actionName);
        LogUtil.i(TAG, url);
        // A null header map, so this overload sends no extra headers.
        httpStringRequest.request(actionHandle, method, url, map, null,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {

                        if (result != null) {
                            if (JsonUtil.isSuccess(result)) {
                                try {
                                    // An exception thrown while parsing is caught and reported
                                    // with a fixed message, so a malformed success body never
                                    // escapes into the network callback.
                                    dataParse.onParse(result);
                                } catch (Exception e) {
                                    actionHandle.onActionError(actionName, "我出问题了，不要生气哟");
                                    e.printStackTrace();
                                }
                            } else {
                                actionHandle.onActionError(actionName, JsonUtil.getResponseMessage(result));
                            }
                        }
                        // Runs after success and error alike, so a listener sees a finish for
                        // every response to a request it started.
                        actionHandle.onActionFinish(actionName);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        actionHandle.onActionError(actionName, VolleyErrorHelper.getMessage(error));
                        actionHandle.onActionFinish(actionName);
                    }
                });
    }

    /**
     * Receives the raw body only after JsonUtil.isSuccess accepts it; anything it throws becomes
     * an onActionError call.
     */
    public interface DataParse {
        void onParse(String json);
    }

    /**
     * 带请求头的请求
     *
     * @param method
     * @param map
     * @param headermap
     * @param url
     * @param dataParse
     */
    public void request(int method, Map<String, String> map, Map<String, String> headermap, String url, final DataParse dataParse) {
        // Same flow as the headerless overload, except that headermap is passed on, every body is
        // logged with the action name, and a parse failure reports a different fixed message.
        actionHandle.onActionStart(actionName);
        httpStringRequest.request(actionHandle, method, url, map, headermap,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {
                        LogUtil.i("_onResponse_", "------" + actionName + "------" + result);
                        if (result != null) {
                            if (JsonUtil.isSuccess(result)) {
                                try {
                                    dataParse.onParse(result);
                                } catch (Exception e) {
                                    actionHandle.onActionError(actionName, "服务器繁忙，请稍后重试！");
                                    e.printStackTrace();
                                }
                            } else {
                                actionHandle.onActionError(actionName, JsonUtil.getResponseMessage(result));
                            }
                        }
                        actionHandle.onActionFinish(actionName);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        actionHandle.onActionError(actionName, VolleyErrorHelper.getMessage(error));
                        actionHandle.onActionFinish(actionName);
                    }
                });
    }
}
