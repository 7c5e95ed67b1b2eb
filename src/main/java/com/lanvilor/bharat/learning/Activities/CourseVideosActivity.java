package com.lanvilor.bharat.learning.Activities;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvilor.bharat.learning.R;
import com.lanvilor.bharat.learning.RecyclerAdapter.CourseVideosAdapter;

/**
 * Lists a course's videos with the fixed rows of CourseVideosAdapter; taps do nothing.
 */
public class CourseVideosActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_videos);
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        setAdapter(recyclerView);
        back.setOnClickListener(v -> finish());
    }

    /**
     * The item click handler is left empty so taps do nothing.
     */
    private void setAdapter(RecyclerView recyclerview) {
        // The adapter gets only a context, so the rows it shows come from the adapter itself.
        CourseVideosAdapter courseVideosAdapter = new CourseVideosAdapter(CourseVideosActivity.this);
        // The list's own size does not change with its content, so changes to the adapter need no
        // relayout of the RecyclerView.
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(CourseVideosActivity.this));
        recyclerview.setAdapter(courseVideosAdapter);
        courseVideosAdapter.SetOnItemClickListener((view, position) -> {

        });
    }
}
