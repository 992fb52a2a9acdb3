/*
 * Drives the account screens through Robolectric against the BackendStub server that AppTestBase
 * starts: the first-run guide, the introduction, login, the account application with its field
 * checks, SMS code and picture upload, the password reset and the main tabs. Each test starts real
 * activities, types into their fields and clicks, then checks toasts, the next started intent, the
 * PreUtil flags and, through post, the server's own record. SMS codes are read back from the
 * server with sms. New accounts use freshPhone, so the seeded doctor and pending accounts stay
 * unchanged. FORM, GOOD, BAD and CHECK are read together by index.
 */
package com.nf.doctor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.nf.doctor.activity.ApplyAccountActivity;
import com.nf.doctor.activity.ConfirmPwdActivity;
import com.nf.doctor.activity.ForgotActivity;
import com.nf.doctor.activity.IntroductionActivity;
import com.nf.doctor.activity.LoginActivity;
import com.nf.doctor.activity.MainActivity;
import com.nf.doctor.activity.WelcomeActivity;
import com.nf.doctor.fragment.DiscoverFragment;
import com.nf.doctor.fragment.HomeFragment2;
import com.nf.doctor.fragment.MineFragment;
import com.nf.doctor.fragment.PatientFragment;
import com.nf.doctor.fragment.PatientGzFragment;
import com.nf.doctor.util.PreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import backend.BackendStub;

/** First-run guide, introduction, login, account application, password reset, main tabs. */
public class AccountJobsTest extends AppTestBase {

    /** An 8x8 PNG, the qualification photo the user picks. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mM4gwMwDC0JAMg9mQGdaa52AAAAAElFTkSuQmCC");
    /** The application form's fields in the order they are checked, a good and a bad value, the check's toast. */
    private static final int[] FORM = {R.id.et_usernick, R.id.et_birthday, R.id.et_nation, R.id.et_company_name,
            R.id.et_company_address, R.id.et_working_years, R.id.et_skill, R.id.et_professional_experience,
            R.id.et_idcard, R.id.et_phone, R.id.et_auth_code, R.id.et_password, R.id.et_confirm_password};
    /**
     * A null entry marks the phone field, which each test fills with its own freshPhone number
     * instead, because a number can be registered only once.
     */
    private static final String[] GOOD = {"李医生", "1980-01-01", "汉族", "第一人民医院", "中山路1号", "10", "糖尿病",
            "内科医生十年", "110101198001011234", null, "123456", "abc123", "abc123"};
    /**
     * Each bad value breaks one rule while the other fields keep good values: the nick holds a
     * space, the ID number has 17 digits against 18 in GOOD, the phone has 10 digits, the password
     * has 5 characters and the confirmation differs from abc123; the other fields are left empty.
     */
    private static final String[] BAD = {"李 医生", "", "", "", "", "", "", "", "11010119800101123", "1380013800", "",
            "abc12", "abc124"};
    /**
     * The toast that the BAD value at the same index must bring when the form is committed.
     */
    private static final String[] CHECK = {"名称为汉字、字母、数字或下划线", "请选择生日", "请选择民族", "请输入单位全称",
            "请输入单位地址", "请输入工作年限", "请输入擅长疾病", "请输入职业经历", "身份证号码不正确", "手机号输入出错",
            "请输入验证码", "密码6-20字符", "两次密码不一致"};

    /** A device's document picker: serves the cache folder's files by content Uri, with no _data column. */
    public static class PickerProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Opens the file named by the Uri's last path segment in the app's cache folder,
         * read-only; a missing file makes ParcelFileDescriptor.open throw FileNotFoundException.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Answers any query with one row holding only the display name, so the app has to read the
         * picture's bytes through openFile and cannot use a file path column.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{uri.getLastPathSegment()});
            return c;
        }
        /**
         * Every Uri is reported as a PNG.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Looked up on each call rather than kept in a field, because AppTestBase clears the PreUtil
     * singleton before each test.
     */
    private static PreUtil pre() {
        return PreUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The code the stand-in was asked to text to the phone: what the user reads. */
    private static String sms(String phone) {
        // PORT names the server this JVM started, so BackendStub reads the code that server
        // recorded for the phone.
        return BackendStub.sms(PORT, phone);
    }

    /** The doctor's record on the server, read with the session the app keeps. */
    private static JSONObject serverDoctor() throws Exception {
        // Sends the session code that login stored in PreUtil under "code" and returns the
        // answer's data object; post fails the test when success is false.
        return post("/m/doctor/getDoctorInfo.action", "code", pre().getStringValue("code")).getJSONObject("data");
    }

    @Test
    public void guideShowsFourPagesAndTheLastOnesButtonsLeave() {
        // The three buttons of the last page and the activity each opens, matched by index.
        int[] buttons = {R.id.btn_login, R.id.btn_register, R.id.btn_introduction};
        Class<?>[] opens = {LoginActivity.class, ApplyAccountActivity.class, IntroductionActivity.class};
        int[] pictures = {R.drawable.pic_guide_1, R.drawable.pic_guide_2, R.drawable.pic_guide_3, R.drawable.pic_guide_4};
        for (int b = 0; b < buttons.length; b++) {
            // Clearing isGuide before each round brings the guide back; the click below must set
            // it to true again.
            pre().putBoolean("isGuide", false);
            WelcomeActivity welcome = start(WelcomeActivity.class);
            ViewPager pager = welcome.findViewById(R.id.vp_welcome);
            assertEquals(4, pager.getAdapter().getCount());
            View page = null;
            // Pages 0 to 3 are visited in turn; the fragment for each is found by its "type"
            // argument, and page is left holding the fourth one for the click below.
            for (int i = 0; i < 4; i++) {
                pager.setCurrentItem(i);
                // Runs the main looper's pending tasks so the pager attaches the fragment for the
                // page just selected.
                idleFor(0);
                for (Fragment f : welcome.getSupportFragmentManager().getFragments()) {
                    if (f.getArguments().getInt("type") == i) page = f.getView();
                }
                View picture = page.findViewById(R.id.iv_guide_pic);
                // The picture is checked by the drawable resource its background was created from.
                assertEquals(pictures[i], shadowOf(picture.getBackground()).getCreatedFromResId());
                // Only the fourth page shows the button row; the first three hide it with GONE.
                assertEquals(i == 3 ? View.VISIBLE : View.GONE, page.findViewById(R.id.ll_guide_4).getVisibility());
            }
            page.findViewById(buttons[b]).performClick();
            assertTrue(pre().getBoolean("isGuide"));
            // The unchecked cast is needed because opens is a Class<?> array.
            nextStarted(welcome, (Class<? extends Activity>) opens[b]);
            assertTrue(welcome.isFinishing());
        }
    }

    @Test
    public void introductionOpensTheApplicationOrCloses() {
        IntroductionActivity intro = start(IntroductionActivity.class);
        click(intro, R.id.btn_register_immediately);
        nextStarted(intro, ApplyAccountActivity.class);
        // Opening the application leaves the introduction running; only the "understand" text
        // below finishes it.
        assertFalse(intro.isFinishing());
        click(intro, R.id.tv_understand);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void loginLoadsTheDoctorAndFillsTheFormNextTime() throws Exception {
        // Logs in through LoginActivity and returns the intent that started MainActivity; isPass
        // true marks the seeded doctor as approved, unlike the pending account below.
        Intent main = loginAsDoctor();
        assertTrue(main.getBooleanExtra("isPass", false));
        assertEquals(BackendStub.DOCTOR_NICK, Constants.presonInfo.getUser().getNick());
        assertTrue(pre().getBoolean("isLogin"));
        // Clearing PreUtil's static s_User means the fields filled below cannot come from that
        // in-memory value.
        setStatic(PreUtil.class, "s_User", null);
        LoginActivity again = start(LoginActivity.class);
        assertEquals(BackendStub.DOCTOR_PHONE, text(again, R.id.username));
        assertEquals(BackendStub.DOCTOR_PASSWORD, text(again, R.id.password));
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username, BackendStub.DOCTOR_PHONE);
        // Only the phone is typed, so the empty-field toast shows right after the click, with no
        // request made.
        click(login, R.id.btn_login);
        assertEquals("用户名或密码不能为空", toast());
        type(login, R.id.password, "wrong-" + BackendStub.DOCTOR_PASSWORD);
        click(login, R.id.btn_login);
        // A wrong password is refused by the server, so the main looper runs until that toast
        // appears.
        waitFor("the server's answer", () -> "用户名或密码错误".equals(toast()));
        // No screen is started and isLogin stays false after the refusal.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(pre().getBoolean("isLogin"));
    }

    @Test
    public void applyWithAPictureUploadsItRegistersAndLogsIn() throws Exception {
        ApplyAccountActivity apply = start(ApplyAccountActivity.class);
        // Tapping the notice link shows a dialog; its positive button ticks the agreement box,
        // which is checked after the looper has run.
        click(apply, R.id.tv_apply_accout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(((CheckBox) apply.findViewById(R.id.cb_agree_protocol)).isChecked());

        String phone = freshPhone();
        // Fills every field with its good value, the phone field with the fresh number.
        for (int i = 0; i < FORM.length; i++) {
            type(apply, FORM[i], GOOD[i] == null ? phone : GOOD[i]);
        }
        Button send = apply.findViewById(R.id.btn_send_auth_code);
        click(apply, R.id.btn_send_auth_code);
        waitFor("the code", () -> "发送验证码成功".equals(toast()));
        // The button's text becomes the seconds left followed by 秒; a value of 58 or more with the
        // button disabled shows the countdown has only just begun.
        int left = Integer.parseInt(send.getText().toString().replace("秒", ""));
        assertTrue(left >= 58 && !send.isEnabled());
        // Types the code the server recorded for this phone, which the commit below must match.
        type(apply, R.id.et_auth_code, sms(phone));

        // The picture is written to the cache folder so that PickerProvider can serve it by its
        // name.
        File photo = new File(apply.getCacheDir(), "licence.png");
        Files.write(photo.toPath(), PNG);
        GridView grid = apply.findViewById(R.id.gridview);
        // With no picture yet, tapping the image of the grid's first cell starts a pick for
        // result, which must carry request code 100.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        // Registers PickerProvider under the media documents authority, so the Uri below resolves
        // through it as a device's document picker would.
        Robolectric.setupContentProvider(PickerProvider.class, "com.android.providers.media.documents");
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/licence.png");
        // Hands the picked Uri back to the activity as a successful pick result.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // One picture plus one more cell gives a count of 2, and cell 0 now shows the decoded
        // 8-pixel-wide bitmap.
        assertEquals(2, grid.getAdapter().getCount());
        ImageView shown = grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_img);
        assertEquals(8, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        // Drops the picker's intent, so nextStarted below sees only the screen opened after the
        // commit.
        shadowOf(apply).clearNextStartedActivities();

        click(apply, R.id.btn_commit);
        // Commit uploads the picture and registers, so the looper runs until another screen has
        // been started.
        waitForNext(apply);
        assertTrue(nextStarted(apply, MainActivity.class).getBooleanExtra("isPass", false));
        assertTrue(pre().getBoolean("isLogin"));
        JSONObject doctor = serverDoctor();
        assertEquals(phone, doctor.getJSONObject("user").getString("account"));
        // The imgs field holds the uploaded picture's address; the bytes served there must equal
        // the PNG that was picked.
        try (InputStream in = new URL(doctor.getJSONObject("doctor").getString("imgs")).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
    }

    @Test
    public void applyChecksEachFieldAndWithoutPicturesRegistersAtOnce() throws Exception {
        ApplyAccountActivity apply = start(ApplyAccountActivity.class);
        String phone = freshPhone();
        for (int i = 0; i < FORM.length; i++) {
            type(apply, FORM[i], GOOD[i] == null ? phone : GOOD[i]);
        }
        // Every field is good but the agreement box is not ticked, so the notice toast comes
        // before any field check.
        click(apply, R.id.btn_commit);
        assertEquals("请阅读账号申请须知", toast());
        ((CheckBox) apply.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        // Each field in turn gets its bad value and then its good value back, so each commit fails
        // only on that field; e.g. at index 8 the 17-digit ID number brings the ID toast.
        for (int i = 0; i < FORM.length; i++) {
            type(apply, FORM[i], BAD[i]);
            click(apply, R.id.btn_commit);
            assertEquals(CHECK[i], toast());
            type(apply, FORM[i], GOOD[i] == null ? phone : GOOD[i]);
        }
        // The send button checks the phone too: a 10-digit number is refused and the button stays
        // enabled, so no countdown started.
        type(apply, R.id.et_phone, "1380013800");
        click(apply, R.id.btn_send_auth_code);
        assertEquals("手机号输入出错", toast());
        assertTrue(apply.findViewById(R.id.btn_send_auth_code).isEnabled());

        type(apply, R.id.et_phone, phone);
        sendCode(apply);
        // A code with an extra digit is refused right after the click, with no wait for the
        // server.
        type(apply, R.id.et_auth_code, sms(phone) + "1");
        click(apply, R.id.btn_commit);
        assertEquals("验证码输入有误", toast());
        type(apply, R.id.et_auth_code, sms(phone));
        click(apply, R.id.btn_commit);
        waitForNext(apply);
        nextStarted(apply, MainActivity.class);
        JSONObject doctor = serverDoctor();
        assertEquals(GOOD[0], doctor.getJSONObject("user").getString("nick"));
        // With no picture picked, the server stores imgs as an empty string.
        assertEquals("", doctor.getJSONObject("doctor").getString("imgs"));

        // Applying again with that phone: the server's refusal is shown.
        ApplyAccountActivity again = start(ApplyAccountActivity.class);
        ((CheckBox) again.findViewById(R.id.cb_agree_protocol)).setChecked(true);
        for (int i = 0; i < FORM.length; i++) {
            type(again, FORM[i], GOOD[i] == null ? phone : GOOD[i]);
        }
        // The form is valid and the code is real, so only the server can refuse it, because the
        // phone is already registered.
        sendCode(again);
        type(again, R.id.et_auth_code, sms(phone));
        click(again, R.id.btn_commit);
        waitFor("the refusal", () -> "该手机号已注册".equals(toast()));
    }

    /**
     * Taps send and runs the looper until the success toast, as the server must answer first.
     */
    private static void sendCode(ApplyAccountActivity apply) {
        click(apply, R.id.btn_send_auth_code);
        waitFor("the code", () -> "发送验证码成功".equals(toast()));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        // Registers through the server directly, so only the reset goes through the app; the
        // returned user record's account is the phone.
        String phone = register("old123", "nick", "王医生").getString("account");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forgot_pwd);
        ForgotActivity forgot = follow(nextStarted(login, ForgotActivity.class));
        type(forgot, R.id.et_phone, phone);
        click(forgot, R.id.btn_send_auth_code);
        waitFor("the code", () -> "发送验证码成功".equals(toast()));
        String code = sms(phone);
        // The code with an extra digit is refused before the screen moves on.
        type(forgot, R.id.et_auth_code, code + "1");
        click(forgot, R.id.btn_commit);
        assertEquals("验证码输入有误", toast());
        type(forgot, R.id.et_auth_code, code);
        click(forgot, R.id.btn_commit);

        ConfirmPwdActivity confirm = follow(nextStarted(forgot, ConfirmPwdActivity.class));
        // A 5-character password fails the format check, even though both entries match.
        type(confirm, R.id.et_new_pwd, "new12");
        type(confirm, R.id.et_confirm_password, "new12");
        click(confirm, R.id.btn_commit);
        assertEquals("密码格式有误", toast());
        // With a valid new password but the old confirmation, the mismatch toast shows.
        type(confirm, R.id.et_new_pwd, "new123");
        click(confirm, R.id.btn_commit);
        assertEquals("两次密码输入不一致", toast());
        type(confirm, R.id.et_confirm_password, "new123");
        click(confirm, R.id.btn_commit);
        // After the server accepts the reset, the confirm screen starts LoginActivity.
        waitForNext(confirm);
        nextStarted(confirm, LoginActivity.class);
        // Logging in with the new password proves the reset; the nick given at registration comes
        // back with the profile.
        login(phone, "new123");
        assertEquals("王医生", Constants.presonInfo.getUser().getNick());
    }

    @Test
    public void mainTabsShowTheirFragmentsAndBackTwiceExits() throws Exception {
        // Without a login, the mine tab opens LoginActivity while the home fragment stays shown.
        MainActivity loggedOut = start(MainActivity.class);
        click(loggedOut, R.id.rb_footer_mine);
        nextStarted(loggedOut, LoginActivity.class);
        assertEquals(HomeFragment2.class, shownTab(loggedOut, R.id.ii_middle));
        // Back from the login screen, mine can be tapped again.
        click(loggedOut, R.id.rb_footer_mine);
        nextStarted(loggedOut, LoginActivity.class);

        // The login intent's extras go to MainActivity, so this instance runs as the approved
        // doctor; the controller is kept for recreate below.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, loginAsDoctor()).setup();
        MainActivity main = c.get();
        assertEquals(HomeFragment2.class, shownTab(main, R.id.ii_middle));
        int[] tabs = {R.id.rb_footer_patient, R.id.rb_footer_discover, R.id.rb_footer_mine, R.id.rb_footer_home};
        Class<?>[] fragments = {PatientFragment.class, DiscoverFragment.class, MineFragment.class, HomeFragment2.class};
        // Each tab click must leave exactly its own fragment in ii_middle; shownTab fails if two
        // show at once.
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(fragments[i], shownTab(main, R.id.ii_middle));
        }
        // Built again on the patients tab, as after a rotation: that tab and one of its lists show.
        click(main, R.id.rb_footer_patient);
        main = c.recreate().get();
        // After recreate, one fragment must show in each container, the patients tab in ii_middle
        // and its list fragment in ii_middle1.
        assertEquals(PatientFragment.class, shownTab(main, R.id.ii_middle));
        assertEquals(PatientGzFragment.class, shownTab(main, R.id.ii_middle1));
        // The first back press only shows the hint toast and keeps the activity; the second press
        // finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回将退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void unapprovedAccountGetsTheNoticeAndLeaves() throws Exception {
        // The pending account logs in, but its intent carries isPass false.
        Intent next = login(BackendStub.PENDING_PHONE, BackendStub.PENDING_PASSWORD);
        assertFalse(next.getBooleanExtra("isPass", true));
        MainActivity main = follow(next);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back, pressed and released, must not close the notice, and no tab fragment shows behind
        // it.
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        notice.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleFor(0);
        assertTrue(notice.isShowing());
        assertNull(shownTab(main, R.id.ii_middle));

        // The positive button logs out, finishes the screen and kills the process, which
        // ShadowProcess records.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertFalse(pre().getBoolean("isLogin"));
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
