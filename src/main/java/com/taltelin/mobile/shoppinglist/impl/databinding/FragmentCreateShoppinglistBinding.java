/*
 * Binds the create-default-list screen to final fields: an okay button, a circular loading
 * indicator, a KdsNameInput for the default list name, and description and title texts inside a
 * ConstraintLayout. inflate builds the tree, attaches it only when asked, and hands the root to
 * bind. bind resolves the five children by id in a fixed order and returns the binding only when
 * all five exist; otherwise it throws with the name of the first missing id. The fields are final,
 * so one binding always refers to the same views.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.design.components.input.KdsNameInput;
import com.taltelin.mobile.shoppinglist.impl.R;

public final class FragmentCreateShoppinglistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOkay;

  /**
   * Typed as KdsLoadingIndicatorCircular, so bind fails if the view with this id is of an
   * unrelated class.
   */
  @NonNull
  public final KdsLoadingIndicatorCircular createDefaultListLoadingSpinner;

  @NonNull
  public final KdsNameInput etDefaultListName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitleMessage;

  private FragmentCreateShoppinglistBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOkay,
      @NonNull KdsLoadingIndicatorCircular createDefaultListLoadingSpinner,
      @NonNull KdsNameInput etDefaultListName, @NonNull TextView tvDescription,
      @NonNull TextView tvTitleMessage) {
    this.rootView = rootView;
    this.btnOkay = btnOkay;
    this.createDefaultListLoadingSpinner = createDefaultListLoadingSpinner;
    this.etDefaultListName = etDefaultListName;
    this.tvDescription = tvDescription;
    this.tvTitleMessage = tvTitleMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateShoppinglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of parent, which bind needs to find the
    // children.
    View root = inflater.inflate(R.layout.fragment_create_shoppinglist, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateShoppinglistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the failing child; e.g. a
    // missing et_default_list_name is reported even if tv_description is also missing.
    missingId: {
      id = R.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.create_default_list_loading_spinner;
      // The generic lookup casts to the assigned type, so a mismatch surfaces as
      // ClassCastException on this line, not as a missing id.
      KdsLoadingIndicatorCircular createDefaultListLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (createDefaultListLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.et_default_list_name;
      KdsNameInput etDefaultListName = ViewBindings.findChildViewById(rootView, id);
      if (etDefaultListName == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title_message;
      TextView tvTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs last, after all five children are
      // found.
      return new FragmentCreateShoppinglistBinding((ConstraintLayout) rootView, btnOkay,
          createDefaultListLoadingSpinner, etDefaultListName, tvDescription, tvTitleMessage);
    }
    // getResourceName yields the package-qualified name of the failing id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
