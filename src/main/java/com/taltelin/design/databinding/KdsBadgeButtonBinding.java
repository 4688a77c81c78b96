/*
 * Binds the kds_badge_button layout: a badge TextView, a KdsStatefulButton, two Guidelines and the
 * ConstraintLayout root, which is also published as badgeButtonLayout. Either inflate overload
 * creates the tree and hands it to bind, which must find every child before it constructs the
 * binding. A failed lookup becomes a NullPointerException that carries the resource name of that
 * id. The binding only stores references and changes no view.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.components.KdsStatefulButton;

public final class KdsBadgeButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView badgeButtonBadge;

    @NonNull
    public final KdsStatefulButton badgeButtonButton;

    /**
     * Guidelines are looked up like any other child, so their ids are required even though they
     * draw nothing.
     */
    @NonNull
    public final Guideline badgeButtonGlLeft;

    @NonNull
    public final Guideline badgeButtonGlRight;

    /**
     * Refers to the same object as rootView, not to a child.
     */
    @NonNull
    public final ConstraintLayout badgeButtonLayout;

    private KdsBadgeButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView badgeButtonBadge,
            @NonNull KdsStatefulButton badgeButtonButton,
            @NonNull Guideline badgeButtonGlLeft,
            @NonNull Guideline badgeButtonGlRight,
            @NonNull ConstraintLayout badgeButtonLayout
    ) {
        this.rootView = rootView;
        this.badgeButtonBadge = badgeButtonBadge;
        this.badgeButtonButton = badgeButtonButton;
        this.badgeButtonGlLeft = badgeButtonGlLeft;
        this.badgeButtonGlRight = badgeButtonGlRight;
        this.badgeButtonLayout = badgeButtonLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KdsBadgeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree, so the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KdsBadgeButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToParent false the inflater returns the new root rather than the parent,
        // which bind needs. When attachment is wanted, the addView below does it.
        View root = inflater.inflate(R.layout.kds_badge_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KdsBadgeButtonBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId:
        {
            id = R.id.badge_button_badge;
            TextView badgeButtonBadge = rootView.findViewById(id);
            if (badgeButtonBadge == null) {
                break missingId;
            }

            id = R.id.badge_button_button;
            // The result is cast by assignment, so a view with this id but of another class throws
            // ClassCastException rather than reaching the null check.
            KdsStatefulButton badgeButtonButton = rootView.findViewById(id);
            if (badgeButtonButton == null) {
                break missingId;
            }

            id = R.id.badge_button_gl_left;
            Guideline badgeButtonGlLeft = rootView.findViewById(id);
            if (badgeButtonGlLeft == null) {
                break missingId;
            }

            id = R.id.badge_button_gl_right;
            Guideline badgeButtonGlRight = rootView.findViewById(id);
            if (badgeButtonGlRight == null) {
                break missingId;
            }

            // This is assigned without a check because it is the root. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout badgeButtonLayout = (ConstraintLayout) rootView;

            return new KdsBadgeButtonBinding((ConstraintLayout) rootView, badgeButtonBadge,
                    badgeButtonButton, badgeButtonGlLeft, badgeButtonGlRight, badgeButtonLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
