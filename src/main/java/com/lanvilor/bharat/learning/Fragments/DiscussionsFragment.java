/*
 * Shows a page whose tap area opens a bottom sheet of comments for one video, passing it the video
 * id. The id comes through the one-argument constructor and is stored in the arguments, and
 * onCreate reads it back so a recreated fragment keeps it. The sheet also opens whenever the
 * fragment is told it has become visible to the user.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.R;

public class DiscussionsFragment extends Fragment
{
    /**
     * Stays 0 when the fragment is built with the no-argument constructor and carries no
     * arguments.
     */
    private int videoid;
    @BindView(R.id.rl_open_discusions)
    RelativeLayout rlOpenDiscussions;
    /**
     * The video id reaches the comment sheet through this constructor and is kept in the
     * arguments.
     */
    public DiscussionsFragment(int videoid){
        this.videoid = videoid;
        Bundle args = new Bundle();
        args.putInt("videoid", videoid);
        setArguments(args);
    }
    /**
     * No-argument constructor for the framework's re-creation of the fragment; the video id is
     * then read back from the arguments in onCreate.
     */
    public DiscussionsFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 if the arguments hold no "videoid" key.
        if (getArguments() != null) videoid = getArguments().getInt("videoid");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_discussions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Binding must follow inflation and come before the next line, which would otherwise meet
        // a null rlOpenDiscussions.
        ButterKnife.bind(this,view);
        rlOpenDiscussions.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showBottomSheetDialogFragment();
            }
        });
    }

    /**
     * Builds a new sheet on each call. getTag on a fragment not yet added is null, so the sheet is
     * shown without a tag.
     */
    public void showBottomSheetDialogFragment() {
        BottomSheetCommentFragment videoBottomSheetDialogFragment = new BottomSheetCommentFragment(videoid);
        // getParentFragmentManager throws IllegalStateException while this fragment is not
        // attached to a fragment manager.
        videoBottomSheetDialogFragment.show(getParentFragmentManager(), videoBottomSheetDialogFragment.getTag());
    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
        // The sheet opens on each true hint as well as on each tap, so every time the page becomes
        // visible a new sheet is shown.
        if(value)
        {
            showBottomSheetDialogFragment();
        }
    }
}
