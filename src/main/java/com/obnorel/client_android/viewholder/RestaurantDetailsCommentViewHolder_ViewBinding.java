/*
 * Binds the views of a comment row layout onto the fields of RestaurantDetailsCommentViewHolder
 * and routes taps on six of them, the content text and the five comment images, to the holder's
 * onclick method. The constructor looks up each view in source by resource id, casts it to the
 * field's type and stores it on the target. The six clickable views are also kept in this class's
 * own fields so that unbind can detach their listeners after the target's fields are cleared.
 * unbind may run only once, because it nulls target and a second call throws.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RImageView;

import studio.sytator.obnorel.R;

public class RestaurantDetailsCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RestaurantDetailsCommentViewHolder target;

  /**
   * Keeps the same view as target.mTvContent so unbind can still reach it after that field has
   * been nulled.
   */
  private View clickedTvContent;
  private View clickedCommentImg1;
  private View clickedCommentImg2;
  private View clickedCommentImg3;
  private View clickedCommentImg4;
  private View clickedCommentImg5;

  public RestaurantDetailsCommentViewHolder_ViewBinding(final RestaurantDetailsCommentViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, cast for the holder's
    // field, then kept and given a listener.
    View view;
    // A required lookup fails with an exception naming the quoted field if the layout lacks the id
    // or the view is of another type, so the layout and these fields must change together.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_comment_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_browse_details_comment_content, "field 'mTvContent' and method 'onclick'");
    target.mTvContent = Utils.castView(view, R.id.tv_browse_details_comment_content, "field 'mTvContent'", TextView.class);
    clickedTvContent = view;
    // The debouncing listener keeps quick repeated taps from each reaching onclick. The tapped
    // view is passed through so onclick can tell which of the six views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_browse_details_comment_time, "field 'mTvTime'", TextView.class);
    target.mTvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'mTvStar'", TextView.class);
    // img_layout and the fields bound at the end get no listener; only the content text and the
    // five images are clickable.
    target.img_layout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'img_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_img1, "field 'comment_img1' and method 'onclick'");
    target.comment_img1 = Utils.castView(view, R.id.comment_img1, "field 'comment_img1'", RImageView.class);
    clickedCommentImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_img2, "field 'comment_img2' and method 'onclick'");
    target.comment_img2 = Utils.castView(view, R.id.comment_img2, "field 'comment_img2'", RImageView.class);
    clickedCommentImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_img3, "field 'comment_img3' and method 'onclick'");
    target.comment_img3 = Utils.castView(view, R.id.comment_img3, "field 'comment_img3'", RImageView.class);
    clickedCommentImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_img4, "field 'comment_img4' and method 'onclick'");
    target.comment_img4 = Utils.castView(view, R.id.comment_img4, "field 'comment_img4'", RImageView.class);
    clickedCommentImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_img5, "field 'comment_img5' and method 'onclick'");
    target.comment_img5 = Utils.castView(view, R.id.comment_img5, "field 'comment_img5'", RImageView.class);
    clickedCommentImg5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", RImageView.class);
    target.type_1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type_1'", LinearLayout.class);
    target.type_2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type_2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RestaurantDetailsCommentViewHolder target = this.target;
    // Guards against a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the holder so it no longer refers to the bound layout.
    target.mTvName = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvStar = null;
    target.img_layout = null;
    target.comment_img1 = null;
    target.comment_img2 = null;
    target.comment_img3 = null;
    target.comment_img4 = null;
    target.comment_img5 = null;
    target.user_image = null;
    target.type_1 = null;
    target.type_2 = null;

    // Listeners are removed through the saved views, because the holder's matching fields are
    // already null at this point.
    clickedTvContent.setOnClickListener(null);
    clickedTvContent = null;
    clickedCommentImg1.setOnClickListener(null);
    clickedCommentImg1 = null;
    clickedCommentImg2.setOnClickListener(null);
    clickedCommentImg2 = null;
    clickedCommentImg3.setOnClickListener(null);
    clickedCommentImg3 = null;
    clickedCommentImg4.setOnClickListener(null);
    clickedCommentImg4 = null;
    clickedCommentImg5.setOnClickListener(null);
    clickedCommentImg5 = null;
  }
}
