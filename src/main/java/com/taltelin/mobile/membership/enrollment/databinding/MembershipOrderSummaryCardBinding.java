// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.membership.enrollment.R;
import com.taltelin.mobile.wallet.ui.PaymentCardView;

/**
 * Binds the membership_order_summary_card layout and exposes its nineteen required child views
 * (buttons, checkboxes, text views, a nested LinearLayout, a PaymentCardView and a ProgressBar) as
 * final fields on one object. inflate creates the view tree detached, attaches it to the parent on
 * request, and passes the root to bind; bind can also wrap a view inflated another way. bind
 * resolves the children in a fixed order, each lookup guarded by a null check that jumps to a
 * single throw naming the missing id, and builds the object only when all nineteen succeed. The
 * binding holds no state beyond these references.
 */
public final class MembershipOrderSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Buttons are typed as Button, so the layout may use Button or any subclass under these ids.
   */
  @NonNull
  public final Button addPaymentMethodButton;

  /**
   * The three CheckBox fields give callers direct access to checked state; this class neither
   * reads nor changes it.
   */
  @NonNull
  public final CheckBox autoRenewalConditionsCheckbox;

  @NonNull
  public final TextView autoRenewalConditionsError;

  @NonNull
  public final TextView autoRenewalConditionsTitle;

  @NonNull
  public final Button changePaymentButton;

  @NonNull
  public final TextView confirmMembershipPrice;

  @NonNull
  public final CheckBox enrollmentDealsCheckbox;

  @NonNull
  public final TextView enrollmentDealsCheckboxDesc;

  /**
   * A LinearLayout found under the root, and the lookups in bind search the whole subtree below
   * the root, so views nested inside this group are still found.
   */
  @NonNull
  public final LinearLayout enrollmentDealsGroup;

  @NonNull
  public final CheckBox enrollmentTermsAndConditionsCheckbox;

  @NonNull
  public final TextView enrollmentTermsAndConditionsTitle;

  @NonNull
  public final TextView membershipPaymentMethodExpiredError;

  @NonNull
  public final TextView membershipPaymentMethodNotSelectedError;

  @NonNull
  public final TextView membershipPurchaseFailedError;

  @NonNull
  public final TextView membershipTermsNotAcceptedError;

  /**
   * Typed as PaymentCardView, a class from another package; bind casts the view found under
   * payment_card to it.
   */
  @NonNull
  public final PaymentCardView paymentCard;

  @NonNull
  public final TextView selectedMembershipDetailedDesc;

  @NonNull
  public final TextView selectedMembershipTitle;

  /**
   * Last field in order, so it is also the last id bind checks.
   */
  @NonNull
  public final ProgressBar walletLoadingIndicator;

  /**
   * The twenty references are taken as given, with no checks, because bind calls this only after
   * every lookup has returned non-null.
   */
  private MembershipOrderSummaryCardBinding(@NonNull LinearLayout rootView, @NonNull Button addPaymentMethodButton, @NonNull CheckBox autoRenewalConditionsCheckbox, @NonNull TextView autoRenewalConditionsError, @NonNull TextView autoRenewalConditionsTitle, @NonNull Button changePaymentButton, @NonNull TextView confirmMembershipPrice, @NonNull CheckBox enrollmentDealsCheckbox, @NonNull TextView enrollmentDealsCheckboxDesc, @NonNull LinearLayout enrollmentDealsGroup, @NonNull CheckBox enrollmentTermsAndConditionsCheckbox, @NonNull TextView enrollmentTermsAndConditionsTitle, @NonNull TextView membershipPaymentMethodExpiredError, @NonNull TextView membershipPaymentMethodNotSelectedError, @NonNull TextView membershipPurchaseFailedError, @NonNull TextView membershipTermsNotAcceptedError, @NonNull PaymentCardView paymentCard, @NonNull TextView selectedMembershipDetailedDesc, @NonNull TextView selectedMembershipTitle, @NonNull ProgressBar walletLoadingIndicator) {
    this.rootView = rootView;
    this.addPaymentMethodButton = addPaymentMethodButton;
    this.autoRenewalConditionsCheckbox = autoRenewalConditionsCheckbox;
    this.autoRenewalConditionsError = autoRenewalConditionsError;
    this.autoRenewalConditionsTitle = autoRenewalConditionsTitle;
    this.changePaymentButton = changePaymentButton;
    this.confirmMembershipPrice = confirmMembershipPrice;
    this.enrollmentDealsCheckbox = enrollmentDealsCheckbox;
    this.enrollmentDealsCheckboxDesc = enrollmentDealsCheckboxDesc;
    this.enrollmentDealsGroup = enrollmentDealsGroup;
    this.enrollmentTermsAndConditionsCheckbox = enrollmentTermsAndConditionsCheckbox;
    this.enrollmentTermsAndConditionsTitle = enrollmentTermsAndConditionsTitle;
    this.membershipPaymentMethodExpiredError = membershipPaymentMethodExpiredError;
    this.membershipPaymentMethodNotSelectedError = membershipPaymentMethodNotSelectedError;
    this.membershipPurchaseFailedError = membershipPurchaseFailedError;
    this.membershipTermsNotAcceptedError = membershipTermsNotAcceptedError;
    this.paymentCard = paymentCard;
    this.selectedMembershipDetailedDesc = selectedMembershipDetailedDesc;
    this.selectedMembershipTitle = selectedMembershipTitle;
    this.walletLoadingIndicator = walletLoadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static MembershipOrderSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipOrderSummaryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so inflate returns this card's root; with true it would return
    // parent, and bind would then treat the parent as the root.
    View root = inflater.inflate(R.layout.membership_order_summary_card, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as attachToRoot true while root
      // still points at the card; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipOrderSummaryCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All lookups share one int so the throw below can report whichever lookup failed; id is
    // assigned before each lookup, so it is set on every path that breaks out.
    missingId: {
      // Lookups follow the field order; a layout missing several of these views reports only the
      // first one met here.
      id = R.id.add_payment_method_button;
      Button addPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.auto_renewal_conditions_checkbox;
      CheckBox autoRenewalConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.auto_renewal_conditions_error;
      TextView autoRenewalConditionsError = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalConditionsError == null) {
        break missingId;
      }

      id = R.id.auto_renewal_conditions_title;
      TextView autoRenewalConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewalConditionsTitle == null) {
        break missingId;
      }

      id = R.id.change_payment_button;
      Button changePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentButton == null) {
        break missingId;
      }

      id = R.id.confirm_membership_price;
      TextView confirmMembershipPrice = ViewBindings.findChildViewById(rootView, id);
      if (confirmMembershipPrice == null) {
        break missingId;
      }

      id = R.id.enrollment_deals_checkbox;
      CheckBox enrollmentDealsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentDealsCheckbox == null) {
        break missingId;
      }

      id = R.id.enrollment_deals_checkbox_desc;
      TextView enrollmentDealsCheckboxDesc = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentDealsCheckboxDesc == null) {
        break missingId;
      }

      id = R.id.enrollment_deals_group;
      LinearLayout enrollmentDealsGroup = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentDealsGroup == null) {
        break missingId;
      }

      id = R.id.enrollment_terms_and_conditions_checkbox;
      CheckBox enrollmentTermsAndConditionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTermsAndConditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.enrollment_terms_and_conditions_title;
      TextView enrollmentTermsAndConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTermsAndConditionsTitle == null) {
        break missingId;
      }

      id = R.id.membership_payment_method_expired_error;
      TextView membershipPaymentMethodExpiredError = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaymentMethodExpiredError == null) {
        break missingId;
      }

      id = R.id.membership_payment_method_not_selected_error;
      TextView membershipPaymentMethodNotSelectedError = ViewBindings.findChildViewById(rootView, id);
      if (membershipPaymentMethodNotSelectedError == null) {
        break missingId;
      }

      id = R.id.membership_purchase_failed_error;
      TextView membershipPurchaseFailedError = ViewBindings.findChildViewById(rootView, id);
      if (membershipPurchaseFailedError == null) {
        break missingId;
      }

      id = R.id.membership_terms_not_accepted_error;
      TextView membershipTermsNotAcceptedError = ViewBindings.findChildViewById(rootView, id);
      if (membershipTermsNotAcceptedError == null) {
        break missingId;
      }

      // For a view of another class under payment_card, the implicit cast to PaymentCardView
      // throws ClassCastException instead of reaching the null check.
      id = R.id.payment_card;
      PaymentCardView paymentCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentCard == null) {
        break missingId;
      }

      id = R.id.selected_membership_detailed_desc;
      TextView selectedMembershipDetailedDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectedMembershipDetailedDesc == null) {
        break missingId;
      }

      id = R.id.selected_membership_title;
      TextView selectedMembershipTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedMembershipTitle == null) {
        break missingId;
      }

      // Last check: control reaches the constructor call only after walletLoadingIndicator is
      // found.
      id = R.id.wallet_loading_indicator;
      ProgressBar walletLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (walletLoadingIndicator == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast runs after all lookups, so a wrong root type
      // with every child present fails here with ClassCastException.
      return new MembershipOrderSummaryCardBinding((LinearLayout) rootView, addPaymentMethodButton, autoRenewalConditionsCheckbox, autoRenewalConditionsError, autoRenewalConditionsTitle, changePaymentButton, confirmMembershipPrice, enrollmentDealsCheckbox, enrollmentDealsCheckboxDesc, enrollmentDealsGroup, enrollmentTermsAndConditionsCheckbox, enrollmentTermsAndConditionsTitle, membershipPaymentMethodExpiredError, membershipPaymentMethodNotSelectedError, membershipPurchaseFailedError, membershipTermsNotAcceptedError, paymentCard, selectedMembershipDetailedDesc, selectedMembershipTitle, walletLoadingIndicator);
    }
    // Example: if every view up to membership_purchase_failed_error is found but
    // membership_terms_not_accepted_error is not, id holds
    // R.id.membership_terms_not_accepted_error and the exception message ends with its name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
