/*
 * Shows a test's questions as clickable number circles, with one view per element of the JSONArray
 * passed in. Each element's "position" gives the label, while its "review" and "answer" strings
 * select one of three backgrounds: review, attempted or unattempted. Tapping a circle reports a
 * 1-based question number to the listener set through SetOnItemClickListener.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvilor.bharat.learning.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestPreviewAdapter extends BaseAdapter {


    private TestPreviewAdapter.OnItemClickListener mItemClickListener;
    private final Context mContext;
    private RadioPreviewAdapter mAdapter;
    private final JSONArray jsonArray;
    public boolean isshutteropen=false;
    public Integer ansid = 0;
    private int lastCheckedPosition = -1;
    LayoutInflater inflter;


    public TestPreviewAdapter(Context context, JSONArray jsonArray) {
        mContext = context;
        this.jsonArray = jsonArray;
        inflter = (LayoutInflater.from(context));

    }
    @Override
    public int getCount() {
        // One cell per JSON element.
        return jsonArray.length();
    }
    public void SetOnItemClickListener(TestPreviewAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, and convertView is not reused.
        View view = inflter.inflate(R.layout.item_test_preview, parent,false);
        TextView tvQuestion=view.findViewById(R.id.tv_question);
        LinearLayout layout=view.findViewById(R.id.layout_preview);

        try {

            JSONObject object = jsonArray.getJSONObject(position);
            // The label parses the stored position string as an int, so "07" is shown as "Q. 7".
            tvQuestion.setText("Q. "+ Integer.parseInt(object.getString("position")));

            // Review is checked first, so a question marked for review takes the review background
            // even when it has an answer; otherwise any answer other than "0" counts as attempted.
            if(object.getString("review").equals("100"))
            {
                layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_review));
            }
            else {
                if (!object.getString("answer").equals("0")) {
                    layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_attempt));

                } else {
                    layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_unattempt));

                }
            }
        } catch (JSONException e) {
            // A missing key falls back to the unattempted background; if the label was already set
            // before the failure, it stays.
            e.printStackTrace();
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_unattempt));

        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is turned into a 1-based number, so the first circle reports 1.
                mItemClickListener.onItemClick(view, position+1);
            }
        });

        return view;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
