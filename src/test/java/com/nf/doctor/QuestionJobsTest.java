/*
 * Exercises the home tab's grab deck, the replied and unreplied question lists and the chat
 * screen, each test working as a newly registered doctor. Questions go into the unclaimed pool
 * through BackendStub.ask. They are then taken or answered by posting the app's own calls with the
 * session token kept in token, which the taken helper chains. The deck is driven by raw touch
 * events on the home list's header. Pausing and resuming the activity controller stands for coming
 * back to the tab, after which the tests wait for the deck and the lists to reload.
 */
package com.nf.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nf.doctor.activity.CaptureActivity;
import com.nf.doctor.activity.ChatActivity;
import com.nf.doctor.activity.HealthyQAListActivity;
import com.nf.doctor.activity.MainActivity;
import com.nf.doctor.activity.MessageCenterActivity;
import com.nf.doctor.bean.Question;
import com.nf.doctor.fragment.ConsultListFragment;
import com.nf.doctor.fragment.QAListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStub;

/**
 * The home tab's grab deck, the Q&A lists and the chat. Each test works as a freshly
 * registered doctor; questions it needs are put into the stand-in's pool by the test.
 */
public class QuestionJobsTest extends AppTestBase {

    /** The stand-in session of this test's doctor, who is also logged in to the app. */
    private String token;

    /** Registers a fresh doctor (with any other fields given) on the stand-in and logs in as it through the app; returns the main tabs' intent. */
    private Intent newDoctor(String... fields) throws Exception {
        // nick 新医生 always comes first, followed by the caller's name-value pairs; for example
        // ("himg", url) becomes [nick, 新医生, himg, url].
        String[] all = Arrays.copyOf(new String[]{"nick", "新医生"}, 2 + fields.length);
        System.arraycopy(fields, 0, all, 2, fields.length);
        JSONObject user = register("abc123", all);
        // The token from registration is kept for the direct backend calls below, while the login
        // itself goes through the app.
        token = user.getString("token");
        return login(user.getString("account"), "abc123");
    }

    /** A patient's new question, taken by this test's doctor (and answered, if an answer is given). */
    private int taken(String userid, String title, String... answer) throws Exception {
        // ask puts the question into the unclaimed pool and returns its id; the grab call then
        // assigns it to this doctor.
        int id = BackendStub.ask(PORT, userid, title);
        post("/m/doctor/note/grab.action", "code", token, "id", "" + id);
        // Each answer is a separate inputcommit call, in the given order, so the question counts
        // as replied from its first answer on.
        for (String a : answer) post("/m/doctor/note/inputcommit.action", "code", token, "id", "" + id, "data", a);
        return id;
    }

    /** Titles in the rows of a question list, below any header. */
    private static List<String> rows(ListView list) {
        List<String> l = new ArrayList<>();
        // Starts past the header views, since the home list's first adapter position is the deck
        // header; with no adapter yet it gives an empty list, so waitFor can poll it.
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            l.add(text(list.getAdapter().getView(i, null, list), R.id.tv_msg_content));
        }
        return l;
    }

    private static View header(ListView home) {
        // Position 0 is the deck header only while the list has one.
        return home.getAdapter().getView(0, null, home);
    }

    private static View grabButton(ListView home) {
        return header(home).findViewById(R.id.iv_grab_question);
    }

    /** Titles on the deck's cards, the front card first. */
    private static List<String> cards(ListView home) {
        ViewGroup deck = header(home).findViewById(R.id.contentview);
        List<String> l = new ArrayList<>();
        // The front card is the last child, drawn on top of the others, so the children are read
        // from the end.
        for (int i = deck.getChildCount() - 1; i >= 0; i--) l.add(text(deck.getChildAt(i), R.id.card_content));
        return l;
    }

    private static ActivityController<MainActivity> home(Intent main) {
        // setup takes the activity through create, start and resume; the controller is returned so
        // tests can pause and resume it later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup();
        ListView home = c.get().findViewById(R.id.listview);
        // The deck is ready once the list has an adapter and the grab button is visible.
        waitFor("the deck", () -> home.getAdapter() != null && grabButton(home).getVisibility() == View.VISIBLE);
        return c;
    }

    /** A finger going down at (x1, y) and up at (x2, y). */
    private static void touch(View v, int x1, int x2, int y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y, 0));
        // A tap (x1 equal to x2) sends only down and up, so it is not read as a drag; a swipe adds
        // one move between them.
        if (x1 != x2) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y, 0));
        // Half a second of idle time lets whatever the gesture started run before the caller
        // checks.
        idleFor(500);
    }

    private static void swipe(ListView home) {
        // A 390 px drag to the right at y 5 on the deck, which takes the front card away.
        touch(header(home).findViewById(R.id.contentview), 10, 400, 5);
    }

    @Test
    public void grabTakesTheFrontCardIntoTheListAndItsChat() throws Exception {
        String older = "吃完饭总是胃胀怎么办？", newer = "晚上总是睡不着";
        // newer is asked after older, so it has the higher id and is the front card, the pool
        // being listed newest first.
        BackendStub.ask(PORT, "u106", older);
        BackendStub.ask(PORT, "u105", newer);
        ActivityController<MainActivity> c = home(newDoctor());
        MainActivity main = c.get();
        ListView home = main.findViewById(R.id.listview);
        ViewGroup deck = header(home).findViewById(R.id.contentview);
        View front = deck.getChildAt(deck.getChildCount() - 1);
        // 陈强 is the seeded patient u105, who asked the newer question.
        assertEquals("陈强", text(front, R.id.card_user_name));
        assertEquals(newer, text(front, R.id.card_content));
        // The card time is a full date, so it starts with the century digits 20.
        assertTrue(text(front, R.id.card_time).startsWith("20"));

        swipe(home);
        // After one swipe, the older question is at the front.
        assertEquals(older, cards(home).get(0));
        touch(grabButton(home), 5, 5, 5);
        waitForNext(main);
        Question grabbed = nextStarted(main, ChatActivity.class).getParcelableExtra("question");
        assertEquals(older, grabbed.getTitle());

        c.pause().resume(); // back from the chat
        // The grabbed question must be shown as a row below the header and be gone from the deck.
        waitFor("the question to move from the deck to the list", () -> rows(home).contains(older) && !cards(home).contains(older));
        // The adapter position is the header count plus the row index, because rows skips the
        // header; the listener needs no view, so null is passed.
        home.performItemClick(null, home.getHeaderViewsCount() + rows(home).indexOf(older), 0);
        assertEquals(grabbed.getId(), ((Question) nextStarted(main, ChatActivity.class).getParcelableExtra("question")).getId());

        // The floating button scrolls the list back to the top, so after a scroll to 3 the last
        // smooth scroll asked for is position 0.
        home.smoothScrollToPosition(3);
        click(main, R.id.fab);
        assertEquals(0, shadowOf(home).getSmoothScrolledPosition());
        // The QR icon opens the capture screen, and the "more" text opens the full Q&A list.
        click(main, R.id.iv_titlebar_qrcode);
        nextStarted(main, CaptureActivity.class);
        click(main, R.id.tv_titlebar_more);
        nextStarted(main, HealthyQAListActivity.class);
    }

    @Test
    public void theDeckEndDisablesGrabUntilTheTabComesBack() throws Exception {
        // This question makes sure the pool, which other tests share, has at least one card.
        BackendStub.ask(PORT, "u102", "膝盖上下楼梯时疼");
        ActivityController<MainActivity> c = home(newDoctor());
        MainActivity main = c.get();
        ListView home = main.findViewById(R.id.listview);
        View grab = grabButton(home);
        // A tap on the header beside the grab button is no row's tap.
        touch(home, 5, 5, header(home).getTop() + grab.getTop() + 5);
        // peek leaves any started intent in place, so the later checks are not affected.
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Swipes until the grab button stops being clickable at the end of the deck; the counter
        // fails the test after 20 swipes instead of looping forever.
        for (int i = 0; grab.isClickable(); i++) {
            assertTrue("the deck never ends", i < 20);
            swipe(home);
        }
        // A tap on the disabled button starts nothing.
        touch(grab, 5, 5, 5);
        assertNull(shadowOf(main).peekNextStartedActivity());

        c.pause().resume();
        // Coming back to the tab makes grab clickable again, and its tap opens a chat.
        waitFor("the rebuilt deck", grab::isClickable);
        touch(grab, 5, 5, 5);
        waitForNext(main);
        nextStarted(main, ChatActivity.class);
    }

    /** An empty pool takes the deck and its grab button away, and a new question brings them back. */
    @Test
    public void anEmptyPoolTakesTheDeckAwayUntilAQuestionComes() throws Exception {
        BackendStub.ask(PORT, "u104", "最近总是口干");
        ActivityController<MainActivity> c = home(newDoctor());
        ListView home = c.get().findViewById(R.id.listview);
        // Reads the whole pool directly, up to 100 questions, newest first.
        JSONArray pool = post("/m/doctor/note/getgrabmainlist.action", "code", token, "page", "1", "page_size", "100")
                .getJSONObject("data").getJSONArray("list");
        try {
            for (int i = 0; i < pool.size(); i++) {
                // Grabs every listed question as this doctor, which leaves the pool empty.
                post("/m/doctor/note/grab.action", "code", token, "id", pool.getJSONObject(i).getString("id"));
            }
            c.pause().resume();
            // With an empty pool the home list drops its header, and the grabbed questions fill it
            // as rows.
            waitFor("the deck to go", () -> home.getHeaderViewsCount() == 0 && !rows(home).isEmpty());
            // The doctor's list shows the grabbed questions in the same order as the pool listed
            // them.
            assertEquals(pool.getJSONObject(0).getString("title"), rows(home).get(0));
            // Position 0 is a question row now, as the list has no header views.
            home.performItemClick(null, 0, 0);
            Question first = nextStarted(c.get(), ChatActivity.class).getParcelableExtra("question");
            assertEquals(pool.getJSONObject(0).getIntValue("id"), first.getId());

            String later = "饭后总是犯困";
            BackendStub.ask(PORT, "u105", later);
            c.pause().resume();
            // A single new question brings the header back with a card for it.
            waitFor("the deck back", () -> home.getHeaderViewsCount() == 1 && cards(home).contains(later));
            touch(grabButton(home), 5, 5, 5);
            waitForNext(c.get());
            assertEquals(later, ((Question) nextStarted(c.get(), ChatActivity.class).getParcelableExtra("question")).getTitle());
        } finally {
            // The pool is shared with the other tests: it gets as many questions back.
            for (int i = pool.size() - 1; i >= 0; i--) {
                BackendStub.ask(PORT, pool.getJSONObject(i).getString("userid"), pool.getJSONObject(i).getString("title"));
            }
        }
    }

    @Test
    public void qaListsSplitByReplyReloadOnPullAndOpenTheChat() throws Exception {
        // The login intent is not needed, because the screens below are built directly.
        newDoctor();
        String open = "手脚发麻是怎么回事？", done = "孩子发烧38度要去医院吗？", later = "胃药饭前吃还是饭后吃？";
        // open is taken without an answer and done with one, so they belong to the unreplied and
        // the replied list.
        int openId = taken("u101", open);
        taken("u103", done, "先物理降温，超过38.5度再用药。");
        // Built again, as after a rotation: one list shows.
        HealthyQAListActivity qa = Robolectric.buildActivity(HealthyQAListActivity.class).setup().recreate().get();
        assertEquals(QAListFragment.class, shownTab(qa, R.id.ii_middle1));
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().recreate().get();
        assertEquals(ConsultListFragment.class, shownTab(center, R.id.ii_middle1));
        ListView unreplied = qa.findViewById(R.id.listview);
        waitFor("the unreplied list", () -> rows(unreplied).equals(Arrays.asList(open)));
        DiscoverJobsTest.failedPull(unreplied, (SwipeRefreshLayout) unreplied.getParent());

        // Before the next pull, a new unreplied question arrives and open gets its first answer,
        // so the pulled list should hold later instead of open.
        taken("u102", later);
        post("/m/doctor/note/inputcommit.action", "code", token, "id", "" + openId, "data", "建议查一下血糖。");
        refresh((SwipeRefreshLayout) unreplied.getParent());
        waitFor("the pulled list", () -> rows(unreplied).equals(Arrays.asList(later)));

        click(qa, R.id.rb_end);
        // The wait covers the second fragment being added and getting its view after the tab is
        // chosen.
        waitFor("the replied tab", () -> qa.getSupportFragmentManager().getFragments().size() == 2
                && qa.getSupportFragmentManager().getFragments().get(1).getView() != null);
        ListView replied = qa.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.listview);
        // Replied questions are listed newest first, and done was asked after open.
        waitFor("the replied list", () -> rows(replied).equals(Arrays.asList(done, open)));
        // The replied list has no header, so position 1 is open.
        replied.performItemClick(null, 1, 0);
        assertEquals(open, ((Question) nextStarted(qa, ChatActivity.class).getParcelableExtra("question")).getTitle());
    }

    private static ListView chat(int id) {
        // The Question extra carries only the id and the nick, which is enough for the chat to
        // load its history.
        Question q = new Question();
        q.setId(id);
        q.setNick("李梅");
        return start(ChatActivity.class, new Intent().putExtra("question", q)).findViewById(R.id.lv_details);
    }

    private static int avatarWidth(View row) {
        Drawable d = ((ImageView) row.findViewById(R.id.iv_userhead)).getDrawable();
        // Gives -1 when the image holds no bitmap, so the wait keeps polling until the picture has
        // arrived.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
    }

    private static void sent(int toasts) {
        // Only a toast shown after the count taken before the send counts, so an earlier 发送成功
        // cannot end the wait.
        waitFor("the send", () -> ShadowToast.shownToastCount() > toasts && "发送成功".equals(toast()));
    }

    @Test
    public void chatShowsTheHistoryAndKeepsWhatIsSent() throws Exception {
        // himg points under /simg/ at a file that is not stored there.
        newDoctor("himg", HOST + "/simg/none.png");
        String asked = "血压忽高忽低", answer = "先连续测三天", msg = "明天早上空腹再测一次";
        int id = taken("u102", asked, answer);
        ListView lv = chat(id);
        ChatActivity chat = (ChatActivity) lv.getContext();
        assertEquals("李梅", text(chat.getWindow().getDecorView(), R.id.tv_title_name));
        // Two messages: the asked question and the answer.
        waitFor("the history", () -> lv.getAdapter().getCount() == 2);
        View patient = lv.getAdapter().getView(0, null, lv), doctor = lv.getAdapter().getView(1, null, lv);
        assertEquals(asked, text(patient, R.id.tv_chatcontent));
        assertEquals(answer, text(doctor, R.id.tv_chatcontent));
        // Patient and doctor rows use different view types.
        assertNotEquals(lv.getAdapter().getItemViewType(0), lv.getAdapter().getItemViewType(1));
        // The patient's row shows the patient's avatar, not the doctor's (which cannot load).
        waitFor("the patient's avatar", () -> lv.getChildCount() == 2 && avatarWidth(lv.getChildAt(0)) == 8);
        assertTrue(text(patient, R.id.timestamp).startsWith("20"));

        click(chat, R.id.bt_send);
        assertEquals("消息不能为空哟", toast());
        // The empty send added no row.
        assertEquals(2, lv.getAdapter().getCount());

        int toasts = ShadowToast.shownToastCount();
        type(chat, R.id.et_content, msg);
        click(chat, R.id.bt_send);
        // The sent message shows as row 2 straight away, before the send's toast, and the input is
        // cleared.
        assertEquals(msg, text(lv.getAdapter().getView(2, null, lv), R.id.tv_chatcontent));
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.et_content));
        sent(toasts);

        // From the patient screens: id and name only.
        ChatActivity byId = start(ChatActivity.class, new Intent().putExtra("id", "" + id).putExtra("name", "李梅"));
        toasts = ShadowToast.shownToastCount();
        type(byId, R.id.et_content, "记得带上记录");
        click(byId, R.id.bt_send);
        sent(toasts);

        ListView again = chat(id);
        // A fresh chat loads the history from the backend: both sends are stored, in order, after
        // the two earlier messages.
        waitFor("the history with both", () -> again.getAdapter().getCount() == 4);
        assertEquals(msg, text(again.getAdapter().getView(2, null, again), R.id.tv_chatcontent));
        assertEquals("记得带上记录", text(again.getAdapter().getView(3, null, again), R.id.tv_chatcontent));
    }
}
