/*
 * A LinearLayout that inflates a three-step indicator and colors its step images and two connector
 * views to show withdrawal progress. Both constructors inflate and attach the layout, then show
 * step 1; callers move it forward with withdrawStep.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import studio.sytator.obnorel.R;

public class WithdrawalStepLinear extends LinearLayout {
    /**
     * Child references filled once by initlinear; withdrawStep relies on them, so it only works
     * after inflation.
     */
    ImageView step1_imgv;
    ImageView step2_imgv;
    ImageView step3_imgv;
    View step1_view;
    View  step2_view;

    public  WithdrawalStepLinear(Context context){
        super(context);
        initlinear(context);
    }
    public WithdrawalStepLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        initlinear(context);
    }

    private  void initlinear(Context context){
        // Inflating with a null root means the inflated root's own layout_ attributes are not
        // applied; addView then gives it this LinearLayout's default layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.withdrawal_steps_linear, null);
        step1_imgv= v.findViewById(R.id.step1_imgv);
        step2_imgv=v.findViewById(R.id.step2_imgv);
        step3_imgv=v.findViewById(R.id.step3_imgv);
        step1_view=v.findViewById(R.id.step1_view);
        step2_view=v.findViewById(R.id.step2_view);
        this.addView(v);
        withdrawStep(1);
    }

    /**
     * Step 1 colors the first two images and the first connector FFD909, and the third image and
     * second connector D0CCCC. Steps 2 and 3 both color all five FFD909. Any other value leaves
     * the current colors unchanged.
     */
    public void  withdrawStep(int i){
        switch (i){
            case  1:
                step1_imgv.setBackgroundColor(this.getResources().getColor(R.color.FFD909));
                step2_imgv.setBackgroundColor(this.getResources().getColor(R.color.FFD909));
                step3_imgv.setBackgroundColor(this.getResources().getColor(R.color.D0CCCC));
                step1_view.setBackgroundColor(this.getResources().getColor(R.color.FFD909));
                step2_view.setBackgroundColor(this.getResources().getColor(R.color.D0CCCC));
                break;
            case  2:
            case  3:
                step1_imgv.setBackgroundColor(this.getResources().getColor(R.color.FFD909));
                step2_imgv.setBackgroundColor(this.getResources().getColor(R.color.FFD909));
                step3_imgv.setBackgroundColor(this.getResources().getColor(R.color.FFD909));
                step1_view.setBackgroundColor(this.getResources().getColor(R.color.FFD909));
                step2_view.setBackgroundColor(this.getResources().getColor(R.color.FFD909));
                break;
        }
    }
}
