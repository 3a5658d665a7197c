/*
 * Checks how a reply to the signed-in user's comment reaches them. With the comments screen
 * paused, the reply becomes a system notification, a home-bar bubble, a count on the me tab and a
 * notification row that opens its thread. With a screen in front, it is only stored. The tests
 * reuse CommentsTest's helpers, which read that class's static backend, so setUp sets it there.
 * home() restarts the app from its splash screen, and idOf finds a comment's id by its text in the
 * server's threaded listing.
 */
package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.DateUtil;
import com.lorbetro.manager.ChatMessageHandler;
import com.lorbetro.model.impl.EnvironmentModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A reply to my comment reaches me through the IM stand-in, is listed and opens its thread. */
@RunWith(RobolectricTestRunner.class)
public class ReplyNoticeTest {

    @Before
    public void setUp() throws Exception {
        // Sets CommentsTest.backend rather than a field here, because openComments, otherUserPost
        // and idOf all read that one.
        CommentsTest.backend = new AppRun().server;
    }

    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void aReplyArrivesInTheBackgroundIsListedAndOpensItsThread() throws Exception {
        Activity comments = CommentsTest.openComments(CommentsTest.NEWS);
        comments.findViewById(R.id.comment_input).performClick();
        CommentsTest.logIn(AppRun.follow(comments), "13800000001", "secret01");
        String mine = "我的评论 " + System.nanoTime();
        CommentsTest.publish(comments, mine);
        // Pausing the only screen puts the app in the background, where a reply is expected to
        // raise a system notification.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(comments);

        String reply = "回复 " + System.nanoTime();
        String replyId = CommentsTest.otherUserPost(CommentsTest.otherUserToken("13800000002", "secret02"),
                CommentsTest.NEWS, reply, idOf(mine));
        AppRun.settle(1500);

        // The newest notification's text is display name, '：', reply.
        Notification notice = latestNotification();
        assertEquals("小红：" + reply, notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The PendingIntent's saved intent opens the thread screen keyed by the reply's id.
        Intent open = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(CommentsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(replyId, open.getStringExtra("reply_id"));

        // home() restarts the app, so the bubble and count come from the app's stored state, not
        // from the paused screen.
        HomeActivity home = (HomeActivity) home();
        assertTrue("the home bar shows the me bubble", home.findViewById(R.id.flHomeMeBubble).isShown());
        ((android.widget.RadioGroup) home.findViewById(R.id.rg_bottom_tab_bottom)).check(R.id.rb_bottom_tab_home4);
        AppRun.settle(500);
        TextView unread = (TextView) AppRun.shown(home.getWindow().getDecorView(), R.id.tv_me_frag_notification_count);
        assertNotNull("the me tab shows the unread count", unread);
        // Only a lower bound is checked, because the count may include other unread notices.
        int before = Integer.parseInt(unread.getText().toString());
        assertTrue(before >= 1);

        AppRun.shown(home.getWindow().getDecorView(), R.id.fragment_me_notification_ll).performClick();
        Activity notices = AppRun.follow(home);
        AppRun.settle(800);
        assertTrue(notices instanceof NotificationActivity);
        RecyclerView list = notices.findViewById(R.id.rcvNotificationList);
        CommentsTest.shownAtEnd(list);
        // The reply is child 0 of the thread; created_time is in seconds, hence the ×1000 for the
        // formatter.
        int created = CommentsTest.thread(idOf(mine)).children.get(0).getCreated_time();
        assertTrue("the row shows the reply's date", AppRun.visibleTexts(list).contains(DateUtil.formatDateTime(created * 1000L)));
        // Notification rows read '回复了你：' followed by the reply.
        CommentsTest.clickText(list, "回复了你：" + reply);
        AppRun.settle(1000);
        Activity thread = AppRun.follow(notices);
        assertTrue(thread instanceof CommentsDetailActivity);
        AppRun.settle(1000);
        assertTrue(CommentsTest.shownAtEnd((RecyclerView) thread.findViewById(R.id.rcv_comments)).contains(reply));
    }

    @Test
    public void inTheForegroundRepliesAreOnlyStoredAndReadAllClearsTheBadge() throws Exception {
        Activity comments = CommentsTest.openComments(CommentsTest.NEWS);
        comments.findViewById(R.id.comment_input).performClick();
        CommentsTest.logIn(AppRun.follow(comments), "13800000001", "secret01");
        String mine = "前台评论 " + System.nanoTime();
        CommentsTest.publish(comments, mine);
        // Records notifications already posted, so the check after the reply looks only for new
        // ones.
        int shown = notifications().size();

        String token = CommentsTest.otherUserToken("13800000002", "secret02");
        CommentsTest.otherUserPost(token, CommentsTest.NEWS, "第一条回复", idOf(mine));
        AppRun.settle(1500);
        assertEquals("no system notification while a screen is in front", shown, notifications().size());

        // The app's process ends, its IM receiver and the IM client's memory with it. A reply sent
        // meanwhile reaches the user when the app starts again, without a new login.
        JMessageClient.unRegisterEventReceiver(ChatMessageHandler.getInstance(AppRun.context()));
        // Unregistering the receiver and clearing the IM client's static loggedInUser by
        // reflection leave the app with no IM session, as after its process ends.
        Field imUser = JMessageClient.class.getDeclaredField("loggedInUser");
        imUser.setAccessible(true);
        imUser.set(null, null);
        // This reply is posted while the app cannot receive it, so it can only arrive through the
        // restart below.
        CommentsTest.otherUserPost(token, CommentsTest.NEWS, "第二条回复", idOf(mine));
        AppRun.settle(500);
        ((Application) AppRun.context()).onCreate();
        // The Application's onCreate has just run again; home() then launches the splash screen.
        Activity home = home();
        ((android.widget.RadioGroup) home.findViewById(R.id.rg_bottom_tab_bottom)).check(R.id.rb_bottom_tab_home4);
        AppRun.settle(500);
        TextView unread = (TextView) AppRun.shown(home.getWindow().getDecorView(), R.id.tv_me_frag_notification_count);
        // Both replies are unread, so the count is at least two.
        assertTrue(Integer.parseInt(unread.getText().toString()) >= 2);
        AppRun.shown(home.getWindow().getDecorView(), R.id.fragment_me_notification_ll).performClick();
        Activity notices = AppRun.follow(home);
        AppRun.settle(800);
        RecyclerView list = notices.findViewById(R.id.rcvNotificationList);
        assertTrue(CommentsTest.shownAtEnd(list).contains("回复了你：第二条回复"));
        assertNotNull("unread rows carry a red dot", AppRun.shown(list, R.id.v_item_noti_red_bubble));

        // '全部已读' marks every notice read; afterwards there is no red dot, no home bubble and no
        // count on the me tab.
        CommentsTest.clickText(notices, "全部已读");
        AppRun.settle(800);
        assertEquals(null, AppRun.shown(list, R.id.v_item_noti_red_bubble));
        Activity again = home();
        assertTrue("the home bar's me bubble is gone", !again.findViewById(R.id.flHomeMeBubble).isShown());
        ((android.widget.RadioGroup) again.findViewById(R.id.rg_bottom_tab_bottom)).check(R.id.rb_bottom_tab_home4);
        AppRun.settle(500);
        assertEquals(null, AppRun.shown(again.getWindow().getDecorView(), R.id.tv_me_frag_notification_count));
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) AppRun.context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * The last posted notification is taken as the newest; an empty list fails the test.
     */
    private static Notification latestNotification() {
        NotificationManager manager = (NotificationManager) AppRun.context().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertTrue("a system notification is posted", all.size() > 0);
        return all.get(all.size() - 1);
    }

    static Activity home() throws Exception {
        // Resets the stored environment before launching the splash screen.
        new EnvironmentModel(AppRun.context()).reset();
        Activity splash = AppRun.launch();
        AppRun.settle(3100);
        // After the first 3.1 s, polls up to 20 times at 200 ms for the splash screen to start the
        // next screen, then follows it.
        for (int i = 0; i < 20 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            AppRun.settle(200);
        }
        Activity home = AppRun.follow(splash);
        AppRun.settle(800);
        return home;
    }

    static String idOf(String content) throws Exception {
        // Lists the article's comments in threaded form, up to 100. It returns the id of the first
        // top-level entry whose content equals the text exactly, and throws AssertionError when
        // none matches.
        URL url = new URL(CommentsTest.backend.baseUrl() + "articles/" + CommentsTest.NEWS + "/comments?format=threaded&limit=100");
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            for (JsonElement c : JsonParser.parseString(s.next()).getAsJsonArray()) {
                if (content.equals(c.getAsJsonObject().get("content").getAsString())) {
                    return c.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        throw new AssertionError("not stored: " + content);
    }
}
