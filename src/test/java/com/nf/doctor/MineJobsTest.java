/*
 * Drives the Mine tab and the settings, profile, password, phone, about, feedback and scanner
 * screens under Robolectric, talking to BackendStub on PORT through the AppTestBase helpers. Most
 * form tests first submit bad input and assert the toast, then submit valid input and wait for the
 * activity to finish. Server effects are then checked by logging in again or by querying
 * BackendStub. Static state is shared across tests: Constants.LOCAL_CODE is cleared before the
 * phone flow, and BackendStub.latestVersion is set to 1 and put back to 2 in a finally block.
 */
package com.nf.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nf.doctor.activity.AboutActivity;
import com.nf.doctor.activity.CaptureActivity;
import com.nf.doctor.activity.FeedbackActivity;
import com.nf.doctor.activity.LoginActivity;
import com.nf.doctor.activity.MainActivity;
import com.nf.doctor.activity.PerIntroductionActivity;
import com.nf.doctor.activity.SettingActivity;
import com.nf.doctor.activity.SettingPersonalActivity;
import com.nf.doctor.activity.UpdatePersonalActivity;
import com.nf.doctor.activity.UpdatePhoneActivity;
import com.nf.doctor.activity.UpdatePwdActivity;
import com.nf.doctor.fragment.MineFragment;
import com.nf.doctor.util.PreUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import backend.BackendStub;

/** Mine tab, settings and logout, own profile, password, phone, about and update, feedback, scanner. */
public class MineJobsTest extends AppTestBase {

    /** Registers a fresh doctor on the stand-in (so the seed doctor is never changed); returns its phone. */
    private static String freshAccount(String password) throws Exception {
        // Passes the password and profile fields to register, then reads the "account" value from
        // its reply; callers use that value as the login phone.
        return register(password, "nick", "新医生", "professional", "主治医师").getString("account");
    }

    private static void tap(View v) {
        // Idling 100 ms after the click lets work posted by the click handler run before the
        // caller asserts.
        v.performClick();
        idleFor(100);
    }

    @Test
    public void mineTabShowsTheDoctorAndOpensItsScreens() throws Exception {
        Activity main = follow(loginAsDoctor());
        click(main, R.id.rb_footer_mine);
        // The fragment loads the profile asynchronously, so the test polls until the nick matches
        // BackendStub.DOCTOR_NICK.
        waitFor("the nick", () -> BackendStub.DOCTOR_NICK.equals(((TextView) in(main, MineFragment.class, R.id.user_nick_name)).getText().toString()));
        ImageView avatar = (ImageView) in(main, MineFragment.class, R.id.image_view);
        // Waits until the image view holds a bitmap that is 8 pixels wide.
        waitFor("the avatar", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 8);
        tap(avatar);
        nextStarted(main, SettingPersonalActivity.class);
        tap(in(main, MineFragment.class, R.id.personal_settings_id));
        nextStarted(main, SettingActivity.class);
        tap(in(main, MineFragment.class, R.id.personal_about_id));
        nextStarted(main, AboutActivity.class);
        tap(in(main, MineFragment.class, R.id.iv_qrcode));
        // The QR icon must open the scanner with "isCap" set to true; the false default makes a
        // missing extra fail the test.
        assertTrue(nextStarted(main, CaptureActivity.class).getBooleanExtra("isCap", false));
    }

    @Test
    public void settingsOpenRowsAndLogOut() throws Exception {
        loginAsDoctor();
        SettingActivity s = start(SettingActivity.class);
        click(s, R.id.setting_updatepwd);
        nextStarted(s, UpdatePwdActivity.class);
        click(s, R.id.setting_updatephone);
        nextStarted(s, UpdatePhoneActivity.class);
        click(s, R.id.setting_updateper);
        nextStarted(s, SettingPersonalActivity.class);
        // Logging out must clear "isLogin", the stored "code" and Constants.presonInfo, open
        // LoginActivity and finish the settings screen.
        click(s, R.id.back_btn_login);
        PreUtil pre = PreUtil.getInstance(s);
        assertFalse(pre.getBoolean("isLogin"));
        assertEquals("", pre.getStringValue("code"));
        assertNull(Constants.presonInfo);
        nextStarted(s, LoginActivity.class);
        assertTrue(s.isFinishing());
    }

    @Test
    public void profileEditsAreStoredAndShownWithTheirChecks() throws Exception {
        // Each run registers its own account, so the edited values never collide with data from
        // other tests.
        login(freshAccount("pw1234"), "pw1234");
        SettingPersonalActivity p = start(SettingPersonalActivity.class);
        waitFor("the profile", () -> "主治医师".equals(text(p, R.id.text_job_name)));
        // Each pair holds a clickable row and the text view that shows its value. The row's index
        // i is also the "flag" extra the edit screen must receive.
        int[][] rows = {{R.id.lin_job, R.id.text_job}, {R.id.lin_disease, R.id.text_disease}, {R.id.lin_relation, R.id.text_relation}};
        String[] values = {"十年内科", "糖尿病", "13911112222"};
        for (int i = 0; i < 3; i++) {
            click(p, rows[i][0]);
            Intent next = nextStarted(p, UpdatePersonalActivity.class);
            assertEquals(i, next.getIntExtra("flag", -1));
            UpdatePersonalActivity u = follow(next);
            // An empty value is rejected before any request is sent.
            type(u, R.id.et_content, "");
            click(u, R.id.btn_update);
            assertEquals("信息不能为空", toast());
            // Only the third row, the contact number, checks phone format; the 7-digit "1391111"
            // must be refused.
            if (i == 2) {
                type(u, R.id.et_content, "1391111");
                click(u, R.id.btn_update);
                assertEquals("手机号格式不正确呐", toast());
            }
            type(u, R.id.et_content, values[i]);
            click(u, R.id.btn_update);
            waitFor("the update", u::isFinishing);
            assertEquals("修改成功", toast());
            // Robolectric does not return results to the caller by itself. This hands u's result
            // code back to p so the profile screen refreshes the row.
            shadowOf(p).receiveResult(next, shadowOf(u).getResultCode(), null);
            int shown = rows[i][1];
            // Copies into locals so the lambda can capture them.
            String want = values[i];
            waitFor("the new value", () -> want.equals(text(p, shown)));
        }
    }

    @Test
    public void passwordChangeChecksThenChangesOnServer() throws Exception {
        String phone = freshAccount("pw1234");
        login(phone, "pw1234");
        UpdatePwdActivity u = start(UpdatePwdActivity.class);
        // Each case is old, new and confirm password plus the expected toast. The checks apply in
        // order: empty old, empty new, bad length (the 3-character "abc"), then a new and confirm
        // mismatch.
        String[][] cases = {{"", "", "", "原密码不可为空"}, {"pw1234", "", "", "新密码不可为空"},
                {"pw1234", "abc", "abc", "新密码长度不正确"}, {"pw1234", "newpw99", "newpw98", "2次密码输入不一致"}};
        for (String[] c : cases) {
            type(u, R.id.password1, c[0]);
            type(u, R.id.password2, c[1]);
            type(u, R.id.password3, c[2]);
            click(u, R.id.btn_update);
            assertEquals(c[3], toast());
        }
        // After the last case the fields hold "pw1234", "newpw99" and "newpw98", so only the
        // confirm field needs retyping.
        type(u, R.id.password3, "newpw99");
        click(u, R.id.btn_update);
        waitFor("the change", u::isFinishing);
        assertEquals("newpw99", PreUtil.getInstance(u).getUser().getPassword());
        // Logging in with the new password shows the server, not just the local user record, was
        // changed.
        login(phone, "newpw99");
    }

    @Test
    public void phoneChangeSendsCodeChecksAndBindsOnServer() throws Exception {
        login(freshAccount("pw1234"), "pw1234");
        // Clearing LOCAL_CODE makes sure no code from an earlier test is accepted before one is
        // requested here.
        Constants.LOCAL_CODE = null;
        // Adds a value below 100000000 in magnitude to 13700000000, which keeps an 11-digit number
        // and is unlikely to collide with a phone registered in an earlier run.
        String newPhone = String.valueOf(13700000000L + System.nanoTime() % 100000000L);
        UpdatePhoneActivity u = start(UpdatePhoneActivity.class);
        click(u, R.id.btn_send_auth_code);
        assertEquals("手机号码不能为空!", toast());
        type(u, R.id.edit_phone_num, "1381234");
        click(u, R.id.btn_send_auth_code);
        assertEquals("手机号格式不正确!", toast());
        type(u, R.id.edit_phone_num, newPhone);
        type(u, R.id.password, "pw1234");
        click(u, R.id.btn_update);
        assertEquals("no code asked for yet", "验证码输入错误！", toast());
        // The password is cleared so that, once a code exists, the next submit stops at the
        // empty-password check.
        type(u, R.id.password, "");
        click(u, R.id.btn_send_auth_code);
        waitFor("the code sent", () -> "发送验证码成功".equals(toast()));
        click(u, R.id.btn_update);
        assertEquals("登录密码不可为空", toast());
        type(u, R.id.password, "wrong1");
        type(u, R.id.edit_num, "x");
        click(u, R.id.btn_update);
        assertEquals("验证码输入错误！", toast());
        // Reads the code BackendStub sent to newPhone. The wrong password is then refused by the
        // server asynchronously, hence the wait.
        type(u, R.id.edit_num, BackendStub.sms(PORT, newPhone));
        click(u, R.id.btn_update);
        waitFor("the password refused", () -> "登录密码错误".equals(toast()));
        type(u, R.id.password, "pw1234");
        click(u, R.id.btn_update);
        waitFor("the bind", u::isFinishing);
        assertEquals("绑定成功", toast());
        // Logging out and back in shows the login screen prefilled with the new phone, and the
        // server accepts it.
        SettingActivity s = start(SettingActivity.class);
        click(s, R.id.back_btn_login);
        LoginActivity again = follow(nextStarted(s, LoginActivity.class));
        assertEquals(newPhone, text(again, R.id.username));
        click(again, R.id.btn_login);
        waitForNext(again);
        nextStarted(again, MainActivity.class);
    }

    @Test
    public void aboutChecksVersionDownloadsAndVerifiesTheUpdate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AboutActivity a = start(AboutActivity.class);
        click(a, R.id.banben);
        waitFor("the update dialog", () -> a.getSupportFragmentManager().findFragmentByTag("version_update") != null);
        // The update dialog is a DialogFragment with the tag "version_update". Its text names
        // version 2, which is BackendStub.latestVersion.
        AlertDialog d = (AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("version_update")).getDialog();
        assertTrue(((TextView) d.findViewById(R.id.card_content)).getText().toString().startsWith("发现新版本（2）"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(100);
        // The download id is kept as a string under "download_id"; the shadow download manager
        // looks up the request by that id.
        long id = Long.parseLong(PreUtil.getInstance(a).getStringValue("download_id"));
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        assertEquals(HOST + "/download/doctor-2.apk", shadowOf(sdm.getRequest(id)).getUri().toString());

        Cursor cur = dm.query(new DownloadManager.Query().setFilterById(id));
        cur.moveToNext();
        // Reads the local file path of the download from the DownloadManager cursor; the archive
        // info below is registered for that path.
        String apk = cur.getString(cur.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_FILENAME));
        Signature ours = new Signature("0a0b0c"), other = new Signature("0d0e0f");
        // The installed package gets a single signature, which the downloaded archive is compared
        // against.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{ours};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // The archive reports the same single signature, so the completion broadcast must lead to
        // an ACTION_VIEW install intent with the APK MIME type.
        archive.signatures = new Signature[]{ours};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk, archive);
        app.sendBroadcast(done);
        idleFor(100);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Now the archive lists an extra signature, so the broadcast must be rejected with a toast
        // and no activity started.
        archive.signatures = new Signature[]{ours, other};
        app.sendBroadcast(done);
        idleFor(100);
        assertEquals("安装包校验失败", toast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // With latestVersion at 1 the server reports the app as current. The finally block
        // restores 2 so later tests still see an update.
        BackendStub.latestVersion = 1;
        try {
            click(a, R.id.banben);
            waitFor("the up-to-date toast", () -> "此版本已是最新版本".equals(toast()));
        } finally {
            BackendStub.latestVersion = 2;
        }
    }

    @Test
    public void aboutOpensIntroPagesRateAndFeedback() throws Exception {
        AboutActivity a = start(AboutActivity.class);
        // Each row id is paired with the string resource that the intro page must show as its
        // body; titles lists the matching page titles in the same order.
        int[][] pages = {{R.id.gongneng, R.string.gong}, {R.id.yonghu, R.string.yong}};
        String[] titles = {"功能介绍", "用户须知"};
        for (int i = 0; i < 2; i++) {
            click(a, pages[i][0]);
            PerIntroductionActivity p = follow(nextStarted(a, PerIntroductionActivity.class));
            assertEquals(titles[i], text(p, R.id.tv_title_name));
            assertEquals(a.getString(pages[i][1]), text(p, R.id.card_content));
        }
        click(a, R.id.haoping);
        Intent market = shadowOf(a).getNextStartedActivity();
        // The rating row opens the market details URI for this package.
        assertEquals("market://details?id=" + a.getPackageName(), market.getDataString());
        click(a, R.id.yijian);
        nextStarted(a, FeedbackActivity.class);
    }

    @Test
    public void feedbackIsStoredOnServer() throws Exception {
        loginAsDoctor();
        FeedbackActivity f = start(FeedbackActivity.class);
        click(f, R.id.btn_update);
        assertEquals("反馈意见不可为空", toast());
        // The nanoTime suffix makes the text unique, so the contains check finds this submission
        // and not an older one.
        String words = "列表加载慢 " + System.nanoTime();
        type(f, R.id.et_content, words);
        click(f, R.id.btn_update);
        waitFor("the feedback", f::isFinishing);
        assertEquals("提交成功", toast());
        assertTrue(BackendStub.feedback(PORT).contains(words));
    }

    @Test
    public void scannerShowsTheDecodedCode() throws Exception {
        CaptureActivity c = start(CaptureActivity.class);
        // Reads the private camera field by reflection so preview frames can be fed straight to
        // the activity's callback.
        Field f = CaptureActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(c);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Sizes a YUV 4:2:0 preview frame: a width*height luma plane plus half as many chroma
        // bytes. For example, 640x480 gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        String hint = text(c, R.id.tv_capture_result);
        shadowOf(camera).invokePreviewCallback(frame);
        // A frame of only 0xff holds no code, so the hint text must stay unchanged.
        assertEquals(hint, text(c, R.id.tv_capture_result));
        // The QR code is square and sized to the shorter preview side, so it fits in the frame.
        int side = Math.min(size.width, size.height);
        BitMatrix qr = new QRCodeWriter().encode("doctor:d1", BarcodeFormat.QR_CODE, side, side);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Writes only the luma plane, indexing rows by size.width. Dark modules become 0
                // and light ones 0xff, while the chroma bytes stay 0xff.
                frame[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 0xff;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals("doctor:d1", text(c, R.id.tv_capture_result));
    }
}
