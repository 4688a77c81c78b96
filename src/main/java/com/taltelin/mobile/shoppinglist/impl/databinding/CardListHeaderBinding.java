/*
 * Binds the card_list_header layout: inflate builds the tree, and bind wraps its ConstraintLayout
 * root and the one header text view found beneath it in an immutable holder.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding for {@link com.taltelin.mobile.shoppinglist.impl.R.layout#card_list_header} layout
 * file.
 */
public final class CardListHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvHeader;

    private CardListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. With attachToParent true it must be non-null,
        // because the view is added to it afterwards.
        View root = inflater.inflate(R.layout.card_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListHeaderBinding bind(@NonNull View rootView) {
        // With one required view there is no labeled block. A missing tv_header throws at once
        // with its full resource name, and the root cast below runs only after the view is found.
        int id = R.id.tv_header;
        TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
        if (tvHeader == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new CardListHeaderBinding((ConstraintLayout) rootView, tvHeader);
    }
}
