package com.nf.doctor.net;

import android.content.Context;
import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * The one Volley queue of the app. Each request is tagged with the listener's hashCode followed
 * by the url, which is what HttpRequestProvider cancels by.
 */
public class HttpStringRequest {
    private static HttpStringRequest instance;
    private RequestQueue requestQueue;

    private HttpStringRequest(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized HttpStringRequest getinstance(Context context) {
        if (instance == null) {
            instance = new HttpStringRequest(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * POST sends params as a form body; GET puts them in the query string, since Volley sends no
     * body for GET. headers may be null.
     */
    public void request(IHttpActionListener listener, int method, String url, final Map<String, String> params,
                        final Map<String, String> headers, Response.Listener<String> listen,
                        Response.ErrorListener errorListener) {
        String tag = listener.hashCode() + url;
        if (method == Request.Method.GET && params != null) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.build().toString();
        }
        StringRequest request = new StringRequest(method, url, listen, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers != null ? headers : super.getHeaders();
            }

            /**
             * Bodies without a charset are read as UTF-8, not Volley's ISO-8859-1.
             */
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                    return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return super.parseNetworkResponse(response);
                }
            }
        };
        // Neither cached nor retried: the calls are POSTs to one url each, and most change state.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(tag);
        requestQueue.add(request);
    }
}
