package android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.fenrolor.sfml.R
import com.fenrolor.sfml.Wayfinder
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexWrap

/**
 * Holds the weekly ad's storefront (added first) and, after it, one link per wayfinder category;
 * a link scrolls the storefront to the view that carries the category's anchor.
 */
class WayfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FlexboxLayout(context, attrs) {

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun setWayfinderDelegates(categories: List<Wayfinder.Category>?) {
        categories.orEmpty().forEach { category ->
            addView(TextView(context).apply {
                text = category.name
                setPadding(24, 16, 24, 16)
                setOnClickListener { scrollToAnchor(category.anchorId) }
            })
        }
    }

    private fun scrollToAnchor(anchorId: Long?) {
        val storefront = getChildAt(0) as? ViewGroup ?: return
        val target = findAnchor(storefront, anchorId) ?: return
        var top = 0
        var view: View? = target
        while (view != null && view !== storefront) {
            top += view.top
            view = view.parent as? View
        }
        storefront.scrollTo(0, top)
    }

    private fun findAnchor(group: ViewGroup, anchorId: Long?): View? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (anchorId != null && child.getTag(R.id.storefront_wayfinder_anchor_tag) == anchorId) return child
            (child as? ViewGroup)?.let { findAnchor(it, anchorId) }?.let { return it }
        }
        return null
    }
}
