/*
 * Binds the delivery additional-steps layout, whose root is a LinearLayout, to typed fields: two
 * ComposeView cards, a frame container, and a nested binding for the delivery terms view. inflate
 * builds the tree and calls bind. bind finds each child by id in a fixed order, wraps the terms
 * view by calling DeliveryTermsCheckboxViewBinding.bind on it, and then passes everything to the
 * private constructor. A missing id stops the lookups and throws with that id's resource name.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

/**
 * The view-binding class for
 * <code>R.layout.fragment_scheduling_delivery_additional_steps</code>.
 */
public final class FragmentSchedulingDeliveryAdditionalStepsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView deliveryContactlessCard;

    @NonNull
    public final ComposeView deliveryInstructionsCard;

    /**
     * Holds the nested binding built from the view with id delivery_terms_view, not the raw View
     * itself.
     */
    @NonNull
    public final DeliveryTermsCheckboxViewBinding deliveryTermsView;

    @NonNull
    public final FrameLayout flashSaleFragmentContainer;

    private FragmentSchedulingDeliveryAdditionalStepsBinding(
            @NonNull LinearLayout rootView, @NonNull ComposeView deliveryContactlessCard,
            @NonNull ComposeView deliveryInstructionsCard,
            @NonNull DeliveryTermsCheckboxViewBinding deliveryTermsView,
            @NonNull FrameLayout flashSaleFragmentContainer) {
        this.rootView = rootView;
        this.deliveryContactlessCard = deliveryContactlessCard;
        this.deliveryInstructionsCard = deliveryInstructionsCard;
        this.deliveryTermsView = deliveryTermsView;
        this.flashSaleFragmentContainer = flashSaleFragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSchedulingDeliveryAdditionalStepsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSchedulingDeliveryAdditionalStepsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here. If attachToParent is true, the parent must
        // be non-null, because the attaching is done below by calling addView on it.
        View root = inflater.inflate(R.layout.fragment_scheduling_delivery_additional_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSchedulingDeliveryAdditionalStepsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        missingId: {
            id = R.id.delivery_contactless_card;
            ComposeView deliveryContactlessCard = ViewBindings.findChildViewById(rootView, id);
            if (deliveryContactlessCard == null) {
                break missingId;
            }

            id = R.id.delivery_instructions_card;
            ComposeView deliveryInstructionsCard = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInstructionsCard == null) {
                break missingId;
            }

            id = R.id.delivery_terms_view;
            // Found as a plain View because only the nested binding below needs its concrete type.
            View deliveryTermsView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTermsView == null) {
                break missingId;
            }
            // The nested bind runs before flash_sale_fragment_container is searched. This method's
            // missing-id report covers only the ids searched here, so the terms view's own
            // children are left to that call.
            DeliveryTermsCheckboxViewBinding binding_deliveryTermsView = DeliveryTermsCheckboxViewBinding.bind(deliveryTermsView);

            id = R.id.flash_sale_fragment_container;
            FrameLayout flashSaleFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flashSaleFragmentContainer == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root passes all lookups and then
            // fails here with a ClassCastException.
            return new FragmentSchedulingDeliveryAdditionalStepsBinding((LinearLayout) rootView,
                    deliveryContactlessCard, deliveryInstructionsCard, binding_deliveryTermsView,
                    flashSaleFragmentContainer);
        }
        // id still holds whichever lookup broke out of the block, and it is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
