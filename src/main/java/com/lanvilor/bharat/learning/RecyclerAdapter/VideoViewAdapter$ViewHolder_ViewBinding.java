/*
 * Wires the four view fields of a VideoViewAdapter.ViewHolder to the views of an item layout and
 * later releases them. The constructor looks each view up by resource id inside the given source
 * view and writes it into the holder. unbind clears those fields and the stored target, so a
 * second unbind throws.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class VideoViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoViewAdapter.ViewHolder target;

  @UiThread
  public VideoViewAdapter$ViewHolder_ViewBinding(VideoViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is missing from source or
    // the view found is not of the requested class.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.btnPlay, "field 'playButton'", ImageView.class);
    target.imageViewItems = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageViewItems'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what makes any later unbind fail the null check above.
    this.target = null;

    target.textViewTitle = null;
    target.playButton = null;
    target.imageViewItems = null;
    target.progressBar = null;
  }
}
