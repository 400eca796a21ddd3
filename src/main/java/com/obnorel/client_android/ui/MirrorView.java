/*
 * Shows any image it is given with a faded, upside-down copy of its lower half added underneath.
 * setImageBitmap, setImageResource and Glide bitmap drawables all go through doReflection, which
 * builds one taller bitmap and hands it to the superclass. Any other non-null drawable is passed
 * to the superclass unchanged, with no reflection.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

public class MirrorView extends AppCompatImageView {
    public MirrorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MirrorView(Context context) {
        this(context,null);
    }

    public MirrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A bitmap image set in XML is reflected once, at construction.
        if (getDrawable() instanceof BitmapDrawable){
            Bitmap bitmap = ((BitmapDrawable)getDrawable()).getBitmap();
            doReflection(bitmap);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        doReflection(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A null drawable is ignored rather than cleared, so the previous image stays on screen.
        if(drawable == null){
            return;
        }
        if (drawable instanceof GlideBitmapDrawable){
            Bitmap bitmap = ((GlideBitmapDrawable)drawable).getBitmap();
            // If a Glide drawable has no bitmap, nothing changes and the old image remains.
            if (bitmap != null){
                doReflection(bitmap);
            }
        }else {
            // Drawables that are not Glide bitmap drawables, including a plain BitmapDrawable, are
            // shown without a reflection.
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // decodeResource returns null when the resource cannot be decoded as a bitmap;
        // doReflection then returns early and the old image stays.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        doReflection(bitmap);
    }

    /**
     * Builds a bitmap 1.5 times the source height: the original on top, a 4-pixel strip, then the
     * flipped lower half faded by a gradient mask. For a 200x100 source the result is 200x150, and
     * the reflection is drawn from y=104.
     */
    private void doReflection(Bitmap bitmap) {
        if (bitmap==null){
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The vertical flip makes createBitmap return the lower half upside down. For an odd
        // height such as 101, the copy starts at row 50 and takes 50 rows.
        matrix.preScale(1, -1);
        Bitmap reflectionImage = Bitmap.createBitmap(bitmap, 0,
                height / 2, width, height / 2, matrix, false);
        // 创建新的bitmap(原bitmap+投影)
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width, (height + height / 2),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithReflection);
        canvas.drawBitmap(bitmap, 0, 0, null);
        Paint defaultPaint = new Paint();
        // A default Paint fills opaque black, so this paints the 4-pixel separator strip between
        // the image and its reflection.
        canvas.drawRect(0, height, width, height + 4, defaultPaint);

        canvas.drawBitmap(reflectionImage, 0, height + 4, null);

        Paint paint = new Paint();

        LinearGradient shader = new LinearGradient(0, bitmap.getHeight(), 0,
                bitmapWithReflection.getHeight() + 4, 0x70ffffff, 0x00000000,
                Shader.TileMode.MIRROR);
        // With DST_IN, the pixels already drawn are kept at the gradient's alpha. The reflection
        // therefore fades from alpha 0x70 at the original's bottom edge to fully transparent at
        // the bottom.
        paint.setShader(shader);

        // 在图片上设置一个xfermode
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // 镜像绘画时候的位置
        canvas.drawRect(0, height, width, bitmapWithReflection.getHeight()
                + 4, paint);


        // Calls the superclass directly so that this class's setImageDrawable override is
        // bypassed.
        super.setImageDrawable(new BitmapDrawable(this.getResources(), bitmapWithReflection));
    }
}
