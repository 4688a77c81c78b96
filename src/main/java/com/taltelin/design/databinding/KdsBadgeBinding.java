/*
 * Holds typed references to the image and the text of the kds_badge layout under its
 * RelativeLayout root. inflate creates the tree and passes it to bind, which resolves both
 * children by id and throws if either is absent, so a returned binding never has a null field.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsBadgeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final TextView tvBadge;

    private KdsBadgeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge,
            @NonNull TextView tvBadge) {
        this.rootView = rootView;
        this.ivBadge = ivBadge;
        this.tvBadge = tvBadge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KdsBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KdsBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is returned rather than the parent, because attachment is requested as
        // false and done by hand afterwards.
        View root = inflater.inflate(R.layout.kds_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KdsBadgeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId:
        {
            // The image is checked before the text, so if both are missing only iv_badge is named
            // in the error.
            id = R.id.iv_badge;
            ImageView ivBadge = rootView.findViewById(id);
            if (ivBadge == null) {
                break missingId;
            }

            id = R.id.tv_badge;
            TextView tvBadge = rootView.findViewById(id);
            if (tvBadge == null) {
                break missingId;
            }

            // The cast requires the bound view to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new KdsBadgeBinding((RelativeLayout) rootView, ivBadge, tvBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
