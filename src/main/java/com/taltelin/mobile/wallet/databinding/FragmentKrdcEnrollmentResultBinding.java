/*
 * Holds typed references to the four required children of the fragment_krdc_enrollment_result
 * layout: a divider, a heading, a close icon and a result message, all under a ConstraintLayout
 * root. inflate() builds the view tree and passes it to bind(). bind() finds each child by ID in a
 * fixed order and returns the binding only when all four exist; otherwise it throws with the
 * resource name of the first one missing.
 */
package com.taltelin.mobile.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.wallet.R;

public final class FragmentKrdcEnrollmentResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KdsDivider divider1;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView modalClose;

  @NonNull
  public final TextView resultMessage;

  private FragmentKrdcEnrollmentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsDivider divider1, @NonNull TextView heading, @NonNull ImageView modalClose,
      @NonNull TextView resultMessage) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.heading = heading;
    this.modalClose = modalClose;
    this.resultMessage = resultMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKrdcEnrollmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params stay unresolved until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKrdcEnrollmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens below, so bind() receives
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_krdc_enrollment_result, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKrdcEnrollmentResultBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error message can name it.
    int id;
    missingId: {
      id = R.id.divider1;
      KdsDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.modal_close;
      ImageView modalClose = ViewBindings.findChildViewById(rootView, id);
      if (modalClose == null) {
        break missingId;
      }

      id = R.id.result_message;
      TextView resultMessage = ViewBindings.findChildViewById(rootView, id);
      if (resultMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout causes a
      // ClassCastException.
      return new FragmentKrdcEnrollmentResultBinding((ConstraintLayout) rootView, divider1, heading,
          modalClose, resultMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
