/*
 * Uploads a local file as the multipart field userfile and reports progress to an
 * IHttpActionListener under the action name uploadImage. On success, the server's HTML reply is
 * parsed and its first link, prefixed with DOWNLOAD_URL, is passed to onActionSuccess. Every
 * failure passes the local path as the error text.
 */
package com.nf.doctor.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nf.doctor.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ImageUpLoader {
    private AsyncHttpClient client;
    private IHttpActionListener actionHandle;

    public ImageUpLoader(IHttpActionListener actionHandle) {
        client = new AsyncHttpClient();
        // Timeout in milliseconds: 20 * 1000 is 20 seconds.
        client.setTimeout(20 * 1000);
        this.actionHandle = actionHandle;
    }

    /**
     * A missing file throws before the post is sent, so this path reports only onActionError, with
     * no start or finish callback.
     */
    public void uploadImage(String path) {
        try {
            uploadImage(Apis.UPLOADHOST, path);
        } catch (FileNotFoundException e) {
            LogUtil.exception(e);
            actionHandle.onActionError("uploadImage", path);
        }
    }

    public void uploadImage(String url, final String path) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("userfile", new File(path));
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                actionHandle.onActionStart("uploadImage");
            }

            @Override
            public void onFinish() {
                actionHandle.onActionFinish("uploadImage");
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                actionHandle.onActionError("uploadImage", path);
            }

            @Override
            public void onSuccess(String content) {
                // An empty string from getFirstUrlFromHtml means no link was found, and it is
                // treated as failure.
                if (content != null) {
                    String imgUrl = getFirstUrlFromHtml(content);
                    if ("".equals(imgUrl)) {
                        actionHandle.onActionError("uploadImage", path);
                    } else {
                        actionHandle.onActionSuccess("uploadImage", imgUrl);
                    }
                } else {
                    actionHandle.onActionError("uploadImage", path);
                }
            }
        });
    }

    /**
     * 上传之后从返回的页面中取出第一个文件地址
     *
     * @param txt
     * @return
     */
    public String getFirstUrlFromHtml(String txt) {
        // For example, a reply containing <a href="/x.jpg"> yields DOWNLOAD_URL + "/x.jpg", and a
        // reply with no href anchor yields the empty string.
        Document doc = Jsoup.parse(txt);

        Elements images = doc.select("a[href]");

        String firstImg = "";
        // The loop stops after the first match, so only the earliest anchor in document order
        // counts.
        for (Element ele : images) {
            firstImg = Apis.DOWNLOAD_URL + ele.attr("href");
            break;
        }

        if (firstImg.equals("")) {
            firstImg = "";
        }
        return firstImg;
    }

}
