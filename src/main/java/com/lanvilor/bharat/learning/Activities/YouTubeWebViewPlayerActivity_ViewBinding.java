/*
 * Copies the player screen's web view and progress bar into the activity's fields, looking each up
 * by id in a view tree, and clears both fields again on unbind. The one-argument constructor uses
 * the window's decor view as that tree, so it must run after the content view is set.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class YouTubeWebViewPlayerActivity_ViewBinding implements Unbinder {
  private YouTubeWebViewPlayerActivity target;

  public YouTubeWebViewPlayerActivity_ViewBinding(YouTubeWebViewPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YouTubeWebViewPlayerActivity_ViewBinding(YouTubeWebViewPlayerActivity target,
      View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    YouTubeWebViewPlayerActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressBar = null;
  }
}
