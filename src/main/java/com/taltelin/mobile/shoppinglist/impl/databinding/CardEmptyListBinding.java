/*
 * Binds the card_empty_list layout, whose ConstraintLayout root holds texts, two images, a
 * RecyclerView and a separate ConstraintLayout container. inflate builds the tree and passes its
 * root to bind, which looks up all eight children beneath the root in a fixed order. It builds the
 * holder only when every one is found. The private constructor, called only by bind, sets each
 * final field once, so a holder never carries a null view.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for {@link com.taltelin.mobile.shoppinglist.impl.R.layout#card_empty_list} layout file.
 */
public final class CardEmptyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView carouselActionButton;

    @NonNull
    public final ImageView ctaArrow;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView ivShoppingList;

    @NonNull
    public final ConstraintLayout recyclerViewContainer;

    /**
     * Only the RecyclerView reference is bound here; no adapter or layout manager is set in this
     * class.
     */
    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final TextView tvEmptyListMessage;

    @NonNull
    public final TextView tvNoItem;

    private CardEmptyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView carouselActionButton, @NonNull ImageView ctaArrow,
            @NonNull TextView headerText, @NonNull ImageView ivShoppingList,
            @NonNull ConstraintLayout recyclerViewContainer, @NonNull RecyclerView rvItems,
            @NonNull TextView tvEmptyListMessage, @NonNull TextView tvNoItem) {
        this.rootView = rootView;
        this.carouselActionButton = carouselActionButton;
        this.ctaArrow = ctaArrow;
        this.headerText = headerText;
        this.ivShoppingList = ivShoppingList;
        this.recyclerViewContainer = recyclerViewContainer;
        this.rvItems = rvItems;
        this.tvEmptyListMessage = tvEmptyListMessage;
        this.tvNoItem = tvNoItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params cannot be resolved against a parent
        // here, and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardEmptyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params but never attaches. The explicit addView
        // below does that, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.card_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardEmptyListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, and the first one that comes back null
        // breaks out. With eight required views, only the earliest missing one is reported. For
        // example, header_text is named when carousel_action_button and cta_arrow exist but
        // header_text does not.
        missingId: {
            id = R.id.carousel_action_button;
            TextView carouselActionButton = ViewBindings.findChildViewById(rootView, id);
            if (carouselActionButton == null) {
                break missingId;
            }

            id = R.id.cta_arrow;
            ImageView ctaArrow = ViewBindings.findChildViewById(rootView, id);
            if (ctaArrow == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.iv_shopping_list;
            ImageView ivShoppingList = ViewBindings.findChildViewById(rootView, id);
            if (ivShoppingList == null) {
                break missingId;
            }

            id = R.id.recycler_view_container;
            ConstraintLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContainer == null) {
                break missingId;
            }

            id = R.id.rv_items;
            RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            id = R.id.tv_empty_list_message;
            TextView tvEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyListMessage == null) {
                break missingId;
            }

            id = R.id.tv_no_item;
            TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItem == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all eight lookups succeed. A missing
            // child is therefore reported before a wrong root type could throw ClassCastException.
            return new CardEmptyListBinding((ConstraintLayout) rootView, carouselActionButton,
                    ctaArrow, headerText, ivShoppingList, recyclerViewContainer, rvItems,
                    tvEmptyListMessage, tvNoItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
