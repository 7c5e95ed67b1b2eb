/*
 * Renders comment rows with the author's name, relative time, HTML body, avatar, like and dislike
 * toggles, and a reply count. Each icon tap first calls the matching listener registered through a
 * Set method, then flips the row's icons and updates the CommentListData in place. The listener
 * receives row views, such as the like count text, so that it can update them itself. The uid
 * passed in decides which rows show the more icon. The list can be replaced, added to or trimmed
 * through methods that also notify RecyclerView.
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
import com.lanvilor.bharat.learning.Models.HomeData.HomeModelVideo;
import com.lanvilor.bharat.learning.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    private final Context mContext;
    private OnLikeClickListener onLikeClickListener;
    private OnDislikeClickListener onDislikeClickListener;
    private OnlikeCancelledClickListener onlikeCancelledClickListener;
    private OnDislikeCancelledClickListener onDislikeCancelledClickListener;
    private OnMoreClickListener moreClickListener;
    private OnReplyTextClickListener mreplytextclicklistner;
    private ArrayList<CommentListData> arrayList;
    private boolean isLoadingAdded = false;
    /**
     * The signed-in user's id, compared with each comment's user id to decide whether the more
     * icon is shown.
     */
    private int uid = 0;

    public CommentsAdapter(Activity mContext,ArrayList<CommentListData> arrayList,int uid) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.uid = uid;
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void updateList(ArrayList<CommentListData> verticalPopupData) {
        this.arrayList = verticalPopupData;
        notifyDataSetChanged();
    }
    /**
     * index may run from 0 to size, and insertion at size appends. Only the inserted row is
     * animated in.
     */
    public void addItem(CommentListData dataObj, int index) {
        arrayList.add(index, dataObj);
        notifyItemInserted(index);
    }
    /**
     * After the removal, the rows from position onward are rebound, because their click handlers
     * captured the old positions and would otherwise report stale indexes.
     */
    public void removeAt(int position) {
        arrayList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, arrayList.size());
    }
    /**
     * initPos is read before the items are appended, so the notified range starts at the first new
     * row. For example, with 10 existing rows and 5 new ones, rows 10 to 14 are reported as
     * inserted.
     */
    public void addAll(Collection<CommentListData> postItems) {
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
        final CommentListData item = getItem(position);

        // uid is boxed for the equals call, so the more icon is shown only when the comment's user
        // id equals uid as an object. Otherwise it is removed from the layout.
        if (item.getUserid().equals(uid) ) {
            holder.ivmore.setVisibility(View.VISIBLE);
        } else {
            holder.ivmore.setVisibility(View.GONE);
        }

        // A null name or since leaves whatever text the recycled view held before. since is shown
        // after a " - " separator.
        if (item.getName()!=null) {
            holder.tvname.setText(item.getName());
        }
        if (item.getSince()!=null) {
            holder.tvcommentdate.setText(" - "+item.getSince());
        }
        // Exactly one of the outline and filled like icons is visible, and the dislike pair below
        // follows the same rule.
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
        if (item.getComment()!=null) {
            // On API 24 and above the compact HTML mode is used, and older releases fall back to
            // the single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvcomment.setText(Html.fromHtml(item.getComment(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.tvcomment.setText(Html.fromHtml(item.getComment()));
            }
        }
        // A count of 0 hides the like count. A null count leaves its visibility and text as they
        // were.
        if (item.getLikeCounter()!=null) {
            if (item.getLikeCounter()==0) {
                holder.tvlikescount.setVisibility(View.GONE);
            } else {
                holder.tvlikescount.setVisibility(View.VISIBLE);
                holder.tvlikescount.setText(String.valueOf(item.getLikeCounter()));
            }
        }
        // 0 hides both reply views. 1 shows "1" and "1 Reply", and 3, for example, shows "3" and
        // "3 Replies".
        if (item.getReplyCounter()!=null) {
            if (item.getReplyCounter()==0) {
                holder.tv_nuofreplies.setVisibility(View.GONE);
                holder.tv_nuofreplies_blue.setVisibility(View.GONE);
            } else if (item.getReplyCounter()==1) {
                holder.tv_nuofreplies.setVisibility(View.VISIBLE);
                holder.tv_nuofreplies_blue.setVisibility(View.VISIBLE);
                holder.tv_nuofreplies.setText(String.valueOf(item.getReplyCounter()));
                holder.tv_nuofreplies_blue.setText(item.getReplyCounter()+" Reply");
            } else {
                holder.tv_nuofreplies.setVisibility(View.VISIBLE);
                holder.tv_nuofreplies_blue.setVisibility(View.VISIBLE);
                holder.tv_nuofreplies.setText(String.valueOf(item.getReplyCounter()));
                holder.tv_nuofreplies_blue.setText(item.getReplyCounter()+" Replies");
            }

        }
        // The avatar is loaded only for a non-empty photo URL. Above API 25 the load passes a
        // callback whose handlers do nothing.
        if (item.getPhoto()!=null &&!item.getPhoto().isEmpty()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                Picasso.get().load(item.getPhoto()).into(holder.imageuser, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            } else {
                Picasso.get().load(item.getPhoto()).into(holder.imageuser);
            }
        }


        // The listener runs before the model changes, so it sees the state from before the tap.
        // Afterwards like is turned on, dislike off, and the counter grows by one, for example
        // from 4 to 5. The count text itself is left to the listener.
        holder.ivlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLikeClickListener.onLikeClick(view, position, holder.tvlikescount,holder.ivunlike,item);
                holder.ivlikefilled.setVisibility(View.VISIBLE);
                holder.ivlike.setVisibility(View.GONE);
                holder.ivunlikefilled.setVisibility(View.GONE);
                holder.ivunlike.setVisibility(View.VISIBLE);
                item.setLike(true);
                item.setDislike(false);
                // A missing counter counts as 0, as binding treats it.
                item.setLikeCounter((item.getLikeCounter() == null ? 0 : item.getLikeCounter())+1);
            }
        });
        // Undoing a like lowers the stored counter by one, for example from 5 to 4. Dislike icons
        // stay as they were.
        holder.ivlikefilled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onlikeCancelledClickListener.OnlikeCancelledClick(view, position, holder.tvlikescount,item);
                holder.ivlikefilled.setVisibility(View.GONE);
                holder.ivlike.setVisibility(View.VISIBLE);
                item.setLike(false);
                item.setLikeCounter((item.getLikeCounter() == null ? 0 : item.getLikeCounter())-1);
            }
        });
        // Undoing a dislike clears only the dislike flag and its icons. The like counter stays
        // unchanged.
        holder.ivunlikefilled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDislikeCancelledClickListener.OnDislikeCancelledClick(view, position,item,holder.tvlikescount);
                holder.ivunlikefilled.setVisibility(View.GONE);
                holder.ivunlike.setVisibility(View.VISIBLE);
                item.setDislike(false);
            }
        });
        // Switching to dislike also clears any like. isLike is checked before setLike(false), so
        // the counter drops by one only if the comment was liked, for example from 5 to 4.
        holder.ivunlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDislikeClickListener.onDislikeClick(view, position, holder.ivlike,item,holder.tvlikescount);
                holder.ivunlikefilled.setVisibility(View.VISIBLE);
                holder.ivunlike.setVisibility(View.GONE);
                holder.ivlikefilled.setVisibility(View.GONE);
                holder.ivlike.setVisibility(View.VISIBLE);
                if (item.getIsLike()){
                    item.setLikeCounter((item.getLikeCounter() == null ? 0 : item.getLikeCounter())-1);
                }
                item.setDislike(true);
                item.setLike(false);
            }
        });
        // The reply count text and the reply icon below both go to the same listener with the same
        // arguments.
        holder.tv_nuofreplies_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mreplytextclicklistner.onReplyTextClick(view, position,
                        holder.tv_nuofreplies,holder.tv_nuofreplies_blue,item);
            }
        });
        holder.ivreplyicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mreplytextclicklistner.onReplyTextClick(view, position,
                        holder.tv_nuofreplies,holder.tv_nuofreplies_blue,item);
            }
        });
        // Hands the comment's EditText and the send icon to the listener, so the caller can work
        // on the comment's text in place.
        holder.ivmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreClickListener.onMoreClick(view, position,holder.tvcomment,item,holder.ivsend);
            }
        });
    }

    @Override
    public int getItemCount() {
       return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes whenever rows are inserted or removed ahead
        // of this one.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is reused only for the same
        // position and every new position inflates a fresh row.
        return position;
    }

    private CommentListData getItem(int position) {
        return arrayList.get(position);
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int viewPosition,HomeModelVideo item );
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnReplyTextClickListener {
        void onReplyTextClick(View view, int position,TextView tvrepliescount,TextView tvreplies,CommentListData item);
    }

    public void SetOnReplyTextClickListener(final OnReplyTextClickListener mreplytextclicklistner) {
        this.mreplytextclicklistner = mreplytextclicklistner;
    }

    public interface OnMoreClickListener {
        void  onMoreClick(View view, int position,EditText editText,CommentListData item,ImageView iv_send);
    }

    public void SetOnMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public interface OnLikeClickListener {
        void  onLikeClick(View view, int position, TextView likes,ImageView dislike,CommentListData listData);
    }

    public void SetOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public interface OnDislikeClickListener {
        void  onDislikeClick(View view, int position, ImageView dislike,CommentListData listData,TextView likes);
    }
    public void SetOnDislikeListener(OnDislikeClickListener onDislikeClickListener) {
        this.onDislikeClickListener = onDislikeClickListener;
    }

    public interface OnlikeCancelledClickListener {
        void  OnlikeCancelledClick(View view, int position, TextView count,CommentListData listData);
    }
    public void SetOnlikeCancelledListener(OnlikeCancelledClickListener onlikeCancelledClickListener) {
        this.onlikeCancelledClickListener = onlikeCancelledClickListener;
    }

    public interface OnDislikeCancelledClickListener {
        void  OnDislikeCancelledClick(View view, int position, CommentListData listData,TextView likes);
    }
    public void SetOnDislikeCancelledListener(OnDislikeCancelledClickListener onDislikeCancelledClickListener) {
        this.onDislikeCancelledClickListener = onDislikeCancelledClickListener;
    }

    /**
     * Static, so it holds only the row's views, found once when the row is inflated. The comment
     * body is an EditText rather than a plain TextView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_nuofreplies_blue;
        private final ImageView imageuser;
        private final TextView tv_nuofreplies;
        private final ImageView ivlike,ivlikefilled,ivunlike,ivunlikefilled,ivreplyicon,ivmore,ivsend;
        private final TextView tvlikescount;
        private final EditText tvcomment;
        private final TextView tvname;
        private final TextView tvcommentdate;

         public ViewHolder(View view) {
            super(view);
            tv_nuofreplies_blue = view.findViewById(R.id.tv_nuofreplies_blue);
            imageuser = view.findViewById(R.id.imageView);
             tv_nuofreplies = view.findViewById(R.id.tv_nuofreplies);
             ivlike = view.findViewById(R.id.iv_like);
             ivlikefilled = view.findViewById(R.id.iv_like_filled);
             ivunlike = view.findViewById(R.id.iv_unlike);
             ivunlikefilled = view.findViewById(R.id.iv_unlike_filled);
             ivreplyicon = view.findViewById(R.id.iv_reply);
             ivmore= view.findViewById(R.id.iv_more);
             ivsend= view.findViewById(R.id.iv_send);
             tvlikescount= view.findViewById(R.id.tv_likes_count);
             tvcomment= view.findViewById(R.id.tv_comment);
             tvname = view.findViewById(R.id.tv_name);
             tvcommentdate= view.findViewById(R.id.tv_comment_time);
        }
    }

}
