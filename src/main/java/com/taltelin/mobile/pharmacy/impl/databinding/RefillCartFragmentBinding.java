/*
 * Binds the refill cart screen: a list of cart items, an estimated-total label with its price
 * component, a continue button inside a card, an empty-state text and a progress bar. Callers
 * inflate through the overloads or bind an existing root. bind resolves the eight children in
 * declaration order and either returns a binding holding all of them or throws, naming the first
 * missing ID. No visibility or content is changed here; the binding only hands out references.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RefillCartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layout-only helper that positions other views; binding still requires it to be present.
   */
  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final TextView estTotalLbl;

  /**
   * Typed as the design-system price component; a different view class under this ID fails with
   * ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final KdsPrice prescriptionsPrice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rxCartRecycler;

  private RefillCartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuideLine, @NonNull CardView buttonContainer,
      @NonNull Button continueBtn, @NonNull TextView emptyTextView, @NonNull TextView estTotalLbl,
      @NonNull KdsPrice prescriptionsPrice, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rxCartRecycler) {
    this.rootView = rootView;
    this.bottomGuideLine = bottomGuideLine;
    this.buttonContainer = buttonContainer;
    this.continueBtn = continueBtn;
    this.emptyTextView = emptyTextView;
    this.estTotalLbl = estTotalLbl;
    this.prescriptionsPrice = prescriptionsPrice;
    this.progressBar = progressBar;
    this.rxCartRecycler = rxCartRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout attributes are not applied as layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the screen root; attaching, if asked for, follows
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.refill_cart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillCartFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to one shared error path; id always holds the
    // ID of the lookup just tried, so a missing continueBtn leaves id at R.id.continueBtn after
    // two successful lookups.
    missingId: {
      id = R.id.bottom_guide_line;
      Guideline bottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.empty_text_view;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.est_total_lbl;
      TextView estTotalLbl = ViewBindings.findChildViewById(rootView, id);
      if (estTotalLbl == null) {
        break missingId;
      }

      id = R.id.prescriptions_price;
      KdsPrice prescriptionsPrice = ViewBindings.findChildViewById(rootView, id);
      if (prescriptionsPrice == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rx_cart_recycler;
      RecyclerView rxCartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rxCartRecycler == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast still requires a
      // ConstraintLayout.
      return new RefillCartFragmentBinding((ConstraintLayout) rootView, bottomGuideLine,
          buttonContainer, continueBtn, emptyTextView, estTotalLbl, prescriptionsPrice, progressBar,
          rxCartRecycler);
    }
    // The resource name is resolved only on failure, so the normal path never pays for this
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
