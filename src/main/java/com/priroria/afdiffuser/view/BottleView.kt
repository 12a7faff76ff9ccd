/*
 * Draws a bottle bitmap over a fill rectangle whose top follows a level from 10 to 100, filled
 * with a tiled blue or red bitmap shader. setProgress picks the shader. When the level hits the
 * floor of 10, it starts an RxJava timer that blinks the fill every 500 ms, and any higher value
 * stops the timer. setProgressAndAnima animates from the current level by calling setProgress on
 * every frame. The view sizes itself exactly to the bottle bitmap and disposes the timer when it
 * is detached from the window.
 */
package com.priroria.afdiffuser.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator

import com.priroria.afdiffuser.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class BottleView : View {

    companion object {
        private const val MAX_VOLUME = 100f
        /**
         * LINE_TOP and LINE_BOTTOM are fractions of the view height: a full level reaches 12% down
         * from the top, and the fill rectangle ends at 99%.
         */
        private const val LINE_TOP = 0.12f
        private const val LINE_BOTTOM = 0.99f
    }

    /**
     * This is non-null only while the blink timer runs, and startLowFlash checks it so that a
     * second subscription is never created.
     */
    private var disposable: Disposable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var mWidth: Float = 0f
    private var mHeight: Float = 0f
    private val bottleSelf: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.bottle_self)
    private val bottleBlue: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.bottle_blue)
    private val bottleRed: Bitmap =
        BitmapFactory.decodeResource(resources, R.mipmap.bottle_red)
    private val mPaint: Paint = Paint().apply {
        isAntiAlias = true
    }
    private val mFillPaint: Paint = Paint().apply {
        /**
         * isAntiAlias 受锯齿影响
         */
        isAntiAlias = true
    }

    private var progress: Int = MAX_VOLUME.toInt()

    /**
     * This is built at zero size during construction; onSizeChanged replaces it, and onDraw only
     * moves its top.
     */
    private var rectDest: RectF = RectF(0f, 0f, mWidth, mHeight * LINE_BOTTOM)

    /**
     * When false, onDraw skips the fill so the bottle looks empty; the blink timer flips it.
     */
    private var isFlash = true

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
        rectDest = RectF(0f, 0f, mWidth, mHeight * LINE_BOTTOM)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's specs are ignored, so the view always matches the bottle bitmap drawn at
        // 0,0.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(bottleSelf.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(bottleSelf.height, MeasureSpec.EXACTLY)
        )
    }

    fun setProgress(progress: Int) {
        // Any value at or below 10 is clamped to 10, so the red shader and the blink start for
        // every such input.
        this.progress = if (progress <= 10) 10 else progress
        if (this.progress <= 10) {
            mFillPaint.shader = BitmapShader(bottleRed, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            startLowFlash()
        } else {
            mFillPaint.shader =
                BitmapShader(bottleBlue, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            endLowFlash()
        }
        postInvalidate()
    }

    fun setProgressAndAnima(progress: Int) {
        // from must be read before this.progress is overwritten, or the animation would start at
        // its own end value.
        val from = this.progress
        this.progress = if (progress <= 10) 10 else progress
        if (this.progress <= 10) {
            mFillPaint.shader = BitmapShader(bottleRed, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        } else {
            mFillPaint.shader =
                BitmapShader(bottleBlue, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
        ValueAnimator.ofInt(from, this.progress).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            // Every frame goes back through setProgress, so the blink starts when the animated
            // value reaches 10 and stops when it leaves.
            addUpdateListener { setProgress(it.animatedValue.toString().toInt()) }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One level step equals 0.87% of the height. For a height of 200, stepHeight is 1.74, and
        // progress 50 gives top = 50 × 1.74 + 24 = 111.
        val stepHeight = (this.height * (LINE_BOTTOM - LINE_TOP)) / 100
        val top = (100f - progress) * stepHeight + this.height * LINE_TOP
        //更新绘制的顶部坐标
        rectDest.top = top
        if (isFlash) {
            canvas.drawRect(rectDest, mFillPaint)
        }
        //画瓶子
        canvas.drawBitmap(bottleSelf, 0f, 0f, mPaint)
    }

    private fun startLowFlash() {
        if (disposable == null) {
            // The timer emits 0, 1, 2 … every 500 ms starting immediately. Even ticks map to true,
            // so on the main thread the fill shows for 500 ms and then hides for 500 ms.
            disposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                .map { tick -> tick % 2 == 0L }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ flash ->
                    isFlash = flash
                    Log.e("TAG", "startLowFlash: $isFlash")
                    postInvalidate()
                }, { }, { })
        }
    }

    private fun endLowFlash() {
        // Visibility is restored before disposing, so the fill is never left hidden mid-blink.
        isFlash = true
        postInvalidate()
        disposable?.dispose()
        disposable = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here keeps the timer from invalidating a view that has left the window.
        disposable?.dispose()
        disposable = null
    }
}
