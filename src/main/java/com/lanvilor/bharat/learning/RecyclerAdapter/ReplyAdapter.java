/*
 * Holds the caller's CommentListData list and turns each entry into an item_comments row; addItem,
 * removeAt and addAll change that list and notify the RecyclerView of the exact range touched.
 * Taps go to five listeners that the caller registers through the setters, and each is read at tap
 * time. After the like and dislike listeners return, the handler switches the icon pair and
 * updates the item's flags and counter, so a rebind draws the new state. The more button hands the
 * caller the row's comment EditText, its send icon and the item.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Models.CommentList.CommentListData;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Picasso;

import java.util.Collection;
import java.util.List;

/**
 * Renders the replies to one comment with like, dislike and owner-only "more" controls, like
 * CommentsAdapter without the reply counters, and mirrors each tap onto the row and the
 * CommentListData before the server reply.
 */
public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ViewHolder> {

    private final Context mContext;
    private OnLikeClickListener onLikeClickListener;
    private OnDislikeClickListener onDislikeClickListener;
    private OnlikeCancelledClickListener onlikeCancelledClickListener;
    private OnDislikeCancelledClickListener onDislikeCancelledClickListener;
    private OnMoreClickListener moreClickListener;
    /**
     * The caller's list itself, not a copy, so the caller sees removals in its own size checks.
     */
    private final List<CommentListData> arrayList;
    /**
     * Matched with equals against each item's getUserid during bind; a match shows the more
     * button.
     */
    private final int uid;

    public ReplyAdapter(Activity mContext, List<CommentListData> arrayList, int uid) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.uid = uid;
    }

    /**
     * index may run from 0 to the current size; List.add throws IndexOutOfBoundsException outside
     * that range.
     */
    public void addItem(CommentListData dataObj, int index) {
        arrayList.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * Rows from position onward shift up, so they are rebound to refresh the position captured in
     * their click listeners.
     */
    public void removeAt(int position) {
        arrayList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, arrayList.size());
    }

    public void addAll(Collection<CommentListData> postItems) {
        // The old size is the index of the first appended item: with 5 replies and 3 new ones,
        // positions 5 to 7 are reported as inserted.
        int initPos = arrayList.size();
        arrayList.addAll(postItems);
        notifyItemRangeInserted(initPos, postItems.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_comments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // position is captured by the click lambdas below, so every handler reports the row's
        // position as of this bind.
        final CommentListData item = arrayList.get(position);

        // Only the author sees the more button.
        if (item.getUserid().equals(uid)) {
            holder.ivmore.setVisibility(View.VISIBLE);
        } else {
            holder.ivmore.setVisibility(View.GONE);
        }
        // Replies are answered through the more sheet, not through a reply icon of their own.
        holder.ivreplyicon.setVisibility(View.GONE);

        if (item.getName() != null) {
            holder.tvname.setText(item.getName());
        }
        // The " - " prefix separates the time label from the author's name.
        if (item.getSince() != null) {
            holder.tvcommentdate.setText(" - " + item.getSince());
        }
        // Each flag picks one icon of a pair, the filled one when set; both icons are always given
        // a visibility, so a recycled row never shows both.
        if (item.getIsLike()) {
            holder.ivlikefilled.setVisibility(View.VISIBLE);
            holder.ivlike.setVisibility(View.GONE);
        } else {
            holder.ivlikefilled.setVisibility(View.GONE);
            holder.ivlike.setVisibility(View.VISIBLE);
        }
        if (item.getIsDislike()) {
            holder.ivunlikefilled.setVisibility(View.VISIBLE);
            holder.ivunlike.setVisibility(View.GONE);
        } else {
            holder.ivunlikefilled.setVisibility(View.GONE);
            holder.ivunlike.setVisibility(View.VISIBLE);
        }
        if (item.getComment() != null) {
            // From API 24 fromHtml takes a flags argument; older versions only have the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvcomment.setText(Html.fromHtml(item.getComment(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvcomment.setText(Html.fromHtml(item.getComment()));
            }
        }
        // A zero count hides the label instead of showing "0".
        if (item.getLikeCounter() != null) {
            if (item.getLikeCounter() == 0) {
                holder.tvlikescount.setVisibility(View.GONE);
            } else {
                holder.tvlikescount.setVisibility(View.VISIBLE);
                holder.tvlikescount.setText(String.valueOf(item.getLikeCounter()));
            }
        }
        // Empty urls are skipped as well as null, since Picasso throws on an empty path.
        if (item.getPhoto() != null && !item.getPhoto().isEmpty()) {
            Picasso.get().load(item.getPhoto()).into(holder.imageuser);
        }

        // The listener runs before the local state changes, as in CommentsAdapter. Liking also
        // clears any dislike.
        holder.ivlike.setOnClickListener(view -> {
            onLikeClickListener.onLikeClick(view, position, holder.tvlikescount, holder.ivunlike, item);
            holder.ivlikefilled.setVisibility(View.VISIBLE);
            holder.ivlike.setVisibility(View.GONE);
            holder.ivunlikefilled.setVisibility(View.GONE);
            holder.ivunlike.setVisibility(View.VISIBLE);
            item.setLike(true);
            item.setDislike(false);
            // A like takes the counter up by one, for example 4 to 5; clearing the dislike leaves
            // the counter alone. The count label is not rewritten here; the listener gets
            // tvlikescount for that.
            item.setLikeCounter(item.getLikeCounter() + 1);
        });
        holder.ivlikefilled.setOnClickListener(view -> {
            // The listener runs first, then the outline icon returns and the counter drops by one,
            // for example 5 to 4.
            onlikeCancelledClickListener.OnlikeCancelledClick(view, position, holder.tvlikescount, item);
            holder.ivlikefilled.setVisibility(View.GONE);
            holder.ivlike.setVisibility(View.VISIBLE);
            item.setLike(false);
            item.setLikeCounter(item.getLikeCounter() - 1);
        });
        holder.ivunlikefilled.setOnClickListener(view -> {
            onDislikeCancelledClickListener.OnDislikeCancelledClick(view, position, item, holder.tvlikescount);
            // Cancelling a dislike changes neither the like icons nor the counter.
            holder.ivunlikefilled.setVisibility(View.GONE);
            holder.ivunlike.setVisibility(View.VISIBLE);
            item.setDislike(false);
        });
        holder.ivunlike.setOnClickListener(view -> {
            // The listener gets the like icon and the count label, so it can show the switch away
            // from a like.
            onDislikeClickListener.onDislikeClick(view, position, holder.ivlike, item, holder.tvlikescount);
            holder.ivunlikefilled.setVisibility(View.VISIBLE);
            holder.ivunlike.setVisibility(View.GONE);
            holder.ivlikefilled.setVisibility(View.GONE);
            holder.ivlike.setVisibility(View.VISIBLE);
            // Switching from like to dislike takes back the like.
            if (item.getIsLike()) {
                item.setLikeCounter(item.getLikeCounter() - 1);
            }
            item.setDislike(true);
            item.setLike(false);
        });
        // The button is visible only on the author's rows, so only those rows reach this listener.
        holder.ivmore.setOnClickListener(view ->
                moreClickListener.onMoreClick(view, position, holder.tvcomment, holder.ivsend, item));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnMoreClickListener {
        void onMoreClick(View view, int position, EditText editText, ImageView iv_send, CommentListData item);
    }

    public void SetOnMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    /**
     * Called before the adapter changes the item, so listData still holds the flags and counter
     * from before the tap.
     */
    public interface OnLikeClickListener {
        void onLikeClick(View view, int position, TextView likes, ImageView dislike, CommentListData listData);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * Also called first, so listData.getIsLike still tells whether this tap also removes a like.
     */
    public interface OnDislikeClickListener {
        void onDislikeClick(View view, int position, ImageView like, CommentListData listData, TextView likes);
    }

    public void setOnDislikeListener(OnDislikeClickListener onDislikeClickListener) {
        this.onDislikeClickListener = onDislikeClickListener;
    }

    /**
     * Called before the counter is lowered, so listData shows the like still set.
     */
    public interface OnlikeCancelledClickListener {
        void OnlikeCancelledClick(View view, int position, TextView likes, CommentListData listData);
    }

    public void setOnlikeCancelledListener(OnlikeCancelledClickListener onlikeCancelledClickListener) {
        this.onlikeCancelledClickListener = onlikeCancelledClickListener;
    }

    /**
     * Called before the dislike flag is cleared on the item.
     */
    public interface OnDislikeCancelledClickListener {
        void OnDislikeCancelledClick(View view, int position, CommentListData listData, TextView likes);
    }

    public void setOnDislikeCancelledListener(OnDislikeCancelledClickListener onDislikeCancelledClickListener) {
        this.onDislikeCancelledClickListener = onDislikeCancelledClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageuser;
        /**
         * ivreplyicon is looked up only so it can be hidden; ivsend is only passed on to the more
         * listener.
         */
        private final ImageView ivlike, ivlikefilled, ivunlike, ivunlikefilled, ivreplyicon, ivmore, ivsend;
        private final TextView tvlikescount;
        /**
         * The reply text is shown in an EditText, and that same view is what the more listener
         * receives.
         */
        private final EditText tvcomment;
        private final TextView tvname;
        private final TextView tvcommentdate;

        public ViewHolder(View view) {
            super(view);
            imageuser = view.findViewById(R.id.imageView);
            ivlike = view.findViewById(R.id.iv_like);
            ivlikefilled = view.findViewById(R.id.iv_like_filled);
            ivunlike = view.findViewById(R.id.iv_unlike);
            ivunlikefilled = view.findViewById(R.id.iv_unlike_filled);
            ivreplyicon = view.findViewById(R.id.iv_reply);
            ivmore = view.findViewById(R.id.iv_more);
            ivsend = view.findViewById(R.id.iv_send);
            tvlikescount = view.findViewById(R.id.tv_likes_count);
            tvcomment = view.findViewById(R.id.tv_comment);
            tvname = view.findViewById(R.id.tv_name);
            tvcommentdate = view.findViewById(R.id.tv_comment_time);
        }
    }
}
