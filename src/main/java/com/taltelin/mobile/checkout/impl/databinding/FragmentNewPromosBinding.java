/*
 * Binds a CardView layout with a Barrier, a Group, a header TextView, a KdsDivider, a
 * RecyclerView, an ImageButton and a nested promo-entry block. inflate builds the layout and
 * passes its root to bind. bind resolves the seven children in a fixed order and wraps the nested
 * block with PromoEntryLayoutBinding.bind. It returns an object whose final fields expose them
 * all, or throws a NullPointerException naming the first unresolved id.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.checkout.impl.R;

public final class FragmentNewPromosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are looked up by id and required
   * like any visible child.
   */
  @NonNull
  public final Barrier headerBarrier;

  /**
   * Holds the nested block's binding rather than a view; its root is the view found under
   * R.id.promo_entry_view.
   */
  @NonNull
  public final PromoEntryLayoutBinding promoEntryView;

  @NonNull
  public final TextView promoHeader;

  @NonNull
  public final KdsDivider promoHeaderBottomBarBorder;

  @NonNull
  public final Group promoInputGroup;

  @NonNull
  public final RecyclerView promoPromosRecyclerView;

  @NonNull
  public final ImageButton showOrHidePromoButton;

  private FragmentNewPromosBinding(@NonNull CardView rootView, @NonNull Barrier headerBarrier,
      @NonNull PromoEntryLayoutBinding promoEntryView, @NonNull TextView promoHeader,
      @NonNull KdsDivider promoHeaderBottomBarBorder, @NonNull Group promoInputGroup,
      @NonNull RecyclerView promoPromosRecyclerView,
      @NonNull ImageButton showOrHidePromoButton) {
    this.rootView = rootView;
    this.headerBarrier = headerBarrier;
    this.promoEntryView = promoEntryView;
    this.promoHeader = promoHeader;
    this.promoHeaderBottomBarBorder = promoHeaderBottomBarBorder;
    this.promoInputGroup = promoInputGroup;
    this.promoPromosRecyclerView = promoPromosRecyclerView;
    this.showOrHidePromoButton = showOrHidePromoButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPromosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflater. attachToParent set to true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_new_promos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPromosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id behind. For example,
    // with header_barrier and promo_entry_view found but promo_header absent, the message names
    // promo_header.
    missingId: {
      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.promo_entry_view;
      // Fetched as a plain View, so its concrete type is left to the nested binding's bind.
      View promoEntryView = ViewBindings.findChildViewById(rootView, id);
      if (promoEntryView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining five lookups. Its result is stored, and any
      // exception it throws propagates directly rather than through the message below.
      PromoEntryLayoutBinding bindingPromoEntryView = PromoEntryLayoutBinding.bind(promoEntryView);

      id = R.id.promo_header;
      TextView promoHeader = ViewBindings.findChildViewById(rootView, id);
      if (promoHeader == null) {
        break missingId;
      }

      id = R.id.promo_header_bottom_bar_border;
      KdsDivider promoHeaderBottomBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (promoHeaderBottomBarBorder == null) {
        break missingId;
      }

      id = R.id.promo_input_group;
      Group promoInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoInputGroup == null) {
        break missingId;
      }

      id = R.id.promo_promos_recycler_view;
      RecyclerView promoPromosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promoPromosRecyclerView == null) {
        break missingId;
      }

      id = R.id.show_or_hide_promo_button;
      ImageButton showOrHidePromoButton = ViewBindings.findChildViewById(rootView, id);
      if (showOrHidePromoButton == null) {
        break missingId;
      }

      // The cast assumes a CardView root; any other type throws ClassCastException here, after all
      // seven children were found.
      return new FragmentNewPromosBinding((CardView) rootView, headerBarrier, bindingPromoEntryView,
          promoHeader, promoHeaderBottomBarBorder, promoInputGroup, promoPromosRecyclerView,
          showOrHidePromoButton);
    }
    // Reached only through a break. The resource name of the last assigned id becomes the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
