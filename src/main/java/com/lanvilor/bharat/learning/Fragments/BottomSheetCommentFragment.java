/*
 * Shows the comments for one video in a bottom sheet, where the user can post, edit, delete, like
 * and dislike them, and more pages load as the list scrolls. onViewCreated finds the views,
 * registers LiveData observers on two view models and asks for page 1. Replies come back through
 * those observers, which build or extend the CommentsAdapter through setAdapter. The row callbacks
 * that setAdapter attaches send requests and keep the tapped row's views in fields, and the
 * matching observer later updates those views. The main send button either posts a new comment or
 * saves an edit, and a text watcher caps the comment at thirty words.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.SharedPreference;
import com.lanvilor.bharat.learning.Models.CommentList.CommentListData;
import com.lanvilor.bharat.learning.Models.CommentList.CommentListPojo;
import com.lanvilor.bharat.learning.Models.CommentList.NewCommentPojo;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.ChangePasswordPOJO;
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.CommentsAdapter;
import com.lanvilor.bharat.learning.ViewModels.CommentListViewModel;
import com.lanvilor.bharat.learning.ViewModels.LikeDislikeCommentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetCommentFragment extends BottomSheetDialogFragment {

    /**
     * The list from the latest page-1 response. setAdapter gives the adapter a copy of it, so
     * later adds and removals go to the adapter's own list.
     */
    private List<CommentListData> arraylist;
    private RecyclerView recyclerView;
    private SharedPreference sharedPreference;
    private CommentListViewModel commentListViewModel;
    private CommentsAdapter mRecyclerAdapter;
    EditText etcomment;
    ImageView ivsend;
    CircleImageView ivcomment;
    private BottomSheetEditDeleteFragment bottomSheetEditDeleteFragment;
    private LikeDislikeCommentViewModel likeDislikeCommentViewModel;
    private TextView tvnocomment,tvlikecounter;
    private ProgressBar progressBar,progressBarbottom;
    /**
     * Set by the one-argument constructor and read again from the arguments in onCreate. It is
     * sent with every list, post and delete request.
     */
    private int videoid;
    /**
     * Paging gate for the scroll listener. It starts true, drops to false once the item count
     * grows past previousTotal, and goes back to true after each page request.
     */
    private boolean loading = true;
    /**
     * Item count at the last time the list grew. The scroll listener compares against it to tell
     * when a requested page has actually arrived.
     */
    private int previousTotal = 0;
    /**
     * How many items short of the end the first visible item may be before the next page is
     * requested.
     */
    private final int visibleThreshold=5;
    /**
     * This field, commentdataadapter and ivsndadapter hold the row being edited. They are set when
     * Edit is chosen and read by the editcommentpojo observer once the server accepts the edit.
     */
    private EditText etcommentadapter;
    private CommentListData commentdataadapter;
    /**
     * pageno is the page last requested, or the current page the server reported. totalpages is
     * the server's last page, and no list request goes out beyond it.
     */
    private int pageno=1,totalpages;
    private ImageView ivsndadapter;
    private int visibleItemCount,totalItemCount,firstVisibleItem;
    /**
     * Word cap enforced by the text watcher on etcomment.
     */
    private final int MAX_WORDS = 30;
    /**
     * The length filter that setCharLimit installed, or null when none is set. removeFilter checks
     * it so it only clears filters it put there itself.
     */
    private InputFilter filter;
    /**
     * The posting listener on ivsend, kept so it can be put back after an edit has temporarily
     * replaced it.
     */
    private View.OnClickListener postComment;

    /**
     * Comments are loaded for this video id. It is kept in the arguments, so a sheet the system
     * recreates with the no-argument constructor reads it back in onCreate.
     */
    public BottomSheetCommentFragment(int videoid) {
        this.videoid = videoid;
        Bundle args = new Bundle();
        args.putInt("videoid", videoid);
        setArguments(args);
    }

    /**
     * Leaves videoid at 0 until onCreate reads it from the arguments.
     */
    public BottomSheetCommentFragment(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) videoid = getArguments().getInt("videoid");
        // setStyle must be called before the dialog is created, which is why it is here rather
        // than in onViewCreated.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_comment_bottom, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        closeKeyboard();
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        progressBarbottom = view.findViewById(R.id.progress_bar_bottom);
        ivsend = view.findViewById(R.id.iv_send);
        etcomment = view.findViewById(R.id.et_comment);
        ivcomment = view.findViewById(R.id.imageView);
        tvnocomment = view.findViewById(R.id.tv_no_data);
        // All view lookups come before observeViewModel, because the observers write into these
        // views.
        sharedPreference = new SharedPreference(getContext());
        arraylist = new ArrayList<>();
        bottomSheetEditDeleteFragment = new BottomSheetEditDeleteFragment();
        likeDislikeCommentViewModel = ViewModelProviders.of(this).get(LikeDislikeCommentViewModel.class);
        commentListViewModel = ViewModelProviders.of(this).get(CommentListViewModel.class);
        observeViewModel();
        // A stored profile image is loaded with Picasso, with a placeholder while it loads.
        // Otherwise the layout's own image stays.
        if (!sharedPreference.getUimage().equals("")) {
            Picasso.get().load(sharedPreference.getUimage())
                    .placeholder(getResources().getDrawable(R.mipmap.ic_profiilepic))
                    .into(ivcomment);
        }
        // Asks for the first page. The last argument is passed as 0, the same as every other list
        // request in this class.
        commentListViewModel.getcommentlist(sharedPreference.getToken(),videoid,pageno,0);
        // The visible-password variation with no-suggestions keeps the keyboard from offering word
        // suggestions for the comment.
        etcomment.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etcomment.setImeActionLabel("DONE", EditorInfo.IME_ACTION_DONE);
        etcomment.setSelection(etcomment.getText().length());
        etcomment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if(etcomment.length()>0)
                        ivsend.callOnClick();
                }
                // Returning false lets the default handling of the action run after the send
                // button has been clicked.
                return false;
            }
        });

        etcomment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text as it was before the edit. count is the number
                // of characters about to be replaced, so 0 means a pure insertion.
                int currentLength = countWords(s.toString());
                // Example: at 30 words and 150 characters, a LengthFilter of 150 rejects any new
                // character. A deletion has count > 0, so it removes the filter and typing can
                // continue once the count drops.
                if (count == 0 && currentLength >= MAX_WORDS) {
                    // Freeze the text at its current length once the word limit is hit
                    setCharLimit(etcomment, etcomment.getText().length());
                } else {
                    removeFilter(etcomment);
                }

                // The red colour and the toast appear on every keystroke made while the text holds
                // exactly MAX_WORDS words.
                if (currentLength == MAX_WORDS) {
                    // Limit reached
                    etcomment.setTextColor(getResources().getColor(R.color.red));
                    Toast.makeText(requireContext(), "Max Limit Reached", Toast.LENGTH_SHORT).show();
                } else {
                    // Allow continuing to type
                    etcomment.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button shows only while there is text, so an empty comment cannot be
                // sent by tapping.
                if (s.length() > 0) {
                    ivsend.setVisibility(View.VISIBLE);
                } else {
                    ivsend.setVisibility(View.GONE);
                }
            }
        });

        // The assignment keeps this listener in postComment so the edit observer can reattach it.
        ivsend.setOnClickListener(postComment = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentListViewModel.newcomment(sharedPreference.getToken(),
                        videoid,etcomment.getText().toString(),"comment",0);
                closeKeyboard();
            }
        });
        progressBar.setVisibility(View.VISIBLE);
    }

    private void observeViewModel(){
        // Both view models share the one top progress bar, so whichever reports last decides
        // whether it shows.
        likeDislikeCommentViewModel.isloading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    progressBar.setVisibility(View.VISIBLE);
                }else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        commentListViewModel.isloading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    progressBar.setVisibility(View.VISIBLE);
                }else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // The bottom bar is for later pages. The scroll listener also shows it directly before it
        // asks for the next page.
        commentListViewModel.isloadingbottom.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    progressBarbottom.setVisibility(View.VISIBLE);
                }else {
                    progressBarbottom.setVisibility(View.GONE);
                }
            }
        });
        // A failed response only shows its message. A successful one updates totalpages and resets
        // pageno to the server's current page, which undoes any overshoot the scroll listener made
        // past the last page.
        commentListViewModel.commentListPojo.observe(getViewLifecycleOwner(), new Observer<CommentListPojo>() {
            @Override
            public void onChanged(CommentListPojo commentListPojo) {
                if (!commentListPojo.getStatus()){
                    Toast.makeText(requireActivity(), commentListPojo.getMessage(), Toast.LENGTH_SHORT).show();
                }else {
                    totalpages = commentListPojo.getLastPage();
                    pageno = commentListPojo.getCurrentPage();
                }
            }
        });
        // The server's message is shown either way. The input is cleared only on success, so a
        // failed post keeps the typed text.
        commentListViewModel.newCommentPojo.observe(getViewLifecycleOwner(), new Observer<NewCommentPojo>() {
            @Override
            public void onChanged(NewCommentPojo commentPojo) {
                Toast.makeText(requireActivity(), commentPojo.getMessage(), Toast.LENGTH_SHORT).show();
                if (commentPojo.getStatus()){
                    etcomment.setText("");
                    etcomment.clearFocus();
                }
            }
        });
        // Example: on a video with no comments yet, the first post creates the adapter from the
        // empty list and then inserts the comment at position 0.
        commentListViewModel.newcommentData.observe(getViewLifecycleOwner(), new Observer<CommentListData>() {
            @Override
            public void onChanged(CommentListData commentListData) {
                //addnewcomment; a comment posted before any page was listed starts the list
                if (mRecyclerAdapter == null) setAdapter(arraylist);
                mRecyclerAdapter.addItem(commentListData,0);
                recyclerView.scrollToPosition(0);
                tvnocomment.setVisibility(View.GONE);
            }
        });
        // A null list shows the empty text and leaves any existing adapter as it is.
        commentListViewModel.commentlistdata.observe(getViewLifecycleOwner(), new Observer<List<CommentListData>>() {
            @Override
            public void onChanged(List<CommentListData> commentListData) {
                if (commentListData!=null){
                    // Only an empty first page shows the "no comments" text; an empty later page
                    // leaves the earlier pages listed.
                    if (commentListData.size()==0 && pageno<=1){
                        tvnocomment.setVisibility(View.VISIBLE);
                    }else {
                        tvnocomment.setVisibility(View.GONE);
                    }
                    // Uses pageno as it stands when the list arrives. The scroll listener raises
                    // it before requesting a later page, so a page above 1 is appended and page 1
                    // replaces the whole adapter.
                    if (pageno>1){
                        mRecyclerAdapter.addAll(commentListData);
                    }else {
                        arraylist=commentListData;
                        setAdapter(arraylist);
                    }
                }else {
                    tvnocomment.setVisibility(View.VISIBLE);
                }

            }
        });
        // tvlikecounter is the counter of the row whose like or dislike was tapped last. A counter
        // of 0 hides it and a null counter leaves it unchanged.
        likeDislikeCommentViewModel.likedsilikepojo.observe(getViewLifecycleOwner(), new Observer<ChangePasswordPOJO>() {
            @Override
            public void onChanged(ChangePasswordPOJO changePasswordPOJO) {
                if (changePasswordPOJO.getStatus()){
                    Toast.makeText(requireContext(), ""+changePasswordPOJO.getMessage(), Toast.LENGTH_SHORT).show();
                    if (changePasswordPOJO.getCounter()!=null){
                            if (changePasswordPOJO.getCounter() != 0) {
                                tvlikecounter.setVisibility(View.VISIBLE);
                                tvlikecounter.setText(String.valueOf(changePasswordPOJO.getCounter()));
                            } else {
                                tvlikecounter.setVisibility(View.GONE);
                            }
                    }
                }
            }
        });
        // Only a successful edit locks the row's field again, copies the saved text into the row's
        // data and puts the posting listener back on ivsend. On failure the row stays editable and
        // ivsend keeps saving the edit.
        likeDislikeCommentViewModel.editcommentpojo.observe(getViewLifecycleOwner(), new Observer<ChangePasswordPOJO>() {
            @Override
            public void onChanged(ChangePasswordPOJO changePasswordPOJO) {
                if (changePasswordPOJO.getStatus()){
                    etcommentadapter.setEnabled(false);
                    etcommentadapter.setFocusableInTouchMode(false);
                    ivsndadapter.setVisibility(View.GONE);
                    // Rows are rebuilt from their data when one is added, so the data keeps the
                    // saved text.
                    commentdataadapter.setComment(etcommentadapter.getText().toString());
                    ivsend.setOnClickListener(postComment);
                    Toast.makeText(requireContext(), ""+changePasswordPOJO.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // A server message is shown when there is one. Otherwise a network check chooses between
        // the network-failure text and the general request-failure text. Nothing is shown once the
        // fragment has left its activity.
        likeDislikeCommentViewModel.checkResponse.observe(getViewLifecycleOwner(), new Observer<PojoCheckResponse>() {
            @Override
            public void onChanged(PojoCheckResponse checkResponse) {
                FragmentActivity activity = getActivity();
                if (activity!=null){
                    if (checkResponse.getMessage() != null) {
                        Toast.makeText(getActivity(), "" + checkResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!CommonObjects.isNetworkAvailable(activity)) {
                            Toast.makeText(activity, R.string.network_failure, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
    }

    /**
     * True only when the adapter has items and the last one is completely on screen. Example: with
     * 10 items, it returns true when the last fully visible position is 9.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }


    public void setAdapter(final List<CommentListData> arraylist) {
        // The adapter gets its own copy, so rows it adds or removes do not change the list that
        // was passed in.
        final ArrayList<CommentListData> arrayList = new ArrayList<>(arraylist);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mRecyclerAdapter = new CommentsAdapter( activity, arrayList,sharedPreference.getUserId());
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mRecyclerAdapter);
            // A scroll listener is added on every call to setAdapter, which happens each time page
            // 1 arrives.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                    // Once the item count has grown past previousTotal, the requested page has
                    // arrived and paging is allowed again.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: 20 items with 6 children on screen and the first visible at 9 gives
                    // 14 <= 14, so page 2 is requested.
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        Log.i("Yaeye!", "end called");
                        // pageno is raised even past totalpages, and no request goes out then. A
                        // successful list response sets it back to the server's current page.
                        pageno = pageno + 1;
                        if (pageno<=totalpages){
                            progressBarbottom.setVisibility(View.VISIBLE);
                            commentListViewModel.getcommentlist(sharedPreference.getToken(),videoid,pageno,0);
                        }
                        // Stays true until the item count grows again, so repeated scroll events
                        // cannot request the same page twice.
                        loading = true;
                    }
                }
            });
            progressBar.setVisibility(View.GONE);
            // Hands the row's id, counter views and data to a new reply sheet.
            mRecyclerAdapter.SetOnReplyTextClickListener(new CommentsAdapter.OnReplyTextClickListener() {
                @Override
                public void onReplyTextClick(View v, int position, TextView tvreplycounter, TextView tvreplycounterblue, CommentListData commentListData) {
                    showBottomSheetReplyFragment(commentListData.getId(),videoid,tvreplycounter,tvreplycounterblue,commentListData);
                }
            });
            // The one edit/delete sheet is reused, and its listeners are replaced on every tap so
            // they always refer to the row tapped last.
            mRecyclerAdapter.SetOnMoreClickListener(new CommentsAdapter.OnMoreClickListener() {
                @Override
                public void onMoreClick(View v, int position, EditText edtcomment, final CommentListData commentListData, ImageView ivsnd) {
                    showBottomSheetEditDeleteFragment();
                    bottomSheetEditDeleteFragment.setOnEditClickListner(new BottomSheetEditDeleteFragment.OnEditClicklistener() {
                        @Override
                        public void editclick(View v) {
                            // Stored for the editcommentpojo observer, which locks this row and
                            // updates its data once the edit succeeds.
                            ivsndadapter = ivsnd;
                            etcommentadapter = edtcomment;
                            commentdataadapter = commentListData;
                            ivsnd.setVisibility(View.VISIBLE);
                            edtcomment.setEnabled(true);
                            edtcomment.setFocusableInTouchMode(true);
                            edtcomment.requestFocus();
                            edtcomment.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                            edtcomment.setImeActionLabel("DONE", EditorInfo.IME_ACTION_DONE);
                            edtcomment.setSelection(edtcomment.getText().length());
                            showKeyboard();
                            // This replaces the main send button's listener until the edit is
                            // saved; then it posts new comments again.
                            ivsend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    likeDislikeCommentViewModel.editcomment(sharedPreference.getToken(),commentListData.getId(),edtcomment.getText().toString());
                                }
                            });
                            // The Done key and the row's own send icon both go through ivsend, so
                            // every route saves the edit.
                            edtcomment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        ivsend.callOnClick();
                                    }
                                    return false;
                                }
                            });
                            ivsnd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ivsend.callOnClick();
                                }
                            });
                        }
                    });
                    // The row is removed at once without waiting for the server's reply. The empty
                    // text is checked against the adapter's copied list.
                    bottomSheetEditDeleteFragment.setOnDeleteClickListner(new BottomSheetEditDeleteFragment.OnDeleteClicklistener() {
                        @Override
                        public void deleteclick(View v) {
                            likeDislikeCommentViewModel.deletecomment(sharedPreference.getToken(),commentListData.getId(),0,"comment");
                            mRecyclerAdapter.removeAt(position);
                            if (arrayList.size()==0){
                                tvnocomment.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            });
            // Each like or dislike callback first points tvlikecounter at the tapped row's counter
            // so the reply can update it.
            mRecyclerAdapter.SetOnLikeClickListener(new CommentsAdapter.OnLikeClickListener() {
                @Override
                public void onLikeClick(View v, int position, TextView tvcounter, ImageView ivlike,CommentListData commentListData) {
                    tvlikecounter = tvcounter;
                    likeDislikeCommentViewModel.likedislikecomment(sharedPreference.getToken(),commentListData.getId(),"like");
                }
            });
            mRecyclerAdapter.SetOnDislikeListener(new CommentsAdapter.OnDislikeClickListener() {
                @Override
                public void onDislikeClick(View v, int position, ImageView ivdislike, CommentListData commentListData,TextView tvcounter) {
                    tvlikecounter = tvcounter;
                    likeDislikeCommentViewModel.likedislikecomment(sharedPreference.getToken(),commentListData.getId(),"dislike");
                }
            });
            // Cancelling a dislike sends "dislike" again and cancelling a like sends "like" again,
            // so placing and cancelling use the same action string.
            mRecyclerAdapter.SetOnDislikeCancelledListener(new CommentsAdapter.OnDislikeCancelledClickListener() {
                @Override
                public void OnDislikeCancelledClick(View v, int position, CommentListData commentListData,TextView tvcounter) {
                    tvlikecounter = tvcounter;
                    likeDislikeCommentViewModel.likedislikecomment(sharedPreference.getToken(),commentListData.getId(),"dislike");
                }
            });
            mRecyclerAdapter.SetOnlikeCancelledListener(new CommentsAdapter.OnlikeCancelledClickListener() {
                @Override
                public void OnlikeCancelledClick(View v, int position, TextView tvcounter, CommentListData commentListData) {
                    tvlikecounter = tvcounter;
                    likeDislikeCommentViewModel.likedislikecomment(sharedPreference.getToken(),commentListData.getId(),"like");
                }
            });

        }
    }

    /**
     * Opens a new reply sheet for one comment, passing it the row's counter views and data.
     */
    public void showBottomSheetReplyFragment(Integer id,int videoid,TextView tvreplycounter,TextView tvreplycounterblue,CommentListData commentListData) {
        BottomSheetReplyFragment bottomSheetFragment = new BottomSheetReplyFragment(id,videoid,tvreplycounter,tvreplycounterblue,commentListData);
        bottomSheetFragment.show(requireActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
    }
    /**
     * Shows the shared edit/delete sheet whose listeners onMoreClick has just set.
     */
    public void showBottomSheetEditDeleteFragment() {
        bottomSheetEditDeleteFragment.show(requireActivity().getSupportFragmentManager(), bottomSheetEditDeleteFragment.getTag());
    }

    /**
     * toggleSoftInput with SHOW_FORCED shows the keyboard when it is hidden. It is used when a row
     * becomes editable.
     */
    public void showKeyboard(){
        InputMethodManager imm = (InputMethodManager)requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Toggles with HIDE_IMPLICIT_ONLY. It is called when the sheet opens and after a comment is
     * posted.
     */
    public void closeKeyboard(){
        InputMethodManager imm = (InputMethodManager)requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
    }

    /**
     * The empty check is needed because splitting an empty string would give one element. Example:
     * "  hi  there " trims to "hi  there" and splits into 2 words.
     */
    private int countWords(String s) {
        String trim = s.trim();
        if (trim.isEmpty()) {
            return 0;
        }
        return trim.split("\\s+").length; // separate string around spaces
    }

    /**
     * Replaces every filter on the field with a single LengthFilter and remembers it in filter.
     */
    private void setCharLimit(EditText et, int max) {
        filter = new InputFilter.LengthFilter(max);
        et.setFilters(new InputFilter[] { filter });
    }

    /**
     * Installs an empty filter array, so all filters on the field are removed and not just the
     * length cap.
     */
    private void removeFilter(EditText et) {
        if (filter != null) {
            et.setFilters(new InputFilter[0]);
            filter = null;
        }
    }



}
