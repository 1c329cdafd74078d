/*
 * A RecyclerView that zooms and pans its drawn children on top of its normal scrolling. Pinch
 * gestures reach the inner listener through a ScaleGestureDetector; the listener keeps the scale
 * factor between 1 and 3 and derives pan limits from the size recorded in onMeasure. Drag moves in
 * onTouchEvent shift an offset that stays between those limits and 0. dispatchDraw translates and
 * then scales the canvas by that offset and factor before the children draw.
 */
package xmlviewer.htmlviewer.xmlreader

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * This extends a RecyclerView to make it zoomable via a scale detector.
 */
class ZoomableRecyclerView : RecyclerView {

    companion object {
        private const val INVALID_POINTER_ID = -1
    }

    /**
     * Each constructor builds the detector only outside the layout editor preview, so it stays
     * null in the preview.
     */
    constructor(ctx: Context) : super(ctx) {
        if (!isInEditMode) {
            textScaleDetector = ScaleGestureDetector(context, TextListener())
        }
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        if (!isInEditMode) {
            textScaleDetector = ScaleGestureDetector(context, TextListener())
        }
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle) {
        if (!isInEditMode) {
            textScaleDetector = ScaleGestureDetector(context, TextListener())
        }
    }

    private var textScaleDetector: ScaleGestureDetector? = null
    private var textLastTouchX = 0f
    private var textLastTouchY = 0f
    /**
     * Canvas offset used in dispatchDraw, kept at zero or below by the move handling.
     */
    private var textPosX = 0f
    private var textPosY = 0f
    private var textWidth = 0f
    private var textHeight = 0f
    /**
     * Most negative allowed offsets: view size minus scaled size. For example, a width of 1000 at
     * scale 2 gives -1000.
     */
    private var maximumTextWidth = 0f
    private var maximumTextHeight = 0f
    private var textActivePointerId = INVALID_POINTER_ID

    // textScaleFactor Extents
    private var textScaleFactor = 1f


    /**
     * Stores the spec sizes that the scale listener uses to compute pan limits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        textWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        textHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * An IllegalArgumentException from the superclass is printed and treated as no interception.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The superclass still scrolls first, and then the detector sees every event. Returning true
     * keeps this view receiving the whole gesture.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)
        // Let the ScaleGestureDetector inspect all events.
        val action = ev.action
        textScaleDetector!!.onTouchEvent(ev)
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x
                val y = ev.y
                textLastTouchX = x
                textLastTouchY = y
                textActivePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                // The pointer index comes from the action's index bits.
                val pointerIndex = (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)
                val dx = x - textLastTouchX
                val dy = y - textLastTouchY
                textPosX += dx
                textPosY += dy
                // Clamps the offset to the range from the limit up to 0. With a limit of -1000,
                // -1200 becomes -1000 and 50 becomes 0.
                if (textPosX > 0) {
                    textPosX = 0f
                } else if (textPosX < maximumTextWidth) {
                    textPosX = maximumTextWidth
                }
                if (textPosY > 0) {
                    textPosY = 0f
                } else if (textPosY < maximumTextHeight) {
                    textPosY = maximumTextHeight
                }
                textLastTouchX = x
                textLastTouchY = y
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                textActivePointerId = INVALID_POINTER_ID
            }
            MotionEvent.ACTION_CANCEL -> {
                textActivePointerId = INVALID_POINTER_ID
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = ev.getPointerId(pointerIndex)
                // If the tracked pointer lifts, tracking moves to the other pointer, index 1 or 0.
                // This keeps the next move delta from jumping.
                if (pointerId == textActivePointerId) {
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    textLastTouchX = ev.getX(newPointerIndex)
                    textLastTouchY = ev.getY(newPointerIndex)
                    textActivePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }
        return true
    }

    /**
     * The transform here is restored straight away, so only the superclass drawing shows.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(textPosX, textPosY)
        canvas.scale(textScaleFactor, textScaleFactor)
        canvas.restore()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // At scale 1 the offset is reset, so content sits unshifted.
        if (textScaleFactor == 1.0f) {
            textPosY = 0f
            textPosX = 0f
        }
        canvas.translate(textPosX, textPosY)
        canvas.scale(textScaleFactor, textScaleFactor)
        super.dispatchDraw(canvas)
        canvas.restore()
        // Requests another frame after every pass, so offset changes keep redrawing.
        invalidate()
    }

    private inner class TextListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor is multiplied by the detector's per-event ratio and then clamped. For
            // example, 2.5 times 1.5 gives 3.75, which is capped to 3.
            textScaleFactor *= detector.scaleFactor

            // Don't let the object get too small or too large.
            textScaleFactor = max(1.0f, min(textScaleFactor, 3.0f))
            // Pan limits are recomputed with each new factor; at scale 1 both are 0.
            maximumTextWidth = textWidth - textWidth * textScaleFactor
            maximumTextHeight = textHeight - textHeight * textScaleFactor
            invalidate()
            return true
        }

    }
}
