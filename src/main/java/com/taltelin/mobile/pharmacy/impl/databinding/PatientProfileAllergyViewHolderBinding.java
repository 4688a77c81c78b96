/*
 * Binds the patient_profile_allergy_view_holder layout, a FrameLayout holding one TextView, so
 * callers reach that text view without a lookup of their own. The inflate overloads inflate the
 * layout and hand its root to bind, which finds the single child and builds the instance.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PatientProfileAllergyViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allergyText;

  private PatientProfileAllergyViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView allergyText) {
    this.rootView = rootView;
    this.allergyText = allergyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatientProfileAllergyViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatientProfileAllergyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, and attaching waits until after
    // inflation so root stays the inflated view.
    View root = inflater.inflate(R.layout.patient_profile_allergy_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatientProfileAllergyViewHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // With a single lookup, the throw below is reached only when allergy_text is absent under
    // rootView.
    missingId: {
      id = R.id.allergy_text;
      TextView allergyText = ViewBindings.findChildViewById(rootView, id);
      if (allergyText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new PatientProfileAllergyViewHolderBinding((FrameLayout) rootView, allergyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
