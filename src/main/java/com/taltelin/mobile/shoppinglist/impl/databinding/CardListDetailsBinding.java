/*
 * Binds the card_list_details layout to a holder of its ConstraintLayout root and seven children:
 * a ConstraintLayout, a ListSwitch, an image and four text views. inflate builds the tree and
 * hands the root to bind. bind finds each child beneath the root and throws on the first absent
 * one. The private constructor, used only by bind, sets every field once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;
import com.taltelin.mobile.shoppinglist.impl.ui.view.ListSwitch;

/**
 * ViewBinding for {@link com.taltelin.mobile.shoppinglist.impl.R.layout#card_list_details} layout
 * file.
 */
public final class CardListDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout activeListTag;

    @NonNull
    public final TextView expandCollapseButton;

    @NonNull
    public final ImageView ivStar;

    /**
     * The typed lookup in bind assigns without a class check. A view of another class under
     * list_switch therefore throws ClassCastException at that assignment.
     */
    @NonNull
    public final ListSwitch listSwitch;

    @NonNull
    public final TextView tvActiveList;

    @NonNull
    public final TextView tvListName;

    @NonNull
    public final TextView tvSortOptions;

    private CardListDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activeListTag, @NonNull TextView expandCollapseButton,
            @NonNull ImageView ivStar, @NonNull ListSwitch listSwitch,
            @NonNull TextView tvActiveList, @NonNull TextView tvListName,
            @NonNull TextView tvSortOptions) {
        this.rootView = rootView;
        this.activeListTag = activeListTag;
        this.expandCollapseButton = expandCollapseButton;
        this.ivStar = ivStar;
        this.listSwitch = listSwitch;
        this.tvActiveList = tvActiveList;
        this.tvListName = tvListName;
        this.tvSortOptions = tvSortOptions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached holder; the caller adds getRoot() to a parent when needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView, so the inflater only uses the parent for layout params.
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.card_list_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListDetailsBinding bind(@NonNull View rootView) {
        int id;
        // All lookups share one exit. On the first null the block is left with id set to that
        // view. For example, a missing iv_star is reported even if list_switch and later views are
        // absent too.
        missingId: {
            id = R.id.active_list_tag;
            ConstraintLayout activeListTag = ViewBindings.findChildViewById(rootView, id);
            if (activeListTag == null) {
                break missingId;
            }

            id = R.id.expand_collapse_button;
            TextView expandCollapseButton = ViewBindings.findChildViewById(rootView, id);
            if (expandCollapseButton == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.list_switch;
            ListSwitch listSwitch = ViewBindings.findChildViewById(rootView, id);
            if (listSwitch == null) {
                break missingId;
            }

            id = R.id.tv_active_list;
            TextView tvActiveList = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveList == null) {
                break missingId;
            }

            id = R.id.tv_list_name;
            TextView tvListName = ViewBindings.findChildViewById(rootView, id);
            if (tvListName == null) {
                break missingId;
            }

            id = R.id.tv_sort_options;
            TextView tvSortOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvSortOptions == null) {
                break missingId;
            }

            return new CardListDetailsBinding((ConstraintLayout) rootView, activeListTag,
                    expandCollapseButton, ivStar, listSwitch, tvActiveList, tvListName,
                    tvSortOptions);
        }
        // getResourceName turns the int id into its package:type/entry name for the message. The
        // failure surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
