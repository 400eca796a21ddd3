/*
 * Horizontal row of category tags, one TextView per ChildCategoryBean, built by addTagViews and
 * highlighted by setChoosed. TextViews are cached in textViews by tag index and reused on later
 * rebuilds, while childCategoryBeans keeps the bean list that setChoosed searches by id.
 * choosedindex tracks which cached view carries the selected style. addTagViews must run before
 * setChoosed, because selection looks views up by index in the cache. Clicks report the tag index
 * and its on-screen x position to an OnItemClickListener.
 */
package com.obnorel.client_android.restaurant.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnorel.client_android.bean.ChildCategoryBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PxDpUtil;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class ReclassifyTagLinearLayout extends LinearLayout {

    private List<ChildCategoryBean> childCategoryBeans = new ArrayList<ChildCategoryBean>();

    /**
     * Cache of tag views: entry i is the view for tag i, reused when addTagViews runs again.
     */
    List<TextView> textViews = new ArrayList<TextView>();
    /**
     * Index of the tag currently shown as selected; removeAllViews resets it to 0.
     */
    private int choosedindex = 0;

    public ReclassifyTagLinearLayout(Context context) {
        super(context);
    }

    /**
     * -1 means no limit; otherwise only tags with index below maxNum are built.
     */
    int maxNum = -1;
    float textSize = 12f;


    boolean ellipsize_end = true;
    int text_color;
    int bg_shape;

    float paddingTop;
    float paddingbottom;
    float paddingRight;
    float paddingLeft;
    float marginLeft;
    float marginTop;
    float marginRight;
    float marginBottom;
    public ReclassifyTagLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by numeric index into the TagLinearLayout styleable. A text_color of
        // -1 marks "not set", which selects the default two-style colouring in doCreatTagTextview.
        TypedArray typearry = context.obtainStyledAttributes(attrs,R.styleable.TagLinearLayout);
        text_color = typearry.getColor(11,-1);
        bg_shape = typearry.getResourceId(0,R.drawable.shop_list_tag2_3_shape);
        maxNum = typearry.getInteger(6,-1);
        textSize = typearry.getFloat(12,12f);

        paddingTop = typearry.getFloat(10,0);
        paddingbottom = typearry.getFloat(7,0);
        paddingRight = typearry.getFloat(9,0);
        paddingLeft = typearry.getFloat(8,0);

        marginLeft = typearry.getFloat(3,0);
        marginTop = typearry.getFloat(5,0);
        marginRight = typearry.getFloat(4,0);
        marginBottom = typearry.getFloat(3,0);

        ellipsize_end = typearry.getBoolean(1,true);
        typearry.recycle();
    }


    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener t_onItemClickListener) {
        onItemClickListener = t_onItemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Replaces the bean list, trims the view cache to the new size, then builds or reuses one view
     * per tag until maxNum is reached. Any exception stops the loop and is swallowed, so tags
     * built before it stay in place.
     */
    public void addTagViews (List<ChildCategoryBean> tagstr) {
        try {

        childCategoryBeans.clear();
        childCategoryBeans.addAll(tagstr);
         // Removes from the end so the remaining indices stay valid; for example, a cache of 5 and
         // a new list of 3 removes entries 4 and then 3.
         for(int i = textViews.size()-1;i >= tagstr.size();i--){
             textViews.remove(i);
         }
        for (int i = 0; i < tagstr.size(); i++) {
            ChildCategoryBean data = tagstr.get(i);
            String tag = LanguageUtil.getZhEn(data.getName_zh_cn(),data.getName_en(),data.getName_de());
            // A true return means the limit was hit; with maxNum 3, tags 0, 1 and 2 are built and
            // the loop returns at i = 3.
            boolean maxreturn = doCreatTagTextview(getContext(), i,tag);
            if (maxreturn) {
                return;
            }
        }
        }catch (Exception e){

        }
    }

    /**
     * Also clears the beans and resets the selection, but keeps the textViews cache so the next
     * addTagViews can reuse those views.
     */
    @Override
    public void removeAllViews() {
        super.removeAllViews();
        childCategoryBeans.clear();
        choosedindex = 0;
    }

    /**
     * Reuses the cached view at this index, or creates a new one, then styles it, adds it as a
     * child and caches it if it is new. It returns true only when index equals maxNum.
     */
    private boolean doCreatTagTextview(final Context context, int index, String tag) {
        if (maxNum != -1) {
            if (index == maxNum) {
                return true;
            }
        }
        TextView mytextview = null;

        if(index <= textViews.size()-1){
            mytextview = textViews.get(index);
        }else{
            mytextview  = new TextView(context);
        }

        // The view tag holds the index, which the click listener reads at click time.
        mytextview.setTag(index);
        RelativeLayout.LayoutParams layotp =new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,  LayoutParams.MATCH_PARENT);

        mytextview.setPadding(PxDpUtil.dp2px(paddingLeft),PxDpUtil.dp2px(paddingTop),PxDpUtil.dp2px(paddingRight),PxDpUtil.dp2px(paddingbottom));
        mytextview.setMinWidth(PxDpUtil.dp2px(60f));
        mytextview.setTextSize(textSize);

        mytextview.setEllipsize(TextUtils.TruncateAt.END);
        mytextview.setSingleLine(true);
        mytextview.setGravity(Gravity.CENTER);
        // Without a configured color, tag 0 gets the tag1 shape and its own color, while later
        // tags get the tag2_3 shape, another color and a left margin. With a configured color,
        // every tag uses that color and bg_shape, and only tag 0 has no left margin. An opaque
        // white color attribute (0xFFFFFFFF) equals -1, so it also takes the default branch.
        if(text_color == -1){
            if (index == 0) {
                mytextview.setTextColor(context.getResources().getColor(R.color.FF0000));
                mytextview.setBackground(context.getResources().getDrawable(R.drawable.shop_list_tag1_shape));
            }else{
                layotp.setMargins(PxDpUtil.dp2px(marginLeft),0,0,0);
                mytextview.setBackground(context.getResources().getDrawable(R.drawable.shop_list_tag2_3_shape));
                mytextview.setTextColor(context.getResources().getColor(R.color.EE8033));
            }
        }else{
            mytextview.setTextColor(text_color);
            mytextview.setBackground(context.getResources().getDrawable(bg_shape));
            if (index != 0) {
                layotp.setMargins(PxDpUtil.dp2px(marginLeft),0,0,0);
            }
        }

        mytextview.setLayoutParams(layotp);
        mytextview.setText(tag);
        final TextView finalMytextview = mytextview;
        // location[0] is the view's left edge in window coordinates at the moment of the click.
        mytextview.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int[] location = new int[2];
                finalMytextview.getLocationInWindow(location);
                onItemClickListener.doClick((int)finalMytextview.getTag(),location[0]);
            }
        });
        addView(mytextview);
        // Appends only new views; a reused view already sits in its slot.
        if(textViews.size() <= index){
           textViews.add(mytextview);
        }
        return false;
    }


    /**
     * Searches the beans by id, highlights the match, and unhighlights the previous choice if it
     * differs. For example, with choosedindex 0 and the id matching index 2, view 2 is checked,
     * view 0 is unchecked, and choosedindex becomes 2. With no match, the current choice is
     * unhighlighted, but choosedindex keeps its value.
     */
    public void setChoosed(String Chosedid){
        if(childCategoryBeans == null || Chosedid == null){
            return;
        }
        boolean isfinded = false;
        for(int i = 0 ; i < childCategoryBeans.size();i++){
            ChildCategoryBean childCategoryBean = childCategoryBeans.get(i);
            if(Chosedid.equals(childCategoryBean.getId())){
                isfinded = true;
                getCheckedTv(i,true);
                if(choosedindex != i){
                    getCheckedTv(choosedindex,false);
                    choosedindex = i;
                }
                break;
            }
        }
        if(!isfinded){
            getCheckedTv(choosedindex,false);
        }

    }


    /**
     * An index outside the cache, such as a bean past the maxNum limit, throws; the exception is
     * caught and printed, and no view changes.
     */
    private void getCheckedTv(int index,boolean ischecked) {
        try {

            TextView mTextView = textViews.get(index);
            if (ischecked) {
                mTextView.setTextColor(getContext().getResources().getColor(R.color.FFD909));
                mTextView.setBackground(getContext().getResources().getDrawable(R.drawable.reclassify_sel_bg));
            } else {
                mTextView.setTextColor(getContext().getResources().getColor(R.color.C666666));
                mTextView.setBackground(getContext().getResources().getDrawable(R.drawable.reclassify_unsel_bg));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the internal list itself, so a caller that changes it also changes what setChoosed
     * searches.
     */
    public List<ChildCategoryBean> getChildCategoryBeans() {
        return childCategoryBeans;
    }

    /**
     * index is the tag position; x is the tag's left edge in window pixels.
     */
    public interface OnItemClickListener {
        void doClick(int index,float x);
    }
}
