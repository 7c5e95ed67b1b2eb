/*
 * Connects a LatestNotificationsAdapter row holder to its child views. The constructor looks up
 * the notification text, date text and icon views by id in the source view and stores them in the
 * holder's fields. Each ButterKnife lookup throws if the id is absent or the view has a different
 * type. unbind nulls those fields so the holder no longer refers to the views.
 */
package com.lanvilor.bharat.learning.RecyclerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class LatestNotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LatestNotificationsAdapter.ViewHolder target;

  public LatestNotificationsAdapter$ViewHolder_ViewBinding(
      LatestNotificationsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
  }

  @Override
  public void unbind() {
    LatestNotificationsAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotification = null;
    target.tvDate = null;
    target.ivNotification = null;
  }
}
