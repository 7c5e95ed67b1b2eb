/*
 * Tests the comment and reply bottom sheets of the video page against the backend's comment store.
 * openVideo builds the page while holding StubServer's class lock, and commentsTab moves the pager
 * to its third page and waits for the comment sheet's first load. send, choose, row and text drive
 * and read the sheets the way a user does. The tests check each action both on screen and in
 * StubServer.state(), whose comments are looked up by id: 1 and 2 are other users' comments on
 * video 3001, 3 is CBL000001's reply to 2, and 4 is CBL000001's own comment. Paging tests hold the
 * same class lock while they attach countInsertions, so the first page cannot arrive before the
 * counter is set.
 */
package com.lanvilor.bharat.learning.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lanvilor.bharat.learning.Activities.SingleVideoNewActivity;
import com.lanvilor.bharat.learning.AppTestCase;
import com.lanvilor.bharat.learning.Models.CommentList.CommentListData;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.CommentsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Store;
import backend.StubServer;

public class BottomSheetCommentFragmentTest extends AppTestCase {

    /**
     * Video 3001 starts with three top-level comments, the newest of which is "Thank you sir!".
     * Each new comment must appear at the top with its toast. Reopening the sheet must then page
     * through all eleven.
     */
    @Test
    public void theCommentsTabListsTheServersPagesAndPostsComments() {
        Store.User asha = signedInAs("CBL000001");
        SingleVideoNewActivity page = openVideo(3001);
        View sheet = commentsTab(page);
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        assertEquals("Thank you sir!", text(list.getChildAt(0)));
        assertEquals(3, list.getAdapter().getItemCount());

        for (int i = 1; i <= 8; i++) {
            send(sheet, "Note " + i + " on the Harappan seals");
            assertEquals("Comment posted", ShadowToast.getTextOfLatestToast());
            assertEquals("Note " + i + " on the Harappan seals", text(list.getChildAt(0)));
        }
        // Three seeded comments plus eight posts give 11 top-level, undeleted comments on the
        // server.
        assertEquals(11, StubServer.state().comments.values().stream()
                .filter(c -> c.videoId == 3001 && c.parentId == 0 && !c.deleted).count());
        assertTrue(StubServer.state().comments.values().stream()
                .anyMatch(c -> c.userId == asha.id && c.text.equals("Note 8 on the Harappan seals")));

        int[] inserted = {0};
        View reopened;
        // The first page is held until the list counts what it is told.
        synchronized (StubServer.class) {
            // The sheet is dismissed and opened again so that its first page is loaded anew while
            // the lock is held.
            reopened = reopen(page);
            countInsertions(reopened.findViewById(R.id.recycler_view), inserted);
        }
        RecyclerView pages = reopened.findViewById(R.id.recycler_view);
        // countInsertions starts counting only after the first page shows, so one counted
        // insertion out of eleven rows means the first page held ten and the next page added the
        // last one.
        scrollThroughPages(pages, 11);
        assertEquals(11, pages.getAdapter().getItemCount());
        assertEquals(1, inserted[0]);
        pages.scrollToPosition(10);
        settle();
        // The oldest seeded comment ends up last, at position 10 of 11.
        assertEquals("Very clear explanation of Harappan town planning.", text(pages.findViewHolderForAdapterPosition(10).itemView));
    }

    @Test
    public void likeDislikeAndUndoChangeTheServersCounts() {
        Store.User asha = signedInAs("CBL000001");
        RecyclerView list = commentsTab(openVideo(3001)).findViewById(R.id.recycler_view);
        // Comment 2 starts without this user's vote, while comment 1 is already liked by them, so
        // its row shows the filled like icon.
        Store.Comment notes = StubServer.state().comments.get(2), praise = StubServer.state().comments.get(1);
        View row = row(list, notes.text);

        row.findViewById(R.id.iv_like).performClick();
        settle();
        assertEquals("Liked", ShadowToast.getTextOfLatestToast());
        assertTrue(notes.likes.contains(asha.id));
        // Comment 2 had one like from someone else, so this user's like makes 2. Disliking then
        // moves that like away, which leaves 1.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_likes_count)).getText().toString());

        row.findViewById(R.id.iv_unlike).performClick();
        settle();
        assertEquals("Disliked", ShadowToast.getTextOfLatestToast());
        assertTrue(notes.dislikes.contains(asha.id) && !notes.likes.contains(asha.id));
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_likes_count)).getText().toString());

        // With a dislike in place the filled dislike icon is the one shown, and tapping it removes
        // the dislike.
        row.findViewById(R.id.iv_unlike_filled).performClick();
        settle();
        assertEquals("Dislike removed", ShadowToast.getTextOfLatestToast());
        assertFalse(notes.dislikes.contains(asha.id));

        View liked = row(list, praise.text);
        liked.findViewById(R.id.iv_like_filled).performClick();
        settle();
        assertEquals("Like removed", ShadowToast.getTextOfLatestToast());
        assertFalse(praise.likes.contains(asha.id));
        // Removing this user's like from comment 1 leaves the one like it has from someone else.
        assertEquals("1", ((TextView) liked.findViewById(R.id.tv_likes_count)).getText().toString());
    }

    @Test
    public void ownCommentsAreEditedAndDeletedAndAfterAnEditANewOnePostsAsAComment() {
        Store.User asha = signedInAs("CBL000001");
        View sheet = commentsTab(openVideo(3001));
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        Store.Comment thanks = StubServer.state().comments.get(4);
        // Rows of other users' comments hide the more icon, so only the user's own comments can be
        // edited or deleted.
        assertEquals(View.GONE, row(list, StubServer.state().comments.get(1).text).findViewById(R.id.iv_more).getVisibility());
        View own = row(list, thanks.text);

        // Edit makes the row's own comment field editable, and the send icon in that row commits
        // it. After the update the field is disabled again.
        choose(own, R.id.rl_edit);
        EditText field = own.findViewById(R.id.tv_comment);
        assertTrue(field.isEnabled());
        field.setText("Thank you sir, the maps helped!");
        own.findViewById(R.id.iv_send).performClick();
        settle();
        assertEquals("Comment updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Thank you sir, the maps helped!", thanks.text);
        assertFalse(field.isEnabled());

        // After an edit, the sheet's own field must post a new top-level comment, leaving the
        // edited one unchanged.
        send(sheet, "Is Dholavira in Gujarat?");
        assertEquals("Thank you sir, the maps helped!", thanks.text);
        Store.Comment posted = StubServer.state().comments.values().stream()
                .filter(c -> c.text.equals("Is Dholavira in Gujarat?")).findFirst().get();
        assertEquals(asha.id, posted.userId);
        assertEquals(0, posted.parentId);
        assertEquals("Is Dholavira in Gujarat?", text(list.getChildAt(0)));

        choose(row(list, thanks.text), R.id.rl_delete);
        settle();
        assertTrue(thanks.deleted);
        assertFalse(posted.deleted);
        // Three seeded comments plus one posted minus the one deleted leave three rows, with the
        // new post still first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Is Dholavira in Gujarat?", text(list.getChildAt(0)));
    }

    @Test
    public void repliesListPostAndDeleteWithTheParentsReplyCountUpdated() {
        Store.User asha = signedInAs("CBL000001");
        SingleVideoNewActivity page = openVideo(3001);
        RecyclerView comments = commentsTab(page).findViewById(R.id.recycler_view);
        // Comment 2 has one reply, the user's own comment 3, and tapping its reply count opens the
        // reply sheet.
        View parent = row(comments, StubServer.state().comments.get(2).text);
        TextView count = parent.findViewById(R.id.tv_nuofreplies_blue);
        assertEquals("1 Reply", count.getText().toString());

        count.performClick();
        View sheet = sheet(page, BottomSheetReplyFragment.class);
        RecyclerView replies = sheet.findViewById(R.id.recycler_view);
        await(() -> replies.getChildCount() > 0);
        Store.Comment mine = StubServer.state().comments.get(3);
        View own = row(replies, mine.text);
        choose(own, R.id.rl_edit);
        ((EditText) own.findViewById(R.id.tv_comment)).setText("Notes are under Download Resources.");
        own.findViewById(R.id.iv_send).performClick();
        settle();
        assertEquals("Notes are under Download Resources.", mine.text);

        send(sheet, "The map is there too");
        assertEquals("Reply posted", ShadowToast.getTextOfLatestToast());
        Store.Comment reply = StubServer.state().comments.values().stream()
                .filter(c -> c.text.equals("The map is there too")).findFirst().get();
        // A reply posted from this sheet is stored under the comment the sheet was opened for, id
        // 2.
        assertEquals(2, reply.parentId);
        assertEquals(asha.id, reply.userId);
        assertEquals("The map is there too", text(replies.getChildAt(0)));
        // The parent row's label changes without a reload: 1 seeded reply plus 1 new one gives "2
        // Replies", in the plural form.
        assertEquals("2 Replies", count.getText().toString());

        choose(replies.getChildAt(0), R.id.rl_delete);
        settle();
        assertTrue(reply.deleted);
        assertEquals("Reply deleted", ShadowToast.getTextOfLatestToast());
        // Deleting the new reply takes the label back to "1 Reply" and leaves one row in the
        // sheet.
        assertEquals("1 Reply", count.getText().toString());
        assertEquals(1, replies.getAdapter().getItemCount());
    }

    @Test
    public void aSecondPageOfRepliesIsAppendedAndToldOnce() {
        Store.User asha = signedInAs("CBL000001");
        // Ten more replies to comment 2 are added straight into the server's store, each one
        // second older than the last. Together with reply 3 that makes eleven.
        for (int i = 0; i < 10; i++) {
            Store.Comment reply = new Store.Comment();
            reply.id = 1000 + i;
            reply.videoId = 3001;
            reply.parentId = 2;
            reply.userId = asha.id;
            reply.text = "Reply " + i;
            reply.created = StubServer.state().now().minusSeconds(i);
            StubServer.state().comments.put(reply.id, reply);
        }
        SingleVideoNewActivity page = openVideo(3001);
        RecyclerView comments = commentsTab(page).findViewById(R.id.recycler_view);
        int[] inserted = {0};
        View sheet;
        // The first page is held until the list counts what it is told.
        synchronized (StubServer.class) {
            row(comments, StubServer.state().comments.get(2).text).findViewById(R.id.tv_nuofreplies_blue).performClick();
            sheet = sheet(page, BottomSheetReplyFragment.class);
            countInsertions(sheet.findViewById(R.id.recycler_view), inserted);
        }
        RecyclerView replies = sheet.findViewById(R.id.recycler_view);
        // As with comments, eleven rows with a single counted insertion means the first page of
        // replies held ten.
        scrollThroughPages(replies, 11);
        assertEquals(11, replies.getAdapter().getItemCount());
        assertEquals(1, inserted[0]);
    }

    @Test
    public void aRecreatedPageKeepsItsCommentAndReplySheetsOnTheirVideoAndComment() {
        signedInAs("CBL000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVideoNewActivity.class)
                .putExtra("videoid", 3001).putExtra("courseid", 101);
        ActivityController<SingleVideoNewActivity> controller;
        synchronized (StubServer.class) {
            // The page is built under the lock so its first frame is drawn before any reply
            // arrives, just as openVideo does; the controller is kept so the page can be
            // recreated.
            controller = Robolectric.buildActivity(SingleVideoNewActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView title = controller.get().findViewById(R.id.tv_video_name);
        await(() -> title.length() > 0);
        RecyclerView comments = commentsTab(controller.get()).findViewById(R.id.recycler_view);
        row(comments, StubServer.state().comments.get(2).text).findViewById(R.id.tv_nuofreplies_blue).performClick();
        sheet(controller.get(), BottomSheetReplyFragment.class);

        // Recreating the page rebuilds it as a configuration change does, and its fragment manager
        // restores the sheets that were open.
        controller.recreate();
        settle();
        int sheets = 0, replySheets = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // Toasts are reset for each fragment, so each assertion reads only the toast of its
            // own send.
            ShadowToast.reset();
            if (fragment instanceof BottomSheetCommentFragment) {
                // The counters number the texts, and the server checks below require as many
                // matching posts as there were restored sheets of each kind.
                send(fragment.requireView(), "Posted after turning " + sheets++);
                assertEquals("Comment posted", ShadowToast.getTextOfLatestToast());
            } else if (fragment instanceof BottomSheetReplyFragment) {
                send(fragment.requireView(), "Replied after turning " + replySheets++);
                assertEquals("Reply posted", ShadowToast.getTextOfLatestToast());
            }
        }
        // Both kinds of sheet must have come back. The counts then show that they still post to
        // video 3001 and reply to comment 2.
        assertTrue(sheets > 0 && replySheets > 0);
        assertEquals(sheets, StubServer.state().comments.values().stream()
                .filter(c -> c.videoId == 3001 && c.parentId == 0 && c.text.startsWith("Posted after turning")).count());
        assertEquals(replySheets, StubServer.state().comments.values().stream()
                .filter(c -> c.videoId == 3001 && c.parentId == 2 && c.text.startsWith("Replied after turning")).count());
    }

    @Test
    public void aVideoWithNoCommentsSaysSoAndShowsTheFirstOnePosted() {
        signedInAs("CBL000001");
        // Video 3003 has no seeded comments, so the empty label is what commentsTab waits for.
        View sheet = commentsTab(openVideo(3003));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_no_data).getVisibility());

        send(sheet, "First!");
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void likingACommentWithNoCounterCountsOne() {
        ArrayList<CommentListData> comments = new ArrayList<>(List.of(new Gson().fromJson(
                "{\"id\":5,\"comment\":\"Nice\",\"user_id\":99,\"is_like\":false,\"is_dislike\":false,\"reply_counter\":0}", CommentListData.class)));
        CommentsAdapter adapter = new CommentsAdapter(Robolectric.buildActivity(Activity.class).get(), comments, 1);
        List<CommentListData> liked = new ArrayList<>();
        adapter.SetOnLikeClickListener((view, position, likes, dislike, listData) -> liked.add(listData));
        // holderOf inflates a row of view type 0 in a bare parent, and binding position 0 wires
        // that row's tap handlers.
        CommentsAdapter.ViewHolder row = holderOf(adapter);
        adapter.onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.iv_like).performClick();

        assertEquals(1, liked.size());
        assertEquals(Integer.valueOf(1), comments.get(0).getLikeCounter());
    }

    @Test
    public void aGuestReadsTheCommentsButIsAskedToLoginToPost() {
        // No sign-in is stored for a guest, yet the sheet still loads the three comments.
        View sheet = commentsTab(openVideo(3001));
        int held = StubServer.state().comments.size();
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        send(sheet, "Nice");
        assertEquals("Please login to continue", ShadowToast.getTextOfLatestToast());
        // The server keeps its comment count and the list keeps its rows, while the typed text
        // stays in the field for after a login.
        assertEquals(held, StubServer.state().comments.size());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Nice", ((EditText) sheet.findViewById(R.id.et_comment)).getText().toString());
    }

    /** Opens the video page as the video lists do, holding replies while its first frame is drawn. */
    private static SingleVideoNewActivity openVideo(int videoid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleVideoNewActivity.class)
                .putExtra("videoid", videoid).putExtra("courseid", 101);
        SingleVideoNewActivity page;
        synchronized (StubServer.class) {
            page = Robolectric.buildActivity(SingleVideoNewActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView title = page.findViewById(R.id.tv_video_name);
        // The title is filled from the page's reply. The wait does not fail on timeout, so a page
        // that never loads fails at a later check.
        await(() -> title.length() > 0);
        return page;
    }

    /** The comment sheet the Comments tab opens, with its first page shown. */
    private static View commentsTab(SingleVideoNewActivity page) {
        ((ViewPager) page.findViewById(R.id.container)).setCurrentItem(2);
        // Waits for either rows or the empty label, since a video with no comments shows only the
        // label.
        View sheet = sheet(page, BottomSheetCommentFragment.class);
        await(() -> ((RecyclerView) sheet.findViewById(R.id.recycler_view)).getChildCount() > 0
                || sheet.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        return sheet;
    }

    /**
     * Every comment sheet is dismissed, and the dismissal is settled before the open-discussions
     * row in the discussions fragment is tapped. The newly visible sheet is returned.
     */
    private static View reopen(FragmentActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetCommentFragment) {
                ((BottomSheetCommentFragment) fragment).dismiss();
            }
        }
        settle();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiscussionsFragment) {
                fragment.getView().findViewById(R.id.rl_open_discusions).performClick();
            }
        }
        return sheet(page, BottomSheetCommentFragment.class);
    }

    private static View sheet(FragmentActivity page, Class<? extends Fragment> type) {
        // Settling first lets a fragment transaction just started by a tap be committed before the
        // search.
        settle();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment counts, so a dismissed sheet still held by the manager is
            // passed over.
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Scrolls to the list's end until it holds that many rows, as a user paging on does. */
    private static void scrollThroughPages(RecyclerView list, int rows) {
        // The adapter may be set only once the first reply arrives.
        await(() -> list.getAdapter() != null);
        // At most five scrolls to the last row, each followed by a settle, stopping once rows are
        // held; it never fails itself, so callers assert the count.
        for (int i = 0; i < 5 && list.getAdapter().getItemCount() < rows; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle();
        }
    }

    /** Types into the sheet's field and taps the send icon beside it (rows have their own). */
    private static void send(View sheet, String text) {
        EditText field = sheet.findViewById(R.id.et_comment);
        field.setText(text);
        ((View) field.getParent()).findViewById(R.id.iv_send).performClick();
        settle();
    }

    /** Taps a row's more icon and then a row of the edit/delete sheet. */
    private static void choose(View row, int option) {
        row.findViewById(R.id.iv_more).performClick();
        // The options sheet belongs to the activity that hosts the row, which is found from the
        // row's context.
        View options = sheet(activity(row), BottomSheetEditDeleteFragment.class);
        options.findViewById(option).performClick();
        settle();
    }

    private static FragmentActivity activity(View view) {
        android.content.Context context = view.getContext();
        // A view's context may be wrapped, so ContextWrappers are unwrapped until the
        // FragmentActivity under them is reached.
        while (!(context instanceof FragmentActivity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    private static View row(RecyclerView list, String text) {
        // Only rows attached to the list are searched, so the wanted comment must be on screen;
        // otherwise this throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i)))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String text(View row) {
        // A row's comment is shown in an EditText, the same field that edit mode makes editable.
        return ((EditText) row.findViewById(R.id.tv_comment)).getText().toString();
    }
}
