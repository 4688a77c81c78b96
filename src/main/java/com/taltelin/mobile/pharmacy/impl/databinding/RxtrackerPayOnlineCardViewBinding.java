/*
 * Holds typed references to the views of the pay-online card layout, so callers can use them
 * without doing their own id lookups. Callers get an instance from inflate, which builds the view
 * tree from the layout resource, or from bind, when the tree already exists; inflate ends in bind.
 * bind finds each required child by id in a fixed order and passes them all to the private
 * constructor, so an instance exists only when every view was found. A failed lookup makes bind
 * throw a NullPointerException naming the first missing id, and the root must be a FrameLayout or
 * the final cast fails.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.pharmacy.impl.R;

/**
 * A view binding class for the rxtracker_pay_online_card_view.xml layout file.
 * It provides direct access to views within the layout and facilitates layout inflation
 */
public final class RxtrackerPayOnlineCardViewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view that was passed to bind, cast to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button modifyPaymentBtn;

    @NonNull
    public final Button payOnlineBtn;

    @NonNull
    public final ConstraintLayout payOnlineCard;

    @NonNull
    public final CardView payOnlineContainer;

    @NonNull
    public final TextView payOnlineHeader;

    @NonNull
    public final ImageView payOnlineNewIcon;

    @NonNull
    public final TextView payOnlineNewText;

    @NonNull
    public final ImageView payOnlinePaymentIcon;

    @NonNull
    public final KdsMessage paymentEligibilityWarning;

    /**
     * A ConstraintLayout Barrier is a layout helper rather than a visible widget, but it is
     * required like the others, so removing its id from the layout makes bind throw.
     */
    @NonNull
    public final Barrier paymentEligibilityWarningTopBarrier;

    @NonNull
    public final Button updatePlusCardBtn;

    @NonNull
    public final TextView updatePlusCardInfoText;

    /**
     * Private, so every instance comes from bind after each argument has been checked against
     * null; the fields are final and are never reassigned.
     */
    private RxtrackerPayOnlineCardViewBinding(@NonNull FrameLayout rootView,
            @NonNull Button modifyPaymentBtn, @NonNull Button payOnlineBtn,
            @NonNull ConstraintLayout payOnlineCard, @NonNull CardView payOnlineContainer,
            @NonNull TextView payOnlineHeader, @NonNull ImageView payOnlineNewIcon,
            @NonNull TextView payOnlineNewText, @NonNull ImageView payOnlinePaymentIcon,
            @NonNull KdsMessage paymentEligibilityWarning,
            @NonNull Barrier paymentEligibilityWarningTopBarrier,
            @NonNull Button updatePlusCardBtn, @NonNull TextView updatePlusCardInfoText) {
        this.rootView = rootView;
        this.modifyPaymentBtn = modifyPaymentBtn;
        this.payOnlineBtn = payOnlineBtn;
        this.payOnlineCard = payOnlineCard;
        this.payOnlineContainer = payOnlineContainer;
        this.payOnlineHeader = payOnlineHeader;
        this.payOnlineNewIcon = payOnlineNewIcon;
        this.payOnlineNewText = payOnlineNewText;
        this.payOnlinePaymentIcon = payOnlinePaymentIcon;
        this.paymentEligibilityWarning = paymentEligibilityWarning;
        this.paymentEligibilityWarningTopBarrier = paymentEligibilityWarningTopBarrier;
        this.updatePlusCardBtn = updatePlusCardBtn;
        this.updatePlusCardInfoText = updatePlusCardInfoText;
    }

    /**
     * Narrows the ViewBinding return type from View to FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached;
     * the caller must add it to a parent itself.
     */
    @NonNull
    public static RxtrackerPayOnlineCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only so the root's layout params fit it, and attaching
     * happens separately. parent must be non-null when attachToParent is true, or the addView call
     * throws a NullPointerException.
     */
    @NonNull
    public static RxtrackerPayOnlineCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, and that root is what bind expects.
        View root = inflater.inflate(R.layout.rxtracker_pay_online_card_view, parent, false);
        if (attachToParent) {
            // Adding the view after inflation keeps root pointing at the layout root; addView
            // appends it as the last child of parent.
            parent.addView(root);
        }
        // Binding runs after the attach, so if a lookup fails the view has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static RxtrackerPayOnlineCardViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Any failed check breaks out of this block and skips the return, so the code after the
        // block runs only on failure, with id holding the id that was not found.
        missingId: {
            id = R.id.modify_payment_btn;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id, which is what each null check relies on.
            Button modifyPaymentBtn = ViewBindings.findChildViewById(rootView, id);
            if (modifyPaymentBtn == null) {
                break missingId;
            }

            id = R.id.pay_online_btn;
            Button payOnlineBtn = ViewBindings.findChildViewById(rootView, id);
            if (payOnlineBtn == null) {
                break missingId;
            }

            id = R.id.pay_online_card;
            ConstraintLayout payOnlineCard = ViewBindings.findChildViewById(rootView, id);
            if (payOnlineCard == null) {
                break missingId;
            }

            id = R.id.pay_online_container;
            CardView payOnlineContainer = ViewBindings.findChildViewById(rootView, id);
            if (payOnlineContainer == null) {
                break missingId;
            }

            id = R.id.pay_online_header;
            TextView payOnlineHeader = ViewBindings.findChildViewById(rootView, id);
            if (payOnlineHeader == null) {
                break missingId;
            }

            id = R.id.pay_online_new_icon;
            ImageView payOnlineNewIcon = ViewBindings.findChildViewById(rootView, id);
            if (payOnlineNewIcon == null) {
                break missingId;
            }

            id = R.id.pay_online_new_text;
            TextView payOnlineNewText = ViewBindings.findChildViewById(rootView, id);
            if (payOnlineNewText == null) {
                break missingId;
            }

            id = R.id.pay_online_payment_icon;
            ImageView payOnlinePaymentIcon = ViewBindings.findChildViewById(rootView, id);
            if (payOnlinePaymentIcon == null) {
                break missingId;
            }

            id = R.id.payment_eligibility_warning;
            KdsMessage paymentEligibilityWarning = ViewBindings.findChildViewById(rootView, id);
            if (paymentEligibilityWarning == null) {
                break missingId;
            }

            id = R.id.payment_eligibility_warning_top_barrier;
            Barrier paymentEligibilityWarningTopBarrier = ViewBindings.findChildViewById(rootView, id);
            if (paymentEligibilityWarningTopBarrier == null) {
                break missingId;
            }

            id = R.id.update_plus_card_btn;
            Button updatePlusCardBtn = ViewBindings.findChildViewById(rootView, id);
            if (updatePlusCardBtn == null) {
                break missingId;
            }

            id = R.id.update_plus_card_info_text;
            TextView updatePlusCardInfoText = ViewBindings.findChildViewById(rootView, id);
            if (updatePlusCardInfoText == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the given root is not a FrameLayout, even
            // when every child was found.
            return new RxtrackerPayOnlineCardViewBinding((FrameLayout) rootView, modifyPaymentBtn,
                    payOnlineBtn, payOnlineCard, payOnlineContainer, payOnlineHeader,
                    payOnlineNewIcon, payOnlineNewText, payOnlinePaymentIcon,
                    paymentEligibilityWarning, paymentEligibilityWarningTopBarrier,
                    updatePlusCardBtn, updatePlusCardInfoText);
        }
        // Lookups stop at the first miss, so only one id is reported: if modify_payment_btn is
        // found but pay_online_btn is not, id is R.id.pay_online_btn and getResourceName gives a
        // name in the package:id/pay_online_btn form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
