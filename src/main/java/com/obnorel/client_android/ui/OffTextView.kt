/*
 * Draws a discount label. Any text set on the view is split at a language-specific marker and
 * colored in two parts. The view hides itself when its text is empty. Colors, stroke width, corner
 * radius and flags come from the BorderTextView styleable in init, which also measures the marker
 * width and re-applies the current text. onDraw then paints either separate border lines or a
 * rounded outline, optionally with a filled right segment as wide as the marker.
 */
package com.obnorel.client_android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.obnorel.client_android.utils.LanguageUtil
import studio.sytator.obnorel.R

class OffTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,defStyleAttr: Int=0
) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private val language = LanguageUtil.languageType()

    /**
     * Applies the colors read from attributes in init.
     */
    private fun setTextStyle(discount: CharSequence): CharSequence {
        return setTextStyle( discount,  num_Color, text_Color)
    }

    /**
     * The marker is " 折 " when languageType() is 0 and " off " otherwise. The text before it gets
     * colorNum; text from the marker up to the final character gets colorText. Example: "8 折 起"
     * has the marker at 1, so colorNum covers [0,1) and colorText covers [1,4).
     */
    fun setTextStyle(discount: CharSequence, colorNum: Int, colorText: Int): CharSequence {
        try {
            var splitIndex: Int
            if (LanguageUtil.languageType()==0){
                splitIndex = discount.indexOf(" 折 ")
            }else{
                splitIndex = discount.indexOf(" off ")
            }
            val builder = SpannableStringBuilder(discount)
            val span = ForegroundColorSpan(colorNum)
            val spanText = ForegroundColorSpan(colorText)
            builder.setSpan(span, 0, splitIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(spanText, splitIndex, discount.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        } catch (e: Exception) {
            return discount
        }
    }

    /**
     * Every text assignment, including those from XML, passes through setTextStyle. Null is styled
     * as an empty string. Visibility follows the original argument: null or empty text makes the
     * view GONE, and anything else makes it VISIBLE.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(setTextStyle(text ?: ""), type)
        if (TextUtils.isEmpty(text)) {
            this.visibility = GONE
        } else {
            this.visibility = VISIBLE
        }
    }

    private var strokeColor = 0
    private var fillColor = 0

    private var num_Color = 0

    private var text_Color = 0
    private var border_strokeWidth = 0f
    private var cornerRadius = 0f

    private var isTextSameColor = false

    private var borderSkipLeft = false
    private var borderSkipTop = false
    private var borderSkipRight = false
    private var borderSkipBottom = false


    /**
     * Used only when cornerRadius is positive: fills a rounded segment at the right end of the
     * outline.
     */
    private var needFillRight = false

    private val paint: Paint
    private val paint_fill: Paint
    private val rectF: RectF
    private val rectF_fill: RectF
    private val path: Path
    /**
     * Radius pairs in Path order: top-left, top-right, bottom-right, bottom-left. Only the right
     * corners are rounded, matching the right end of the outline.
     */
    val radii: FloatArray
    /**
     * Marker width, measured once with the view's own text paint. A later change of text size does
     * not update it.
     */
    val textWidth: Float

    init {
        // Each attribute has a default when absent: gray stroke, white fill, the FE0201 color
        // resource for the number part, white for the rest, zero width and radius, and every flag
        // false.
        val tArray = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView)
        strokeColor = tArray.getColor(R.styleable.BorderTextView_borderStrokeColor, Color.GRAY)
        fillColor = tArray.getColor(R.styleable.BorderTextView_fillColor, Color.WHITE)
        num_Color = tArray.getColor(R.styleable.BorderTextView_numColor, resources.getColor(R.color.FE0201))
        text_Color = tArray.getColor(R.styleable.BorderTextView_textColor, Color.WHITE)
        border_strokeWidth = tArray.getDimension(R.styleable.BorderTextView_borderStrokeWidth, 0f)
        cornerRadius = tArray.getDimension(R.styleable.BorderTextView_cornerRadius, 0f)
        isTextSameColor = tArray.getBoolean(R.styleable.BorderTextView_textColorSameStroke, false)
        borderSkipLeft = tArray.getBoolean(R.styleable.BorderTextView_borderSkipLeft, false)
        borderSkipTop = tArray.getBoolean(R.styleable.BorderTextView_borderSkipTop, false)
        borderSkipRight = tArray.getBoolean(R.styleable.BorderTextView_borderSkipRight, false)
        borderSkipBottom = tArray.getBoolean(R.styleable.BorderTextView_borderSkipBottom, false)
        needFillRight = tArray.getBoolean(R.styleable.BorderTextView_fillRight, false)
        // The typed array is recycled once all values are copied into fields, and it is not read
        // afterwards.
        tArray.recycle()

        // 边线画笔
        paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.isAntiAlias = true
        paint.strokeWidth = border_strokeWidth

        // 填充画笔
        paint_fill = Paint()
        paint_fill.style = Paint.Style.FILL
        paint_fill.color = fillColor
        paint_fill.isAntiAlias = true

        rectF = RectF()
        rectF_fill = RectF()
        path = Path()
        radii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f)
        // 文字画笔测量后缀宽度
        if (language==0){
            // Measures the same marker that setTextStyle searches for, chosen by the same language
            // value.
            textWidth = getPaint().measureText(" 折 ")
        }else{
            textWidth = getPaint().measureText(" off ")
        }
        // Restyle the text set by the base constructor, now that the colors are known.
        setText(text)
    }

    /**
     * Borders are drawn before super.onDraw, so the text is painted over them.
     */
    override fun onDraw(canvas: Canvas?) {
        if (this.visibility != GONE) {
            val height = this.measuredHeight.toFloat()
            val width = this.measuredWidth.toFloat()
            if (canvas != null) {
                // With no corner radius, each side is a separate line along the view's edges, and
                // each side can be skipped. The skip flags have no effect in the rounded branch.
                if (cornerRadius <= 0) {
                    if (!borderSkipLeft) canvas.drawLine(0f, height, 0f, 0f, paint)
                    if (!borderSkipTop)  canvas.drawLine(0f, 0f, width, 0f, paint)
                    if (!borderSkipRight)  canvas.drawLine(width, 0f, width, height, paint)
                    if (!borderSkipBottom)  canvas.drawLine(width, height, 0f, height, paint)
                } else {
                    // The outline is inset by the stroke width on every side. For example, a
                    // 100x40 view with stroke 2 draws from (2,2) to (98,38).
                    rectF.left = border_strokeWidth
                    rectF.top = border_strokeWidth
                    rectF.right = width - border_strokeWidth
                    rectF.bottom = height - border_strokeWidth
                    canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

                    if (needFillRight){
                        path.reset()
                        // The fill reaches textWidth to the left of the outline's right edge and
                        // is drawn after the outline. For example, with right at 98 and textWidth
                        // 30, it spans 68 to 98.
                        this.rectF_fill.left = rectF.right - textWidth
                        this.rectF_fill.top = rectF.top
                        this.rectF_fill.right = rectF.right
                        this.rectF_fill.bottom = rectF.bottom
                        this.path.addRoundRect(this.rectF_fill, this.radii, Path.Direction.CW)
                        canvas.drawPath(path, paint_fill)
                    }
                }
            }
        }
        super.onDraw(canvas)
    }

    fun initOffBg(canvas: Canvas?) {

    }

}
