/*
 * Implements ButterKnife's Unbinder for CommentsActivity. The constructor finds each bound view id
 * under the source view and assigns it to the matching field, failing if a required view is
 * missing or has the wrong type. The three clickable views also get listeners that forward to
 * btOnClick. unbind clears the fields and those listeners, and it can run only once.
 */
package com.obnorel.client_android.order.comments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import studio.sytator.obnorel.R;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  /**
   * Kept so that unbind can detach the click listeners from these views later.
   */
  private View commitComentsClickView;

  private View restaurantBackClickView;

  private View buOkClickView;

  /**
   * The window's decor view is used as the root, so the lookups search the whole activity
   * hierarchy.
   */
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentsActivity_ViewBinding(final CommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.comments_1 = Utils.findRequiredViewAsType(source, R.id.comments_1, "field 'comments_1'", AppCompatRatingBar.class);
    target.restaurant_comment = Utils.findRequiredViewAsType(source, R.id.restaurant_comment, "field 'restaurant_comment'", EditText.class);
    // The view is looked up once and then cast, because it serves as both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.commit_coments, "field 'commit_coments' and method 'btOnClick'");
    target.commit_coments = Utils.castView(view, R.id.commit_coments, "field 'commit_coments'", RTextView.class);
    commitComentsClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls btOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    target.comments_2 = Utils.findRequiredViewAsType(source, R.id.comments_2, "field 'comments_2'", AppCompatRatingBar.class);
    target.comments_3 = Utils.findRequiredViewAsType(source, R.id.comments_3, "field 'comments_3'", AppCompatRatingBar.class);
    target.comments_1_text = Utils.findRequiredViewAsType(source, R.id.comments_1_text, "field 'comments_1_text'", TextView.class);
    target.comments_2_text = Utils.findRequiredViewAsType(source, R.id.comments_2_text, "field 'comments_2_text'", TextView.class);
    target.comments_3_text = Utils.findRequiredViewAsType(source, R.id.comments_3_text, "field 'comments_3_text'", TextView.class);
    target.layout_linear = Utils.findRequiredViewAsType(source, R.id.layout_linear, "field 'layout_linear'", LinearLayout.class);
    target.restaurant_img = Utils.findRequiredViewAsType(source, R.id.restaurant_img, "field 'restaurant_img'", RImageView.class);
    target.restaurant_name = Utils.findRequiredViewAsType(source, R.id.restaurant_name, "field 'restaurant_name'", com.ruffian.library.widget.RTextView.class);
    view = Utils.findRequiredView(source, R.id.restaurant_back, "field 'restaurant_back' and method 'btOnClick'");
    target.restaurant_back = Utils.castView(view, R.id.restaurant_back, "field 'restaurant_back'", ImageView.class);
    restaurantBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    target.layout_type1 = Utils.findRequiredViewAsType(source, R.id.layout_type1, "field 'layout_type1'", LinearLayout.class);
    target.layout_type2 = Utils.findRequiredViewAsType(source, R.id.layout_type2, "field 'layout_type2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bu_ok, "field 'bu_ok' and method 'btOnClick'");
    target.bu_ok = Utils.castView(view, R.id.bu_ok, "field 'bu_ok'", TextView.class);
    buOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    target.image_gif = Utils.findRequiredViewAsType(source, R.id.image_gif, "field 'image_gif'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    // target is nulled before anything else, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity no longer holds references to the views after unbinding.
    target.recyclerView = null;
    target.comments_1 = null;
    target.restaurant_comment = null;
    target.commit_coments = null;
    target.comments_2 = null;
    target.comments_3 = null;
    target.comments_1_text = null;
    target.comments_2_text = null;
    target.comments_3_text = null;
    target.layout_linear = null;
    target.restaurant_img = null;
    target.restaurant_name = null;
    target.restaurant_back = null;
    target.layout_type1 = null;
    target.layout_type2 = null;
    target.bu_ok = null;
    target.image_gif = null;

    // The listeners are removed, and the view references dropped, so none of them can call
    // btOnClick after unbinding.
    commitComentsClickView.setOnClickListener(null);
    commitComentsClickView = null;
    restaurantBackClickView.setOnClickListener(null);
    restaurantBackClickView = null;
    buOkClickView.setOnClickListener(null);
    buOkClickView = null;
  }
}
