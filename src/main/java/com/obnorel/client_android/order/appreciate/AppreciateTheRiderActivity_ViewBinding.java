/*
 * Binds the ten annotated views of the tip screen and clears them again. The constructor looks up
 * each view by id in a source view, the window's decor view unless another is given, and checks
 * its type before assigning it to the activity's field. unbind sets every field to null and drops
 * the target, so a second call throws.
 */
package com.obnorel.client_android.order.appreciate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import studio.sytator.obnorel.R;

public class AppreciateTheRiderActivity_ViewBinding implements Unbinder {
  private AppreciateTheRiderActivity target;

  @UiThread
  public AppreciateTheRiderActivity_ViewBinding(AppreciateTheRiderActivity target) {
    // Without an explicit source view, the lookup searches the whole window hierarchy of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppreciateTheRiderActivity_ViewBinding(AppreciateTheRiderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has a different view type, naming
    // the field in the message.
    target.imgFan = Utils.findRequiredViewAsType(source, R.id.img_fan, "field 'imgFan'", ImageView.class);
    target.imgQishou = Utils.findRequiredViewAsType(source, R.id.img_qishou, "field 'imgQishou'", ImageView.class);
    target.nameqishou = Utils.findRequiredViewAsType(source, R.id.name_qishou, "field 'nameqishou'", TextView.class);
    target.riderRec = Utils.findRequiredViewAsType(source, R.id.rider_rec, "field 'riderRec'", RecyclerView.class);
    target.dashangCard = Utils.findRequiredViewAsType(source, R.id.dashang_card, "field 'dashangCard'", CardView.class);
    target.quedingdashang = Utils.findRequiredViewAsType(source, R.id.quedingdashang, "field 'quedingdashang'", Button.class);
    target.img_dashang = Utils.findRequiredViewAsType(source, R.id.img_dashang, "field 'img_dashang'", ImageView.class);
    target.text_dashang = Utils.findRequiredViewAsType(source, R.id.text_dashang, "field 'text_dashang'", TextView.class);
    target.lin_dashang = Utils.findRequiredViewAsType(source, R.id.lin_dashang, "field 'lin_dashang'", LinearLayout.class);
    target.think_rider = Utils.findRequiredViewAsType(source, R.id.text_think_rider, "field 'think_rider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppreciateTheRiderActivity target = this.target;
    // A null target means unbind already ran, and a second call is reported as an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so every later call fails at the check above.
    this.target = null;

    target.imgFan = null;
    target.imgQishou = null;
    target.nameqishou = null;
    target.riderRec = null;
    target.dashangCard = null;
    target.quedingdashang = null;
    target.img_dashang = null;
    target.text_dashang = null;
    target.lin_dashang = null;
    target.think_rider = null;
  }
}
