/*
 * A bottom-sheet menu with edit, delete and reply rows. Each row click passes the clicked view to
 * the listener registered through the matching setter, then removes the sheet with a fragment
 * transaction. The type given at construction decides whether the reply row is shown. Each click
 * calls its listener with no null check, so the listener must be set before a row can be tapped.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvilor.bharat.learning.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetEditDeleteFragment extends BottomSheetDialogFragment {

    private OnEditClicklistener editClicklistener;
    private OnDeleteClicklistener deleteClicklistener;

    private OnReplyClicklistener onReplyClicklistener;


    /**
     * Kept only in this field, not in the arguments. The no-argument constructor leaves it at 0,
     * which hides the reply row.
     */
    private  int type=0;

    public BottomSheetEditDeleteFragment() {
    }

    public BottomSheetEditDeleteFragment(int type) {
        this.type=type;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_edit_delete_bottom, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout rledit=view.findViewById(R.id.rl_edit);
        RelativeLayout rldelete=view.findViewById(R.id.rl_delete);
        RelativeLayout rlreply=view.findViewById(R.id.rl_reply);


        // Only type 1 shows the reply row. Any other value, including the default 0, hides it with
        // GONE, so it takes no space in the sheet.
        if(type==1){
            rlreply.setVisibility(View.VISIBLE);
        }else{
            rlreply.setVisibility(View.GONE);
        }

        rledit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The listener runs first, and the sheet removes itself afterwards, so the caller's
               // work starts while the sheet is still attached.
               editClicklistener.editclick(view);
                requireFragmentManager().beginTransaction().remove(BottomSheetEditDeleteFragment .this) .commit();
            }
        });

        rldelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteClicklistener.deleteclick(view);
                requireFragmentManager().beginTransaction().remove(BottomSheetEditDeleteFragment .this) .commit();


            }
        });


        rlreply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReplyClicklistener.replyclick(view);
                requireFragmentManager().beginTransaction().remove(BottomSheetEditDeleteFragment .this) .commit();
            }
        });


    }


    /**
     * Each setter only stores its listener, and a later call replaces the earlier one. This lets
     * one menu instance be rebound for a different row every time it is opened.
     */
    public void setOnEditClickListner(OnEditClicklistener listener){
        this.editClicklistener=listener;
    }

    public void setOnDeleteClickListner(OnDeleteClicklistener listener){
        this.deleteClicklistener=listener;
    }

    public void setOnReplyClickListner(OnReplyClicklistener listener){
        this.onReplyClicklistener=listener;
    }

    public interface OnEditClicklistener{
        void editclick(View v);
    }

    public interface OnDeleteClicklistener{
        void deleteclick(View v);
    }

    public interface OnReplyClicklistener{
        void replyclick(View v);
    }

}
