/*
 * Fills and clears the two view fields of a grid row holder: the constructor looks up the image
 * and text views inside the row's view, and unbind sets them back to null once and drops its own
 * reference to the holder.
 */
package com.apps.sampleapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.apps.sampleapp.R;

public class DashboardGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardGridAdapter.ViewHolder target;

  @UiThread
  public DashboardGridAdapter$ViewHolder_ViewBinding(DashboardGridAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    target.gridImgvw = Utils.findRequiredViewAsType(source, R.id.img_vw_grid, "field 'gridImgvw'", ImageView.class);
    target.nameTxtVw = Utils.findRequiredViewAsType(source, R.id.txt_vw_name, "field 'nameTxtVw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardGridAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridImgvw = null;
    target.nameTxtVw = null;
  }
}
