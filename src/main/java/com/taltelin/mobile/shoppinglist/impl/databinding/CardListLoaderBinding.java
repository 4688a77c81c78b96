/*
 * Binds the card_list_loader layout, holding its ConstraintLayout root and one
 * KdsLoadingIndicatorCircular found beneath it. inflate builds the tree and passes the root to
 * bind, which throws if the loader is absent and otherwise builds the holder.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for {@link com.taltelin.mobile.shoppinglist.impl.R.layout#card_list_loader} layout
 * file.
 */
public final class CardListLoaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KdsLoadingIndicatorCircular loader;

    private CardListLoaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull KdsLoadingIndicatorCircular loader) {
        this.rootView = rootView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only. The addView below attaches when
        // asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.card_list_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListLoaderBinding bind(@NonNull View rootView) {
        int id = R.id.loader;
        // The typed lookup assigns without checking the class. A view of another type under the
        // loader id throws ClassCastException here, before the null check.
        KdsLoadingIndicatorCircular loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CardListLoaderBinding((ConstraintLayout) rootView, loader);
    }
}
