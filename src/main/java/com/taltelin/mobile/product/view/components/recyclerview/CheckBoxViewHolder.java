/*
 * Shows a product row with a check box in a RecyclerView list and reflects its checked state. A
 * Builder gathers the base row settings plus a check listener and styling flags, and its create
 * method builds the holder. The holder looks up its views and wires the check box to report taps
 * by adapter position. Both bindItem overloads let the base class fill in the product, then set
 * the box and apply styling: a strike-through on the name and, when enabled, a dimmed, disabled
 * cell. Swipe support shows a colored leave-behind panel on either side, and every styling pass
 * calls reset to hide it again.
 */
package com.taltelin.mobile.product.view.components.recyclerview;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.configuration_manager.manager.ConfigurationManager;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.krogerabacus.Abacus;
import com.taltelin.mobile.product.view.R;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

public class CheckBoxViewHolder extends EnrichedProductViewHolder implements SwipeProductVH {

    public static String TAG = "CHECK_BOX_VIEW_HOLDER";
    private View foreground;
    private TextView itemName;
    private CheckBox item_checkbox;
    private View productViewCell;
    private final ItemCheckListener mItemCheckListener;
    private final boolean isTextStrikeNeeded;
    private final boolean isAvailabilityHidden;
    private final boolean isCheckedCellBehavior;
    private LinearLayout leaveBehind;
    private ImageView leaveBehindImage;

    private CheckBoxViewHolder(Builder builder) {
        super(builder);
        // Views are looked up before the click listener is attached, because the lambda reads
        // item_checkbox.
        bindView(itemView);
        mItemCheckListener = builder.mItemCheckListener;
        isTextStrikeNeeded = builder.isTextStrikeNeeded;
        isAvailabilityHidden = builder.isAvailabilityHidden;
        isCheckedCellBehavior = builder.isCheckedCellBehavior;

        // With no listener, the box still toggles on tap, but no callback runs and the styling is
        // not refreshed until the next bind.
        if (mItemCheckListener != null) {
            item_checkbox.setOnClickListener(v -> {
                // NO_POSITION means the holder has no current adapter row, for example during
                // removal, so the tap is dropped. CheckBox toggles before its click listener runs,
                // so isChecked already holds the new state.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mItemCheckListener.onItemChecked(getAdapterPosition(), item_checkbox.isChecked());
                    disableCardAndPaintStrikeThru(item_checkbox.isChecked());
                }
            });
        }
    }

    private void bindView(View view) {
        item_checkbox = view.findViewById(R.id.item_checkbox);
        productViewCell = view.findViewById(R.id.product_view_cell);
        itemName = view.findViewById(R.id.item_name);
        leaveBehind = view.findViewById(R.id.product_leave_behind);
        leaveBehindImage = view.findViewById(R.id.product_leave_behind_image);
        foreground = view.findViewById(R.id.product_view);
    }

    public interface ItemCheckListener {
        void onItemChecked(int pos, boolean isChecked);
    }

    public void bindItem(EnrichedProduct enrichedProduct,
                         ProductViewModel product,
                         boolean expanded,
                         boolean isChecked,
                         boolean hideStoreBasedFeatures) {
        super.bindItem(enrichedProduct, product, expanded);
        bindCheckbox(isChecked);
    }

    public void bindItem(ProductViewModel productViewModel,
                         boolean isChecked, boolean hideStoreBasedFeatures,
                         boolean withDoubleTapAccessibility) {
        super.bindItem(productViewModel);
        // Without double-tap accessibility, the cell's node loses its click action and is reported
        // as not clickable, so accessibility services will not offer to activate it.
        if (!withDoubleTapAccessibility) {
            productViewCell.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(
                        View host,
                        @NonNull AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                    info.setClickable(false);
                }
            });
        }
        bindCheckbox(isChecked);
    }

    private void bindCheckbox(boolean isChecked) {
        // setChecked does not fire the box's OnClickListener, so binding never calls back into the
        // listener; only the restyle below follows.
        item_checkbox.setChecked(isChecked);
        disableCardAndPaintStrikeThru(isChecked);
    }

    private void disableCardAndPaintStrikeThru(Boolean isChecked) {
        if (isTextStrikeNeeded) {
            if (isChecked) {
                // The OR keeps the existing paint flags and adds only strike-through; setting the
                // flag on its own would drop the others.
                int flags = itemName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                itemName.setPaintFlags(flags);
            } else {
                // Clears only strike-through and keeps the other paint flags.
                itemName.setPaintFlags(itemName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        // Applied for both states, so unchecking a recycled holder restores full opacity and
        // re-enables the inventory controls.
        if (isCheckedCellBehavior) {
            setAlpha(isChecked);
            productInventoryView.setEnabled(!isChecked);
            productInventoryView.disableStepper(isChecked);
            if (productCardCouponView != null) {
                productCardCouponView.setViewMoreClickable(!isChecked);
            }
            productInventoryView.setMaxQuantity(999);
        }
        // Ending with reset hides any leave-behind, so every bind or tap leaves the swipe panel
        // hidden.
        reset();
    }

    private void setAlpha(boolean isChecked) {
        // Checked rows draw at 45 percent opacity; the coupon view is dimmed separately because it
        // may be null.
        float alpha = isChecked ? 0.45f : 1.0f;
        productViewCell.setAlpha(alpha);
        if (productCardCouponView != null) {
            productCardCouponView.setAlpha(alpha);
        }
    }

    @Override
    @NonNull
    public String getAccessibilityString() {
        // The state phrase comes from the box's current state, so it reflects the last bind or
        // tap; the added space separates it from the base text.
        String accessibilityString = super.getAccessibilityString() + " ";
        if (item_checkbox.isChecked()) {
            accessibilityString = accessibilityString + itemView.getContext().getString(
                    R.string.accessibility_shopping_list_item_checked);
        } else {
            accessibilityString = accessibilityString + itemView.getContext().getString(
                    R.string.accessibility_shopping_list_item_unchecked);
        }
        return accessibilityString;
    }

    @Override
    public void showStartLeaveBehind(@ColorInt int bgColorId, @Nullable Drawable image) {
        leaveBehind.setVisibility(View.VISIBLE);
        leaveBehind.setGravity(Gravity.START);
        leaveBehind.setBackgroundColor(bgColorId);
        leaveBehindImage.setImageDrawable(image);
    }

    @Override
    public void showEndLeaveBehind(@ColorInt int bgColorId, Drawable image) {
        leaveBehind.setVisibility(View.VISIBLE);
        leaveBehind.setGravity(Gravity.END);
        leaveBehind.setBackgroundColor(bgColorId);
        leaveBehindImage.setImageDrawable(image);
    }

    @Override
    @NonNull
    public View getForegroundView() {
        // Returns the product_view found in bindView, which swipe handling treats as the
        // foreground, apart from the leave-behind panel.
        return foreground;
    }

    @Override
    public void reset() {
        leaveBehind.setVisibility(View.GONE);
    }

    @Override
    public boolean isSwipeEnabled() {
        // Every check-box row allows swiping, whatever its checked state.
        return true;
    }

    public static class Builder
            extends EnrichedProductViewHolder.Builder<Builder> {

        /**
         * May be null, in which case the holder attaches no click listener to the check box.
         */
        private final ItemCheckListener mItemCheckListener;
        /**
         * All three flags start false, so strike-through and checked-cell dimming stay off unless
         * their with methods are called before create.
         */
        private boolean isTextStrikeNeeded;
        private boolean isAvailabilityHidden = false;
        private boolean isCheckedCellBehavior = false;

        public Builder(TaltelinUserManagerComponent taltelinUserManager,
                       ConfigurationComponent configurationComponent,
                       ViewGroup parent,
                       @Nullable ItemCheckListener checkListener,
                       Boolean hideStoreBasedFeatures,
                       Abacus abacus,
                       ConfigurationManager configurationManager) {
            super(taltelinUserManager, configurationComponent, parent, hideStoreBasedFeatures, abacus, configurationManager);
            this.mItemCheckListener = checkListener;
        }

        public Builder withTextStrikeNeeded(boolean isTextStrikeNeeded) {
            this.isTextStrikeNeeded = isTextStrikeNeeded;
            return this;
        }

        public Builder withCheckedCellBehavior(boolean isCheckedCellBehavior) {
            this.isCheckedCellBehavior = isCheckedCellBehavior;
            return this;
        }

        public Builder withAvailabilityHidden(boolean isAvailabilityHidden) {
            this.isAvailabilityHidden = isAvailabilityHidden;
            return this;
        }

        @Override
        protected int getDefaultLayout() {
            // This layout must provide every id that bindView looks up, or later calls on those
            // views fail with NullPointerException.
            return R.layout.checkbox_product_viewholder_row;
        }

        @NonNull
        @Override
        public CheckBoxViewHolder create() {
            // The holder constructor is private, so this is the only way to build one.
            return new CheckBoxViewHolder(this);
        }
    }
}
