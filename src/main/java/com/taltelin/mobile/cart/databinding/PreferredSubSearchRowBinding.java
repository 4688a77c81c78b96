/*
 * Binds one result row of the preferred substitute search: a CardView root holding a
 * choose-this-item button and a prop65Warning accordion. bind looks up both children by id, button
 * first, and throws with the missing view's resource name if either is absent. Otherwise it casts
 * the root to CardView and stores all three. Both inflate overloads end in bind.
 */
package com.taltelin.mobile.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsProp65Accordion;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.cart.R;

public final class PreferredSubSearchRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final KdsStatefulButton chooseThisItemBtn;

  @NonNull
  public final KdsProp65Accordion prop65Warning;

  private PreferredSubSearchRowBinding(@NonNull CardView rootView,
      @NonNull KdsStatefulButton chooseThisItemBtn, @NonNull KdsProp65Accordion prop65Warning) {
    this.rootView = rootView;
    this.chooseThisItemBtn = chooseThisItemBtn;
    this.prop65Warning = prop65Warning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferredSubSearchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters. When attachToParent is true, the
   * row is added with addView, so parent must not be null in that case.
   */
  @NonNull
  public static PreferredSubSearchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preferred_sub_search_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferredSubSearchRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_this_item_btn;
      KdsStatefulButton chooseThisItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseThisItemBtn == null) {
        break missingId;
      }

      id = R.id.prop_65_warning;
      KdsProp65Accordion prop65Warning = ViewBindings.findChildViewById(rootView, id);
      if (prop65Warning == null) {
        break missingId;
      }

      // The CardView cast happens only after both lookups succeed, so a root of another type
      // raises a ClassCastException rather than the missing-view exception.
      return new PreferredSubSearchRowBinding((CardView) rootView, chooseThisItemBtn, prop65Warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
