/*
 * Exercises a game's comment screens under Robolectric against a stub server. From the detail
 * screen of 星海远征 a test reaches the full comment list, one comment's reply page or the publish
 * screen, with navigation helpers taken from DetailTest. Assertions read adapters, visible texts
 * and toasts, then the server's JSON state, to confirm that a like, a reply, an upload or a
 * comment was stored or that nothing changed. Every test starts logged out, and those that need a
 * user log in 8800001 first.
 */
package com.renveno.game;

import static com.renveno.game.DetailTest.follow;
import static com.renveno.game.Backend.logIn;
import static com.renveno.game.DetailTest.openDetail;
import static com.renveno.game.DetailTest.shown;
import static com.renveno.game.DetailTest.tap;
import static com.renveno.game.DetailTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.renveno.game.comm.UserManager;
import com.renveno.game.view.activity.game.CommentReplyActivity;
import com.renveno.game.view.activity.game.GameCommentActivity;
import com.renveno.game.view.activity.game.GameDetailInfoActivity;
import com.renveno.game.view.activity.game.PublishCommentActivity;
import com.renveno.game.view.widget.ninegrid.preview.ImagePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.SapiServer;

/** A game's comments, one comment with its replies and likes, and publishing one. */
@RunWith(RobolectricTestRunner.class)
public class DetailCommentTest {

    /**
     * The three seeded comments of the game: the default order is HOT, OLD, NEW, newest first
     * gives NEW, HOT, OLD, and by time gives OLD, HOT, NEW.
     */
    private static final String HOT = "画面精美，就是后期资源有点紧张。";
    private static final String OLD = "舰队养成很有深度，每天上线都有新目标。";
    private static final String NEW = "新手引导略长，其他都还不错。";

    private SapiServer server;

    @Before
    public void backend() {
        server = Backend.connect();
        Backend.agreedToPrivacy();
        // Clears any login left by an earlier test, so a test acts as a visitor unless it logs in.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /**
     * Finds the object with the given id in the named array of the server's snapshot; returns null
     * when there is none.
     */
    private JsonObject item(String list, String id) {
        for (JsonElement e : server.snapshot().getAsJsonArray(list)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The contents shown, in order. */
    private static List<String> shownContents(androidx.recyclerview.widget.RecyclerView list) {
        // Copies the texts first because retainAll changes its list; the copy keeps the screen's
        // order, so the result can be compared with an expected order.
        List<String> out = new ArrayList<>(Screens.texts(shown(list)));
        out.retainAll(Arrays.asList(HOT, OLD, NEW));
        return out;
    }

    /** Picks one of the sort choices in the screen's sort popup. */
    private static void sortBy(Activity screen, int choice) throws ReflectiveOperationException {
        // Tapping the sort icon creates and shows the popup whose content view is read below.
        tap(screen, R.id.d_pl_select_img);
        // getDeclaredField searches only the screen's own class, so the popup field must be
        // declared there; setAccessible allows reading it.
        Field f = screen.getClass().getDeclaredField("commentWindow");
        f.setAccessible(true);
        View pop = ((com.example.zhouwei.library.CustomPopWindow) f.get(screen)).getPopupWindow().getContentView();
        // choice is the view id of one row in the popup, such as R.id.g_pop_new_tv.
        pop.findViewById(choice).performClick();
    }

    private GameCommentActivity allComments() {
        GameDetailInfoActivity detail = openDetail("星海远征");
        tap(detail, R.id.d_check_all_lay);
        GameCommentActivity all = (GameCommentActivity) follow(detail);
        // Waits for all three seeded comments, so callers can read the list straight away.
        Backend.until(() -> all.commentAdapter.getData().size() == 3);
        return all;
    }

    @Test
    public void allCommentsPagedAndSortedThreeWaysLeadToTheirReplies() throws Exception {
        GameCommentActivity all = allComments();
        assertEquals("8.6分", all.scoreTv.getText().toString());
        assertEquals(Arrays.asList(33, 33, 33, 0, 0), all.starAdapter.getData());
        // Default order, before any sort is chosen.
        assertEquals(Arrays.asList(HOT, OLD, NEW), shownContents(all.commentRecycler));
        // scrolled to the end: the next page is asked for and there is none
        all.commentRecycler.smoothScrollBy(0, 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.until(() -> "没有更多评论啦".equals(ShadowToast.getTextOfLatestToast()));
        // The empty next page adds nothing, so the three rows stay.
        assertEquals(3, all.commentAdapter.getData().size());

        sortBy(all, R.id.g_pop_new_tv);
        Backend.until(() -> shownContents(all.commentRecycler).equals(Arrays.asList(NEW, HOT, OLD)));
        assertEquals("最新", all.typeTv.getText().toString());
        sortBy(all, R.id.g_pop_time_tv);
        Backend.until(() -> shownContents(all.commentRecycler).equals(Arrays.asList(OLD, HOT, NEW)));

        // OLD is comment cm-s1; tapping its row opens the reply screen for it, with the game's and
        // the comment's ids as extras.
        tapRow(all.commentRecycler, OLD);
        Intent reply = shadowOf(all).getNextStartedActivity();
        assertEquals(CommentReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("1001", reply.getStringExtra("gameId"));
        assertEquals("cm-s1", reply.getStringExtra("commentId"));
    }

    @Test
    public void aCommentWithItsRepliesLikedAndRepliedTo() {
        // Logged in first, so the reply page shows this user's own like and treats their reply as
        // their own.
        logIn(server, "8800001");
        GameCommentActivity all = allComments();
        tapRow(all.commentRecycler, OLD);
        CommentReplyActivity page = (CommentReplyActivity) follow(all);
        // Both the reply list and the commenter's name must have loaded before the header fields
        // are checked.
        Backend.until(() -> page.itemReplyAdapter.getData().size() == 2 && "游客8800002".equals(page.rUserNameTv.getText().toString()));
        assertEquals(OLD, page.rUserCommentTv.getText().toString());
        assertEquals("2", page.rReplyCountTv.getText().toString());
        assertEquals("1", page.rLikeCountTv.getText().toString());
        // the newest reply first, with whom it answers
        List<String> replies = Screens.texts(shown(page.recyclerView));
        assertTrue(replies.toString(), replies.indexOf("回复@玩家小明:谢谢！推荐先练主力舰") < replies.indexOf("同感，舰队搭配很有意思"));
        // the comment's picture opens large
        shown(page.rImageRecycler).getChildAt(0).performClick();
        ImagePreviewActivity preview = (ImagePreviewActivity) follow(page);
        // The preview URL is built on the stub server's base URL.
        assertEquals(server.baseUrl() + "/files/comment1.png", preview.imageInfo.get(0).getBigImageUrl());

        // the user had liked the comment: a tap takes the like back, on the server too
        page.rLikeLay.performClick();
        Backend.until(() -> "0".equals(page.rLikeCountTv.getText().toString()));
        // The unlike is checked on the server too, not only in the count shown.
        assertFalse(item("comments", "cm-s1").getAsJsonArray("likedBy").contains(new JsonPrimitive("8800001")));
        // a like on the older reply
        shown(page.recyclerView).getChildAt(1).findViewById(R.id.r_like_lay).performClick();
        Backend.until(() -> page.itemReplyAdapter.getData().get(1).getLikes() == 1);
        assertTrue(item("replies", "rp-s1").getAsJsonArray("likedBy").contains(new JsonPrimitive("8800001")));

        // nothing written, and the user's own reply as the one to answer: both refused
        tap(page, R.id.cr_btn);
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // Child 1 is the reply written by 8800001, so choosing it as the one to answer is refused.
        shown(page.recyclerView).getChildAt(1).findViewById(R.id.r_item_name_tv).performClick();
        assertEquals("自己不会回复自己", ShadowToast.getTextOfLatestToast());

        // an answer to the other player's reply
        shown(page.recyclerView).getChildAt(0).findViewById(R.id.r_item_name_tv).performClick();
        assertEquals("回复@游客8800002", page.editText.getHint().toString());
        page.editText.setText("主力舰已经练满了");
        tap(page, R.id.cr_btn);
        // The new reply goes to the top of the list, at index 0, with the player it answers.
        Backend.until(() -> page.itemReplyAdapter.getData().size() == 3);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("主力舰已经练满了", page.itemReplyAdapter.getData().get(0).getContent());
        assertEquals("游客8800002", page.itemReplyAdapter.getData().get(0).getToNickname());
        JsonArray stored = server.state().getAsJsonArray("replies");
        // The new reply is the last one stored, with the replier, the player answered and the
        // comment.
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("8800001", last.get("userId").getAsString());
        assertEquals("8800002", last.get("toUserId").getAsString());
        assertEquals("cm-s1", last.get("commentId").getAsString());
    }

    @Test
    public void aPlayerPublishesARatedCommentWithAPictureUploadedToObjectStorage() throws IOException {
        logIn(server, "8800001");
        GameDetailInfoActivity detail = openDetail("星海远征");
        tap(detail, R.id.d_bottom_pj_lay);
        PublishCommentActivity publish = (PublishCommentActivity) follow(detail);

        publish.pcInputEdit.setText("好玩");
        // Text shorter than the 15-character minimum is refused before anything is sent.
        tap(publish, R.id.pc_publish_btn);
        assertEquals("最少15个字", ShadowToast.getTextOfLatestToast());

        // a picture from the picker
        shown(publish.recyclerView).getChildAt(0).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8×8 PNG is written, so the upload has a file to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's paths come back as a string list under "result".
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        // The picked picture adds one entry, so the grid holds two.
        assertEquals(2, publish.publishCommentRecyclerAdapter.getData().size());

        // The star rating is stored on the server as the comment's score.
        publish.pcRateStar.setRating(4);
        publish.pcInputEdit.setText("舰队玩法丰富，剧情也很用心，推荐给大家。");
        tap(publish, R.id.pc_publish_btn);
        Backend.until(publish::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // The upload key is the user's id plus the file's name, and the stored image URL ends with
        // that same path.
        assertTrue(server.uploads().keySet().toString(), server.uploads().containsKey("user/8800001/shot.png"));
        JsonArray comments = server.state().getAsJsonArray("comments");
        JsonObject mine = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("8800001", mine.get("userId").getAsString());
        assertEquals(4, mine.get("score").getAsInt());
        assertTrue(mine.getAsJsonArray("imgList").get(0).getAsString().endsWith("/user/8800001/shot.png"));
    }

    @Test
    public void aVisitorsLikeOrReplyIsRefusedAndNothingChanges() {
        GameCommentActivity all = allComments();
        tapRow(all.commentRecycler, OLD);
        CommentReplyActivity page = (CommentReplyActivity) follow(all);
        // Waits until the page shows its first like count, so the refusal can be compared against
        // it.
        Backend.until(() -> "1".equals(page.rLikeCountTv.getText().toString()));
        page.rLikeLay.performClick();
        Backend.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", page.rLikeCountTv.getText().toString());
        page.editText.setText("路过看看");
        tap(page, R.id.cr_btn);
        // The reply request reaches the server once and is refused there, not in the app.
        Backend.until(() -> server.callCount("/game/api/comment/reply") == 1);
        // The condition is true at once; the call gives the refused response a pass before the
        // toast is read.
        Backend.until(() -> true);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Neither the list nor the server gains a reply.
        assertEquals(2, page.itemReplyAdapter.getData().size());
        assertEquals(2, server.state().getAsJsonArray("replies").size());
    }

    @Test
    public void aPictureThatCannotBeUploadedStopsThePublishing() {
        logIn(server, "8800001");
        GameDetailInfoActivity detail = openDetail("星海远征");
        tap(detail, R.id.d_bottom_pj_lay);
        PublishCommentActivity publish = (PublishCommentActivity) follow(detail);
        shown(publish.recyclerView).getChildAt(0).performClick();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        // the picked picture is gone by the time it is sent
        File gone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(gone.getPath()))));
        publish.pcInputEdit.setText("舰队玩法丰富，剧情也很用心，推荐给大家。");
        tap(publish, R.id.pc_publish_btn);
        Backend.until(publish::isFinishing);
        // Some non-empty message is shown; its text is not fixed by this test.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
        // The publish request is never made, and the stored comments stay at the four seeded ones.
        assertEquals(0, server.callCount("/game/api/comment/publish"));
        assertEquals(4, server.state().getAsJsonArray("comments").size());
    }
}
