// The view binding of its layout, written in the form that the view binder generates.
package com.taltelin.mobile.membership.enrollment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltelin.mobile.membership.enrollment.R;

/**
 * Binding for the additional information card: a LinearLayout root holding one description
 * TextView.
 */
public final class MembershipAdditionalInformationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView successAdditionalInformationDesc;

  private MembershipAdditionalInformationCardBinding(@NonNull LinearLayout rootView, @NonNull TextView successAdditionalInformationDesc) {
    this.rootView = rootView;
    this.successAdditionalInformationDesc = successAdditionalInformationDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipAdditionalInformationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipAdditionalInformationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here; the root is added to parent only when attachToParent is set,
    // then bound.
    View root = inflater.inflate(R.layout.membership_additional_information_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipAdditionalInformationCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a break can only mean the description text is missing.
    missingId: {
      id = R.id.success_additional_information_desc;
      // findChildViewById returns the view already typed as TextView; a view of another class
      // under that id would throw ClassCastException at the assignment.
      TextView successAdditionalInformationDesc = ViewBindings.findChildViewById(rootView, id);
      if (successAdditionalInformationDesc == null) {
        break missingId;
      }

      // The card's root must be a LinearLayout for this cast to hold.
      return new MembershipAdditionalInformationCardBinding((LinearLayout) rootView, successAdditionalInformationDesc);
    }
    // Turns the id into its full resource name, ending in id/success_additional_information_desc,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
