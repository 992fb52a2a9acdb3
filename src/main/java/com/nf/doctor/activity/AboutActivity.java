/*
 * Runs the about screen, which shows the installed version name and five rows: update check, two
 * introduction pages, feedback and app-store rating. An update check goes out through the
 * inherited provider, and the result returns in onActionSuccess under the "checkVersion" tag. A
 * newer server version opens a prompt, and setPositiveData then starts a download and saves its id
 * in preferences. A broadcast receiver, registered for the activity's lifetime, matches that saved
 * id when a download completes. It installs the APK only when its package name and signing
 * certificates match this app.
 */
package com.nf.doctor.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nf.doctor.R;
import com.nf.doctor.bean.VersionInfo;
import com.nf.doctor.fragment.PromptFragment;
import com.nf.doctor.impl.DataCallback;
import com.nf.doctor.util.ActivityUtil;
import com.nf.doctor.util.AppUtils;
import com.nf.doctor.util.PreUtil;
import com.nf.doctor.util.ViewUtil;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Version info and the receiver are kept in fields because the answers to the update check and the
 * download arrive in later callbacks.
 */
public class AboutActivity extends BaseActivity implements DataCallback {
    CompleteReceiver receiver;
    private int version;
    VersionInfo versionInfo;

    @Bind(R.id.versions_num)
    TextView versionsNum;
    @Bind(R.id.banben)
    RelativeLayout banben;
    @Bind(R.id.gongneng)
    RelativeLayout gongneng;
    @Bind(R.id.yonghu)
    RelativeLayout yonghu;
    @Bind(R.id.yijian)
    RelativeLayout yijian;
    @Bind(R.id.haoping)
    RelativeLayout haoping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.layout_common_header);
        setContent(R.layout.activity_about);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-guarded so an activity that never reached registerReceiver does not try to
        // unregister.
        if (receiver != null) {
            this.unregisterReceiver(receiver);
        }
    }
    private void initView() {
        ViewUtil.setText(this, R.id.tv_title_name, "关于我们");
        // The numeric version code is what gets compared against the server's version; the name is
        // only displayed and sent in the request.
        version = AppUtils.getVersionCode(this);
        versionsNum.setText(AppUtils.getVersionName(this));
        banben.setOnClickListener(this);
        gongneng.setOnClickListener(this);
        yonghu.setOnClickListener(this);
        yijian.setOnClickListener(this);
        haoping.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks, such as the title bar, before the ids here are
        // matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.banben:
                checkVersion();
                break;
            case R.id.gongneng:
                // The function and user-notice rows open the same activity and differ only in the
                // "type" string they pass.
                Bundle bundleFunction = new Bundle();
                bundleFunction.putString("type", "function");
                ActivityUtil.showActivity(this, PerIntroductionActivity.class, bundleFunction);
                break;
            case R.id.yonghu:
                Bundle bundleKnow = new Bundle();
                bundleKnow.putString("type", "know");
                ActivityUtil.showActivity(this, PerIntroductionActivity.class, bundleKnow);
                break;
            case R.id.yijian: // 用户意见
                ActivityUtil.showActivity(this, FeedbackActivity.class);
                break;
            case R.id.haoping:
                // Opening a market URI for this package fails when no app can handle it, so the
                // exception is swallowed to keep the screen alive.
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    // no app store available
                }
                break;
        }
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        // The second argument is the tag the result callback compares against.
        provider.requestCheckVersion(AppUtils.getVersionName(this), "checkVersion");
    }
    @Override
    public void onActionSuccess(String actionName, Object result) {

        if ("checkVersion".equals(actionName)) {
            versionInfo = (VersionInfo) result;
            // For example, with installed code 5 and server version 6 the update prompt opens,
            // while 6 against 6 shows the already-latest toast.
            if (version < versionInfo.getVersion()) {
                PromptFragment.newInstance("", versionInfo.getMsg()).show(getSupportFragmentManager(), "version_update");
            } else {
                showToast("此版本已是最新版本");
            }
        }
    }

    @Override
    public void setPositiveData(String msg) {
        // Only acts after a successful check has stored versionInfo, because the download URL
        // comes from it.
        if (null != versionInfo) {
            long DownId = AppUtils.downloadApk(this, versionInfo.getDownloadurl());
            // Saved as a string so the receiver can recognise this download among other completed
            // downloads on the device.
            PreUtil.getInstance(this).setStringValue("download_id", DownId + "");
        }
    }

    @Override
    public void setNegativeData(String msg) {

    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        // 注册监听下载完成的广播
        IntentFilter intentFilter = new IntentFilter();
        // 下载广播
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // 下载通知
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        // The receiver is an inner class, so it can call showToast and start the install through
        // this activity.
        receiver = new CompleteReceiver();
        this.registerReceiver(receiver, intentFilter);
    }

    /**
     * 接收广播
     */
    class CompleteReceiver extends BroadcastReceiver {
        private DownloadManager downloadManager;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            PreUtil pre = PreUtil.getInstance(context);
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // A broadcast without the extra yields 0.
                long DownId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                int download_id = Integer.parseInt(pre.getStringValue("download_id"));
                // Completions of other downloads fall through without any action.
                if (DownId == download_id) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(DownId);
                    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor cur = downloadManager.query(query);
                    int columnIndex = cur.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME);
                    // The query filters by one id, so only the first row is read.
                    if (cur.moveToNext()) {
                        String apkPath = cur.getString(columnIndex);
                        if (!TextUtils.isEmpty(apkPath)) {
                            if (isSignedAsThisApp(context, apkPath)) {
                                AppUtils.installAPK(AboutActivity.this, apkPath);
                            } else {
                                showToast("安装包校验失败");
                            }
                        }
                    }
                    // The cursor is closed whether or not a row or a path was found.
                    cur.close();
                }
            } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                showToast("点击通知了");
            }
        }

        /**
         * Returns true only if the archive parses, both sides carry at least one signature, the
         * package names are equal, and the two signature sets match. Because sets are compared,
         * order and duplicate entries make no difference. Any exception, for example when the
         * package lookup fails, counts as a mismatch.
         */
        private boolean isSignedAsThisApp(Context context, String apkPath) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
                PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                if (archive == null || archive.signatures == null || archive.signatures.length == 0
                        || installed.signatures == null || installed.signatures.length == 0) {
                    return false;
                }
                if (!context.getPackageName().equals(archive.packageName)) {
                    return false;
                }
                return new HashSet<Signature>(Arrays.asList(archive.signatures))
                        .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
            } catch (Exception e) {
                return false;
            }
        }
    }

}
