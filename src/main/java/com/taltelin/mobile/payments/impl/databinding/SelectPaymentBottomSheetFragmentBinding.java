/*
 * Binds the select_payment_bottom_sheet_fragment layout to typed fields for its bottom sheet root,
 * title, close icon, container and list. Both inflate overloads inflate the layout and then call
 * bind, which casts the root and looks up each required child by ID. The lookup stops at the first
 * child that is missing and throws NullPointerException naming that ID, so the constructor only
 * ever sees a complete set of views.
 */
package com.taltelin.mobile.payments.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.payments.impl.R;

public final class SelectPaymentBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root view for both parameters.
   */
  @NonNull
  public final CoordinatorLayout selectPaymentBottomSheet;

  @NonNull
  public final TextView selectPaymentBottomSheetTitle;

  @NonNull
  public final ImageView selectPaymentCloseIcon;

  @NonNull
  public final ConstraintLayout selectPaymentContainer;

  /**
   * List view inside the sheet; this binding only holds the reference, and adapter and layout
   * manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView selectPaymentRecyclerView;

  private SelectPaymentBottomSheetFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout selectPaymentBottomSheet,
      @NonNull TextView selectPaymentBottomSheetTitle, @NonNull ImageView selectPaymentCloseIcon,
      @NonNull ConstraintLayout selectPaymentContainer,
      @NonNull RecyclerView selectPaymentRecyclerView) {
    this.rootView = rootView;
    this.selectPaymentBottomSheet = selectPaymentBottomSheet;
    this.selectPaymentBottomSheetTitle = selectPaymentBottomSheetTitle;
    this.selectPaymentCloseIcon = selectPaymentCloseIcon;
    this.selectPaymentContainer = selectPaymentContainer;
    this.selectPaymentRecyclerView = selectPaymentRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params come from it; attaching is done by hand, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.select_payment_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the child that was not found.
    int id;
    // Any break out of this labeled block skips the return and goes to the error path below.
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before the child IDs are checked.
      CoordinatorLayout selectPaymentBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.select_payment_bottom_sheet_title;
      // findChildViewById searches the children of rootView for this ID and returns null when none
      // matches.
      TextView selectPaymentBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.select_payment_close_icon;
      ImageView selectPaymentCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentCloseIcon == null) {
        break missingId;
      }

      id = R.id.select_payment_container;
      ConstraintLayout selectPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentContainer == null) {
        break missingId;
      }

      id = R.id.select_payment_recycler_view;
      RecyclerView selectPaymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentRecyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView is cast again and is also passed as
      // selectPaymentBottomSheet.
      return new SelectPaymentBottomSheetFragmentBinding((CoordinatorLayout) rootView,
          selectPaymentBottomSheet, selectPaymentBottomSheetTitle, selectPaymentCloseIcon,
          selectPaymentContainer, selectPaymentRecyclerView);
    }
    // Turns the numeric ID into its resource name, so the message shows which view is missing, for
    // example the close icon ID when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
