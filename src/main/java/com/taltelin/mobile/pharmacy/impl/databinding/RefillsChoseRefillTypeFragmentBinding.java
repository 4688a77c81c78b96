/*
 * Binds the layout that offers two refill choices, a mail order card and a retail store card, each
 * with a header, a sub-header and an icon. Callers get an instance from inflate or bind. bind
 * looks up all eight children in a fixed order and either returns an object holding every one of
 * them or throws naming the first absent one. The root LinearLayout is kept privately and returned
 * by getRoot.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillsChoseRefillTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mailHeader;

  @NonNull
  public final ImageView mailIcon;

  @NonNull
  public final CardView mailOrderCard;

  @NonNull
  public final TextView mailSubHeader;

  @NonNull
  public final TextView retailHeader;

  @NonNull
  public final ImageView retailIcon;

  @NonNull
  public final CardView retailStoreCard;

  @NonNull
  public final TextView retailSubHeader;

  /**
   * Private, and bind is its only caller, so every field is non-null by construction.
   */
  private RefillsChoseRefillTypeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mailHeader, @NonNull ImageView mailIcon, @NonNull CardView mailOrderCard,
      @NonNull TextView mailSubHeader, @NonNull TextView retailHeader, @NonNull ImageView retailIcon,
      @NonNull CardView retailStoreCard, @NonNull TextView retailSubHeader) {
    this.rootView = rootView;
    this.mailHeader = mailHeader;
    this.mailIcon = mailIcon;
    this.mailOrderCard = mailOrderCard;
    this.mailSubHeader = mailSubHeader;
    this.retailHeader = retailHeader;
    this.retailIcon = retailIcon;
    this.retailStoreCard = retailStoreCard;
    this.retailSubHeader = retailSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillsChoseRefillTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the root is not added anywhere, and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillsChoseRefillTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so the returned
    // view is the layout's own root and not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.refills_chose_refill_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillsChoseRefillTypeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run the mail fields first, then the retail fields. Because each step sets id before
    // searching, the break carries the first missing id out of the block. If only retail_icon were
    // absent, the five earlier lookups succeed and the exception names retail_icon.
    missingId: {
      id = R.id.mail_header;
      TextView mailHeader = ViewBindings.findChildViewById(rootView, id);
      if (mailHeader == null) {
        break missingId;
      }

      id = R.id.mail_icon;
      ImageView mailIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailIcon == null) {
        break missingId;
      }

      id = R.id.mail_order_card;
      CardView mailOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (mailOrderCard == null) {
        break missingId;
      }

      id = R.id.mail_sub_header;
      TextView mailSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (mailSubHeader == null) {
        break missingId;
      }

      id = R.id.retail_header;
      TextView retailHeader = ViewBindings.findChildViewById(rootView, id);
      if (retailHeader == null) {
        break missingId;
      }

      id = R.id.retail_icon;
      ImageView retailIcon = ViewBindings.findChildViewById(rootView, id);
      if (retailIcon == null) {
        break missingId;
      }

      id = R.id.retail_store_card;
      CardView retailStoreCard = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreCard == null) {
        break missingId;
      }

      id = R.id.retail_sub_header;
      TextView retailSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (retailSubHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new RefillsChoseRefillTypeFragmentBinding((LinearLayout) rootView, mailHeader,
          mailIcon, mailOrderCard, mailSubHeader, retailHeader, retailIcon, retailStoreCard,
          retailSubHeader);
    }
    // Converts the leftover id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
