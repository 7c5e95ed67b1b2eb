/*
 * Fills LecturesFragment's two view fields from a root view and clears them again on unbind.
 * findRequiredViewAsType throws an exception naming the field when a view id is absent or the view
 * has another type. unbind works once per binding; a second call throws because the target
 * reference is already null.
 */
package com.lanvilor.bharat.learning.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvilor.bharat.learning.R;

public class LecturesFragment_ViewBinding implements Unbinder {
    private LecturesFragment target;

    @UiThread
    public LecturesFragment_ViewBinding(LecturesFragment target, View source) {
        this.target = target;

        target.novideoavailable = Utils.findRequiredViewAsType(source, R.id.tv_novideo, "field 'novideoavailable'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LecturesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.novideoavailable = null;
        target.recyclerView = null;
    }
}
