/*
 * Holds the views of one storefront item cell and turns touches on the item view into click and
 * long-click callbacks. Content is applied through a Binder from newBinderInstance: callers chain
 * setters and then call bind(). bind() copies the item attributes and listeners into the holder
 * and shows or hides each view depending on whether its value is empty. Touches go to a
 * GestureDetector, which calls every registered listener on a confirmed single tap or a long
 * press.
 */
package com.fenrolor.sfml.views;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolor.sfml.ItemAttributes;
import com.fenrolor.sfml.R;
import com.fenrolor.sfml.SFSource;

import java.util.ArrayList;
import java.util.List;

public class StorefrontItemAtomViewHolder extends RecyclerView.ViewHolder
implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Collects values for one bind. Nothing reaches the views until bind() runs, and the listener
     * list belongs to this Binder until bind copies it.
     */
    public static class Binder {
        private final StorefrontItemAtomViewHolder viewHolder;

        private List<SFSource> imageSources;
        private ArrayList<ItemAtomClickListener> listeners;
        protected ItemAttributes mItemAttributes;
        private String name;
        private String price;
        private String postPrice;
        private String prePrice;

        private String salesStory;

        public Binder addClickListener(@Nullable ItemAtomClickListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
            return this;
        }

        /**
         * Joins price and postPrice with one space. Only the price is drawn in black and enlarged
         * by the ratio of the large to the xsmall text dimension. For example, price "9.99" and
         * postPrice "each" give "9.99 each" with the spans over characters 0 to 4. An empty price
         * yields only the postPrice, with no leading space. If both are empty the result is empty.
         */
        private SpannableStringBuilder buildPriceText(Resources resources) {
            SpannableStringBuilder priceText = new SpannableStringBuilder();

            if (!TextUtils.isEmpty(price)) {
                final float sizeMultiplier = resources.getDimension(R.dimen.text_size_large_sp) /
                        resources.getDimension(R.dimen.text_size_xsmall_sp);

                if (priceText.length() > 0) {
                    priceText.append(" ");
                }

                // The bounds are recorded around the append so only the price is styled. With
                // SPAN_EXCLUSIVE_EXCLUSIVE, text appended afterwards, such as postPrice, does not
                // inherit the size or color.
                final int currentLength = priceText.length();
                priceText.append(price);
                final int newLength = priceText.length();

                priceText.setSpan(
                        new RelativeSizeSpan(sizeMultiplier),
                        currentLength,
                        newLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                priceText.setSpan(
                        new ForegroundColorSpan(Color.BLACK),
                        currentLength,
                        newLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }

            if (!TextUtils.isEmpty(postPrice)) {
                if (priceText.length() > 0) {
                    priceText.append(" ");
                }

                priceText.append(postPrice);
            }

            return priceText;
        }

        public Binder addClickListeners(@Nullable List<ItemAtomClickListener> listeners) {
            if (listeners != null) {
                this.listeners.addAll(listeners);
            }
            return this;
        }

        /**
         * Block order matters: the price view's visibility must be settled before the sales-story
         * block reads it.
         */
        public void bind() {
            this.viewHolder.mItemAttributes = mItemAttributes;
            final Resources resources = this.viewHolder.itemView.getContext().getResources();

            {
                if (imageSources != null && !imageSources.isEmpty()) {
                    this.viewHolder.mImage.setVisibility(View.VISIBLE);
                } else {
                    this.viewHolder.mImage.setVisibility(View.GONE);
                }

                // Called whether the list is null, empty or filled. The image view is only hidden
                // in the empty cases, not skipped.
                this.viewHolder.mImage.setImageData(imageSources);
            }

            {
                // Clearing first means a recycled holder does not keep firing listeners that
                // belonged to the item it showed before.
                this.viewHolder.clearListeners();
                this.viewHolder.addItemAtomClickListeners(listeners);
            }

            {
                if (TextUtils.isEmpty(name)) {
                    this.viewHolder.mName.setVisibility(View.GONE);
                } else {
                    this.viewHolder.mName.setVisibility(View.VISIBLE);
                    this.viewHolder.mName.setText(name);
                }
            }

            {
                final CharSequence priceText = buildPriceText(resources);
                if (priceText != null && !TextUtils.isEmpty(priceText)) {
                    this.viewHolder.mPrice.setVisibility(View.VISIBLE);
                    this.viewHolder.mPrice.setText(priceText);
                } else {
                    this.viewHolder.mPrice.setVisibility(View.GONE);
                }
            }

            {
                // Reset to one line on every bind because holders are reused. The sales story gets
                // three lines only when no price is shown.
                this.viewHolder.mSalesStory.setMaxLines(1);
                this.viewHolder.mSalesStory.setText(salesStory);
                this.viewHolder.mSalesStory.setVisibility(
                        TextUtils.isEmpty(salesStory) ? View.GONE : View.VISIBLE);
                if (this.viewHolder.mPrice.getVisibility() == View.GONE) {
                    this.viewHolder.mSalesStory.setMaxLines(3);
                }
            }

            {
                if (TextUtils.isEmpty(prePrice)) {
                    this.viewHolder.mPrePrice.setVisibility(View.GONE);
                } else {
                    this.viewHolder.mPrePrice.setVisibility(View.VISIBLE);
                    this.viewHolder.mPrePrice.setText(prePrice);
                }
            }
        }

        /**
         * ArrayList.remove removes only the first equal entry, and only from this Binder's list
         * until the next bind.
         */
        public Binder removeClickListener(ItemAtomClickListener listener) {
            listeners.remove(listener);
            return this;
        }

        public Binder setImageSources(List<SFSource> imageSources) {
            this.imageSources = imageSources;
            return this;
        }

        public Binder setItemAttributes(ItemAttributes attrs) {
            this.mItemAttributes = attrs;
            return this;
        }

        public Binder setName(String name) {
            this.name = name;
            return this;
        }

        public Binder setPostPrice(String postPrice) {
            this.postPrice = postPrice;
            return this;
        }

        public Binder setPrePrice(String prePrice) {
            this.prePrice = prePrice;
            return this;
        }

        public Binder setPrice(String price) {
            this.price = price;
            return this;
        }


        public Binder setSalesStory(String salesStory) {
            this.salesStory = salesStory;
            return this;
        }

        /**
         * Private, so a Binder can only be created through newBinderInstance, which ties it to
         * this holder.
         */
        private Binder(StorefrontItemAtomViewHolder viewHolder) {
            this.viewHolder = viewHolder;
            this.listeners = new ArrayList<>();
            this.mItemAttributes = null;
        }
    }

    /**
     * Click callbacks are made from the holder's gesture handling. The boolean from
     * onItemAtomLongClick is not read by onLongPress.
     */
    public interface ItemAtomClickListener {
        void onItemAtomClick(StorefrontItemAtomViewHolder viewHolder);
        boolean onItemAtomLongClick(StorefrontItemAtomViewHolder viewHolder);
    }

    protected ArrayList<ItemAtomClickListener> mListeners;
    protected ItemAttributes mItemAttributes;

    protected TextView mName;
    protected TextView mSalesStory;
    protected TextView mPrice;

    protected TextView mPrePrice;

    protected StorefrontImageView mImage;

    protected GestureDetector mGestureDetector;

    public StorefrontItemAtomViewHolder(View itemView) {
        super(itemView);

        this.mListeners = new ArrayList<>();

        this.mImage = (StorefrontImageView) itemView.findViewById(R.id.item_cell_image);
        this.mSalesStory = (TextView) itemView.findViewById(R.id.item_cell_sales_story);
        this.mPrice = (TextView) itemView.findViewById(R.id.item_cell_price_text);
        this.mName = (TextView) itemView.findViewById(R.id.item_cell_name_text);
        this.mPrePrice = (TextView) itemView.findViewById(R.id.item_cell_pre_price_text);

        // This class also implements OnDoubleTapListener, so the detector uses it for double-tap
        // events too. That is what makes onSingleTapConfirmed wait until a double tap has been
        // ruled out.
        this.mGestureDetector = new GestureDetector(itemView.getContext(), this);

        itemView.setOnTouchListener(this);
    }

    /**
     * Each occurrence of a listener is called once per gesture, so adding it twice doubles its
     * callbacks.
     */
    public void addItemAtomClickListener(ItemAtomClickListener listener) {
        this.mListeners.add(listener);
    }

    /**
     * The list must not be null, because ArrayList.addAll throws on null.
     */
    public void addItemAtomClickListeners(List<ItemAtomClickListener> listeners) {
        this.mListeners.addAll(listeners);
    }

    public void clearListeners() {
        this.mListeners.clear();
    }

    @Nullable
    public ItemAttributes getItemAttributes() {
        return this.mItemAttributes;
    }

    public Binder newBinderInstance() {
        return new Binder(this);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    /**
     * Returning true for the down event makes onTouch consume it, so the item view keeps receiving
     * the rest of the gesture for tap and long-press detection.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Notifies every listener in order, whatever each one returns.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        for (ItemAtomClickListener l : mListeners) {
            l.onItemAtomLongClick(this);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * Reached only after the detector has ruled out a double tap. A double tap therefore sends no
     * click, because onDoubleTap does nothing.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        for (ItemAtomClickListener l : mListeners) {
            l.onItemAtomClick(this);
        }

        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Returns what the detector reports as consumed. When it is false, the event falls through to
     * the item view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    public void removeItemAtomClickListener(ItemAtomClickListener listener) {
        this.mListeners.remove(listener);
    }
}
