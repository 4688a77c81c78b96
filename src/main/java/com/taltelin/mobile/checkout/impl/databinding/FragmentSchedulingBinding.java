/*
 * Wraps the views of the scheduling layout in typed final fields, so callers get each view from a
 * field instead of calling findViewById again. Callers either use one of the inflate overloads or
 * call bind on a view tree that is already inflated. inflate creates the tree and hands it to
 * bind, which finds each required child by id and passes all of them to the private constructor.
 * The root must be a NestedScrollView and all fourteen child ids must be present; otherwise bind
 * throws before any binding object exists. Once built, the object only holds references and does
 * no further lookups.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.checkout.impl.R;

/**
 * The view-binding class for <code>R.layout.fragment_scheduling</code>.
 */
public final class FragmentSchedulingBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is kept private and exposed only through getRoot, which returns
     * it with the concrete NestedScrollView type that the ViewBinding contract allows.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FragmentContainerView featureAlertFragment;

    @NonNull
    public final FrameLayout pickupFeeContainer;

    @NonNull
    public final FrameLayout schedulingContactInfoFragment;

    /**
     * A ConstraintLayout Group, so changing its visibility applies to every view it references;
     * the views it groups can be shown or hidden together through this one field.
     */
    @NonNull
    public final Group schedulingErrorContainer;

    @NonNull
    public final ImageView schedulingErrorLogo;

    @NonNull
    public final Button schedulingErrorOkayButton;

    @NonNull
    public final TextView schedulingErrorText;

    @NonNull
    public final TextView schedulingErrorTitle;

    @NonNull
    public final KdsMessage schedulingGlobalErrorMessage;

    @NonNull
    public final ProgressBar schedulingProgressBar;

    /**
     * Also a ConstraintLayout Group, so its visibility setting applies to all the views it
     * references rather than to a single widget.
     */
    @NonNull
    public final Group schedulingProgressContainer;

    @NonNull
    public final LinearLayout schedulingProgressErrorContainer;

    @NonNull
    public final TextView schedulingProgressText;

    @NonNull
    public final FrameLayout schedulingTimeSlotsShippingOptionsFragment;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a view, so each
     * field is non-null once an instance exists.
     */
    private FragmentSchedulingBinding(
            @NonNull NestedScrollView rootView, @NonNull FragmentContainerView featureAlertFragment,
            @NonNull FrameLayout pickupFeeContainer,
            @NonNull FrameLayout schedulingContactInfoFragment,
            @NonNull Group schedulingErrorContainer, @NonNull ImageView schedulingErrorLogo,
            @NonNull Button schedulingErrorOkayButton, @NonNull TextView schedulingErrorText,
            @NonNull TextView schedulingErrorTitle,
            @NonNull KdsMessage schedulingGlobalErrorMessage, @NonNull ProgressBar schedulingProgressBar,
            @NonNull Group schedulingProgressContainer,
            @NonNull LinearLayout schedulingProgressErrorContainer,
            @NonNull TextView schedulingProgressText,
            @NonNull FrameLayout schedulingTimeSlotsShippingOptionsFragment) {
        this.rootView = rootView;
        this.featureAlertFragment = featureAlertFragment;
        this.pickupFeeContainer = pickupFeeContainer;
        this.schedulingContactInfoFragment = schedulingContactInfoFragment;
        this.schedulingErrorContainer = schedulingErrorContainer;
        this.schedulingErrorLogo = schedulingErrorLogo;
        this.schedulingErrorOkayButton = schedulingErrorOkayButton;
        this.schedulingErrorText = schedulingErrorText;
        this.schedulingErrorTitle = schedulingErrorTitle;
        this.schedulingGlobalErrorMessage = schedulingGlobalErrorMessage;
        this.schedulingProgressBar = schedulingProgressBar;
        this.schedulingProgressContainer = schedulingProgressContainer;
        this.schedulingProgressErrorContainer = schedulingProgressErrorContainer;
        this.schedulingProgressText = schedulingProgressText;
        this.schedulingTimeSlotsShippingOptionsFragment
                = schedulingTimeSlotsShippingOptionsFragment;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes produce no
     * parent LayoutParams until the root is added somewhere.
     */
    @NonNull
    public static FragmentSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchedulingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot
        // stays false and attaching is done below with addView, so the returned view is the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_scheduling, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a required id is missing the exception is thrown
        // with the root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentSchedulingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // The labeled block gives failures a single exit. Each break leaves id holding the lookup
        // that returned null, and only the path where every lookup succeeds reaches the return
        // inside the block.
        missingId: {
            id = R.id.feature_alert_fragment;
            FragmentContainerView featureAlertFragment = ViewBindings.findChildViewById(rootView, id);
            if (featureAlertFragment == null) {
                break missingId;
            }

            id = R.id.pickup_fee_container;
            FrameLayout pickupFeeContainer = ViewBindings.findChildViewById(rootView, id);
            if (pickupFeeContainer == null) {
                break missingId;
            }

            id = R.id.scheduling_contact_info_fragment;
            FrameLayout schedulingContactInfoFragment = ViewBindings.findChildViewById(rootView, id);
            if (schedulingContactInfoFragment == null) {
                break missingId;
            }

            id = R.id.scheduling_error_container;
            Group schedulingErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (schedulingErrorContainer == null) {
                break missingId;
            }

            // Example: if both scheduling_error_logo and scheduling_progress_bar are absent, the
            // break after this lookup skips all later searches, so the error names only
            // scheduling_error_logo.
            id = R.id.scheduling_error_logo;
            ImageView schedulingErrorLogo = ViewBindings.findChildViewById(rootView, id);
            if (schedulingErrorLogo == null) {
                break missingId;
            }

            id = R.id.scheduling_error_okay_button;
            Button schedulingErrorOkayButton = ViewBindings.findChildViewById(rootView, id);
            if (schedulingErrorOkayButton == null) {
                break missingId;
            }

            id = R.id.scheduling_error_text;
            TextView schedulingErrorText = ViewBindings.findChildViewById(rootView, id);
            if (schedulingErrorText == null) {
                break missingId;
            }

            id = R.id.scheduling_error_title;
            TextView schedulingErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (schedulingErrorTitle == null) {
                break missingId;
            }

            id = R.id.scheduling_global_error_message;
            KdsMessage schedulingGlobalErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (schedulingGlobalErrorMessage == null) {
                break missingId;
            }

            id = R.id.scheduling_progress_bar;
            ProgressBar schedulingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (schedulingProgressBar == null) {
                break missingId;
            }

            id = R.id.scheduling_progress_container;
            Group schedulingProgressContainer = ViewBindings.findChildViewById(rootView, id);
            if (schedulingProgressContainer == null) {
                break missingId;
            }

            id = R.id.scheduling_progress_error_container;
            LinearLayout schedulingProgressErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (schedulingProgressErrorContainer == null) {
                break missingId;
            }

            id = R.id.scheduling_progress_text;
            TextView schedulingProgressText = ViewBindings.findChildViewById(rootView, id);
            if (schedulingProgressText == null) {
                break missingId;
            }

            id = R.id.scheduling_time_slots_shipping_options_fragment;
            FrameLayout schedulingTimeSlotsShippingOptionsFragment = ViewBindings.findChildViewById(rootView, id);
            if (schedulingTimeSlotsShippingOptionsFragment == null) {
                break missingId;
            }

            // The cast assumes the layout root is a NestedScrollView; binding any other root
            // passes every lookup and then fails here with a ClassCastException.
            return new FragmentSchedulingBinding((NestedScrollView) rootView, featureAlertFragment, pickupFeeContainer,
                    schedulingContactInfoFragment, schedulingErrorContainer, schedulingErrorLogo,
                    schedulingErrorOkayButton, schedulingErrorText, schedulingErrorTitle, schedulingGlobalErrorMessage,
                    schedulingProgressBar, schedulingProgressContainer, schedulingProgressErrorContainer,
                    schedulingProgressText, schedulingTimeSlotsShippingOptionsFragment);
        }
        // getResourceName turns the numeric id into its full package:type/entry resource name, so
        // the message names the layout id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout that lacks a required view fail at binding time, rather
        // than later when a null field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
