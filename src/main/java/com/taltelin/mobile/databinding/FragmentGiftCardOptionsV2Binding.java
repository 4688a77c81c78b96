/*
 * Binds the fragment_gift_card_options_v2 layout, which uses the same child IDs as the non-V2
 * options layout but binds its included gift card section through LayoutGiftCardV2Binding. inflate
 * inflates the layout and calls bind, which looks up each required child by ID in a fixed order.
 * bind either builds the binding through the private constructor or throws a NullPointerException
 * naming the first ID not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class FragmentGiftCardOptionsV2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final KdsMessage error;

  /**
   * A nested binding over the included section, so code reading it must use
   * LayoutGiftCardV2Binding's fields, not those of the non-V2 info binding.
   */
  @NonNull
  public final LayoutGiftCardV2Binding giftCardInfo;

  @NonNull
  public final RecyclerView giftOptions;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerDes;

  @NonNull
  public final Button startSaving;

  private FragmentGiftCardOptionsV2Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout drawerLayout, @NonNull KdsMessage error,
      @NonNull LayoutGiftCardV2Binding giftCardInfo, @NonNull RecyclerView giftOptions,
      @NonNull TextView header, @NonNull TextView headerDes, @NonNull Button startSaving) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.error = error;
    this.giftCardInfo = giftCardInfo;
    this.giftOptions = giftOptions;
    this.header = header;
    this.headerDes = headerDes;
    this.startSaving = startSaving;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardOptionsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardOptionsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the inflated view even when parent is given;
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_gift_card_options_v2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardOptionsV2Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id holding that view's ID.
    int id;
    // Checked in order drawer_layout, error, gift_card_info, gift_options, header, header_des,
    // start_saving; the first miss in that order is the one reported.
    missingId: {
      id = R.id.drawer_layout;
      ConstraintLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.error;
      KdsMessage error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.gift_card_info;
      View giftCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftCardInfo == null) {
        break missingId;
      }
      // The included view found above is bound by LayoutGiftCardV2Binding before the remaining
      // lookups run.
      LayoutGiftCardV2Binding binding_giftCardInfo = LayoutGiftCardV2Binding.bind(giftCardInfo);

      id = R.id.gift_options;
      RecyclerView giftOptions = ViewBindings.findChildViewById(rootView, id);
      if (giftOptions == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_des;
      TextView headerDes = ViewBindings.findChildViewById(rootView, id);
      if (headerDes == null) {
        break missingId;
      }

      id = R.id.start_saving;
      Button startSaving = ViewBindings.findChildViewById(rootView, id);
      if (startSaving == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ScrollView fails with
      // ClassCastException after every child was found.
      return new FragmentGiftCardOptionsV2Binding((ScrollView) rootView, drawerLayout, error,
          binding_giftCardInfo, giftOptions, header, headerDes, startSaving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it leaves bind, and any inflate call that reached it, without a binding being
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
