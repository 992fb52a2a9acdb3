/*
 * Drives the discover tab and the screens it opens through Robolectric against the BackendStub
 * server: public topics with paging, refresh, praise, comments and sharing, topic detail,
 * publishing with and without a picture and deleting from the history, evaluations and their
 * detail screens, the knowledge list with search, articles and collections. Helpers post to the
 * server as the logged-in doctor to seed or check data, send finger drags for pulls and swipes,
 * and move lists to their end to load more. The tests that add topics or collections start with
 * newDoctor, so the seeded doctor's own content stays as it was. Pulls on a SwipeRefreshLayout
 * call its listener by reflection.
 */
package com.nf.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nf.doctor.activity.CaptureActivity;
import com.nf.doctor.activity.CollectionActivity;
import com.nf.doctor.activity.MajorEvaDetailActivity;
import com.nf.doctor.activity.WebViewActivity;
import com.nf.doctor.bean.MajorEvaluationEntity;
import com.nf.doctor.customview.DragListView;
import com.nf.doctor.fragment.MajorEvaluationFragment;
import com.nf.doctor.activity.KnowledgeActivity;
import com.nf.doctor.activity.MainActivity;
import com.nf.doctor.activity.MajorActivity;
import com.nf.doctor.activity.MyTopicActicvity;
import com.nf.doctor.activity.PublishActivity;
import com.nf.doctor.activity.TopicActivity;
import com.nf.doctor.fragment.DiscoverFragment;
import com.nf.doctor.util.PreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The discover tab, topics, publishing, evaluations, knowledge, articles and collections. */
public class DiscoverJobsTest extends AppTestBase {

    /** Posts a form to a call of the stand-in as the logged-in doctor. */
    static JSONObject asDoctor(String path, String... kv) throws Exception {
        // Puts the session code that PreUtil holds first, so the server answers as the doctor the
        // app logged in; the caller's pairs follow in their order.
        String[] all = new String[kv.length + 2];
        all[0] = "code";
        all[1] = PreUtil.getInstance(RuntimeEnvironment.getApplication()).getStringValue("code");
        System.arraycopy(kv, 0, all, 2, kv.length);
        return post(path, all);
    }

    static JSONObject data(String path, String... kv) throws Exception {
        // Returns only the answer's data object; post has already failed the test if success was
        // false.
        return asDoctor(path, kv).getJSONObject("data");
    }

    /** Registers a new doctor on the stand-in and logs it in through the app; returns its nick. */
    static String newDoctor() throws Exception {
        // Registers with a random nick suffix from 0 to 9999, then logs in through LoginActivity
        // so that PreUtil holds the new doctor's session for asDoctor.
        JSONObject user = register("pw1234", "nick", "医生" + new Random().nextInt(10000));
        login(user.getString("account"), "pw1234");
        return user.getString("nick");
    }

    static View row(AdapterView<?> list, int i) {
        // Builds a new row view from the adapter instead of reading a laid-out child, so any row
        // can be checked, on screen or not.
        return list.getAdapter().getView(i, null, list);
    }

    /** A finger drag across the view, from (x0, y0) to (x1, y1). */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        // All events share down time t; the 20 moves come 10 ms apart, each a twentieth further
        // along, so a pull from y 5 to 400 steps 19.75 pixels at a time, and the up comes at t +
        // 220.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 20; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 20, y0 + (y1 - y0) * i / 20, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        // Advancing the clock one second lets flings and delayed callbacks set off by the gesture
        // finish.
        idleFor(1000);
    }

    /** Scrolls the list back to its top and pulls it (or the refresh layout around it) down. */
    static void pull(ListView list, View v) throws Exception {
        // Row 0 is selected first because only a list at its top treats a downward drag as a pull.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Drags down the middle of the view from y 5 to y 400.
        drag(v, v.getWidth() / 2f, 5, v.getWidth() / 2f, 400);
        if (v instanceof SwipeRefreshLayout) {
            // Once the pull has set it refreshing, tell its listener, as its spinner's animation would.
            assertTrue(((SwipeRefreshLayout) v).isRefreshing());
            refresh((SwipeRefreshLayout) v);
        }
    }

    /** A pull while the server refuses the session: the spinner stops and the refusal shows. */
    static void failedPull(ListView list, SwipeRefreshLayout layout) throws Exception {
        // refused puts an invalid session in place for the pull and restores the real one
        // afterwards, even when the wait fails.
        refused(() -> {
            pull(list, layout);
            // Both must hold: the spinner has stopped and the refusal toast has shown.
            waitFor("the failed pull to stop", () -> !layout.isRefreshing() && "未登录".equals(toast()));
        });
    }

    /** Scrolls the list to its last row at once, laying it out without letting any answer in. */
    static void toEndNow(ListView list) {
        list.setSelection(list.getCount() - 1);
        // Measuring and laying out by hand scrolls the list without idling the looper, so no
        // queued network answer can land between two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Scrolls the list to its last row. */
    static void toEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        // Idling lets the scroll's callbacks run, which may request the next page or show the
        // end-of-data toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void discoverTabShowsLatestTopicsAndOpensItsScreens() throws Exception {
        MainActivity main = follow(loginAsDoctor());
        click(main, R.id.rb_footer_discover);
        ListView list = (ListView) in(main, DiscoverFragment.class, R.id.listview);
        // The fragment sets the adapter only once the topics arrive.
        waitFor("the topics", () -> list.getAdapter() != null);
        // Asks the server for its two newest topics; the tab must show exactly these, in the same
        // order.
        JSONArray latest = data("/m/doctor/getTopicList.action", "page", "1", "pageSize", "2").getJSONArray("list");
        assertEquals(2, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) assertEquals(latest.getJSONObject(i).getString("msg"), text(row(list, i), R.id.tv_content));
        // Both the more text and the topic picture open TopicActivity with type 1.
        in(main, DiscoverFragment.class, R.id.more_text).performClick();
        assertEquals(1, nextStarted(main, TopicActivity.class).getIntExtra("type", 0));
        in(main, DiscoverFragment.class, R.id.topic_iv).performClick();
        assertEquals(1, nextStarted(main, TopicActivity.class).getIntExtra("type", 0));
        in(main, DiscoverFragment.class, R.id.rel_major).performClick();
        nextStarted(main, MajorActivity.class);
        in(main, DiscoverFragment.class, R.id.rel_knowledge).performClick();
        nextStarted(main, KnowledgeActivity.class);
        in(main, DiscoverFragment.class, R.id.iv_qrcode).performClick();
        nextStarted(main, CaptureActivity.class);
    }

    @Test
    public void publicTopicsPageRefreshPraiseCommentAndShare() throws Exception {
        String nick = newDoctor();
        // The new doctor's topic is the newest, so it is expected in row 0 below.
        asDoctor("/m/doctor/addTopic.action", "message", "{\"msg\":\"公开话题测试\"}");
        TopicActivity topics = start(TopicActivity.class, new Intent().putExtra("type", 1));
        ListView list = topics.findViewById(R.id.listview);
        waitFor("page 1", () -> list.getAdapter() != null);
        // The first page holds 20 topics.
        assertEquals(20, list.getCount());
        int total = data("/m/doctor/getTopicList.action", "page", "1", "pageSize", "20").getIntValue("totalCount");
        // Clearing toasts makes the null check below mean that no toast showed during the two
        // jumps.
        ShadowToast.reset();
        // Reaching the end twice while page 2 is still loading must not bring the end-of-data
        // toast.
        toEndNow(list);
        toEndNow(list);
        assertNull("page 2 is on its way", toast());
        // Page 2 brings the count up to the server's total.
        waitFor("page 2", () -> list.getCount() == total);
        // With every row loaded, reaching the end shows the end-of-data toast.
        toEnd(list);
        assertEquals("没有更多数据了...", toast());
        // A pull reloads page 1 only, so the count falls back to 20.
        pull(list, topics.findViewById(R.id.swipe_refresh_layout));
        settle(topics);
        assertEquals(20, list.getCount());
        failedPull(list, topics.findViewById(R.id.swipe_refresh_layout));

        assertEquals("公开话题测试", text(row(list, 0), R.id.tv_content));
        // Praises row 0; settle waits until the request has answered.
        row(list, 0).findViewById(R.id.tv_zan).performClick();
        settle(topics);
        // The comment button opens the input bar, and an empty reply is refused before any
        // request.
        row(list, 0).findViewById(R.id.tv_comment).performClick();
        click(topics, R.id.bt_send);
        assertEquals("回复不可为空", toast());
        type(topics, R.id.et_content, "说得好");
        click(topics, R.id.bt_send);
        settle(topics);
        assertEquals("评论成功", toast());
        // After the comment, row 0 shows the new doctor's nick among the praises and "nick:说得好"
        // among the comments.
        View mine = row(list, 0);
        assertEquals(nick, text(mine, R.id.tv_zan_nick_name));
        assertEquals(nick + ":说得好", text(mine, R.id.tv_comment_content));

        // The share button of the laid-out first row opens a popup window.
        list.getChildAt(0).findViewById(R.id.tv_transmit).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void topicDetailShowsTopicPicturesPraiseAndFirstFiveComments() throws Exception {
        String nick = newDoctor();
        // An image address the server serves, used as the topic's one picture.
        String pic = HOST + "/simg/placeholder.png";
        // The message is JSON with msg and an img array whose objects hold the picture's address
        // under the key "1".
        asDoctor("/m/doctor/addTopic.action", "message", "{\"msg\":\"详情测试\",\"img\":[{\"1\":\"" + pic + "\"}]}");
        // The doctor's newest own topic gives the id for the praise and comments.
        String id = data("/m/doctor/getTopicListByUser.action", "page", "1", "pageSize", "1").getJSONArray("list").getJSONObject(0).getString("id");
        asDoctor("/m/doctor/topicPraise.action", "topicid", id);
        StringBuilder five = new StringBuilder();
        // Six comments are added but only the first five are expected, each written as nick:text
        // and ended with CRLF.
        for (int i = 1; i <= 6; i++) {
            asDoctor("/m/doctor/topicComment.action", "topicid", id, "comment", "评论" + i);
            if (i <= 5) five.append(nick).append(":评论").append(i).append("\r\n");
        }
        TopicActivity topics = start(TopicActivity.class, new Intent().putExtra("type", 1));
        ListView list = topics.findViewById(R.id.listview);
        settle(topics);
        // Tapping a row's content opens the topic's detail screen.
        row(list, 0).findViewById(R.id.tv_content).performClick();
        MyTopicActicvity detail = follow(nextStarted(topics, MyTopicActicvity.class));
        settle(detail);
        assertEquals(nick, text(detail, R.id.tv_nick_name));
        assertEquals("详情测试", text(detail, R.id.tv_content));
        assertEquals(1, ((AdapterView<?>) detail.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals(nick, text(detail, R.id.tv_zan_nick_name));
        assertEquals(five.toString(), text(detail, R.id.tv_comment_content));
    }

    @Test
    public void publishWithoutAndWithPictureThenHistoryDeletesThem() throws Exception {
        newDoctor();
        TopicActivity topics = start(TopicActivity.class, new Intent().putExtra("type", 1));
        ListView list = topics.findViewById(R.id.listview);
        settle(topics);
        click(topics, R.id.tv_title_image);
        Intent toPublish = nextStarted(topics, PublishActivity.class);
        PublishActivity publish = follow(toPublish);
        // The publish button is not clickable until the text field has content.
        assertFalse(publish.findViewById(R.id.btn_public).isClickable());
        type(publish, R.id.et_topic_content, "只有文字的话题");
        assertTrue(publish.findViewById(R.id.btn_public).isClickable());
        click(publish, R.id.btn_public);
        // Robolectric does not route the result back, so it is handed to TopicActivity by hand
        // with the result code PublishActivity set.
        waitFor("the text-only topic", publish::isFinishing);
        shadowOf(topics).receiveResult(toPublish, shadowOf(publish).getResultCode(), null);
        settle(topics);
        assertEquals("只有文字的话题", text(row(list, 0), R.id.tv_content));

        click(topics, R.id.tv_title_image);
        toPublish = nextStarted(topics, PublishActivity.class);
        publish = follow(toPublish);
        type(publish, R.id.et_topic_content, "带图片的话题");
        AdapterView<?> grid = publish.findViewById(R.id.grid_view);
        // Tapping the grid's image starts a picker; its result carries a file Uri to a temporary
        // PNG fetched from the server.
        row(grid, 0).findViewById(R.id.iv_img).performClick();
        File png = File.createTempFile("pic", ".png");
        png.deleteOnExit();
        Files.write(png.toPath(), fetch("/simg/placeholder.png"));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picked picture adds one cell, giving a count of 2.
        assertEquals(2, grid.getAdapter().getCount());
        // The title text opens the doctor's own topics.
        click(publish, R.id.tv_title_textview);
        Intent history = nextStarted(publish, TopicActivity.class);
        // The default 1 is given so that a 0 can only come from the intent.
        assertEquals(0, history.getIntExtra("type", 1));
        click(publish, R.id.btn_public);
        waitFor("the topic with a picture", publish::isFinishing);
        shadowOf(topics).receiveResult(toPublish, shadowOf(publish).getResultCode(), null);
        settle(topics);
        assertEquals("带图片的话题", text(row(list, 0), R.id.tv_content));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.grid_view).getVisibility());
        String url = data("/m/doctor/getTopicListByUser.action", "page", "1", "pageSize", "1").getJSONArray("list").getJSONObject(0).getJSONArray("img").getJSONObject(0).getString("1");
        // The stored picture must have the same size as the file that was picked.
        assertEquals(Files.size(png.toPath()), fetch(url).length);

        TopicActivity mine = follow(history);
        ListView own = mine.findViewById(R.id.listview);
        settle(mine);
        // The history holds both topics, newest first; deleting row 0 twice removes the picture
        // topic, then the text one.
        assertEquals(2, own.getCount());
        row(own, 0).findViewById(R.id.tv_delete).performClick();
        settle(mine);
        assertEquals("删除成功", toast());
        assertEquals(1, own.getCount());
        assertEquals("只有文字的话题", text(row(own, 0), R.id.tv_content));
        row(own, 0).findViewById(R.id.tv_delete).performClick();
        settle(mine);
        assertEquals(0, own.getCount());
        // With no rows left, the empty view shows and the server counts no topics.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty).getVisibility());
        assertEquals(0, data("/m/doctor/getTopicListByUser.action", "page", "1", "pageSize", "20").getIntValue("totalCount"));
    }

    @Test
    public void evaluationsOpenDetailsAndReportAndAdviceMovesRecordToEnded() throws Exception {
        loginAsDoctor();
        // Built again, as after a rotation: one list shows.
        MajorActivity major = Robolectric.buildActivity(MajorActivity.class).setup().recreate().get();
        // After recreate, exactly one MajorEvaluationFragment shows in ii_middle1.
        assertEquals(MajorEvaluationFragment.class, shownTab(major, R.id.ii_middle1));
        // in is called on each run, so settleTab waits on the loading overlay of whichever
        // fragment shows at that moment, also after the tab switch below.
        Runnable settleTab = () -> settle(in(major, MajorEvaluationFragment.class, R.id.l_my_activity_base_loading));
        settleTab.run();
        ListView open = (ListView) in(major, MajorEvaluationFragment.class, R.id.listview);
        assertEquals("[505, 502, 501]", ids(open));
        failedPull(open, (SwipeRefreshLayout) in(major, MajorEvaluationFragment.class, R.id.swipe_refresh_layout));
        assertEquals("中医体检", text(row(open, 1), R.id.tv_title_name));
        // Row 1 opens the detail of evaluation 502, whose first group has 4 children and second 3.
        open.performItemClick(null, 1, 0);
        MajorEvaDetailActivity medic = follow(nextStarted(major, MajorEvaDetailActivity.class));
        settle(medic);
        assertEquals("中医检测", text(medic, R.id.tv_project_name));
        ExpandableListView groups = medic.findViewById(R.id.expandable_lv1);
        assertEquals("症状", text(groups.getExpandableListAdapter().getGroupView(0, false, null, groups), R.id.tv_name));
        assertEquals(4, groups.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(3, groups.getExpandableListAdapter().getChildrenCount(1));

        // Row 0 opens evaluation 505, the one the advice below is written for.
        open.performItemClick(null, 0, 0);
        MajorEvaDetailActivity detail = follow(nextStarted(major, MajorEvaDetailActivity.class));
        settle(detail);
        assertEquals("专业评估", text(detail, R.id.tv_project_name));
        groups = detail.findViewById(R.id.expandable_lv1);
        assertEquals(4, groups.getExpandableListAdapter().getChildrenCount(0));
        // Clicks flat position 1, then the first child of group 1 at the flat position the list
        // computes for it; that child opens the report in WebViewActivity.
        groups.performItemClick(null, 1, 1);
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        String report = nextStarted(detail, WebViewActivity.class).getStringExtra("httpUrl");
        assertTrue(new String(fetch(report), StandardCharsets.UTF_8).contains("肺癌风险评估报告"));
        type(detail, R.id.et_advice_content, "建议戒烟，一年后复查胸部CT。");
        // The toast count before the commit lets the check below prove a single toast for one
        // submit.
        int toasts = ShadowToast.shownToastCount();
        click(detail, R.id.btn_commit);
        settle(detail);
        assertEquals("提交成功", toast());
        assertEquals("one toast for one submit", toasts + 1, ShadowToast.shownToastCount());
        assertTrue(detail.isFinishing());

        // After the advice, 505 leaves the open list and shows first in the ended list that rb_yi
        // selects.
        pull(open, in(major, MajorEvaluationFragment.class, R.id.swipe_refresh_layout));
        settleTab.run();
        assertEquals("[502, 501]", ids(open));
        click(major, R.id.rb_yi);
        settleTab.run();
        ListView ended = (ListView) in(major, MajorEvaluationFragment.class, R.id.listview);
        assertEquals("[505, 504, 503]", ids(ended));
        ended.performItemClick(null, 0, 0);
        MajorEvaDetailActivity done = follow(nextStarted(major, MajorEvaDetailActivity.class));
        settle(done);
        assertEquals("建议戒烟，一年后复查胸部CT。", text(done, R.id.et_advice_content));
        // The ended record shows the advice that was sent and cannot be edited.
        assertFalse(done.findViewById(R.id.et_advice_content).isFocusable());
    }

    static String ids(ListView list) {
        List<Integer> ids = new ArrayList<>();
        // Reads each row's item as a MajorEvaluationEntity, giving text such as "[505, 502, 501]".
        for (int i = 0; i < list.getCount(); i++) ids.add(((MajorEvaluationEntity) list.getAdapter().getItem(i)).getMajor_id());
        return ids.toString();
    }

    @Test
    public void knowledgePagesRefreshesSearchesAndOpensAnArticle() throws Exception {
        loginAsDoctor();
        KnowledgeActivity knowledge = start(KnowledgeActivity.class);
        ListView list = knowledge.findViewById(R.id.knowledge_listview);
        settle(knowledge);
        // The first page holds 20 articles; scrolling to the end loads 5 more, 25 in all.
        assertEquals(20, list.getCount());
        toEnd(list);
        settle(knowledge);
        assertEquals(25, list.getCount());
        // Typing a query filters the list to 5 articles whose titles begin with it, and the field
        // keeps the query.
        type(knowledge, R.id.et_search, "糖尿病");
        settle(knowledge);
        assertEquals(5, list.getCount());
        assertEquals("the query stays", "糖尿病", text(knowledge, R.id.et_search));
        for (int i = 0; i < 5; i++) assertTrue(text(row(list, i), R.id.tv_regimen_title).startsWith("糖尿病"));
        // Row 1 opens article 1007, with its page address and the collection flag in the intent.
        list.performItemClick(null, 1, 1);
        Intent article = nextStarted(knowledge, WebViewActivity.class);
        assertEquals("1007", article.getStringExtra("docid"));
        assertTrue(article.getStringExtra("httpUrl").endsWith("/article/1007.html"));
        assertTrue(article.getBooleanExtra("colection", false));
        // A pull reloads the first page, back to 20 rows.
        pull(list, knowledge.findViewById(R.id.swipe_refresh_layout));
        settle(knowledge);
        assertEquals(20, list.getCount());
        failedPull(list, knowledge.findViewById(R.id.swipe_refresh_layout));
    }

    @Test
    public void articleLoadsAndItsMenuCollectsUncollectsAndShares() throws Exception {
        newDoctor();
        KnowledgeActivity knowledge = start(KnowledgeActivity.class);
        settle(knowledge);
        ((ListView) knowledge.findViewById(R.id.knowledge_listview)).performItemClick(null, 0, 0);
        Intent article = nextStarted(knowledge, WebViewActivity.class);
        WebViewActivity web = follow(article);
        settle(web);
        // The page the WebView last loaded must contain the article title the intent carried.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains(article.getStringExtra("title")));
        menu(web, "收藏");
        assertEquals("收藏成功", toast());
        assertEquals("true", asDoctor("/m/doctor/study!isstroe.action", "docid", "1001").getString("data"));

        // A new screen for the same article reads its collected state again, so the menu now
        // offers to uncollect.
        web = follow(article);
        settle(web);
        menu(web, "取消收藏");
        assertEquals("取消收藏成功！", toast());
        assertEquals("false", asDoctor("/m/doctor/study!isstroe.action", "docid", "1001").getString("data"));
        menu(web, "分享");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Opens the article's menu and taps the named entry. */
    static void menu(Activity web, String entry) {
        // The title image opens the menu dialog; its rows under parentView are searched for a
        // dialog_textview with the entry's text.
        click(web, R.id.tv_title_image);
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.parentView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.dialog_textview);
            if (t != null && entry.equals(t.getText().toString())) {
                rows.getChildAt(i).performClick();
                // settle waits for the request that the entry starts.
                settle(web);
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    @Test
    public void collectionsRefreshLoadMoreSwipeDeleteAndOpen() throws Exception {
        newDoctor();
        // Collects articles 1001 to 1011, 11 in all, for the new doctor.
        for (int id = 1001; id <= 1011; id++) asDoctor("/m/doctor/study!add.action", "docid", "" + id, "title", "", "imgurl", "", "content", "摘要" + id);
        KnowledgeActivity knowledge = start(KnowledgeActivity.class);
        click(knowledge, R.id.tv_title_image);
        CollectionActivity collection = follow(nextStarted(knowledge, CollectionActivity.class));
        DragListView list = collection.findViewById(R.id.listview_collection);
        settle(collection);
        // The list has one extra row after the items; clicking it loads the next page, so the
        // count minus 1 goes from 10 to 11.
        assertEquals(10, list.getCount() - 1);
        row(list, list.getCount() - 1).performClick();
        settle(collection);
        assertEquals(11, list.getCount() - 1);

        View first = list.getChildAt(0);
        // A right-to-left swipe on the first row, article 1011, reveals its delete button.
        drag(first, first.getWidth() - 5, first.getHeight() / 2f, 5, first.getHeight() / 2f);
        first.findViewById(R.id.delete).performClick();
        settle(collection);
        assertEquals("取消收藏成功", toast());
        assertEquals("false", asDoctor("/m/doctor/study!isstroe.action", "docid", "1011").getString("data"));
        assertEquals(10, list.getCount() - 1);
        assertEquals("摘要1010", text(list.getChildAt(0), R.id.tv_regimen_content));
        // Article 1012 is added after the list has loaded, so only a successful refresh can show
        // it.
        asDoctor("/m/doctor/study!add.action", "docid", "1012", "title", "", "imgurl", "", "content", "摘要1012");
        // A failed pull ends, so the next one loads.
        refused(() -> {
            pull(list, list);
            waitFor("the refusal", () -> "未登录".equals(toast()));
        });
        // The DragListView is its own pull target, as no SwipeRefreshLayout wraps it.
        pull(list, list);
        settle(collection);
        // The refresh brings back one page of 10 rows, 1012 first and 1010 next.
        assertEquals(10, list.getCount() - 1);
        assertEquals("摘要1012", text(list.getChildAt(0), R.id.tv_regimen_content));
        assertEquals("摘要1010", text(list.getChildAt(1), R.id.tv_regimen_content));
        // Tapping the second row's content opens article 1010 in WebViewActivity.
        list.getChildAt(1).findViewById(R.id.ll_content).performClick();
        Intent article = nextStarted(collection, WebViewActivity.class);
        assertEquals("1010", article.getStringExtra("docid"));
        assertTrue(article.getStringExtra("httpUrl").endsWith("/article/1010.html"));
    }
}
