/*
 * A bottom sheet lists the replies to one comment, page by page, and lets the user post, edit,
 * delete, like and dislike them. Ids come from the constructor or the arguments, and two view
 * models do the network work. observeViewModel wires their LiveData to this sheet's views: list
 * pages, the new-reply result, and edit, delete and like results. setAdapter builds the list, the
 * scroll listener that requests further pages, and the row callbacks. The row callbacks open a
 * shared edit/delete/reply menu and rebind the bottom send icon to the chosen action. After an
 * edit is saved, the send icon is bound back to postReply.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.ReplyAdapter;
import com.lanvilor.bharat.learning.ViewModels.CommentListViewModel;
import com.lanvilor.bharat.learning.ViewModels.LikeDislikeCommentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetReplyFragment extends BottomSheetDialogFragment {

    /**
     * One menu instance, created with type 1 so its reply row shows, is reused for every row. Its
     * three listeners are replaced each time a row's more option is tapped.
     */
    private BottomSheetEditDeleteFragment bottomSheetEditDeleteFragment;
    private ReplyAdapter mRecyclerAdapter;
    private RecyclerView recyclerView;


    private TextView tvnocomment,tvlikecounter;
    private TextView tvreplycounter,tvreplycounterblue;

    ImageView ivclosedialog;
    ImageView ivback;

    ImageView ivsend;
    EditText etcomment;

    CircleImageView ivcomment;

    /**
     * Holds the first page of replies, replaced by setAdapter's source on each page-1 result. The
     * adapter works on its own copy.
     */
    private  List<CommentListData> arraylist;


    private  ProgressBar progressBar;
    private  ProgressBar progressBarbottom;



    private LikeDislikeCommentViewModel likeDislikeCommentViewModel;
    private CommentListViewModel commentListViewModel;


    private SharedPreference sharedPreference;



    /**
     * Scroll-paging state. loading stays true from a page request until the item count grows past
     * previousTotal. visibleThreshold is how many rows before the end trigger the next request.
     * pageno and totalpages come from the server's paging fields.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;

    private boolean loading = true;
    private int previousTotal = 0;
    private final int visibleThreshold = 5;

    private int pageno=1;
    private int totalpages;

    private int commentid,videoid;


    /**
     * The length filter currently on the bottom input, or null when none is set, so removeFilter
     * can tell whether there is anything to clear.
     */
    private InputFilter filter;
    private View.OnClickListener postReply;
    /**
     * Word limit for the bottom input, counted by countWords.
     */
    private final int MAX_WORDS = 30;

    /**
     * The parent comment's list model. Its reply counter is kept equal to the counter the server
     * returns after a reply is added or deleted.
     */
    CommentListData commentListData;


    public BottomSheetReplyFragment() {
    }

    /**
     * The counters are views of the parent list row; they are updated in place when replies are
     * added or deleted, and commentListData gets the same count. The ids are kept in the
     * arguments; a sheet the system recreates has no row to update.
     */
    public BottomSheetReplyFragment(Integer commentid, Integer videoid, TextView tvreplycounter, TextView tvreplycounterblue, CommentListData commentListData)
    {
       this.commentid=commentid;
       this.videoid=videoid;
       this.tvreplycounter=tvreplycounter;
       this.tvreplycounterblue=tvreplycounterblue;
       this.commentListData=commentListData;
       Bundle args = new Bundle();
       args.putInt("commentid", commentid);
       args.putInt("videoid", videoid);
       setArguments(args);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments restore the two ids, so a sheet built with the no-argument constructor
        // still knows which comment's replies to load. The counter views and commentListData stay
        // null in that case.
        if (getArguments() != null) {
            commentid = getArguments().getInt("commentid");
            videoid = getArguments().getInt("videoid");
        }
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_reply_bottom, container, false);
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar=view.findViewById(R.id.progress_bar);
        progressBarbottom=view.findViewById(R.id.progress_bar_bottom);
        ivclosedialog=view.findViewById(R.id.iv_close_dialog);
        ivback=view.findViewById(R.id.iv_back);
        ivsend=view.findViewById(R.id.iv_send);
        etcomment=view.findViewById(R.id.et_comment);
        ivcomment=view.findViewById(R.id.imageView);
        tvnocomment=view.findViewById(R.id.tv_no_data);


        sharedPreference=new SharedPreference(getContext());

        arraylist=new ArrayList<>();

        // Created with type 1, so the shared menu offers reply alongside edit and delete.
        bottomSheetEditDeleteFragment=new BottomSheetEditDeleteFragment(1);

        likeDislikeCommentViewModel = ViewModelProviders.of(this).get(LikeDislikeCommentViewModel.class);

        commentListViewModel =   ViewModelProviders.of(this).get(CommentListViewModel.class);

        // The observers are registered before the first request below is made.
        observeViewModel();


        //set reply user profile pic
        if (!sharedPreference.getUimage().equals("")) {
            Picasso.get().load(sharedPreference.getUimage()).placeholder(getResources().getDrawable(R.mipmap.ic_profiilepic)).into(ivcomment);
        }

        // The first request always asks for page 1 of the replies to commentid. Later pages are
        // requested only from the scroll listener.
        commentListViewModel.getcommentlist(sharedPreference.getToken(),videoid,1,commentid);


        //Enable DoneButton and disable auto suggestion to EditText and handle done button click
        etcomment.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        etcomment.setImeActionLabel("DONE", EditorInfo.IME_ACTION_DONE);

        //Set the cursor position to End of EditText
        etcomment.setSelection(etcomment.getText().length());


        // Done triggers the send icon only when the input has text. Returning false leaves the key
        // event unconsumed.
        etcomment.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_DONE){
                //Handle done button


                if(etcomment.length()>0){
                    ivsend.callOnClick();
                }
            }
            return false;
        });

        etcomment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {


                // s is the text before the change. When nothing is being replaced (before is 0)
                // and the text already has 30 or more words, a length filter equal to the current
                // length is set, so the text cannot grow further. Any other change drops the
                // filter, for example a deletion where before is greater than 0, or text under 30
                // words. Example: 30 words plus typing a letter gives before 0 and wordCount 30,
                // so the filter is set.
                int wordCount = countWords(s.toString());
                if (before == 0 && wordCount >= MAX_WORDS) {
                    setCharLimit(etcomment, etcomment.getText().length());
                } else {
                    removeFilter(etcomment);
                }

                // Red text and the toast appear only at exactly 30 words, on each change while the
                // count stays there. Any other count, including 31, sets the text back to white.
                if (wordCount == MAX_WORDS) {
                    etcomment.setTextColor(getResources().getColor(R.color.red));
                    Toast.makeText(requireContext(), "Max Limit Reached", Toast.LENGTH_SHORT).show();
                } else {
                    etcomment.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send icon is shown only while the input is non-empty, so an empty reply
                // cannot be sent by tapping it.
                if(editable.length()>0){
                    ivsend.setVisibility(View.VISIBLE);
                }else{
                    ivsend.setVisibility(View.GONE);

                }
            }
        });

        ivclosedialog.setOnClickListener((v)->{
            if(getActivity()!=null){
                // Close and back both remove the sheet through a fragment transaction, and only
                // while the fragment is still attached to an activity.
                requireFragmentManager().beginTransaction().remove(BottomSheetReplyFragment.this).commit();
            }
        });

        ivback.setOnClickListener((v)->{
            if(getActivity()!=null){
                requireFragmentManager().beginTransaction().remove(BottomSheetReplyFragment.this).commit();
            }
        });

        // Posts as a reply to commentid; the edit option replaces this listener until the edit is
        // saved, the reply option with one that posts the same way.
        ivsend.setOnClickListener(postReply = (v) -> {

            //new comment
            commentListViewModel.newcomment(sharedPreference.getToken(),videoid,etcomment.getText().toString(),"reply",commentid);
            // HIDE_IMPLICIT_ONLY hides the keyboard only when it was not shown by an explicit
            // request.
            closeKeyboard();
        });
        //ProgressBar
        progressBar.setVisibility(View.VISIBLE);
    }



    /**
     * Binds every LiveData of the two view models to this sheet's views. It uses the view
     * lifecycle owner, so the observers stop when the view is destroyed.
     */
    private void observeViewModel() {

        // Both view models drive the same top progress bar, so whichever reports last decides
        // whether it shows.
        likeDislikeCommentViewModel.isloading.observe(getViewLifecycleOwner(),isloading->{
            if(isloading){
                progressBar.setVisibility(View.VISIBLE);
            }
            else{
                progressBar.setVisibility(View.GONE);

            }
        });


        //ProgressBar
        commentListViewModel.isloading.observe(getViewLifecycleOwner(),isLoading -> {
            if(isLoading){
                progressBar.setVisibility(View.VISIBLE);

            }else{
                progressBar.setVisibility(View.GONE);
            }
        });
        commentListViewModel.isloadingbottom.observe(getViewLifecycleOwner(),isLoading->{
            if(isLoading){
                progressBarbottom.setVisibility(View.VISIBLE);

            }else{
                progressBarbottom.setVisibility(View.GONE);
            }
        });


        // On success, only the paging fields are stored: the last page for the scroll listener's
        // bound, and the current page for the list observer. On failure, only the server message
        // is shown.
        commentListViewModel.commentListPojo.observe(getViewLifecycleOwner(),commentListPojo ->
        {
            if(!commentListPojo.getStatus()){
                Toast.makeText(requireActivity(), commentListPojo.getMessage(), Toast.LENGTH_SHORT).show();
            }else{
                totalpages=commentListPojo.getLastPage();
                // The list observer reads pageno to choose between appending a page and replacing
                // the list.
                pageno=commentListPojo.getCurrentPage();
            }

        });

        commentListViewModel.newCommentPojo.observe(getViewLifecycleOwner(),newCommentPojo ->
        {
            // The server message is shown whether or not the post succeeded. On success the input
            // is emptied and loses focus.
            Toast.makeText(requireActivity(), newCommentPojo.getMessage(), Toast.LENGTH_SHORT).show();

            if(newCommentPojo.getStatus()){
                etcomment.setText("");
                etcomment.clearFocus();

                // The parent row is updated only when the server returns a counter and a parent
                // row was given. Sheets built with the no-argument constructor leave
                // commentListData null. Counts above 1 read as plural: 1 gives "1 Reply" and 3
                // gives "3 Replies".
                if(newCommentPojo.getReplycounter()!=null && commentListData!=null){

                    tvreplycounter.setVisibility(View.VISIBLE);
                    tvreplycounterblue.setVisibility(View.VISIBLE);
                    commentListData.setReplyCounter(newCommentPojo.getReplycounter());
                    tvreplycounter.setText(String.valueOf(newCommentPojo.getReplycounter()));
                    if(newCommentPojo.getReplycounter()>1){
                        tvreplycounterblue.setText(newCommentPojo.getReplycounter()+" Replies");
                    }else{
                        tvreplycounterblue.setText(newCommentPojo.getReplycounter()+" Reply");
                    }


                }

            }

        });

        commentListViewModel.newcommentData.observe(getViewLifecycleOwner(), new Observer<CommentListData>() {
            @Override
            public void onChanged(CommentListData commentListData) {
                // New replies go to the top of the list, and the list scrolls there so the reply
                // is seen; a reply posted before any page was listed starts the list.
                if (mRecyclerAdapter == null) setAdapter(arraylist);
                mRecyclerAdapter.addItem(commentListData,0);
                recyclerView.scrollToPosition(0);
                tvnocomment.setVisibility(View.GONE);
            }
        });

        // A null page or an empty page shows the no-data text. A null page changes nothing else.
        commentListViewModel.commentlistdata.observe(getViewLifecycleOwner(), new Observer<List<CommentListData>>() {
            @Override
            public void onChanged(List<CommentListData> replyList) {
                if(replyList!=null ){

                    if(replyList.size()==0){
                        tvnocomment.setVisibility(View.VISIBLE);
                    }else{
                        tvnocomment.setVisibility(View.GONE);
                    }

                    // Pages after the first are appended to the existing adapter. Page 1 replaces
                    // arraylist and rebuilds the adapter through setAdapter.
                    if(pageno>1){
                        mRecyclerAdapter.addAll(replyList);

                    }else{
                        arraylist=replyList;
                        setAdapter(arraylist);
                    }

                }else{
                    tvnocomment.setVisibility(View.VISIBLE);

                }
            }
        });

        // Updates only the counter view stored by the last like or dislike tap. A count of 0 hides
        // it, and a null count leaves it as it was.
        likeDislikeCommentViewModel.likedsilikepojo.observe(getViewLifecycleOwner(), likeDislikePojo -> {
            if(likeDislikePojo.getStatus()){
                Toast.makeText(requireContext(), ""+likeDislikePojo.getMessage(), Toast.LENGTH_SHORT).show();

                if(likeDislikePojo.getCounter()!=null){

                    if(likeDislikePojo.getCounter()!=0){
                        tvlikecounter.setVisibility(View.VISIBLE);
                        tvlikecounter.setText(String.valueOf(likeDislikePojo.getCounter()));

                    }else{
                        tvlikecounter.setVisibility(View.GONE);
                    }
                }

            }
        });


        likeDislikeCommentViewModel.editcommentpojo.observe(getViewLifecycleOwner(),editCommentPojo ->
        {
            // A saved edit locks the edited row's input and hides its send icon. It then binds the
            // bottom send icon back to postReply, ending edit mode. After a failed edit, edit mode
            // stays in place.
            if(editCommentPojo.getStatus()){
                etcommentadapter.setEnabled(false);
                etcommentadapter.setFocusableInTouchMode(false);
                ivsndadapter.setVisibility(View.GONE);
                ivsend.setOnClickListener(postReply);
                Toast.makeText(requireContext(), ""+editCommentPojo.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });

        // The same parent-row counter update as for a new reply, using the counter the server
        // returns after deletion.
        likeDislikeCommentViewModel.deletecommentpojo.observe(getViewLifecycleOwner(),commentdeletePojo ->
        {
            if(commentdeletePojo.getStatus()){
                Toast.makeText(requireContext(), ""+commentdeletePojo.getMessage(), Toast.LENGTH_SHORT).show();

                if(commentdeletePojo.getReplycounter()!=null && commentListData!=null){

                    tvreplycounter.setVisibility(View.VISIBLE);
                    tvreplycounterblue.setVisibility(View.VISIBLE);
                    commentListData.setReplyCounter(commentdeletePojo.getReplycounter());
                    tvreplycounter.setText(String.valueOf(commentdeletePojo.getReplycounter()));
                    if(commentdeletePojo.getReplycounter()>1){
                        tvreplycounterblue.setText(commentdeletePojo.getReplycounter()+" Replies");
                    }else{
                        tvreplycounterblue.setText(commentdeletePojo.getReplycounter()+" Reply");
                    }


                }

            }

        });
        // A server message is shown if there is one. Otherwise the toast depends on network state:
        // with no network the network-failure string is shown, and with network the other failure
        // string.
        likeDislikeCommentViewModel.checkResponse.observe(getViewLifecycleOwner(),pojoCheckResponse -> {

            FragmentActivity activity = getActivity();
            if(activity!=null){
                if(pojoCheckResponse.getMessage()!=null){
                    Toast.makeText(getActivity(), ""+pojoCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }else{

                    if (!CommonObjects.isNetworkAvailable(activity))
                    {
                        Toast.makeText(activity, R.string.network_failure, Toast.LENGTH_SHORT).show();

                    }
                    else
                    {
                        Toast.makeText(activity, R.string.retrofit_failure, Toast.LENGTH_SHORT).show();

                    }
                }
            }

        });
    }

    /**
     * The edited row's input and send icon, stored by the edit option and read by the edit-result
     * observer to close edit mode.
     */
    private EditText etcommentadapter;
    private ImageView ivsndadapter;
    /**
     * Builds a new adapter over a copy of list, so later changes made through the adapter do not
     * touch the caller's list. It also sets a new layout manager, adds a scroll listener for
     * paging and binds all row callbacks. Nothing happens if the fragment is not attached to an
     * activity.
     */
    public void setAdapter(List<CommentListData> list)
    {

        FragmentActivity activity = getActivity();
        List<CommentListData> replyList=new ArrayList<>(list);
        if(activity!=null)
        {

            mRecyclerAdapter = new ReplyAdapter(activity,replyList,sharedPreference.getUserId());

            LinearLayoutManager mLayoutManager;
            mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mRecyclerAdapter);


            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    visibleItemCount = recyclerView.getChildCount();
                    totalItemCount = mLayoutManager.getItemCount();
                    firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    // After a request, loading clears only once the item count exceeds the count
                    // recorded before it. This stops the same page from being requested on every
                    // scroll event.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // The next page is requested when the rows left below the visible ones come
                    // within visibleThreshold of the first visible position. Example: 20 items, 8
                    // visible, first visible 8 gives 20 - 8 = 12 ≤ 8 + 5, so the next page is
                    // requested.
                    if (!loading && (totalItemCount - visibleItemCount)
                            <= (firstVisibleItem + visibleThreshold)) {
                        // End has been reached

                        pageno=pageno + 1;

                        // pageno is incremented before the bound check, and a request is made only
                        // while it is within totalpages. loading is set back to true either way.
                        if( pageno <= totalpages  ){

                            progressBarbottom.setVisibility(View.VISIBLE);
                            commentListViewModel.getcommentlist(sharedPreference.getToken(),videoid,pageno,commentid);
                        }

                        loading = true;
                    }

                }
            });

            progressBar.setVisibility(View.GONE);


            //More options: edit, delete or reply
            mRecyclerAdapter.SetOnMoreClickListener((view,position, edtcomment, ivsnd, data)->
            {
                // The menu is shown first and its listeners are set afterwards on the same
                // instance, so each opening binds them to this row's views, position and data.
                showBottomSheetEditDeleteFragment();


                bottomSheetEditDeleteFragment.setOnEditClickListner(v -> {

                    // These row views are stored so the edit-result observer can lock the row
                    // again after the server accepts the edit.
                    ivsndadapter=ivsnd;
                    etcommentadapter=edtcomment;
                    //Show Send button
                    ivsnd.setVisibility(View.VISIBLE);
                    //update EditText

                    edtcomment.setEnabled(true);
                    edtcomment.setFocusableInTouchMode(true);


                    //Automatic key board open and cursor focus in the editText and keep cursor in the end
                    edtcomment.requestFocus();

                    //Enable DoneButton and disable auto suggestion to EditText and handle done button click
                    edtcomment.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    edtcomment.setImeActionLabel("DONE", EditorInfo.IME_ACTION_DONE);

                    //Set the cursor position to End of EditText
                    edtcomment.setSelection(edtcomment.getText().length());

                    showKeyboard();

                    //send button click
                    ivsend.setOnClickListener(v1 -> {
                          // The edit sends the row's own text, not the bottom input, with the
                          // reply's id.
                          likeDislikeCommentViewModel.editcomment(sharedPreference.getToken(),data.getId(),edtcomment.getText().toString());

                    });


                    // Done on the row's input, and the row's own send icon, both go through the
                    // bottom send icon. All three therefore perform the same edit request.
                    edtcomment.setOnEditorActionListener((v1, actionId, event) -> {
                        if(actionId == EditorInfo.IME_ACTION_DONE){
                            //Handle done button
                            ivsend.callOnClick();
                        }
                        return false;
                    });

                    ivsnd.setOnClickListener(v1 -> {
                        ivsend.callOnClick();
                    });
                });


                bottomSheetEditDeleteFragment.setOnDeleteClickListner(v -> {
                    // Removed from the adapter at once, without waiting for the server; replyList
                    // is the list the adapter holds, so its size shows when the last reply is
                    // gone.
                    likeDislikeCommentViewModel.deletecomment(sharedPreference.getToken(),data.getId(),commentid,"reply");

                    // position is the one captured when the menu opened for this row.
                    mRecyclerAdapter.removeAt(position);
                    if(replyList.size()==0){
                        tvnocomment.setVisibility(View.VISIBLE);
                    }

                });


                // Puts the focus on the bottom input and binds the send icon to post a reply to
                // the same parent comment. Unlike postReply, this version does not close the
                // keyboard after sending.
                bottomSheetEditDeleteFragment.setOnReplyClickListner(v -> {

                    //Automatic key board open and cursor focus in the editText
                    etcomment.requestFocus();
                    //Enable DoneButton and disable auto suggestion to EditText and handle done button click
                    etcomment.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                    etcomment.setImeActionLabel("DONE", EditorInfo.IME_ACTION_DONE);
                    showKeyboard();

                    //send button click
                    ivsend.setOnClickListener(v1 -> {
                        //new comment
                       commentListViewModel.newcomment(sharedPreference.getToken(),videoid,etcomment.getText().toString(),"reply",commentid);

                    });

                    etcomment.setOnEditorActionListener((v1, actionId, event) -> {
                        if(actionId == EditorInfo.IME_ACTION_DONE){
                            //Handle done button
                            ivsend.callOnClick();
                        }
                        return false;
                    });
                });
            });

            //Like button Click
            mRecyclerAdapter.setOnLikeClickListener((view, position, tv, imageView, data) -> {

                // The row's counter view is remembered so the like/dislike observer updates this
                // row.
                tvlikecounter=tv;
                likeDislikeCommentViewModel.likedislikecomment(sharedPreference.getToken(),data.getId(),"like");

            });
            //Dislike button Click
            mRecyclerAdapter.setOnDislikeListener((view, position, imageView, data, tv) -> {

                tvlikecounter=tv;
                likeDislikeCommentViewModel.likedislikecomment(sharedPreference.getToken(),data.getId(),"dislike");


            });

            // Cancelling a dislike sends "dislike" again, and cancelling a like sends "like"
            // again. The same action type is used as for setting it.
            mRecyclerAdapter.setOnDislikeCancelledListener((view, position, data, tv) -> {
                  tvlikecounter=tv;
                  likeDislikeCommentViewModel.likedislikecomment(sharedPreference.getToken(),data.getId(),"dislike");

            });

            mRecyclerAdapter.setOnlikeCancelledListener((view, position, tv, data) -> {

                tvlikecounter=tv;
                likeDislikeCommentViewModel.likedislikecomment(sharedPreference.getToken(),data.getId(),"like");

            });

        }



    }


    /**
     * Shown on the activity's fragment manager, which is the one the menu removes itself from
     * after a row is tapped.
     */
    public void showBottomSheetEditDeleteFragment()
    {
        bottomSheetEditDeleteFragment.show(requireActivity().getSupportFragmentManager(), bottomSheetEditDeleteFragment.getTag());
    }


    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput toggles the keyboard, so a call while it is already open can close it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }
    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager)requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
    }



    @SuppressLint("NonConstantResourceId")

    //Word Count
    private int countWords(String s){

        // The text is trimmed and split on runs of whitespace. Example: "  a  b " becomes "a  b",
        // which gives 2 words. Blank text returns 0, because splitting an empty string would yield
        // one element.
        String trim = s.trim();
        if (trim.isEmpty())
            return 0;

        return trim.split("\\s+").length;
    }

    private void setCharLimit( EditText et, int max) {
        // Replaces every filter on the field with a single length filter. It is stored in filter
        // so removeFilter knows one is set.
        filter = new InputFilter.LengthFilter(max);
        et.setFilters(new InputFilter[] { filter });
    }

    private void removeFilter( EditText et) {
        // Clears all filters only when setCharLimit set one. Otherwise it does nothing, so
        // repeated calls are harmless.
        if (filter != null) {
            et.setFilters(new InputFilter[0]);
            filter = null;
        }
    }



}
