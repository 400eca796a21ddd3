/*
 * Builds a horizontal row of tag TextViews from a comma-separated string or a list of hot-search
 * entries, and stops once a count limit or the remaining width runs out. Colour, background,
 * padding, margin, text size and the ellipsizing mode come from XML attributes read in the
 * two-argument constructor. measureWidth holds the space still free and has to be set before tags
 * are added, because every added tag subtracts from it and a value of zero lets no tag in. A tap
 * on a tag reports that tag's position to the OnItemClickListener.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PxDpUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class TagLinearLayout extends LinearLayout {

    public TagLinearLayout(Context context) {
        super(context);
    }

    /**
     * Remaining pixel budget for the row. addTagViews never resets it, so a second call continues
     * from whatever space the first call left.
     */
    int measureWidth = 0;

    public int getMeasureWidth() {
        return measureWidth;
    }

    public void setMeasureWidth(int measureWidth) {
        this.measureWidth = measureWidth;
    }
    /**
     * The value -1 means no count limit. Any other value is the number of tags allowed.
     */
    int maxNum = -1;
    float textSize = 12f;
    /**
     * When true, each tag is budgeted as if only a fixed short sample plus an ellipsis has to fit,
     * so a long tag can still be added and shown truncated.
     */
    boolean ellipsize_end=true;
    int  text_color;
    private boolean textColorSet;
    int  bg_shape;
    float paddingTop;
    float paddingbottom;
    float paddingRight;
    float paddingLeft;
    float marginLeft;
    float marginTop;
    float marginRight;
    float marginBottom;
    public TagLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TagLinearLayout);
        // When no colour is given, the built-in first/other tag styling below is used.
        textColorSet = mTypedArray.hasValue(11);
        // The -1 fallback never takes effect, because text_color is applied only in the branch
        // where the attribute is present.
        text_color =mTypedArray.getColor(11,-1);
        // Used only in the custom-colour branch of doCreatTagTextview.
        bg_shape =mTypedArray.getResourceId(0,R.drawable.shop_list_tag2_3_shape);
        maxNum= mTypedArray.getInteger(6,-1);
        textSize= mTypedArray.getFloat(12,12f);
        // Padding and margin values are read as dp floats and converted with dp2px when each tag
        // is built.
        paddingTop=mTypedArray.getFloat(10,0);
        paddingbottom=mTypedArray.getFloat(7,0);
        paddingRight=mTypedArray.getFloat(9,0);
        paddingLeft=mTypedArray.getFloat(8,0);
        marginLeft=mTypedArray.getFloat(3,0);
        marginTop=mTypedArray.getFloat(5,0);
        marginRight=mTypedArray.getFloat(4,0);
        marginBottom=mTypedArray.getFloat(3,0);
        ellipsize_end=mTypedArray.getBoolean(1,true);
        mTypedArray.recycle();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    public void addTagViews(String tags2){
        // String.split keeps empty pieces between commas, so ",," yields empty tags. Each piece's
        // index drives the first-tag styling and the click position.
        String[] disStringArry   = tags2.split(",");
        for(int i=0;i<disStringArry.length;i++){
            boolean flg  =doCreatTagTextview(this.getContext(),i,disStringArry[i]);
            if(flg){
                break;
            }
        }
    }
    public void addTagViews(List<BannerBean2.SearchHotBean> hotList){
        for(int i=0;i<hotList.size();i++){
            BannerBean2.SearchHotBean searchHot=hotList.get(i);
            // The three localized names go through LanguageUtil.getZhEn, and its result becomes
            // the tag text.
            boolean flg  =doCreatTagTextview(this.getContext(),i,LanguageUtil.getZhEn(searchHot.getSearch_name_zh_cn(),searchHot.getSearch_name_en(),searchHot.getSearch_name_de()));
            if(flg){
                break;
            }
        }
    }
    // Returns true when no further tags should be added (limit reached or no room left).
    private boolean doCreatTagTextview(Context context, int i, String tagString){

        // i rises from 0 and callers stop on the first true, so an equality test is enough. With
        // maxNum 3, indices 0 to 2 are added and index 3 ends the loop.
        if(maxNum != -1&&i==maxNum){
            return true;
        }
        TextView textView = new TextView(context);
        // Stores the position so the shared click lambda can read it back from the view.
        textView.setTag(i);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        textView.setPadding(PxDpUtil.dp2px(paddingLeft), PxDpUtil.dp2px(paddingTop), PxDpUtil.dp2px(paddingRight), PxDpUtil.dp2px(paddingbottom));
        textView.setTextSize(textSize);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        if(!textColorSet){//没有的绘制方式
            if (i == 0) {
                textView.setTextColor(context.getResources().getColor(R.color.FC581B));
                textView.setBackground(context.getResources().getDrawable(R.drawable.shop_list_tag1_shape));
            } else {
                // Only tags after the first get a left margin, so the row starts flush with no
                // leading gap.
                params.setMargins(PxDpUtil.dp2px(marginLeft), 0, 0, 0);
                textView.setBackground(context.getResources().getDrawable(R.drawable.shop_list_tag2_3_shape));
                textView.setTextColor(context.getResources().getColor(R.color.FFFFBD09));
            }

        }else{
            textView.setTextColor(text_color);
            textView.setBackground(context.getResources().getDrawable(bg_shape));
            if(i!=0){
                params.setMargins(PxDpUtil.dp2px(marginLeft), 0, 0, 0);
            }
        }

        // A tag whose text equals the previous string, ignoring case, overrides the styling above.
        // It gets red text, its own background, a 20dp icon on its left and padding only on the
        // right.
        if(this.getContext().getResources().getString(R.string.previous).equalsIgnoreCase(tagString)){
            textView.setCompoundDrawablePadding(PxDpUtil.dp2px(4));
            textView.setPadding(0, 0, PxDpUtil.dp2px(paddingRight), 0);
            textView.setTextColor(context.getResources().getColor(R.color.FF0000));
            textView.setBackground(context.getResources().getDrawable(R.drawable.shop_list_pre_tag));
            Drawable drawable = MyApplication.getInstance().getResources().getDrawable(R.drawable.shop_li_pretag_drl);
            drawable.setBounds(0, 0, PxDpUtil.dp2px(20), PxDpUtil.dp2px(20));
            textView.setCompoundDrawables(drawable,null,null,null);
        }

        textView.setLayoutParams(params);
        textView.setText(tagString);
        textView.setOnClickListener(v -> {
            if(onItemClickListener!=null){
                int j = (int) v.getTag();
                onItemClickListener.doClick(j);
            }
        });
       // Estimated space the tag needs: left and right compound padding, the measured text (or the
       // fixed sample when ellipsizing), plus 8dp slack.
       int temp1=0;
        if(ellipsize_end){
         temp1 = textView.getCompoundPaddingRight() + textView.getCompoundPaddingLeft() + (int) textView.getPaint().measureText(" 测试 …")+PxDpUtil.dp2px(8);
        }else{
         temp1 = textView.getCompoundPaddingRight() + textView.getCompoundPaddingLeft() + (int) textView.getPaint().measureText(tagString)+PxDpUtil.dp2px(8);
        }

        // Worked example without ellipsizing: measureWidth 300 and temp1 80 adds the tag and
        // leaves 220. With ellipsizing, text 100, temp1 80 and sample 50 give 300-180+50=170. The
        // net deduction is the real text width plus padding plus 8dp.
        if (measureWidth > temp1  ) {
             this.addView(textView);
             if(ellipsize_end){
                 measureWidth = (int) (measureWidth-(textView.getPaint().measureText(textView.getText().toString())+temp1));
                     // Here the tag has already been added and may show truncated, but true still
                     // stops any further tags.
                     if( measureWidth<0){
                         return true;
                     };
                 measureWidth = measureWidth+(int) textView.getPaint().measureText(" 测试 …");
             }else{
                 measureWidth = measureWidth-temp1;
             }
     return false;
        } else {
            return true;
        }

    }
    /**
     * Optional. Taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
    /**
     * doClick receives the tag's index in the input string or list.
     */
    public interface OnItemClickListener{
       public void doClick(int i);
    }
}
