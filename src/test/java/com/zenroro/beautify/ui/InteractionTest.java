/*
 * Tests the community feed, post details and the feedback tab against the test backend. Screens
 * are built straight from intents: feed gives InteractionActivity a "type" of 1 for posts or 2 for
 * notices, and hostTab puts InteractionFragment into a bare activity. The local click idles the
 * main looper after each tap so that debounced buttons accept the next tap. list waits until a
 * SwipeRecyclerView has laid out more than one row, and rowText reads one TextView from a given
 * row. Each test logs in as its own user, and the last one does not log in at all.
 */
package com.zenroro.beautify.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenroro.beautify.App;
import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.event.RefreshEvent;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.LoginData;
import com.zenroro.beautify.ui.activity.interaction.InteractionActivity;
import com.zenroro.beautify.ui.activity.interaction.InteractionDetailsActivity;
import com.zenroro.beautify.ui.activity.interaction.PublishPostActivity;
import com.zenroro.beautify.ui.fragment.InteractionFragment;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.widget.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenroro.beautify.ui.activity.avatar.AvatarTest.failThenEmpty;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric with the same test backend as the other screen tests.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractionTest extends BackendTestBase {

    @Test
    public void publishedPostAppearsInTheFeed() {
        login("openid-poster");
        InteractionActivity feed = feed(1);
        click(feed.findViewById(R.id.fab_publish));
        PublishPostActivity publish = Robolectric.buildActivity(PublishPostActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup().get();
        // Publishing with empty content only shows a toast; the second attempt, with text, sends
        // the post and finishes the screen.
        publish.findViewById(R.id.base_right_text).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) publish.findViewById(R.id.edt_content)).setText("新帖子一条");
        publish.findViewById(R.id.base_right_text).performClick();
        await(publish::isFinishing);
        assertEquals("留言成功，等待审核！", ShadowToast.getTextOfLatestToast());

        // A new feed screen is built rather than refreshing the old one, so the post must come
        // from the server, where it is listed first.
        assertEquals("新帖子一条", rowText(list(feed(1), R.id.swipe_recycle_feed_back), 0, R.id.tv_post_content));
    }

    @Test
    public void replyAppearsUnderItsPost() {
        login("openid-replier");
        // The post is created through the API so that it is the first row of the feed.
        ApiServiceManager.thread("求回复").blockingFirst();
        InteractionActivity feed = feed(1);
        list(feed, R.id.swipe_recycle_feed_back).getChildAt(0).performClick();
        Intent details = shadowOf(feed).getNextStartedActivity();
        InteractionDetailsActivity activity = Robolectric.buildActivity(InteractionDetailsActivity.class, details).setup().get();
        assertEquals("求回复", ((TextView) activity.findViewById(R.id.tv_post_content)).getText().toString());
        click(activity.findViewById(R.id.tv_reply));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.edt_reply)).setText("沙发");
        click(activity.findViewById(R.id.tv_reply));
        await(() -> "回复成功，请等待审核！".equals(ShadowToast.getTextOfLatestToast()));

        // A new details screen built from the same intent shows the reply as its first row,
        // proving that the server stored it.
        InteractionDetailsActivity again = Robolectric.buildActivity(InteractionDetailsActivity.class, details).setup().get();
        assertEquals("沙发", rowText(list(again, R.id.srv_reply), 0, R.id.tv_reply_content));
    }

    @Test
    public void failedAndEmptyPagesLeaveFeedAndRepliesUsable() throws Exception {
        login("openid-pager");
        // The post gets sixteen replies, one more than the 15 handed to failThenEmpty, so its
        // replies cannot fit in one batch of that size.
        ApiServiceManager.thread("十六条回复").blockingFirst();
        String tid = ApiServiceManager.threads(1, 1, 1).blockingFirst().getResult().get(0).getTid();
        for (int i = 0; i < 16; i++) {
            ApiServiceManager.reply(tid, "回复" + i).blockingFirst();
        }
        // The total number of posts is read with a large count so that the feed check knows how
        // many rows to expect in all.
        int posts = ApiServiceManager.threads(1, 100, 1).blockingFirst().getResult().size();
        // The shared failThenEmpty helper checks the feed with the "threads" request and then the
        // replies of the post with "replies", each given its list id, 15 and the expected total.
        failThenEmpty(feed(1).getWindow().getDecorView(), R.id.swipe_recycle_feed_back, "threads", 15, posts);
        Activity details = Robolectric.buildActivity(InteractionDetailsActivity.class,
                new Intent().putExtra("thread_id", tid).putExtra("type", "1")).setup().get();
        failThenEmpty(details.getWindow().getDecorView(), R.id.srv_reply, "replies", 15, 16);
    }

    @Test
    public void sentFeedbackAppearsInTheListWithItsAnswer() {
        login("openid-feedback");
        // The feedback form is part of InteractionFragment, so it is tested in a hosted fragment
        // rather than in an activity.
        InteractionFragment fragment = hostTab();
        View tab = fragment.getView();
        click(tab.findViewById(R.id.tv_feedback));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) tab.findViewById(R.id.edt_feedback)).setText("希望多些壁纸");
        click(tab.findViewById(R.id.tv_feedback));
        RecyclerView list = ((SwipeRecyclerView) tab.findViewById(R.id.srv_feedback)).getRecyclerView();
        // A sent feedback is listed only after the list reloads, which is why the test waits for
        // rows before reading the first one.
        await(() -> list.getChildCount() > 1);
        assertEquals("希望多些壁纸", rowText(list, 0, R.id.tv_feedback_content));
        // A successful send also clears the input.
        assertEquals("", ((TextView) tab.findViewById(R.id.edt_feedback)).getText().toString());

        // The server adds an answer to the feedback, and a RefreshEvent on the default EventBus
        // makes the tab reload; the answer's view exists only after that reload.
        server.replyFeedback("已加入计划");
        EventBus.getDefault().post(new RefreshEvent());
        await(() -> list.getChildAt(0).findViewById(R.id.tv_reply_content) != null);
        assertEquals("已加入计划", rowText(list, 0, R.id.tv_reply_content));
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() {
        // The notices feed hides the publish button, while the posts feed keeps it and answers a
        // logged-out tap with a toast.
        InteractionActivity notices = feed(2);
        assertEquals("官方公告", ((TextView) notices.findViewById(R.id.base_title)).getText().toString());
        assertEquals(View.GONE, notices.findViewById(R.id.fab_publish).getVisibility());
        click(feed(1).findViewById(R.id.fab_publish));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        InteractionFragment fragment = hostTab();
        View tab = fragment.getView();
        click(tab.findViewById(R.id.tv_notice));
        // The notice entry of the tab opens the feed with an int "type" of 2, the same notices
        // feed built above.
        assertEquals(2, shadowOf(fragment.getActivity()).getNextStartedActivity().getIntExtra("type", 0));
        ((TextView) tab.findViewById(R.id.edt_feedback)).setText("反馈");
        click(tab.findViewById(R.id.tv_feedback));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Any thread id will do here, because the reply is refused before any request is sent.
        Intent post = new Intent().putExtra("thread_id", "2").putExtra("type", "1");
        InteractionDetailsActivity details = Robolectric.buildActivity(InteractionDetailsActivity.class, post).setup().get();
        click(details.findViewById(R.id.tv_reply));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** Butterknife's debounced clicks are taken again only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes "type" as an int extra, the kind the notice entry is shown to send.
     */
    private static InteractionActivity feed(int type) {
        return Robolectric.buildActivity(InteractionActivity.class,
                new Intent(App.getContext(), InteractionActivity.class).putExtra("type", type)).setup().get();
    }

    /**
     * commitNow attaches the fragment at once, so getView is ready when this method returns.
     */
    private static InteractionFragment hostTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InteractionFragment fragment = new InteractionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The list of a screen, once its first rows are laid out. */
    private static RecyclerView list(Activity activity, int id) {
        // Waiting for more than one laid-out row means the loaded data is in place, not just a
        // single row.
        RecyclerView list = ((SwipeRecyclerView) activity.findViewById(id)).getRecyclerView();
        await(() -> list.getChildCount() > 1);
        return list;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // Reads by position among the laid-out children, so the row must be on screen.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
