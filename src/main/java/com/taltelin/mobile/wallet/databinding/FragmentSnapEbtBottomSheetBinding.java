/*
 * Binds the views of the fragment_snap_ebt_bottom_sheet layout to typed final fields, so callers
 * reach each child without their own lookups. The inflate overloads inflate the layout and then
 * call bind, and bind also works on a root that was inflated elsewhere. bind looks up twelve
 * children by ID in a fixed order and builds the binding only when all of them are found. The
 * first child that is missing stops the search and raises a NullPointerException that names that
 * ID's resource. The root view must be a ConstraintLayout, because bind casts it.
 */
package com.taltelin.mobile.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.wallet.R;

public final class FragmentSnapEbtBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. It is the same view that was passed to
   * bind, so it holds all the child fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectPaymentContainer;

  @NonNull
  public final Button snapEbtAlertAddEbtButton;

  @NonNull
  public final TextView snapEbtAlertAnswerGetStartedDes;

  @NonNull
  public final TextView snapEbtAlertAnswerMeaning;

  @NonNull
  public final TextView snapEbtAlertAnswerMeaningDes;

  @NonNull
  public final ImageView snapEbtAlertCloseButton;

  @NonNull
  public final View snapEbtAlertDivider;

  /**
   * Guidelines are only layout anchors, but bind still requires them, so removing one from the XML
   * makes bind throw.
   */
  @NonNull
  public final Guideline snapEbtAlertEndGuideline;

  @NonNull
  public final TextView snapEbtAlertQuesionEbtMeaning;

  @NonNull
  public final TextView snapEbtAlertQuesionGetStarted;

  @NonNull
  public final TextView snapEbtAlertSheetTitle;

  @NonNull
  public final Guideline snapEbtAlertStartGuideline;

  /**
   * The constructor is private, so bind is the only place that creates an instance, and only after
   * every lookup has returned a non-null view.
   */
  private FragmentSnapEbtBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectPaymentContainer,
      @NonNull Button snapEbtAlertAddEbtButton,
      @NonNull TextView snapEbtAlertAnswerGetStartedDes,
      @NonNull TextView snapEbtAlertAnswerMeaning,
      @NonNull TextView snapEbtAlertAnswerMeaningDes, @NonNull ImageView snapEbtAlertCloseButton,
      @NonNull View snapEbtAlertDivider, @NonNull Guideline snapEbtAlertEndGuideline,
      @NonNull TextView snapEbtAlertQuesionEbtMeaning,
      @NonNull TextView snapEbtAlertQuesionGetStarted, @NonNull TextView snapEbtAlertSheetTitle,
      @NonNull Guideline snapEbtAlertStartGuideline) {
    this.rootView = rootView;
    this.selectPaymentContainer = selectPaymentContainer;
    this.snapEbtAlertAddEbtButton = snapEbtAlertAddEbtButton;
    this.snapEbtAlertAnswerGetStartedDes = snapEbtAlertAnswerGetStartedDes;
    this.snapEbtAlertAnswerMeaning = snapEbtAlertAnswerMeaning;
    this.snapEbtAlertAnswerMeaningDes = snapEbtAlertAnswerMeaningDes;
    this.snapEbtAlertCloseButton = snapEbtAlertCloseButton;
    this.snapEbtAlertDivider = snapEbtAlertDivider;
    this.snapEbtAlertEndGuideline = snapEbtAlertEndGuideline;
    this.snapEbtAlertQuesionEbtMeaning = snapEbtAlertQuesionEbtMeaning;
    this.snapEbtAlertQuesionGetStarted = snapEbtAlertQuesionGetStarted;
    this.snapEbtAlertSheetTitle = snapEbtAlertSheetTitle;
    this.snapEbtAlertStartGuideline = snapEbtAlertStartGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnapEbtBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the root, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnapEbtBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it returns the layout root rather than the parent.
    // Attaching is done separately through addView.
    View root = inflater.inflate(R.layout.fragment_snap_ebt_bottom_sheet, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, otherwise it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnapEbtBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the most recently requested ID, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block and jumps straight to the error path
    // below. The later IDs are never checked, so only the first missing view is reported.
    missingId: {
      id = R.id.select_payment_container;
      // findChildViewById searches the views under rootView, not rootView itself.
      ConstraintLayout selectPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentContainer == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_add_ebt_button;
      Button snapEbtAlertAddEbtButton = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertAddEbtButton == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_answer_get_started_des;
      TextView snapEbtAlertAnswerGetStartedDes = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertAnswerGetStartedDes == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_answer_meaning;
      TextView snapEbtAlertAnswerMeaning = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertAnswerMeaning == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_answer_meaning_des;
      TextView snapEbtAlertAnswerMeaningDes = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertAnswerMeaningDes == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_close_button;
      ImageView snapEbtAlertCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertCloseButton == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_divider;
      View snapEbtAlertDivider = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertDivider == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_end_guideline;
      Guideline snapEbtAlertEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertEndGuideline == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_quesion_Ebt_meaning;
      TextView snapEbtAlertQuesionEbtMeaning = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertQuesionEbtMeaning == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_quesion_get_started;
      TextView snapEbtAlertQuesionGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertQuesionGetStarted == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_sheet_title;
      TextView snapEbtAlertSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertSheetTitle == null) {
        break missingId;
      }

      id = R.id.snap_ebt_alert_start_guideline;
      Guideline snapEbtAlertStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtAlertStartGuideline == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentSnapEbtBottomSheetBinding((ConstraintLayout) rootView,
          selectPaymentContainer, snapEbtAlertAddEbtButton, snapEbtAlertAnswerGetStartedDes,
          snapEbtAlertAnswerMeaning, snapEbtAlertAnswerMeaningDes, snapEbtAlertCloseButton,
          snapEbtAlertDivider, snapEbtAlertEndGuideline, snapEbtAlertQuesionEbtMeaning,
          snapEbtAlertQuesionGetStarted, snapEbtAlertSheetTitle, snapEbtAlertStartGuideline);
    }
    // getResourceName returns the full name in package:type/entry form. For example, a missing
    // close button yields a message ending in id/snap_ebt_alert_close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
