/*
 * Binds the promos layout, rooted in a CardView, to its header, barrier, border, promo list, a
 * FrameLayout and a nested binding for the promo entry. inflate builds R.layout.fragment_promos
 * and calls bind. For the promo_entry child, bind passes the found view to
 * PromoEntryLayoutBinding.bind and stores that binding instead of the raw view. Lookups run in a
 * fixed order, and the first missing id is reported through a NullPointerException.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.checkout.impl.R;

public final class FragmentPromosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier headerBarrier;

  /**
   * Holds a nested binding rather than a view, so callers reach the entry's own children through
   * it.
   */
  @NonNull
  public final PromoEntryLayoutBinding promoEntry;

  @NonNull
  public final FrameLayout promoEntryView;

  @NonNull
  public final TextView promoHeader;

  @NonNull
  public final View promoHeaderBottomBarBorder;

  @NonNull
  public final RecyclerView promoPromosRecyclerView;

  private FragmentPromosBinding(@NonNull CardView rootView, @NonNull Barrier headerBarrier,
      @NonNull PromoEntryLayoutBinding promoEntry, @NonNull FrameLayout promoEntryView,
      @NonNull TextView promoHeader, @NonNull View promoHeaderBottomBarBorder,
      @NonNull RecyclerView promoPromosRecyclerView) {
    this.rootView = rootView;
    this.headerBarrier = headerBarrier;
    this.promoEntry = promoEntry;
    this.promoEntryView = promoEntryView;
    this.promoHeader = promoHeader;
    this.promoHeaderBottomBarBorder = promoHeaderBottomBarBorder;
    this.promoPromosRecyclerView = promoPromosRecyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promos, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromosBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Each step records its id first, so a break reports the earliest missing child in this order.
    missingId: {
      id = R.id.header_barrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.promo_entry;
      // Looked up as a plain View because it is handed whole to the nested binding below rather
      // than used directly.
      View promoEntry = ViewBindings.findChildViewById(rootView, id);
      if (promoEntry == null) {
        break missingId;
      }
      // Runs only after the presence check above. Any error raised by the nested bind propagates
      // from here before the remaining children are looked up.
      PromoEntryLayoutBinding binding_promoEntry = PromoEntryLayoutBinding.bind(promoEntry);

      id = R.id.promo_entry_view;
      FrameLayout promoEntryView = ViewBindings.findChildViewById(rootView, id);
      if (promoEntryView == null) {
        break missingId;
      }

      id = R.id.promo_header;
      TextView promoHeader = ViewBindings.findChildViewById(rootView, id);
      if (promoHeader == null) {
        break missingId;
      }

      id = R.id.promo_header_bottom_bar_border;
      View promoHeaderBottomBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (promoHeaderBottomBarBorder == null) {
        break missingId;
      }

      id = R.id.promo_promos_recycler_view;
      RecyclerView promoPromosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (promoPromosRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a CardView, and
      // any other type throws ClassCastException.
      return new FragmentPromosBinding((CardView) rootView, headerBarrier, binding_promoEntry,
          promoEntryView, promoHeader, promoHeaderBottomBarBorder, promoPromosRecyclerView);
    }
    // Converts the failed id to its resource name for the message. A failure inside the nested
    // promo entry bind never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
