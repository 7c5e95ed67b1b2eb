/*
 * Looks up five views by id under a root view and stores each one in the matching field of
 * TestResultByCodeActivity, then nulls all of them on unbind. The one-argument constructor roots
 * the search at the window's decor view, so the content view must already be set. Each binding can
 * be unbound once.
 */
package com.lanvilor.bharat.learning.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

/**
 * Binds the test-result screen's back arrow, code field, submit button, result list and progress
 * bar, and clears them on unbind.
 */
public class TestResultByCodeActivity_ViewBinding implements Unbinder {
  private TestResultByCodeActivity target;

  @UiThread
  public TestResultByCodeActivity_ViewBinding(TestResultByCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestResultByCodeActivity_ViewBinding(TestResultByCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails and names the quoted field when the id is missing or the view
    // has another type, so a mismatched layout shows up at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.etTestCode = Utils.findRequiredViewAsType(source, R.id.et_test_code, "field 'etTestCode'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields are cleared makes any later unbind call throw.
    TestResultByCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etTestCode = null;
    target.btSubmit = null;
    target.recyclerView = null;
    target.progressBar = null;
  }
}
