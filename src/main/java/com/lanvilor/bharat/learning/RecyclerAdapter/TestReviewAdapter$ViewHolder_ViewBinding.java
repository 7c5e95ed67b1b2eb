/*
 * Connects a TestReviewAdapter row holder to its views by looking up five views by id and storing
 * them in the holder's fields. Each lookup is required, so a missing or wrongly typed view makes
 * construction throw, and the field name is included in the message. unbind hands back the
 * holder's references by setting its fields to null.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class TestReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TestReviewAdapter.ViewHolder target;

  /**
   * The target is saved before the lookups, so unbind can reach the same holder later.
   */
  public TestReviewAdapter$ViewHolder_ViewBinding(TestReviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.questionText = Utils.findRequiredViewAsType(source, R.id.triviaQuestion, "field 'questionText'", TextView.class);
    target.tvques = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvques'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.descrption, "field 'description'", TextView.class);
    target.ivquizqes = Utils.findRequiredViewAsType(source, R.id.iv_quiz_ques, "field 'ivquizqes'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TestReviewAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing again, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionText = null;
    target.tvques = null;
    target.description = null;
    target.ivquizqes = null;
    target.recyclerView = null;
  }
}
