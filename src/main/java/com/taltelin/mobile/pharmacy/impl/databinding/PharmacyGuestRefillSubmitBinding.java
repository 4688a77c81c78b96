/*
 * Binds the guest refill submit layout to one object of non-null view fields: radio buttons in a
 * group, pick-information headers, a prescription list, a progress bar, the continue button and
 * its containers. It also holds a nested RxTrackerStatusPharmacyDetailsBinding for the pharmacy
 * details block. Inflate builds R.layout.pharmacy_guest_refill_submit and passes the root to bind.
 * bind looks up twelve ids in order, binds the nested block as soon as its root is found, and then
 * either builds the object or throws naming the first missing id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyGuestRefillSubmitBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to ConstraintLayout; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnContainer;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final RadioButton defaultRadioBtn;

  /**
   * This is not a view but a binding over the view found at R.id.pharmacy_info. Its own fields
   * reach the views inside that block.
   */
  @NonNull
  public final RxTrackerStatusPharmacyDetailsBinding pharmacyInfo;

  @NonNull
  public final FrameLayout pharmacyInfoContainer;

  @NonNull
  public final TextView pickInformationHeader;

  @NonNull
  public final TextView pickInformationSubHeader;

  @NonNull
  public final RecyclerView prescriptionRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton soonestRadioBtn;

  /**
   * Private, so every instance comes from bind with all fields non-null.
   */
  private PharmacyGuestRefillSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnContainer, @NonNull NestedScrollView contentContainer,
      @NonNull Button continueButton, @NonNull RadioButton defaultRadioBtn,
      @NonNull RxTrackerStatusPharmacyDetailsBinding pharmacyInfo,
      @NonNull FrameLayout pharmacyInfoContainer, @NonNull TextView pickInformationHeader,
      @NonNull TextView pickInformationSubHeader, @NonNull RecyclerView prescriptionRecyclerView,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton soonestRadioBtn) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.contentContainer = contentContainer;
    this.continueButton = continueButton;
    this.defaultRadioBtn = defaultRadioBtn;
    this.pharmacyInfo = pharmacyInfo;
    this.pharmacyInfoContainer = pharmacyInfoContainer;
    this.pickInformationHeader = pickInformationHeader;
    this.pickInformationSubHeader = pickInformationSubHeader;
    this.prescriptionRecyclerView = prescriptionRecyclerView;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.soonestRadioBtn = soonestRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyGuestRefillSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyGuestRefillSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so that bind receives the layout root and not the parent. Attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.pharmacy_guest_refill_submit, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyGuestRefillSubmitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any failed lookup jumps past the return to the throw, and id keeps the value of the lookup
    // that failed.
    missingId: {
      id = R.id.btn_container;
      FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.default_radio_btn;
      RadioButton defaultRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadioBtn == null) {
        break missingId;
      }

      id = R.id.pharmacy_info;
      // The view is looked up as a plain View because it is handed to the nested binding rather
      // than stored.
      View pharmacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyInfo == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. If a view inside the pharmacy details block
      // is missing, that nested bind throws first, even when later ids in this layout are also
      // missing.
      RxTrackerStatusPharmacyDetailsBinding binding_pharmacyInfo = RxTrackerStatusPharmacyDetailsBinding.bind(pharmacyInfo);

      id = R.id.pharmacy_info_container;
      FrameLayout pharmacyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyInfoContainer == null) {
        break missingId;
      }

      id = R.id.pick_information_header;
      TextView pickInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (pickInformationHeader == null) {
        break missingId;
      }

      id = R.id.pick_information_sub_header;
      TextView pickInformationSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (pickInformationSubHeader == null) {
        break missingId;
      }

      id = R.id.prescription_recycler_view;
      RecyclerView prescriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.soonest_radio_btn;
      RadioButton soonestRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (soonestRadioBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new PharmacyGuestRefillSubmitBinding((ConstraintLayout) rootView, btnContainer,
          contentContainer, continueButton, defaultRadioBtn, binding_pharmacyInfo,
          pharmacyInfoContainer, pickInformationHeader, pickInformationSubHeader,
          prescriptionRecyclerView, progressBar, radioGroup, soonestRadioBtn);
    }
    // For example, if radio_group is the first id that is absent, the ten steps before it pass,
    // and this resolves R.id.radio_group into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
