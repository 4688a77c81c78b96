/*
 * Binds the kds_bullet layout and gives typed access to the bullet marker, the bullet text, two
 * sub-bullet LinearLayouts and the ConstraintLayout root, which is also exposed as kdsBulletCl.
 * inflate builds the tree and passes it to bind. bind checks four child ids in order and either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsBulletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bulletPoint;

    @NonNull
    public final TextView bulletPointText;

    /**
     * The same object as the root returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout kdsBulletCl;

    @NonNull
    public final LinearLayout subBulletLayout;

    @NonNull
    public final LinearLayout subBulletTextLayout;

    private KdsBulletBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView bulletPoint,
            @NonNull TextView bulletPointText,
            @NonNull ConstraintLayout kdsBulletCl,
            @NonNull LinearLayout subBulletLayout,
            @NonNull LinearLayout subBulletTextLayout
    ) {
        this.rootView = rootView;
        this.bulletPoint = bulletPoint;
        this.bulletPointText = bulletPointText;
        this.kdsBulletCl = kdsBulletCl;
        this.subBulletLayout = subBulletLayout;
        this.subBulletTextLayout = subBulletTextLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KdsBulletBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KdsBulletBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is passed as false so the inflater returns the bullet root itself. The
        // parent, if any, only supplies layout params, and the root is added to it afterwards when
        // requested.
        View root = inflater.inflate(R.layout.kds_bullet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KdsBulletBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId:
        {
            // For example, if bullet_point_text and sub_bullet_layout are both missing, the error
            // names bullet_point_text, the earlier of the two checks.
            id = R.id.bullet_point;
            TextView bulletPoint = rootView.findViewById(id);
            if (bulletPoint == null) {
                break missingId;
            }

            id = R.id.bullet_point_text;
            TextView bulletPointText = rootView.findViewById(id);
            if (bulletPointText == null) {
                break missingId;
            }

            // This is taken from the root rather than looked up, so it has no null check. A root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout kdsBulletCl = (ConstraintLayout) rootView;

            id = R.id.sub_bullet_layout;
            LinearLayout subBulletLayout = rootView.findViewById(id);
            if (subBulletLayout == null) {
                break missingId;
            }

            id = R.id.sub_bullet_text_layout;
            LinearLayout subBulletTextLayout = rootView.findViewById(id);
            if (subBulletTextLayout == null) {
                break missingId;
            }

            return new KdsBulletBinding((ConstraintLayout) rootView, bulletPoint, bulletPointText,
                    kdsBulletCl, subBulletLayout, subBulletTextLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
