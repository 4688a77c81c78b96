/*
 * Wraps the views of the dialog_alert_ship layout: a card root, a button, an image and two text
 * views. Both inflate overloads build the view tree and hand its root to bind. bind finds each
 * child by id in a fixed order. It returns a binding only when all four exist, and otherwise
 * throws with the name of the first missing id.
 */
package com.taltelin.mobile.savings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.savings.R;

public final class DialogAlertShipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton shipAlertButton;

  @NonNull
  public final AppCompatImageView shipAlertIcon;

  @NonNull
  public final AppCompatTextView shipAlertText;

  @NonNull
  public final AppCompatTextView shipAlertTextSub;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private DialogAlertShipBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton shipAlertButton, @NonNull AppCompatImageView shipAlertIcon,
      @NonNull AppCompatTextView shipAlertText, @NonNull AppCompatTextView shipAlertTextSub) {
    this.rootView = rootView;
    this.shipAlertButton = shipAlertButton;
    this.shipAlertIcon = shipAlertIcon;
    this.shipAlertText = shipAlertText;
    this.shipAlertTextSub = shipAlertTextSub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertShipBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is left detached, and the caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertShipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Example: if ship_alert_text is absent, the break skips the return with id still holding that
    // value, and the message names that resource.
    missingId: {
      id = R.id.ship_alert_button;
      AppCompatButton shipAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (shipAlertButton == null) {
        break missingId;
      }

      id = R.id.ship_alert_icon;
      AppCompatImageView shipAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (shipAlertIcon == null) {
        break missingId;
      }

      id = R.id.ship_alert_text;
      AppCompatTextView shipAlertText = ViewBindings.findChildViewById(rootView, id);
      if (shipAlertText == null) {
        break missingId;
      }

      id = R.id.ship_alert_text_sub;
      AppCompatTextView shipAlertTextSub = ViewBindings.findChildViewById(rootView, id);
      if (shipAlertTextSub == null) {
        break missingId;
      }

      // A root other than a CardView makes this cast throw ClassCastException.
      return new DialogAlertShipBinding((CardView) rootView, shipAlertButton, shipAlertIcon,
          shipAlertText, shipAlertTextSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
