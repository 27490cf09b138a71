// Stands in for AndroidFastScroll (me.zhanghai.android.fastscroll, an AAR over androidx that no registry here serves):
// FastScroller, its ViewHelper and ViewHelperProvider, the RecyclerView/ScrollView/WebView helpers and the
// scrollbar's show/hide animation, drawn in the view's overlay.
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.function.Consumer

/** FastScroller.ViewHelper: the scroll range and offset of the view, and scrolling it. */
interface FastScrollHelper {
    fun getScrollRange(): Int

    fun getScrollOffset(): Int

    fun scrollTo(offset: Int)
}

/** ViewHelperProvider: a view that brings its own helper. */
interface FastScrollable {
    fun getViewHelper(): FastScrollHelper
}

/** A helper for a view that scrolls its content with scrollTo; the range is the content height. */
open class ScrollingViewFastScrollHelper(private val view: View, private val range: () -> Int) : FastScrollHelper {
    override fun getScrollRange(): Int = range()

    override fun getScrollOffset(): Int = view.scrollY

    override fun scrollTo(offset: Int) {
        view.scrollTo(view.scrollX, offset)
    }
}

/** RecyclerViewHelper: the list's content is its laid-out children. */
class RecyclerViewFastScrollHelper(view: RecyclerView) : ScrollingViewFastScrollHelper(view, {
    /**
     * Here the range is the bottom of the last laid-out child plus the bottom padding, so an empty
     * list gives 0, whereas AndroidFastScroll's RecyclerViewHelper multiplies the item count by
     * the item height and adds both paddings.
     */
    if (view.childCount == 0) 0 else view.getChildAt(view.childCount - 1).bottom + view.paddingBottom
})

/** FastScrollScrollView: a ScrollView with its helper. */
open class FastScrollHelperScroll @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs), FastScrollable {
    override fun getViewHelper(): FastScrollHelper =
        ScrollingViewFastScrollHelper(this) { if (childCount == 0) 0 else getChildAt(0).height + paddingTop + paddingBottom }
}

/** FastScrollWebView: a WebView with its helper. */
open class FastScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs), FastScrollable {
    override fun getViewHelper(): FastScrollHelper =
        ScrollingViewFastScrollHelper(this) { (contentHeight * resources.displayMetrics.density).toInt() }
}

/** DefaultAnimationHelper: the scrollbar shows while scrolling and hides 1.5 s after. */
class FastScrollScrollbarHelper(private val view: View) {
    private val hide = Runnable { setAlpha(0) }
    private var drawables: List<Drawable> = emptyList()

    fun attach(vararg scrollbar: Drawable) {
        drawables = scrollbar.toList()
        setAlpha(0)
    }

    fun showScrollbar() {
        view.removeCallbacks(hide)
        setAlpha(255)
    }

    fun hideScrollbar(delayMillis: Long = 1500) {
        view.removeCallbacks(hide)
        view.postDelayed(hide, delayMillis)
    }

    /**
     * Alpha jumps straight between 0 and 255 here, whereas the library's DefaultAnimationHelper
     * animates the scrollbar views in and out.
     */
    private fun setAlpha(alpha: Int) {
        for (drawable in drawables) drawable.alpha = alpha
        view.invalidate()
    }
}

/** FastScroller: a track and thumb at the end edge of the view; dragging on the track scrolls the view. */
@SuppressLint("ClickableViewAccessibility")
class FastScrollController(
    private val view: ViewGroup,
    private val helper: FastScrollHelper,
    private val trackDrawable: Drawable,
    private val thumbDrawable: Drawable,
    val popupStyle: Consumer<TextView>,
    private val animationHelper: FastScrollScrollbarHelper
) {
    private var dragging = false

    /**
     * popupStyle is only stored and no popup view is added, whereas the library's FastScroller
     * shows a popup styled by it while dragging.
     */
    init {
        view.overlay.add(trackDrawable)
        view.overlay.add(thumbDrawable)
        animationHelper.attach(trackDrawable, thumbDrawable)
        view.viewTreeObserver.addOnScrollChangedListener { onScrollChanged() }
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateBounds() }
        view.setOnTouchListener { _, event -> onTouch(event) }
    }

    private fun trackWidth(): Int = Math.max(trackDrawable.intrinsicWidth, thumbDrawable.intrinsicWidth).coerceAtLeast(1)

    private fun thumbHeight(): Int = thumbDrawable.intrinsicHeight.coerceAtLeast(trackWidth())

    private fun onScrollChanged() {
        updateBounds()
        animationHelper.showScrollbar()
        if (!dragging) animationHelper.hideScrollbar()
    }

    fun updateBounds() {
        val width = trackWidth()
        val left = view.width - view.paddingRight - width
        trackDrawable.setBounds(left, 0, left + width, view.height)
        val scrollable = helper.getScrollRange() - view.height
        val thumbTop = if (scrollable <= 0) 0
        else ((view.height - thumbHeight()).toLong() * helper.getScrollOffset() / scrollable).toInt()
        thumbDrawable.setBounds(left, thumbTop, left + width, thumbTop + thumbHeight())
    }

    private fun onTouch(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (event.x < trackDrawable.bounds.left) return false
                dragging = true
                animationHelper.showScrollbar()
            }
            MotionEvent.ACTION_MOVE -> if (!dragging) return false
            else -> {
                if (!dragging) return false
                dragging = false
                animationHelper.hideScrollbar()
                return true
            }
        }
        val travel = (view.height - thumbHeight()).coerceAtLeast(1)
        val fraction = ((event.y - thumbHeight() / 2f) / travel).coerceIn(0f, 1f)
        helper.scrollTo((fraction * (helper.getScrollRange() - view.height).coerceAtLeast(0)).toInt())
        updateBounds()
        return true
    }
}
