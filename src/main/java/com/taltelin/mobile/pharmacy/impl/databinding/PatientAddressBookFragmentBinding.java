/*
 * Binds the patient_address_book_fragment layout, a FrameLayout root holding one required
 * RecyclerView with id address_book_recycler_view. Both inflate overloads end in bind, which finds
 * that id among the root's descendants and either builds the instance or throws an exception
 * naming the id.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientAddressBookFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view is bound. Nothing here sets an adapter or layout manager, so the code using the
   * binding must supply them before the list shows anything.
   */
  @NonNull
  public final RecyclerView addressBookRecyclerView;

  private PatientAddressBookFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView addressBookRecyclerView) {
    this.rootView = rootView;
    this.addressBookRecyclerView = addressBookRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientAddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientAddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.patient_address_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientAddressBookFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_book_recycler_view;
      RecyclerView addressBookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressBookRecyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new PatientAddressBookFragmentBinding((FrameLayout) rootView,
          addressBookRecyclerView);
    }
    // The exception message uses the resolved package:id/entry name of the missing id rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
