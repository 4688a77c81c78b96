/*
 * Wraps the dialog_modality_awareness layout: a LinearLayout root with confirm and change buttons,
 * a modality icon, and text views for the header, fulfillment header, fulfillment address and
 * available modalities. inflate creates the tree and passes it to bind. bind resolves all seven
 * children by ID and returns a binding whose public fields are all non-null, or throws a
 * NullPointerException naming the first missing view.
 */
package com.taltelin.mobile.onboarding.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.onboarding.impl.R;

/**
 * Generated binding class
 */
public final class DialogModalityAwarenessBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableModalitiesText;

  @NonNull
  public final Button changeModalityButton;

  @NonNull
  public final Button confirmModalityButton;

  @NonNull
  public final TextView fulfillmentAddress;

  @NonNull
  public final TextView fulfillmentHeader;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView modalityIcon;

  private DialogModalityAwarenessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableModalitiesText, @NonNull Button changeModalityButton,
      @NonNull Button confirmModalityButton, @NonNull TextView fulfillmentAddress,
      @NonNull TextView fulfillmentHeader, @NonNull TextView header,
      @NonNull ImageView modalityIcon) {
    this.rootView = rootView;
    this.availableModalitiesText = availableModalitiesText;
    this.changeModalityButton = changeModalityButton;
    this.confirmModalityButton = confirmModalityButton;
    this.fulfillmentAddress = fulfillmentAddress;
    this.fulfillmentHeader = fulfillmentHeader;
    this.header = header;
    this.modalityIcon = modalityIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModalityAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModalityAwarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The root is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modality_awareness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModalityAwarenessBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it holds the ID to report.
    int id;
    // Lookups follow the alphabetical field order and stop at the first null. For example, if
    // fulfillment_header is missing, four views are found, id becomes R.id.fulfillment_header, and
    // header and modality_icon are not checked.
    missingId: {
      id = R.id.available_modalities_text;
      // findChildViewById searches the views under rootView and returns null, rather than
      // throwing, when the ID is absent. The null checks rely on this.
      TextView availableModalitiesText = ViewBindings.findChildViewById(rootView, id);
      if (availableModalitiesText == null) {
        break missingId;
      }

      id = R.id.change_modality_button;
      Button changeModalityButton = ViewBindings.findChildViewById(rootView, id);
      if (changeModalityButton == null) {
        break missingId;
      }

      id = R.id.confirm_modality_button;
      Button confirmModalityButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmModalityButton == null) {
        break missingId;
      }

      id = R.id.fulfillment_address;
      TextView fulfillmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (fulfillmentAddress == null) {
        break missingId;
      }

      id = R.id.fulfillment_header;
      TextView fulfillmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (fulfillmentHeader == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.modality_icon;
      ImageView modalityIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalityIcon == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new DialogModalityAwarenessBinding((LinearLayout) rootView, availableModalitiesText,
          changeModalityButton, confirmModalityButton, fulfillmentAddress, fulfillmentHeader,
          header, modalityIcon);
    }
    // Converts the numeric ID to its package-qualified resource name, so the message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
