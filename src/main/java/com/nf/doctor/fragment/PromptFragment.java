/*
 * Builds one of three alert dialogs, chosen by the tag the fragment is shown with, and reports
 * button presses to the host activity. The register and version-update dialogs inflate their own
 * layouts, and the version dialog fills its text from the 'alert_message' argument set by
 * newInstance. Every button routes to the fragment's own onClick, which forwards 'ok' or 'cancel'
 * through the DataCallback that the activity must implement.
 */
package com.nf.doctor.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.nf.doctor.R;
import com.nf.doctor.impl.DataCallback;
import com.nf.doctor.util.ViewUtil;

/**
 * 功能描述 ：根据Tag显示不同提示对话框的Fragment
 */
public class PromptFragment extends DialogFragment implements DialogInterface.OnClickListener {

    // 注册申请的提示
    public static final String TYPE_REGISTER_ACCOUNT = "register";
    // 版本升级对话框
    public static final String TYPE_VERSION_UPDATE = "version_update";
    // 申请的提示
    public static final String TYPE_APPLY = "apply";

    /**
     * 构建版本升级的对话框Fragment
     * @param title
     * @param message
     * @return
     */
    public static PromptFragment newInstance(String title, String message) {
        // Arguments stay with the fragment when the system re-creates it, so the message is still
        // there when onCreateDialog runs again.
        PromptFragment dialog = new PromptFragment();
        Bundle args = new Bundle();
        args.putString("alert_title", title);
        args.putString("alert_message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The tag is the one given to show(). Any other or null tag gets an empty AlertDialog with
        // no buttons.
        final String tag = getTag();
        if (TYPE_REGISTER_ACCOUNT.equals(tag)) {
            return createRegisterDialog();
        } else if (TYPE_VERSION_UPDATE.equals(tag)) {
            return createVersionUpdateDialog();
        } else if (TYPE_APPLY.equals(tag)){
            return crateApplyDialog();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        return builder.create();
    }

    private Dialog crateApplyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate((R.layout.fragment_apply), null);
        // Together with the key listener and setCanceledOnTouchOutside(false), this blocks both
        // Back and outside taps, so the positive button is the only way to close the dialog.
        builder.setCancelable(false);
        builder.setView(view).setPositiveButton("离开", this);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 拦截返回键按下，防止对话框被关闭
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning true consumes the Back key-down, so the dialog never acts on it.
                    return true;
                }
                return false;
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 版本升级的对话框
     * @return 对话框
     */
    @NonNull
    private Dialog createVersionUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View root = getActivity().getLayoutInflater().inflate(R.layout.fragment_version_update, null);

        TextView tvContent = (TextView) ViewUtil.getView(root, R.id.card_content);
        Bundle args = getArguments();
        // Throws if the fragment was shown without arguments, for example when built with the
        // plain constructor instead of newInstance.
        tvContent.setText(args.getString("alert_message"));

        builder.setTitle("版本更新").setView(root).setPositiveButton("确定", this).setNegativeButton("取消", this);
        return builder.create();
    }

    /**
     * 注册申请的对话框
     * @return 对话框
     */
    @NonNull
    private Dialog createRegisterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View root = getActivity().getLayoutInflater().inflate(R.layout.fragment_prompt, null);
        builder.setTitle("申请须知").setView(root).setPositiveButton("确定", this);
        return builder.create();
    }

    // 回调监听器
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast throws ClassCastException if the host activity does not implement DataCallback.
        // Buttons other than positive and negative report nothing.
        DataCallback callback = (DataCallback) getActivity();
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                callback.setPositiveData("ok");
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                callback.setNegativeData("cancel");
                break;
        }
    }
}
