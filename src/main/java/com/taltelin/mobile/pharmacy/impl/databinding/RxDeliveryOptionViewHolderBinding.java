/*
 * Binds the rx_delivery_option_view_holder layout, a CardView holding a RadioButton, two logos and
 * four text views, to typed fields. Either inflate overload ends in bind, which looks up the seven
 * children by id in a fixed order and throws NullPointerException naming the first one that is
 * missing. Only a complete set yields a holder, whose final fields stay tied to that one view
 * tree.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxDeliveryOptionViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deliverToHeader;

  @NonNull
  public final ImageView deliverToLogo;

  @NonNull
  public final TextView deliveryAddress;

  /**
   * Declared as a RadioButton, so the view under patients_names must be a RadioButton or a
   * subclass; a plain TextView there makes bind throw ClassCastException instead of reporting a
   * missing id.
   */
  @NonNull
  public final RadioButton patientsNames;

  @NonNull
  public final TextView prescriptionCount;

  @NonNull
  public final TextView prescriptionCountHeader;

  @NonNull
  public final ImageView prescriptionLogo;

  /**
   * bind, the only caller, has already checked each view for null.
   */
  private RxDeliveryOptionViewHolderBinding(@NonNull CardView rootView,
      @NonNull TextView deliverToHeader, @NonNull ImageView deliverToLogo,
      @NonNull TextView deliveryAddress, @NonNull RadioButton patientsNames,
      @NonNull TextView prescriptionCount, @NonNull TextView prescriptionCountHeader,
      @NonNull ImageView prescriptionLogo) {
    this.rootView = rootView;
    this.deliverToHeader = deliverToHeader;
    this.deliverToLogo = deliverToLogo;
    this.deliveryAddress = deliveryAddress;
    this.patientsNames = patientsNames;
    this.prescriptionCount = prescriptionCount;
    this.prescriptionCountHeader = prescriptionCountHeader;
    this.prescriptionLogo = prescriptionLogo;
  }

  /**
   * Returns the root as a CardView rather than a plain View.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RxDeliveryOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxDeliveryOptionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the inflated root for bind rather than
    // the parent.
    View root = inflater.inflate(R.layout.rx_delivery_option_view_holder, parent, false);
    // Requires a non-null parent when true; the root is added before bind runs, so a failing bind
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView; that cast happens in the return, after all seven lookups.
   */
  @NonNull
  public static RxDeliveryOptionViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the missing view, skipping the return.
    missingId: {
      id = R.id.deliver_to_header;
      TextView deliverToHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliverToHeader == null) {
        break missingId;
      }

      id = R.id.deliver_to_logo;
      ImageView deliverToLogo = ViewBindings.findChildViewById(rootView, id);
      if (deliverToLogo == null) {
        break missingId;
      }

      id = R.id.delivery_address;
      TextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.patients_names;
      // The assignment casts the found view to RadioButton; a view of another class throws here
      // instead of breaking out.
      RadioButton patientsNames = ViewBindings.findChildViewById(rootView, id);
      if (patientsNames == null) {
        break missingId;
      }

      id = R.id.prescription_count;
      TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCount == null) {
        break missingId;
      }

      id = R.id.prescription_count_header;
      TextView prescriptionCountHeader = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCountHeader == null) {
        break missingId;
      }

      id = R.id.prescription_logo;
      ImageView prescriptionLogo = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionLogo == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new RxDeliveryOptionViewHolderBinding((CardView) rootView, deliverToHeader,
          deliverToLogo, deliveryAddress, patientsNames, prescriptionCount,
          prescriptionCountHeader, prescriptionLogo);
    }
    // Turns the missing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
