/*
 * Drives the comments screen end to end under Robolectric against the server held by a fresh
 * AppRun. Each test loads an article through the app's remote model and opens the comments screen
 * with it. It then logs in through the login screen that the input leads to, and posts through the
 * publish dialog. Results are checked three ways: the count in the title, the texts visible in the
 * view tree, and the stored thread read back through the app's comment service. Helpers post as a
 * second user over raw HTTP, so the signed-in user has comments to reply to. ReplyNoticeTest
 * shares these helpers, and they read the static backend field, which must be set first.
 */
package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbetro.AppRun;
import com.lorbetro.R;
import com.lorbetro.model.beans.article.Article2;
import com.lorbetro.model.beans.article.ArticleComment;
import com.lorbetro.model.impl.ArticleRemoteModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.net.service.CommentService;
import com.lorbetro.net.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read an article's comments and post one, and reply in a comment's thread. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    /**
     * Id of the article every test comments on; openComments loads it and idOf lists its comments.
     */
    static final String NEWS = "37fabc0ffa1526e89062d1d6bbf5f870";

    /**
     * Static so the helpers here and in ReplyNoticeTest read the same instance; each setUp
     * replaces it with the server of a new AppRun.
     */
    static server.BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so no test reuses the previous test's server.
        backend = new AppRun().server;
    }

    @After
    public void tearDown() {
        AppRun.close();
    }

    @Test
    public void postsACommentAfterTheLoginGate() throws Exception {
        Activity comments = openComments(NEWS);
        // Read from the title '评论(n)' before posting, so later titles are compared with n+1
        // whatever earlier runs left stored on the server.
        int before = count(comments);
        // While logged out, this tap starts the login screen instead of opening the publish
        // dialog; follow returns the screen it started.
        comments.findViewById(R.id.comment_input).performClick();
        Activity login = AppRun.follow(comments);
        assertTrue("logged out, the input leads to login", login instanceof LoginActivity);
        logIn(login, "13800000001", "secret01");

        // nanoTime makes the text unique, so contains() cannot match a comment from another test
        // or run.
        String text = "评论 " + System.nanoTime();
        publish(comments, text);

        // The open screen updates its own title and list after publishing, without reloading.
        assertEquals("评论(" + (before + 1) + ")", title(comments));
        assertTrue(AppRun.visibleTexts(comments.getWindow().getDecorView()).contains(text));
        // A second, fresh load comes from the server, so the count and text there show the comment
        // was stored and not only displayed.
        Activity again = openComments(NEWS);
        assertEquals("评论(" + (before + 1) + ")", title(again));
        assertTrue("stored as a top-level comment", AppRun.visibleTexts(again.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void emptyTextIsRefusedAndNothingIsPosted() throws Exception {
        Activity comments = openComments(NEWS);
        comments.findViewById(R.id.comment_input).performClick();
        logIn(AppRun.follow(comments), "13800000001", "secret01");
        // Counted after the login round trip, so the final comparison covers only the blank
        // attempt.
        int before = count(comments);

        // Now logged in, the same tap opens the publish dialog.
        comments.findViewById(R.id.comment_input).performClick();
        AppRun.settle(100);
        Dialog dialog = dialog(comments);
        ((EditText) dialog.findViewById(R.id.et_input)).setText("   ");
        // The text is spaces only, so the refusal must cover whitespace, not just an empty field.
        dialog.findViewById(R.id.tv_publish).performClick();
        AppRun.settle(500);

        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue("the dialog stays open", dialog.isShowing());
        // A fresh load from the server still shows the old count.
        assertEquals(before, count(openComments(NEWS)));
    }

    @Test
    public void repliesInAThreadAndGoesToTheArticle() throws Exception {
        // Another user's comment with six replies, so the list offers its whole thread.
        String token = otherUserToken("13800000002", "secret02");
        String rootText = "楼主 " + System.nanoTime();
        // The tests pass "0" as parent_id for a top-level comment; the six posts below name root
        // as their parent.
        String root = otherUserPost(token, NEWS, rootText, "0");
        for (int i = 0; i < 6; i++) {
            otherUserPost(token, NEWS, "补充" + i, root);
        }
        Activity comments = openComments(NEWS);
        // The header tap only starts the news screen; the test stays on comments and checks the
        // started intent.
        clickText(comments, "如何挑选婴儿奶粉");
        assertEquals("a news item's header opens the news", NewsDetailActivity.class.getName(),
                shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
        comments.findViewById(R.id.comment_input).performClick();
        logIn(AppRun.follow(comments), "13800000001", "secret01");
        AppRun.settle(300);
        // The final title expects this count plus the four comments the signed-in user adds below.
        int before = count(comments);

        // In the list, a tapped comment or reply is the one replied to, and the reply names its addressee.
        clickText(comments, rootText);
        AppRun.settle(100);
        String toRoot = "回复楼主 " + System.nanoTime();
        send(dialog(comments), toRoot);
        // Tapping a reply shown under the root targets that reply; its text reads display name,
        // '：', content.
        clickText(comments, "小红：补充0");
        AppRun.settle(100);
        String toReply = "回复补充0 " + System.nanoTime();
        send(dialog(comments), toReply);
        // Children come back in posting order: 0 to 5 are the other user's, 6 answers the root and
        // 7 answers child 0, so 7's parent is child 0's id.
        ArticleComment stored = thread(root);
        assertEquals(root, stored.children.get(6).getParent_id());
        assertEquals(stored.children.get(0).getId(), stored.children.get(7).getParent_id());
        List<String> shown = AppRun.visibleTexts(comments.getWindow().getDecorView());
        // A reply to the root shows as name：text, and a reply to a reply as name 回复 name：text.
        assertTrue(shown.contains("小明：" + toRoot));
        assertTrue(shown.contains("小明 回复 小红：" + toReply));

        // Eight is the six earlier replies plus the two just sent.
        clickText(comments, "显示全部8条评论 >");
        Activity thread = AppRun.follow(comments);
        assertTrue(thread instanceof CommentsDetailActivity);
        AppRun.settle(800);
        RecyclerView list = thread.findViewById(R.id.rcv_comments);
        // Rows are bound only when scrolled into view, so the newest reply is looked for after
        // scrolling to the end.
        assertTrue(shownAtEnd(list).contains(toReply));

        String reply = "回复 " + System.nanoTime();
        // Sent from the thread's own input with no reply target, it attaches to the root as child
        // 8.
        publish(thread, reply);
        stored = thread(root);
        assertEquals(9, stored.children.size());
        assertEquals(reply, stored.children.get(8).getContent());
        assertEquals(root, stored.children.get(8).getParent_id());
        assertTrue(shownAtEnd(list).contains(reply));

        // A tapped reply becomes the one replied to.
        list.scrollToPosition(3);
        AppRun.settle(100);
        // Scrolling to row 3 first binds the row for child 2, because find skips views that are
        // not shown.
        clickText(list, "补充2");
        AppRun.settle(100);
        String second = "回复补充2 " + System.nanoTime();
        send(dialog(thread), second);
        stored = thread(root);
        assertEquals(second, stored.children.get(9).getContent());
        // Child 9 is the tenth reply, and its parent is the tapped child 2.
        assertEquals(stored.children.get(2).getId(), stored.children.get(9).getParent_id());
        assertTrue(shownAtEnd(list).contains("小明 回复 小红："));

        // Back in the list, it shows what the thread added.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(comments);
        // After the restart callback, the list screen should show before + 4 and a link to ten
        // replies: the six plus the four sent here.
        AppRun.settle(800);
        assertEquals("评论(" + (before + 4) + ")", title(comments));
        assertTrue(AppRun.visibleTexts(comments.getWindow().getDecorView()).contains("显示全部10条评论 >"));

        list.scrollToPosition(0);
        AppRun.settle(100);
        // Row 0 of the thread list is the article header; its tap starts the news screen with the
        // article id.
        clickText(list, "如何挑选婴儿奶粉");
        Intent article = shadowOf(thread).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(NEWS, article.getStringExtra("article_id"));
    }

    // ---- helpers ----

    /** The comments screen as the article screen's comment bar opens it (ArticleDetailPresenter.createShareIntent). */
    static Activity openComments(String articleId) throws Exception {
        // Single-slot array lets the anonymous subscriber hand out the result; it stays null if
        // nothing is delivered within settle(500).
        final Article2[] loaded = new Article2[1];
        new ArticleRemoteModel().loadNewsById(articleId, new DefaultSubscriber<Response<List<Article2>>>() {
            @Override
            public void onNext(Response<List<Article2>> response) {
                // Only the first article of the response body is used.
                loaded[0] = response.body().get(0);
            }
        });
        AppRun.settle(500);
        // The article goes in as JSON under read_bean, the form in which the comments screen
        // receives it.
        Intent intent = new Intent(AppRun.context(), CommentsActivity.class)
                .putExtra("read_bean", new Gson().toJson(loaded[0]));
        // setup() takes the activity through create, start and resume before it is returned.
        Activity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        AppRun.settle(800);
        return comments;
    }

    /**
     * Fills the form, taps login and waits 1.5 s; a successful login finishes the login screen,
     * which the assertion checks.
     */
    static void logIn(Activity login, String phone, String password) throws Exception {
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.ib_login).performClick();
        AppRun.settle(1500);
        assertTrue(login.isFinishing());
    }

    static Dialog dialog(Activity screen) {
        // The publish dialog is a DialogFragment tagged "comment"; a null here means the tap did
        // not open it.
        DialogFragment publish = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("comment");
        assertNotNull("the input opens the publish dialog", publish);
        return publish.getDialog();
    }

    static void publish(Activity screen, String text) throws Exception {
        screen.findViewById(R.id.comment_input).performClick();
        AppRun.settle(100);
        send(dialog(screen), text);
    }

    /**
     * The dialog closing marks an accepted post; a refused post leaves it open, as in the
     * blank-text test.
     */
    static void send(Dialog dialog, String text) throws Exception {
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.tv_publish).performClick();
        AppRun.settle(1000);
        assertFalse(dialog.isShowing());
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    static int count(Activity comments) {
        String t = title(comments);
        // Parses n from a title like '评论(12)' as the text between the first '(' and the first ')';
        // a title without them makes substring or parseInt throw.
        return Integer.parseInt(t.substring(t.indexOf('(') + 1, t.indexOf(')')));
    }

    /**
     * Scrolls to the last item before reading, so rows appended at the end are bound and found.
     */
    static List<String> shownAtEnd(RecyclerView list) throws Exception {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.settle(100);
        return AppRun.visibleTexts(list);
    }

    static void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    static void clickText(View root, String text) {
        View found = find(root, text);
        assertNotNull("shown: " + text, found);
        // A tap lands on the nearest view that listens for it.
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    /**
     * Depth-first search for the first shown TextView containing the text; hidden views and their
     * subtrees are skipped, and children are visited in order, so an earlier match wins.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads a comment and its children through the app's own Retrofit service; returns null if
     * nothing arrives within settle(300).
     */
    static ArticleComment thread(String commentId) throws Exception {
        final ArticleComment[] thread = new ArticleComment[1];
        RetrofitClient.getRetrofit().create(CommentService.class).getCommentThread(commentId)
                .subscribe(new DefaultSubscriber<Response<ArticleComment>>() {
                    @Override
                    public void onNext(Response<ArticleComment> response) {
                        thread[0] = response.body();
                    }
                });
        AppRun.settle(300);
        return thread[0];
    }

    // Another user, on another device: plain HTTP to the back-end stand-in.

    static String otherUserToken(String phone, String password) throws Exception {
        // Logs the second user in over plain HTTP and returns the access_token from the answer.
        JsonObject body = new JsonObject();
        body.addProperty("mobile", phone);
        body.addProperty("password", password);
        return http("login", null, body).get("access_token").getAsString();
    }

    /**
     * Posts as the token's user and returns the new comment's id.
     */
    static String otherUserPost(String token, String articleId, String content, String parentId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        body.addProperty("parent_id", parentId);
        return http("articles/" + articleId + "/comments", token, body).get("id").getAsString();
    }

    /**
     * POSTs the JSON body to baseUrl plus path, with a bearer header only when a token is given.
     * Any status of 300 or more fails the test, and the whole answer is parsed as one JSON object.
     */
    private static JsonObject http(String path, String token, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(path + " answered " + c.getResponseCode(), c.getResponseCode() < 300);
        // The \A delimiter makes next() return the whole stream as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }
}
