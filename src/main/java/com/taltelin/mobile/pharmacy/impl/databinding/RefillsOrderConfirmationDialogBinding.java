/*
 * Binds a dialog layout rooted in a CardView. It holds a body text, a pickup time text, done and
 * add-to-calendar buttons, and a plain View found under add_to_calendar_ruler. inflate routes
 * through bind, which checks all five children in order and throws naming the first one absent.
 * The fields are final and set once by the private constructor.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillsOrderConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button addToCalendarBtn;

  /**
   * Typed only as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View addToCalendarRuler;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView pickTimeUpText;

  private RefillsOrderConfirmationDialogBinding(@NonNull CardView rootView,
      @NonNull Button addToCalendarBtn, @NonNull View addToCalendarRuler, @NonNull TextView bodyTv,
      @NonNull Button doneBtn, @NonNull TextView pickTimeUpText) {
    this.rootView = rootView;
    this.addToCalendarBtn = addToCalendarBtn;
    this.addToCalendarRuler = addToCalendarRuler;
    this.bodyTv = bodyTv;
    this.doneBtn = doneBtn;
    this.pickTimeUpText = pickTimeUpText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillsOrderConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillsOrderConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for it; attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.refills_order_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillsOrderConfirmationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup sets id first, so the break reports the right child. If add_to_calendar_btn and
    // add_to_calendar_ruler are found but body_tv is not, the exception names body_tv.
    missingId: {
      id = R.id.add_to_calendar_btn;
      Button addToCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarBtn == null) {
        break missingId;
      }

      id = R.id.add_to_calendar_ruler;
      View addToCalendarRuler = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendarRuler == null) {
        break missingId;
      }

      id = R.id.body_tv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.done_btn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.pick_time_up_text;
      TextView pickTimeUpText = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeUpText == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other type throws ClassCastException.
      return new RefillsOrderConfirmationDialogBinding((CardView) rootView, addToCalendarBtn,
          addToCalendarRuler, bodyTv, doneBtn, pickTimeUpText);
    }
    // Reached only when a break has left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
