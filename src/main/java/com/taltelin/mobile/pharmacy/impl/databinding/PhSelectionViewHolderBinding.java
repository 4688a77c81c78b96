/*
 * Gives typed access to the ph_selection_view_holder card: a CheckBox, a logo image, and four
 * texts for the store name, two address lines and a prescription count, all under a CardView root.
 * Callers either inflate the layout or bind an existing root. bind looks the six views up in a
 * fixed order and throws on the first one missing.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class PhSelectionViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView prescriptionCount;

  @NonNull
  public final TextView storeAddressLine;

  @NonNull
  public final TextView storeAddressLine2;

  @NonNull
  public final TextView storeName;

  private PhSelectionViewHolderBinding(@NonNull CardView rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView logo, @NonNull TextView prescriptionCount,
      @NonNull TextView storeAddressLine, @NonNull TextView storeAddressLine2,
      @NonNull TextView storeName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.logo = logo;
    this.prescriptionCount = prescriptionCount;
    this.storeAddressLine = storeAddressLine;
    this.storeAddressLine2 = storeAddressLine2;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhSelectionViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the card's XML layout parameters unresolved against any container.
    // The three-argument form, with a parent and attachToParent set to false, supplies a container
    // without adding the view to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhSelectionViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root stays the CardView. addView is called only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.ph_selection_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhSelectionViewHolderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.prescription_count;
      TextView prescriptionCount = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionCount == null) {
        break missingId;
      }

      // store_address_line and store_address_line_2 are separate ids, so a tree that has only the
      // first one fails at the second lookup of the pair.
      id = R.id.store_address_line;
      TextView storeAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLine == null) {
        break missingId;
      }

      id = R.id.store_address_line_2;
      TextView storeAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLine2 == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      // Every argument is non-null, because each failed lookup breaks out before this point. A
      // root that is not a CardView makes the cast throw ClassCastException.
      return new PhSelectionViewHolderBinding((CardView) rootView, checkbox, logo,
          prescriptionCount, storeAddressLine, storeAddressLine2, storeName);
    }
    // For example, a card without prescription_count passes the checkbox and logo lookups and
    // stops at the third, so the message ends in id/prescription_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
