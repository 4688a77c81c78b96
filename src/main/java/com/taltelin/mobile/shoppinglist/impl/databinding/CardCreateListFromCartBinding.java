/*
 * Binds the card_create_list_from_cart layout. inflate builds the view tree and hands its root to
 * bind, which finds the icon and two text views beneath the root and stores them in one immutable
 * holder. The root CardView fills both the private root field and createListButton, so a listener
 * set on createListButton covers the whole card.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for {@link com.taltelin.mobile.shoppinglist.impl.R.layout#card_create_list_from_cart}
 * layout file.
 */
public final class CardCreateListFromCartBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView cartIcon;

    @NonNull
    public final CardView createListButton;

    @NonNull
    public final TextView tvCartCount;

    @NonNull
    public final TextView tvCreateListFromCart;

    private CardCreateListFromCartBinding(@NonNull CardView rootView, @NonNull ImageView cartIcon,
            @NonNull CardView createListButton, @NonNull TextView tvCartCount,
            @NonNull TextView tvCreateListFromCart) {
        this.rootView = rootView;
        this.cartIcon = cartIcon;
        this.createListButton = createListButton;
        this.tvCartCount = tvCartCount;
        this.tvCreateListFromCart = tvCreateListFromCart;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardCreateListFromCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardCreateListFromCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for its type, and
        // attaching is left to the step below. With attachToParent true, parent must be non-null,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.card_create_list_from_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardCreateListFromCartBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to one shared error path. id still holds the id just looked
        // up, so the message names the first missing view in this order. For example, it names
        // tv_cart_count when cart_icon is found but tv_cart_count is not.
        missingId: {
            id = R.id.cart_icon;
            ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
            if (cartIcon == null) {
                break missingId;
            }

            // The button is the root itself, not a child. A root of another type throws
            // ClassCastException here, after cart_icon is found and before the text views are
            // checked.
            CardView createListButton = (CardView) rootView;

            id = R.id.tv_cart_count;
            TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCartCount == null) {
                break missingId;
            }

            id = R.id.tv_create_list_from_cart;
            TextView tvCreateListFromCart = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateListFromCart == null) {
                break missingId;
            }

            return new CardCreateListFromCartBinding((CardView) rootView, cartIcon,
                    createListButton, tvCartCount, tvCreateListFromCart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
