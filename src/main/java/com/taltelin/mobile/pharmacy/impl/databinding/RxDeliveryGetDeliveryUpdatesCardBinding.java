/*
 * Binds the rx_delivery_get_delivery_updates_card layout, rooted at a CardView, to six typed child
 * fields: three icons and three text views. inflate builds the tree and hands its root to bind,
 * which resolves each child by id and throws, naming the first absent one. The holder is created
 * only when all six are found, and its final fields stay tied to that tree.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryGetDeliveryUpdatesCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cellPhoneIcon;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView deliveryUpdatesHeader;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final TextView sendDeliveryTextBody;

  @NonNull
  public final TextView signatureNeededBody;

  /**
   * Only bind calls this, after null-checking every view it passes in.
   */
  private RxDeliveryGetDeliveryUpdatesCardBinding(@NonNull CardView rootView,
      @NonNull ImageView cellPhoneIcon, @NonNull ImageView deliveryIcon,
      @NonNull TextView deliveryUpdatesHeader, @NonNull ImageView questionIcon,
      @NonNull TextView sendDeliveryTextBody, @NonNull TextView signatureNeededBody) {
    this.rootView = rootView;
    this.cellPhoneIcon = cellPhoneIcon;
    this.deliveryIcon = deliveryIcon;
    this.deliveryUpdatesHeader = deliveryUpdatesHeader;
    this.questionIcon = questionIcon;
    this.sendDeliveryTextBody = sendDeliveryTextBody;
    this.signatureNeededBody = signatureNeededBody;
  }

  /**
   * Narrows the interface's View return type to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryGetDeliveryUpdatesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryGetDeliveryUpdatesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the inflated root for bind instead of the
    // parent; adding is done below.
    View root = inflater.inflate(R.layout.rx_delivery_get_delivery_updates_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The CardView cast happens only in the return, after every lookup, so a missing child is
   * reported before a wrong root type causes a ClassCastException.
   */
  @NonNull
  public static RxDeliveryGetDeliveryUpdatesCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still naming the missing view.
    missingId: {
      id = R.id.cell_phone_icon;
      ImageView cellPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneIcon == null) {
        break missingId;
      }

      // The search covers only views under this rootView, so the same id used in another layout
      // does not interfere.
      id = R.id.delivery_icon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.delivery_updates_header;
      TextView deliveryUpdatesHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryUpdatesHeader == null) {
        break missingId;
      }

      id = R.id.question_icon;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.send_delivery_text_body;
      TextView sendDeliveryTextBody = ViewBindings.findChildViewById(rootView, id);
      if (sendDeliveryTextBody == null) {
        break missingId;
      }

      id = R.id.signature_needed_body;
      TextView signatureNeededBody = ViewBindings.findChildViewById(rootView, id);
      if (signatureNeededBody == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new RxDeliveryGetDeliveryUpdatesCardBinding((CardView) rootView, cellPhoneIcon,
          deliveryIcon, deliveryUpdatesHeader, questionIcon, sendDeliveryTextBody,
          signatureNeededBody);
    }
    // Resolves the numeric id of the first missing view to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
