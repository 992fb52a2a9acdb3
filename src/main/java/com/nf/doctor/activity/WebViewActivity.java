/*
 * Shows a web page passed in the intent and, when the colection extra is true, lets the user
 * collect, uncollect or share it from a title-bar menu. onCreate reads all extras, builds the
 * WebView and, for collectable pages, asks the provider whether item docid is already collected.
 * Provider callbacks set isstore, which decides the menu's first action. Back presses and the back
 * icon step through WebView history before leaving.
 */
package com.nf.doctor.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.nf.doctor.R;
import com.nf.doctor.customview.BottomSslideDialog;
import com.nf.doctor.customview.CustomShareBoard;
import com.nf.doctor.customview.DialogOnitem;
import com.nf.doctor.util.ViewUtil;

public class WebViewActivity extends BaseActivity {
    /**
     * Menu labels are rebuilt on each opening so they reflect the current isstore.
     */
    String[] reportArr;

    private WebView webview;

    private View  rl_video;

    private String mediaPath, mediaType;
    ImageView titlebar_right_view;
    Bitmap bm;
    String httpUrl,docid,title,imgurl,content;
    /**
     * isstore starts false and changes only in onActionSuccess.
     */
    boolean colection,isshare,isstore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras missing from the intent stay null, or false for the booleans.
        httpUrl = getIntent().getStringExtra("httpUrl");
        colection = getIntent().getBooleanExtra("colection",false);
        docid = getIntent().getStringExtra("docid");
        title = getIntent().getStringExtra("title");
        imgurl = getIntent().getStringExtra("imgurl");
        content = getIntent().getStringExtra("content");
        mediaPath = getIntent().getStringExtra("mediaPath");
        mediaType = getIntent().getStringExtra("mediaType");
        isshare = getIntent().getBooleanExtra("isshare",false);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_doctor_advice_detail);
        initWebView();
        // The result arrives in onActionSuccess under ifCollection.
        if(colection) //收藏查询
            provider.requestCollection(docid,"ifCollection");
        // An intent title wins over the page title; onReceivedTitle keeps that rule.
        if (!TextUtils.isEmpty(title)) {
            ViewUtil.setText(this, R.id.tv_title_name, title);
        }

    }

    private void initWebView() {
        webview = (WebView) ViewUtil.getView(this, R.id.webview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        // JavaScript, DOM storage and file access are enabled for the loaded pages.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(true);
        webSettings.setLightTouchEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webview.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The loading indicator follows each page load: shown on start, hidden on finish.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
            }

        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Keeps the intent title when one was given, so page titles do not replace it;
                // otherwise the page's own title is shown.
                if (!TextUtils.isEmpty(WebViewActivity.this.title)) {
                    ViewUtil.setText(WebViewActivity.this, R.id.tv_title_name, WebViewActivity.this.title);
                }else {
                    ViewUtil.setText(WebViewActivity.this, R.id.tv_title_name, title);
                }
            }
        });
        webview.loadUrl(httpUrl);
        // The menu icon is set up only for collectable pages; otherwise titlebar_right_view stays
        // null and showBottomDialog is never reached.
        if(colection){
            titlebar_right_view = (ImageView) ViewUtil.getView(this, R.id.tv_title_image);
            bm = BitmapFactory.decodeResource(getResources(), R.drawable.right_dian);
            titlebar_right_view.setOnClickListener(this);
            titlebar_right_view.setImageBitmap(bm);
            titlebar_right_view.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                // Same history rule as onBackPressed: go back one page, or close when there is
                // none.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_title_image:
                showBottomDialog();
                break;
            default:
                break;
        }
    }
    @SuppressLint("NewApi")
    private void showBottomDialog() {
        // The second label switches between uncollect and collect by isstore, while the handler
        // maps position 0 to collect or uncollect and position 1 to sharing.
        if (isstore){
            reportArr = new String[] {"", "取消收藏", "分享" };
        } else {
            reportArr = new String[] {"", "收藏", "分享" };
        }
            new BottomSslideDialog(this, true, null, reportArr, new DialogOnitem() {

                @Override
                public void onItemClickListener(int position) {
                    switch (position) {
                        case 0:
                            // Uncollect sends Delete_Collection and collect goes through
                            // onCollection; both outcomes come back to onActionSuccess.
                            if (isstore) {
                                provider.requestDeleteCollection(docid, "Delete_Collection");
                            }else{
                                onCollection();
                            }
                            break;
                        case 1:
                            // The share board is anchored at the bottom of the window's decor
                            // view.
                            CustomShareBoard customShareBoard = new CustomShareBoard(WebViewActivity.this);
                            customShareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                            break;
                        default:
                            break;
                    }
                }
            }).create();

    }

    private void onCollection() {
        // Sends the item's id, title, image URL and content taken from the intent extras.
        provider.CollectAdd(docid, title, imgurl, content, "CollectAdd");
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActionSuccess(String actionName, Object object) {
        // The base handler runs first, then only the three collection actions change state.
        super.onActionSuccess(actionName, object);
        if (actionName.equals("CollectAdd")) {
            showToast("收藏成功");
            isstore = true;
        } else if (actionName.equals("ifCollection")) {
            // Matches a substring, so any result text containing true sets isstore and anything
            // else clears it.
            if (object.toString().contains("true")) {
                isstore = true;
            } else {
                isstore = false;
            }
        } else if (actionName.equals("Delete_Collection")) {
            showToast("取消收藏成功！");
            isstore = false;
        }
    }
}
