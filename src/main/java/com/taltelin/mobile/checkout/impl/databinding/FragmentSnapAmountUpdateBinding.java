/*
 * Gives typed access to the seven required children of the fragment_snap_amount_update layout,
 * whose root is a ConstraintLayout. These children include the custom KdsGenericInput,
 * KdsStatefulButton and KdsMessage types. inflate builds the tree and hands its root to bind. bind
 * looks up the children in a fixed order and passes them to the private constructor. If any child
 * is absent, bind throws a NullPointerException naming the first missing id, so a returned binding
 * never holds a null field.
 */
package com.taltelin.mobile.checkout.impl.databinding;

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

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentSnapAmountUpdateBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so binding a root of another
   * class fails with ClassCastException before any instance is made.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dollarSignIcon;

  @NonNull
  public final KdsGenericInput edittextSnapAmount;

  @NonNull
  public final ImageView itemReviewCloseIcon;

  @NonNull
  public final TextView snapAmountChangeHeader;

  @NonNull
  public final TextView snapAmountChangeSubHeader;

  @NonNull
  public final KdsStatefulButton snapDoneButton;

  @NonNull
  public final KdsMessage snapEbtErrorLayout;

  /**
   * Reached only from bind, after each child has passed its null check.
   */
  private FragmentSnapAmountUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dollarSignIcon, @NonNull KdsGenericInput edittextSnapAmount,
      @NonNull ImageView itemReviewCloseIcon, @NonNull TextView snapAmountChangeHeader,
      @NonNull TextView snapAmountChangeSubHeader, @NonNull KdsStatefulButton snapDoneButton,
      @NonNull KdsMessage snapEbtErrorLayout) {
    this.rootView = rootView;
    this.dollarSignIcon = dollarSignIcon;
    this.edittextSnapAmount = edittextSnapAmount;
    this.itemReviewCloseIcon = itemReviewCloseIcon;
    this.snapAmountChangeHeader = snapAmountChangeHeader;
    this.snapAmountChangeSubHeader = snapAmountChangeSubHeader;
    this.snapDoneButton = snapDoneButton;
    this.snapEbtErrorLayout = snapEbtErrorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSnapAmountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching. The root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnapAmountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the same root is bound whether or not it is
    // attached. The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_snap_amount_update, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnapAmountUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on break it names the view that was not found. For example,
    // if snap_done_button and snap_ebt_error_layout are both absent, only snap_done_button is
    // reported.
    missingId: {
      id = R.id.dollar_sign_icon;
      ImageView dollarSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (dollarSignIcon == null) {
        break missingId;
      }

      id = R.id.edittext_snap_amount;
      // findChildViewById is generic, so a view with this id but of a different class shows up as
      // ClassCastException at this assignment, not as a null.
      KdsGenericInput edittextSnapAmount = ViewBindings.findChildViewById(rootView, id);
      if (edittextSnapAmount == null) {
        break missingId;
      }

      id = R.id.item_review_close_icon;
      ImageView itemReviewCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewCloseIcon == null) {
        break missingId;
      }

      id = R.id.snap_amount_change_header;
      TextView snapAmountChangeHeader = ViewBindings.findChildViewById(rootView, id);
      if (snapAmountChangeHeader == null) {
        break missingId;
      }

      id = R.id.snap_amount_change_sub_header;
      TextView snapAmountChangeSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (snapAmountChangeSubHeader == null) {
        break missingId;
      }

      id = R.id.snap_done_button;
      KdsStatefulButton snapDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (snapDoneButton == null) {
        break missingId;
      }

      id = R.id.snap_ebt_error_layout;
      KdsMessage snapEbtErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (snapEbtErrorLayout == null) {
        break missingId;
      }

      return new FragmentSnapAmountUpdateBinding((ConstraintLayout) rootView, dollarSignIcon,
          edittextSnapAmount, itemReviewCloseIcon, snapAmountChangeHeader, snapAmountChangeSubHeader,
          snapDoneButton, snapEbtErrorLayout);
    }
    // Resolves the int id to its full resource name, so the message shows a readable
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
