package com.priroria.afdiffuser.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.priroria.afdiffuser.R
import kotlin.math.abs

/**
 * Row with a swipe menu: the first child fills the row, the other children form a menu beside it
 * (on the right when leftSwipe, else on the left), revealed by a horizontal drag.
 */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /** While the menu is open, a tap on the content closes it instead of clicking the content. */
    var isIos = true
    /** A drag toward the left reveals a menu on the right. */
    var isLeftSwipe = true
    /** Turning swiping off also closes the menu. */
    var isSwipeEnable = true
        set(value) {
            field = value
            if (!value) scrollTo(0, 0)
        }

    /**
     * The smallest move, in pixels, that counts as a drag rather than a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    private var tapToClose = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout).apply {
            isIos = getBoolean(R.styleable.SwipeMenuLayout_ios, true)
            isLeftSwipe = getBoolean(R.styleable.SwipeMenuLayout_leftSwipe, true)
            isSwipeEnable = getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no children the default measure applies and there is no menu.
        if (childCount == 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val content = getChildAt(0)
        // The content takes the row's width whatever its own layout width says; its height becomes
        // the row's height.
        content.measure(getChildMeasureSpec(widthMeasureSpec, 0, ViewGroup.LayoutParams.MATCH_PARENT),
            getChildMeasureSpec(heightMeasureSpec, 0, content.layoutParams.height))
        val height = content.measuredHeight
        menuWidth = 0
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.layoutParams.width),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            menuWidth += child.measuredWidth
        }
        // The row is only as wide as the content, so the menu lies outside the bounds until
        // scrolled in.
        setMeasuredDimension(content.measuredWidth, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) return
        val content = getChildAt(0)
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        // The menu starts right of the content, or grows leftwards from 0.
        var x = if (isLeftSwipe) content.measuredWidth else 0
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            // E.g. two 80 px items on the left side lie at -80..0 and -160..-80.
            if (!isLeftSwipe) x -= w
            child.layout(x, 0, x + w, child.measuredHeight)
            if (isLeftSwipe) x += w
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnable) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                down(ev)
                dragging = false
                // ev.x + scrollX is the touch in content coordinates
                tapToClose = isIos && scrollX != 0 && ev.x + scrollX in 0f..getChildAt(0).width.toFloat()
            }
            MotionEvent.ACTION_MOVE -> startDrag(ev)
        }
        // Intercepting takes the rest of the gesture from the child, so a tap that closes the menu
        // never reaches the content.
        return dragging || tapToClose
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeEnable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> down(ev)
            MotionEvent.ACTION_MOVE -> {
                startDrag(ev)
                if (dragging) {
                    // A finger moving left (ev.x falling) raises scrollX, which shifts the
                    // children left and shows a right-side menu.
                    val x = scrollX + (lastX - ev.x).toInt()
                    // Fully open is scrollX = menuWidth on the right side, or -menuWidth on the
                    // left.
                    scrollTo(if (isLeftSwipe) x.coerceIn(0, menuWidth) else x.coerceIn(-menuWidth, 0), 0)
                }
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap on the content of an open menu closes it; otherwise the menu snaps open
                // past half its width, e.g. more than 60 of 120 px.
                val open = !(tapToClose && !dragging) && abs(scrollX) > menuWidth / 2
                scrollTo(if (open) (if (isLeftSwipe) menuWidth else -menuWidth) else 0, 0)
                dragging = false
                tapToClose = false
            }
        }
        // Every event is consumed so that the MOVE and UP of the gesture keep coming here.
        return true
    }

    private fun down(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        lastX = ev.x
    }

    /** A move past the touch slop, more horizontal than vertical, starts a drag. */
    private fun startDrag(ev: MotionEvent) {
        if (!dragging && abs(ev.x - downX) > touchSlop && abs(ev.x - downX) > abs(ev.y - downY)) {
            dragging = true
            // Keeps ancestors from intercepting the rest of this horizontal drag.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }
}
