/*
 * Binds the kds_price layout, a LinearLayout root holding a KdsPriceSingleLine and a per-unit
 * price TextView. inflate builds the tree and calls bind, which keeps the root as lvPrice, finds
 * the two children by ID, and throws NullPointerException naming the first missing one.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;
import com.taltelin.design.components.KdsPriceSingleLine;

public final class KdsPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvPrice;

  @NonNull
  public final KdsPriceSingleLine priceSingleLine;

  @NonNull
  public final TextView tvPricePerUnit;

  private KdsPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvPrice,
      @NonNull KdsPriceSingleLine priceSingleLine, @NonNull TextView tvPricePerUnit) {
    this.rootView = rootView;
    this.lvPrice = lvPrice;
    this.priceSingleLine = priceSingleLine;
    this.tvPricePerUnit = tvPricePerUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kds_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lvPrice and rootView are the same object; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout lvPrice = (LinearLayout) rootView;

      id = R.id.price_single_line;
      KdsPriceSingleLine priceSingleLine = (KdsPriceSingleLine) rootView.findViewById(id);
      if (priceSingleLine == null) {
        break missingId;
      }

      // Reached only after price_single_line was found, so if both children are missing the
      // message names price_single_line.
      id = R.id.tv_price_per_unit;
      TextView tvPricePerUnit = (TextView) rootView.findViewById(id);
      if (tvPricePerUnit == null) {
        break missingId;
      }

      return new KdsPriceBinding((LinearLayout) rootView, lvPrice, priceSingleLine,
          tvPricePerUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
