/*
 * Binds the card_remove_completed layout, whose root is itself a TextView. bind casts the root and
 * stores it as both the private root field and removeCompleted, so there are no child lookups and
 * no missing-id error.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for {@link com.taltelin.mobile.shoppinglist.impl.R.layout#card_remove_completed}
 * layout file.
 */
public final class CardRemoveCompletedBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView removeCompleted;

    private CardRemoveCompletedBinding(@NonNull TextView rootView,
            @NonNull TextView removeCompleted) {
        this.rootView = rootView;
        this.removeCompleted = removeCompleted;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardRemoveCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardRemoveCompletedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the view is added to it with
        // addView after inflation.
        View root = inflater.inflate(R.layout.card_remove_completed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardRemoveCompletedBinding bind(@NonNull View rootView) {
        // The only failure checks here are this null test and the TextView casts below, which
        // throw ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView removeCompleted = (TextView) rootView;

        return new CardRemoveCompletedBinding((TextView) rootView, removeCompleted);
    }
}
