/*
 * Backs a RecyclerView cell that holds an optional image and up to five text views, and turns
 * touches on the cell into click and long-click callbacks. The cell's touch listener passes every
 * MotionEvent to a GestureDetector, and confirmed single taps and long presses go to each
 * registered ItemAtomClickListener. Binding is done through a Binder from newBinderInstance, which
 * collects listeners, image size and URL, item attributes and text atoms. bind() then pushes these
 * onto the holder, swaps in its listeners, refills the text view queue and gives out text views in
 * order, one per atom.
 */
package com.fenrolor.sfml.views

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrolor.injectablehelper.HelperManager
import com.fenrolor.sfml.FontMappedSFTextV2
import com.fenrolor.sfml.ItemAttributes
import com.fenrolor.sfml.R
import com.fenrolor.sfml.helpers.TextStyleHelper
import java.util.ArrayDeque

class StorefrontItemAtomV2ViewHolder(
    cell: View
) : RecyclerView.ViewHolder(cell), View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    interface ItemAtomClickListener {
        fun onItemAtomClick(holder: StorefrontItemAtomV2ViewHolder)
        fun onItemAtomLongClick(holder: StorefrontItemAtomV2ViewHolder): Boolean
    }

    /**
     * Listeners are called in the order they were added, and one added twice is called twice;
     * remove drops only the first match.
     */
    private val clickListeners = mutableListOf<ItemAtomClickListener>()
    /**
     * Written only by Binder.bind, so it stays null until a binder has run.
     */
    var itemAttributes: ItemAttributes? = null
        private set
    private val gestureDetector = GestureDetector(cell.context, this)
    /**
     * Text views not yet given out in the current bind, in order textView1 to textView5, with any
     * the layout lacks left out.
     */
    private val queue = ArrayDeque<TextView>()

    /**
     * findViewById gives null when the layout has no such id, so each of these views may be
     * missing.
     */
    val image: StorefrontImageView? = cell.findViewById(R.id.item_cell_image)

    val textView1: TextView? = cell.findViewById(R.id.item_atom_text_1)
    val textView2: TextView? = cell.findViewById(R.id.item_atom_text_2)
    val textView3: TextView? = cell.findViewById(R.id.item_atom_text_3)
    val textView4: TextView? = cell.findViewById(R.id.item_atom_text_4)
    val textView5: TextView? = cell.findViewById(R.id.item_atom_text_5)

    init {
        // Without this listener the gesture detector never sees events, and no click callbacks
        // fire.
        cell.setOnTouchListener(this)
        resetTextViews()
    }

    /** Queues the text views again, so a holder that is bound once more hands them out anew. */
    fun resetTextViews() {
        queue.clear()
        textView1?.let { queue.add(it) }
        textView2?.let { queue.add(it) }
        textView3?.let { queue.add(it) }
        textView4?.let { queue.add(it) }
        textView5?.let { queue.add(it) }
    }

    /**
     * Never actually returns null, because ArrayDeque.remove throws on an empty queue; a layout
     * with three text views gives three, then the fourth call throws.
     */
    @Throws(NoSuchElementException::class)
    fun getNextAvailableTextView(): TextView?{
        return queue.remove()
    }

    /**
     * Returns the backing list itself, so later add or clear calls show through it.
     */
    fun getListeners(): List<ItemAtomClickListener> {
        return clickListeners
    }

    fun addItemAtomClickListener(listener: ItemAtomClickListener) {
        clickListeners.add(listener)
    }

    fun addItemAtomClickListeners(listeners: List<ItemAtomClickListener>) {
        clickListeners.addAll(listeners)
    }

    fun clearListeners() {
        clickListeners.clear()
    }

    fun removeItemAtomClickListener(listener: ItemAtomClickListener) {
        clickListeners.remove(listener)
    }

    /**
     * The Boolean each listener returns is ignored.
     */
    override fun onLongPress(event: MotionEvent) {
        clickListeners.forEach { it.onItemAtomLongClick(this) }
    }

    /**
     * Because this holder is also the double-tap listener, a tap is only confirmed after the
     * double-tap timeout passes with no second tap.
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        clickListeners.forEach { it.onItemAtomClick(this) }
        return true
    }

    /**
     * Returns whatever the detector reports; since onDown returns true, the initial down is
     * claimed and the rest of the gesture keeps arriving here.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    // Required Overrides
    override fun onShowPress(event: MotionEvent) { }
    override fun onDoubleTap(event: MotionEvent): Boolean = false
    override fun onDoubleTapEvent(event: MotionEvent): Boolean = false
    /**
     * Returning true here is what lets taps and long presses be detected at all.
     */
    override fun onDown(event: MotionEvent): Boolean = true
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false
    override fun onSingleTapUp(event: MotionEvent): Boolean = false


    /**
     * Each call gives a fresh Binder with empty state, tied to this holder.
     */
    fun newBinderInstance(): Binder = Binder(this)

    class Binder(
        private val viewHolder: StorefrontItemAtomV2ViewHolder
    ) {

        // Kept apart from the holder's list and copied onto it only in bind().
        private val clickListeners = mutableListOf<ItemAtomClickListener>()
        private var width: Float? = null
        private var height: Float? = null
        private var url: String? = null
        private var attributes: ItemAttributes? = null
        private var textAtoms: List<FontMappedSFTextV2> = listOf()

        fun addClickListener(listener: ItemAtomClickListener?): Binder {
            listener?.let { clickListeners.add(it) }
            return this
        }

        fun addClickListeners(listeners: List<ItemAtomClickListener>?): Binder {
            listeners?.let { clickListeners.addAll(it) }
            return this
        }

        fun removeClickListener(listener: ItemAtomClickListener): Binder {
            clickListeners.remove(listener)
            return this
        }

        fun setImageAttributes(
            height: Float?,
            width: Float?,
            url: String?
        ): Binder {
            this.height = height
            this.width = width
            this.url = url
            return this
        }

        fun setTextAtoms(textAtoms: List<FontMappedSFTextV2>?): Binder {
            // Null leaves the earlier list in place.
            textAtoms?.let { this.textAtoms = it }
            return this
        }

        fun setItemAttributes(attributes: ItemAttributes?): Binder {
            this.attributes = attributes
            return this
        }

        fun bind() {
            viewHolder.itemAttributes = attributes
            // The image is hidden if either dimension is null or zero or the URL is null or empty;
            // for example, height 120 with width 0 gives GONE. setImageData is called in both
            // cases.
            if (
                height == null || height == 0F ||
                width == null || width == 0F ||
                url.isNullOrEmpty()
            ) {
                viewHolder.image?.visibility = View.GONE
            } else {
                viewHolder.image?.visibility = View.VISIBLE
            }
            viewHolder.image?.setImageData(
                height,
                width,
                url,
                attributes,
                null,
                null,
            )
            // Clearing first keeps listeners from a previous bind of this recycled holder from
            // firing for the new item.
            viewHolder.clearListeners()
            viewHolder.addItemAtomClickListeners(clickListeners)
            // Must come before the loop, or the queue would still be drained from the last bind.
            viewHolder.resetTextViews()
            // Each atom takes the next text view. With five views and seven atoms, the sixth and
            // seventh each hit the empty queue, log, and are skipped.
            textAtoms.forEach() {
                try{
                    val nextAvailableTextView = viewHolder.getNextAvailableTextView()
                    val styleId = it.parsedText.styleId
                    if (nextAvailableTextView != null) {
                        nextAvailableTextView.text = it.parsedText.value
                        nextAvailableTextView.maxLines = it.parsedText.maxLines
                        nextAvailableTextView.visibility = View.VISIBLE
                        // The typeface is set after the style helper runs, so it is the last
                        // setting to reach the view.
                        HelperManager.getService(TextStyleHelper::class.java)
                            .applyTextStyle(nextAvailableTextView, styleId)
                        nextAvailableTextView.typeface = it.font
                    }
                } catch(e: NoSuchElementException) {
                    Log.d(TAG, "No more available text views")
                }

            }
        }

        companion object {
            private val TAG: String? = Binder::class.java.simpleName
        }
    }
}
