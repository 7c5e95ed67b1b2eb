/*
 * Binds MenuPageActivity's heading, WebView, progress bar and back icon by layout id and releases
 * them on unbind. Each lookup throws if its id is missing or of the wrong type, and unbind may run
 * only once: a second call finds target null and throws IllegalStateException.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class MenuPageActivity_ViewBinding implements Unbinder {
  private MenuPageActivity target;

  public MenuPageActivity_ViewBinding(MenuPageActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MenuPageActivity_ViewBinding(MenuPageActivity target, View source) {
    this.target = target;

    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvHeading'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.webview = null;
    target.progressBar = null;
    target.back = null;
  }
}
