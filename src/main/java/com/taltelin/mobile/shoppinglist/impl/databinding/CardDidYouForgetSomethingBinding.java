/*
 * Binds the card_did_you_forget_something layout to a holder of its CardView root, a button and a
 * header text. inflate creates the view tree and passes the root to bind, which finds both
 * children beneath it and throws if either is absent. The private constructor is reached only from
 * bind and sets each field once.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for
 * {@link com.taltelin.mobile.shoppinglist.impl.R.layout#card_did_you_forget_something} layout file.
 */
public final class CardDidYouForgetSomethingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button didYouForgetButton;

    @NonNull
    public final TextView forgetHeader;

    private CardDidYouForgetSomethingBinding(@NonNull CardView rootView,
            @NonNull Button didYouForgetButton, @NonNull TextView forgetHeader) {
        this.rootView = rootView;
        this.didYouForgetButton = didYouForgetButton;
        this.forgetHeader = forgetHeader;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDidYouForgetSomethingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to fit the root's layout params to, and the
        // card stays detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDidYouForgetSomethingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent. The card is added to it only after
        // inflation, and the inflater is told not to attach.
        View root = inflater.inflate(R.layout.card_did_you_forget_something, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDidYouForgetSomethingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run button first, then header. The first null breaks out with id still set to
        // that view's id, and the error message then names it.
        missingId: {
            id = R.id.did_you_forget_button;
            Button didYouForgetButton = ViewBindings.findChildViewById(rootView, id);
            if (didYouForgetButton == null) {
                break missingId;
            }

            id = R.id.forget_header;
            TextView forgetHeader = ViewBindings.findChildViewById(rootView, id);
            if (forgetHeader == null) {
                break missingId;
            }

            return new CardDidYouForgetSomethingBinding((CardView) rootView, didYouForgetButton,
                    forgetHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
