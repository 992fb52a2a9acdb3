/*
 * Drives the doctor app's patient screens under Robolectric, after a doctor login made before each
 * test: the patients tab with its three lists, the details screen, the remark editor, the device
 * list and the charts. The helpers build on one another. patients opens the tab and waits for a
 * list, details taps a row of the all-patients list and follows the started screen, and sick goes
 * on from details to the data screen. The calls that pass null to patients build a fresh main
 * screen from the login intent. Assertions rest on the seeded patients and their fixed values, and
 * the follow and remark steps change that data for what is read after them.
 */
package com.nf.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.nf.doctor.activity.ChatActivity;
import com.nf.doctor.activity.DataDetailsActivity;
import com.nf.doctor.activity.DataDetailsHistoryActivity;
import com.nf.doctor.activity.MainActivity;
import com.nf.doctor.activity.PersonalDetailsActivity;
import com.nf.doctor.activity.RemarkActivity;
import com.nf.doctor.activity.SickDetailsActivity;
import com.nf.doctor.customview.BrokenLine;
import com.nf.doctor.customview.CircleProgress;
import com.nf.doctor.models.DataDetailExtra;
import com.nf.doctor.fragment.PatientGzFragment;
import com.nf.doctor.models.Patient;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Patient lists and follows, patient details, remark name, device data and charts (seed doctor's patients). */
public class PatientJobsTest extends AppTestBase {

    /**
     * Intent kept from the login; patients builds every fresh main screen from it, so each of
     * those starts signed in.
     */
    private Intent home;

    @Before
    public void signIn() {
        // Runs before each test, so each test gets its own login.
        home = loginAsDoctor();
    }

    /** A fresh main screen on the patients tab, with the list of the type ("1" all, "2" messages, "3" followed) loaded. */
    private MainActivity patients(MainActivity main, String type) throws Exception {
        // A null main means a new screen, started from the login intent and switched to the
        // patients tab. A given main is reused, and only its sub-tab changes.
        if (main == null) {
            main = follow(home);
            click(main, R.id.rb_footer_patient);
        }
        // The type picks the radio button: "2" taps rb_no_reply, "3" taps rb_finish, and any other
        // value, here "1", taps rb_alreply.
        click(main, "2".equals(type) ? R.id.rb_no_reply : "3".equals(type) ? R.id.rb_finish : R.id.rb_alreply);
        // Copied into a local that is never reassigned, because the lambda below may only capture
        // effectively final variables, and main is reassigned above.
        MainActivity m = main;
        // The list counts as loaded once its ListView has an adapter.
        waitFor("list " + type, () -> list(m, type).getAdapter() != null);
        settle(page(m, type).findViewById(R.id.l_my_activity_base_loading)); // the reload that onResume sends too
        return m;
    }

    private static View page(MainActivity main, String type) {
        // Finds the page by the type argument each PatientGzFragment carries, not by position, so
        // the lookup works whichever sub-tabs were opened and in whatever order; an unknown type
        // fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PatientGzFragment && type.equals(f.getArguments().getString("type"))) return f.getView();
        }
        throw new AssertionError("no list " + type);
    }

    private static ListView list(MainActivity main, String type) {
        return (ListView) page(main, type).findViewById(R.id.consul_listview);
    }

    /**
     * Reads the Patient items of the adapter, including rows scrolled off screen, unlike shown
     * below, which reads only the child views laid out.
     */
    private static List<String> nicks(ListView lv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) l.add(((Patient) lv.getAdapter().getItem(i)).getNick());
        return l;
    }

    private static View row(ListView lv, String nick) {
        // Builds a new row view for the patient's adapter position; the nick must be in the list,
        // since indexOf gives -1 otherwise.
        return lv.getAdapter().getView(nicks(lv).indexOf(nick), null, lv);
    }

    /** Taps the patient's row in the all-patients list and opens the details screen it starts. */
    private PersonalDetailsActivity details(String nick) throws Exception {
        MainActivity main = patients(null, "1");
        // The row's rl_content area is what opens the details screen, not a list item click.
        row(list(main, "1"), nick).findViewById(R.id.rl_content).performClick();
        return follow(nextStarted(main, PersonalDetailsActivity.class));
    }

    /** The names on the rows the list shows. */
    private static List<String> shown(ListView lv) {
        List<String> l = new ArrayList<>();
        // Only the children the ListView has laid out, that is the rows on screen, so this shows
        // what the view itself displays without another load.
        for (int i = 0; i < lv.getChildCount(); i++) l.add(text(lv.getChildAt(i), R.id.consult_name));
        return l;
    }

    /**
     * Returns a visibility constant such as View.GONE or View.VISIBLE, which the tests compare
     * lists of.
     */
    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void listsFollowSwipeUnfollowAndOpenRows() throws Exception {
        MainActivity main = patients(null, "1");
        ListView all = list(main, "1");
        // containsAll, not equals, so other patients in the list don't fail the test.
        assertTrue(nicks(all).containsAll(Arrays.asList("张华", "李梅", "王建国", "赵敏")));
        View row = row(all, "李梅");
        row.findViewById(R.id.rl_content).performClick();
        // The details screen gets the patient's userid (u102), while the chat below gets "2" as
        // its id, so the two screens are fed from different fields of the same row.
        assertEquals("u102", nextStarted(main, PersonalDetailsActivity.class).getStringExtra("userid"));
        row.findViewById(R.id.conslt_right_image).performClick();
        Intent chat = nextStarted(main, ChatActivity.class);
        assertEquals("李梅", chat.getStringExtra("name"));
        assertEquals("2", chat.getStringExtra("id"));

        // Tapped on a row of the all list, the row's delete button follows the patient; in the
        // followed list further down, the same button unfollows.
        row.findViewById(R.id.delete).performClick();
        waitFor("关注成功", () -> "关注成功".equals(toast()));
        // Switches the same main screen to the followed sub-tab; 张华 is expected there too, because
        // he is followed in the seeded data.
        patients(main, "3");
        ListView followed = list(main, "3");
        assertTrue(nicks(followed).containsAll(Arrays.asList("李梅", "张华")));

        // Swipe 李梅's row open, then tap its "取消关注"
        idleFor(100);
        // getChildAt takes an index among the laid-out children, so the adapter index is shifted
        // by the first visible position.
        View swipe = followed.getChildAt(nicks(followed).indexOf("李梅") - followed.getFirstVisiblePosition());
        // The gesture runs along the row's vertical middle and starts 20 px inside its right edge.
        int w = swipe.getWidth(), y = swipe.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 20, y, 0));
        // Five moves, 60 px apart and 10 ms apart, go left from w - 80 to w - 320; with the up at
        // w - 320, the row is dragged 300 px to the left in 60 ms.
        for (int i = 1; i <= 5; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w - 20 - i * 60, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, w - 320, y, 0));
        // A second of idle time lets the row finish moving before the button position is read.
        idleFor(1000);
        View delete = swipe.findViewById(R.id.delete);
        // A left edge below the row width means the button has moved into the visible part of the
        // row.
        assertTrue(delete.getLeft() < w);
        delete.performClick();
        waitFor("取消关注成功", () -> "取消关注成功".equals(toast()));
        idleFor(100);
        // The first check reads the list view's children on the same screen; the second loads a
        // fresh screen, so it checks the backend as well.
        assertEquals(Arrays.asList("张华"), shown(followed));
        assertEquals(Arrays.asList("张华"), nicks(list(patients(null, "3"), "3")));

        patients(main, "2");
        ListView msgs = list(main, "2");
        // Row 0 of the messages list, whichever patient it holds; the expected texts are built
        // from that row's own Patient.
        View first = msgs.getAdapter().getView(0, null, msgs);
        Patient p = (Patient) msgs.getAdapter().getItem(0);
        // A remark appears in parentheses after the nick, e.g. 王建国 with remark 王老伯 gives 王建国(王老伯);
        // with no remark the nick stands alone.
        assertEquals(p.getNick() + (p.getNotenames().isEmpty() ? "" : "(" + p.getNotenames() + ")"), text(first, R.id.tv_user_name));
        // Here the whole row is the click target, through the list's item click, unlike the all
        // list, whose inner views start the screens.
        msgs.performItemClick(first, 0, 0);
        chat = nextStarted(main, ChatActivity.class);
        assertEquals(p.getNick(), chat.getStringExtra("name"));
        assertEquals(p.getId(), chat.getStringExtra("id"));
    }

    @Test
    public void detailsShowPatientFollowToggleAndButtons() throws Exception {
        PersonalDetailsActivity d = details("李梅");
        assertEquals("李梅", text(d, R.id.details_name));
        ImageView sex = (ImageView) d.findViewById(R.id.details_sex_image);
        // getCreatedFromResId tells which drawable resource the image was made from, so this
        // checks the woman icon without comparing bitmaps.
        assertEquals(R.drawable.ic_details_woman, shadowOf(sex.getDrawable()).getCreatedFromResId());
        // 李梅 is the second seeded patient, so height and weight come out as 152 + 7 = 159 and 50 +
        // 9 = 59. The texts after age, height and weight are her illness history, her complaint
        // and, with no remark set, 无.
        assertEquals(Arrays.asList("年龄：48岁", "身高：159cm", "体重：59kg", "2型糖尿病3年", "餐后血糖偏高", "无"),
                Arrays.asList(text(d, R.id.details_age), text(d, R.id.details_h), text(d, R.id.details_w),
                        text(d, R.id.details_jb_text), text(d, R.id.details_qs_text), text(d, R.id.details_bz_text)));

        // The title-bar text is the follow toggle: 关注 while not followed and 取消关注 after a follow.
        assertEquals("关注", text(d, R.id.tv_title_textview));
        click(d, R.id.tv_title_textview);
        waitFor("关注成功", () -> "关注成功".equals(toast()));
        assertEquals("取消关注", text(d, R.id.tv_title_textview));
        // A freshly loaded followed list shows that the follow reached the backend, not only the
        // button text.
        assertTrue(nicks(list(patients(null, "3"), "3")).contains("李梅"));
        click(d, R.id.tv_title_textview);
        waitFor("取消关注成功", () -> "取消关注成功".equals(toast()));
        assertEquals("关注", text(d, R.id.tv_title_textview));
        assertFalse(nicks(list(patients(null, "3"), "3")).contains("李梅"));

        click(d, R.id.btn_send);
        Intent chat = nextStarted(d, ChatActivity.class);
        assertEquals(Arrays.asList("2", "李梅"), Arrays.asList(chat.getStringExtra("id"), chat.getStringExtra("name")));
        click(d, R.id.btn_date);
        Intent data = nextStarted(d, SickDetailsActivity.class);
        // score travels as the string 72.5 and type as the patient type simple.
        assertEquals(Arrays.asList("u102", "李梅", "72.5", "simple"), Arrays.asList(data.getStringExtra("userid"),
                data.getStringExtra("name"), data.getStringExtra("score"), data.getStringExtra("type")));
        click(d, R.id.btn_call);
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call; the
        // number is the patient's account.
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000102", dial.getDataString());
        click(d, R.id.details_bz);
        assertEquals("u102", nextStarted(d, RemarkActivity.class).getStringExtra("userid"));
        // Opening the remark screen also finishes the details screen.
        assertTrue(d.isFinishing());
    }

    @Test
    public void detailsRowsByPatientTypeAndCallWithoutPhone() throws Exception {
        // 张华 is a family patient: his illness row is hidden while the remark row shows.
        PersonalDetailsActivity family = details("张华");
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(shown(family, R.id.details_jb), shown(family, R.id.details_bz)));
        // 王建国 is the oldMobile patient and has the remark 王老伯 in the seeded data, so his name
        // carries it in parentheses.
        PersonalDetailsActivity old = details("王建国");
        assertEquals("王建国(王老伯)", text(old, R.id.details_name));
        // For oldMobile the old-phone row shows, while the upper rows, illness, remark and the
        // send button are all hidden.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE),
                Arrays.asList(shown(old, R.id.old_phone_rel), shown(old, R.id.rel_up), shown(old, R.id.details_jb),
                        shown(old, R.id.details_bz), shown(old, R.id.btn_send)));
        // 赵敏 is a simple patient, like 李梅, and gets the full set of rows but no old-phone row.
        PersonalDetailsActivity simple = details("赵敏");
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE),
                Arrays.asList(shown(simple, R.id.old_phone_rel), shown(simple, R.id.rel_up), shown(simple, R.id.details_jb),
                        shown(simple, R.id.details_bz), shown(simple, R.id.btn_send)));
        // 赵敏's account number is empty, so the call stops at a toast and no dial intent is
        // started.
        click(simple, R.id.btn_call);
        assertEquals("暂无手机号", toast());
        assertNull(shadowOf(simple).getNextStartedActivity());
    }

    /** Leaves 赵敏 (u104) with the remark name 小赵 on the stand-in; no other test reads her remark. */
    @Test
    public void remarkChecksThenNameShowsInLists() throws Exception {
        PersonalDetailsActivity d = details("赵敏");
        click(d, R.id.details_bz);
        RemarkActivity r = follow(nextStarted(d, RemarkActivity.class));
        // On the remark screen the title-bar text is the save button.
        click(r, R.id.tv_title_textview);
        // An empty remark is refused at once, so the toast is read without waiting.
        assertEquals("备注不可为空", toast());
        // Eleven characters, one more than the limit of 10.
        type(r, R.id.et_content, "一二三四五六七八九十一");
        click(r, R.id.tv_title_textview);
        assertEquals("备注不可超过10个字", toast());
        type(r, R.id.et_content, "小赵");
        click(r, R.id.tv_title_textview);
        // Only a remark that passes both checks goes to the backend, hence the wait here.
        waitFor("修改成功", () -> "修改成功".equals(toast()));
        assertTrue(r.isFinishing());
        // The saved remark appears in parentheses after the nick in a freshly loaded all list.
        assertEquals("赵敏(小赵)", text(row(list(patients(null, "1"), "1"), "赵敏"), R.id.consult_name));
        assertEquals("小赵", text(details("赵敏"), R.id.details_bz_text));
    }

    /** The patient's data screen, reached through details, with its device list loaded. */
    private SickDetailsActivity sick(String nick) throws Exception {
        PersonalDetailsActivity d = details(nick);
        click(d, R.id.btn_date);
        SickDetailsActivity s = follow(nextStarted(d, SickDetailsActivity.class));
        // The device list counts as loaded once its ListView has an adapter.
        waitFor("devices", () -> ((ListView) s.findViewById(R.id.listview)).getAdapter() != null);
        return s;
    }

    /** Taps the device row; returns the data screen's intent. */
    private static Intent device(SickDetailsActivity s, int position) {
        ListView lv = (ListView) s.findViewById(R.id.listview);
        // Builds a view for the position and clicks it through the list, so the item-click
        // listener runs with that position as both position and id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        return nextStarted(s, DataDetailsActivity.class);
    }

    private static DataDetailsActivity chart(Intent i, int tabs) throws Exception {
        DataDetailsActivity dd = follow(i);
        // One tab per series of the device: 2 for blood sugar (fasting and after-meal) and 3 for
        // urine.
        waitFor(tabs + " tabs", () -> ((RadioGroup) dd.findViewById(R.id.rg_details_titleId)).getChildCount() == tabs);
        return dd;
    }

    /**
     * Reads the private progress field of CircleProgress by reflection, since the view exposes no
     * getter here; a missing field fails the test.
     */
    private static float progress(CircleProgress ring) {
        try {
            Field f = CircleProgress.class.getDeclaredField("progress");
            f.setAccessible(true);
            return f.getFloat(ring);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void deviceListChartsAndHistory() throws Exception {
        SickDetailsActivity s = sick("李梅");
        assertEquals("李梅的数据", text(s, R.id.tv_title_name));
        CircleProgress ring = (CircleProgress) s.findViewById(R.id.cicleProgress);
        // The ring ends at 72 for 李梅, whose score passed to this screen is 72.5.
        waitFor("the ring at 72", () -> progress(ring) == 72f);
        ListView lv = (ListView) s.findViewById(R.id.listview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) rows.add(text(lv.getAdapter().getView(i, null, lv), R.id.tv_data_oneId));
        // Five devices, in the order the backend lists them.
        assertEquals(Arrays.asList("血糖数据", "血压数据", "体脂数据", "尿常规数据", "心电数据"), rows);

        Intent i = device(s, 0);
        // deviceType is the key for the device's data, and deviceName is shown again as the
        // chart's title.
        assertEquals(Arrays.asList("血糖数据", "bloodsugar", "u102"),
                Arrays.asList(i.getStringExtra("deviceName"), i.getStringExtra("deviceType"), i.getStringExtra("userid")));
        DataDetailsActivity dd = chart(i, 2);
        RadioGroup tabs = (RadioGroup) dd.findViewById(R.id.rg_details_titleId);
        // Tab 1 is the after-meal series; tab 0 holds the fasting one.
        assertEquals("餐后血糖", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals("单位:  mmol/L", text(dd, R.id.tv_unit));
        assertEquals("血糖数据", text(dd, R.id.tv_datadetails_deviceId));
        // The chart is a BrokenLine view, added as the first child of its container.
        assertTrue(((ViewGroup) dd.findViewById(R.id.rl_broken_line)).getChildAt(0) instanceof BrokenLine);
        // The after-meal series comes from afterdeviceData: 7.4 - 0.5 on the first day, not the empty series
        assertEquals(6.9f, DataDetailsActivity.yValue.get(0), 0.001f);

        click(dd, R.id.tv_datadetails_historyId);
        DataDetailsHistoryActivity h = follow(nextStarted(dd, DataDetailsHistoryActivity.class));
        assertEquals("餐后血糖", text(h, R.id.tv_title_name));
        ListView table = (ListView) h.findViewById(R.id.lv_datadetails_historyId);
        // Eight rows: a header row plus one row for each of the seven days of the series.
        assertEquals(8, table.getAdapter().getCount());
        View head = table.getAdapter().getView(0, null, table), first = table.getAdapter().getView(1, null, table);
        // The first data row holds the first day's 6.9, the same value as yValue above.
        assertEquals(Arrays.asList("时间", "数据(mmol/L)", "6.9"),
                Arrays.asList(text(head, R.id.tv_ddh_timeId), text(head, R.id.tv_ddh_dataId), text(first, R.id.tv_ddh_dataId)));

        // A blood-sugar reply that carries no after-meal list still shows.
        dd.onActionSuccess("itemData", JSONObject.parseObject("{\"deviceData\":[],\"deviceDesc\":\"暂无餐后数据\"}", DataDetailExtra.class));
        // The description is shown behind the prefix 提示：.
        assertEquals("提示：暂无餐后数据", text(dd, R.id.tv_datasdetails_fenziId));
    }

    @Test
    public void qualitativeSeriesAndOldMobileRows() throws Exception {
        // Device 3 is the urine device, whose three qualitative series give three tabs.
        chart(device(sick("李梅"), 3), 3);
        // 尿蛋白 "+", "++", "+++", "-", "-+", "+", "++" plot on 0..4
        assertEquals(Arrays.asList(2f, 3f, 4f, 0f, 1f, 2f, 3f), DataDetailsActivity.yValue);

        SickDetailsActivity old = sick("王建国");
        ListView lv = (ListView) old.findViewById(R.id.listview);
        // The oldMobile patient has three devices, against five for a simple patient, and the
        // third is the movement track.
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("运动轨迹", text(lv.getAdapter().getView(2, null, lv), R.id.tv_data_oneId));
        // Position 1 is the blood-pressure device, as in the five-device list.
        assertEquals("blood", device(old, 1).getStringExtra("deviceType"));
        assertEquals("oldMobile", device(old, 2).getStringExtra("deviceType"));
    }
}
