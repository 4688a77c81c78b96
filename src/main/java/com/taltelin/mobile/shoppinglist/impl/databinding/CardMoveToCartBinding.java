/*
 * Binds the card_move_to_cart layout. inflate builds the tree, and bind finds an image, a
 * foreground ConstraintLayout, a checkbox, a name text and a ProductPriceView beneath the
 * ConstraintLayout root, then stores them in one immutable holder. The root fills both the private
 * root field and parentLayout, so either reference changes the same view. Only bind calls the
 * private constructor.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.product.view.components.product_price.ProductPriceView;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for {@link com.taltelin.mobile.shoppinglist.impl.R.layout#card_move_to_cart} layout
 * file.
 */
public final class CardMoveToCartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardProductImage;

    /**
     * A child found by id, distinct from the root; of the layouts held here, only parentLayout is
     * the root itself.
     */
    @NonNull
    public final ConstraintLayout foreground;

    @NonNull
    public final CheckBox itemCheckbox;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final ProductPriceView productPriceView;

    private CardMoveToCartBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView cardProductImage, @NonNull ConstraintLayout foreground,
            @NonNull CheckBox itemCheckbox, @NonNull TextView itemName,
            @NonNull ConstraintLayout parentLayout, @NonNull ProductPriceView productPriceView) {
        this.rootView = rootView;
        this.cardProductImage = cardProductImage;
        this.foreground = foreground;
        this.itemCheckbox = itemCheckbox;
        this.itemName = itemName;
        this.parentLayout = parentLayout;
        this.productPriceView = productPriceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardMoveToCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardMoveToCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent. Attaching is done by addView after
        // inflation, not by the inflater.
        View root = inflater.inflate(R.layout.card_move_to_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardMoveToCartBinding bind(@NonNull View rootView) {
        int id;
        // The five child lookups share one error path. id keeps the last id tried, so the first
        // missing view in this order is named. For example, item_checkbox is named when the image
        // and foreground exist but the checkbox does not.
        missingId: {
            id = R.id.card_product_image;
            ImageView cardProductImage = ViewBindings.findChildViewById(rootView, id);
            if (cardProductImage == null) {
                break missingId;
            }

            id = R.id.foreground;
            ConstraintLayout foreground = ViewBindings.findChildViewById(rootView, id);
            if (foreground == null) {
                break missingId;
            }

            id = R.id.item_checkbox;
            CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (itemCheckbox == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // parentLayout needs no lookup because it is the root cast to ConstraintLayout. A root
            // of another type fails here, after four children are found and before the price view
            // is checked.
            ConstraintLayout parentLayout = (ConstraintLayout) rootView;

            id = R.id.product_price_view;
            ProductPriceView productPriceView = ViewBindings.findChildViewById(rootView, id);
            if (productPriceView == null) {
                break missingId;
            }

            return new CardMoveToCartBinding((ConstraintLayout) rootView, cardProductImage,
                    foreground, itemCheckbox, itemName, parentLayout, productPriceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
