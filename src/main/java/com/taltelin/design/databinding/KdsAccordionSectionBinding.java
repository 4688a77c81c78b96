/*
 * Binds the kds_accordion_section view tree to typed fields: a header with text and an expand
 * icon, a body container, a bottom divider, and the root ConstraintLayout, which is also exposed
 * as accordionSectionCl. inflate builds the tree and hands it to bind. bind looks up each required
 * child by id in a fixed order and either returns a fully populated binding or throws, naming the
 * first id it could not find. Callers keep the binding and reach views through its fields instead
 * of searching again.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsAccordionSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout accordionBodyLayout;

    @NonNull
    public final View accordionBottomDivider;

    @NonNull
    public final TextView accordionHeaderTv;

    /**
     * This is the same object as the root view, because bind assigns it from a cast of rootView
     * rather than from a lookup.
     */
    @NonNull
    public final ConstraintLayout accordionSectionCl;

    @NonNull
    public final ImageView expandAccordionIv;

    @NonNull
    public final ConstraintLayout headerLayout;

    private KdsAccordionSectionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout accordionBodyLayout,
            @NonNull View accordionBottomDivider,
            @NonNull TextView accordionHeaderTv,
            @NonNull ConstraintLayout accordionSectionCl,
            @NonNull ImageView expandAccordionIv,
            @NonNull ConstraintLayout headerLayout
    ) {
        this.rootView = rootView;
        this.accordionBodyLayout = accordionBodyLayout;
        this.accordionBottomDivider = accordionBottomDivider;
        this.accordionHeaderTv = accordionHeaderTv;
        this.accordionSectionCl = accordionSectionCl;
        this.expandAccordionIv = expandAccordionIv;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KdsAccordionSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KdsAccordionSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is supplied only so the inflater can derive layout params. Attachment stays
        // false here so that bind receives the section root itself rather than the parent, and
        // addView handles attaching.
        View root = inflater.inflate(R.layout.kds_accordion_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KdsAccordionSectionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several views are missing the exception names
            // accordion_body_layout first, even if header_layout is also absent.
            id = R.id.accordion_body_layout;
            FrameLayout accordionBodyLayout = rootView.findViewById(id);
            if (accordionBodyLayout == null) {
                break missingId;
            }

            id = R.id.accordion_bottom_divider;
            View accordionBottomDivider = rootView.findViewById(id);
            if (accordionBottomDivider == null) {
                break missingId;
            }

            id = R.id.accordion_header_tv;
            TextView accordionHeaderTv = rootView.findViewById(id);
            if (accordionHeaderTv == null) {
                break missingId;
            }

            // This needs no null check because it is the root itself, but the cast throws
            // ClassCastException if the bound view is not a ConstraintLayout.
            ConstraintLayout accordionSectionCl = (ConstraintLayout) rootView;

            id = R.id.expand_accordion_iv;
            ImageView expandAccordionIv = rootView.findViewById(id);
            if (expandAccordionIv == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            return new KdsAccordionSectionBinding((ConstraintLayout) rootView, accordionBodyLayout,
                    accordionBottomDivider, accordionHeaderTv, accordionSectionCl, expandAccordionIv,
                    headerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
