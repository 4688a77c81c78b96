/*
 * Binds the views of the promo entry layout so callers can reach them through fields instead of
 * repeated lookups. inflate builds R.layout.promo_entry_layout and hands the result to bind. bind
 * can also be used on a view tree the caller already has. bind checks the seven child views in a
 * fixed order and throws on the first one that is absent, so any binding it returns has every
 * field non-null and set once.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.checkout.impl.R;

public final class PromoEntryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button promoApplyButton;

  @NonNull
  public final ProgressBar promoApplyingProgress;

  @NonNull
  public final TextView promoApplyingText;

  @NonNull
  public final KdsGenericInput promoEntryBox;

  /**
   * ConstraintLayout groups: setting a group's visibility applies it to every view the layout
   * lists as a member, so callers can show or hide a set of views with one call.
   */
  @NonNull
  public final Group promoManualEntryAddView;

  @NonNull
  public final Group promoManualEntryAddViewV2;

  @NonNull
  public final Group promoManualEntryLoadingView;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private PromoEntryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button promoApplyButton, @NonNull ProgressBar promoApplyingProgress,
      @NonNull TextView promoApplyingText, @NonNull KdsGenericInput promoEntryBox,
      @NonNull Group promoManualEntryAddView, @NonNull Group promoManualEntryAddViewV2,
      @NonNull Group promoManualEntryLoadingView) {
    this.rootView = rootView;
    this.promoApplyButton = promoApplyButton;
    this.promoApplyingProgress = promoApplyingProgress;
    this.promoApplyingText = promoApplyingText;
    this.promoEntryBox = promoEntryBox;
    this.promoManualEntryAddView = promoManualEntryAddView;
    this.promoManualEntryAddViewV2 = promoManualEntryAddViewV2;
    this.promoManualEntryLoadingView = promoManualEntryLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching separately
    // below keeps the return value as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.promo_entry_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoEntryLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break leaves the block, skips the return and reaches the throw. Example: if
    // promo_entry_box is absent, the first three lookups succeed and its id is the one reported.
    missingId: {
      id = R.id.promo_apply_button;
      Button promoApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (promoApplyButton == null) {
        break missingId;
      }

      id = R.id.promo_applying_progress;
      ProgressBar promoApplyingProgress = ViewBindings.findChildViewById(rootView, id);
      if (promoApplyingProgress == null) {
        break missingId;
      }

      id = R.id.promo_applying_text;
      TextView promoApplyingText = ViewBindings.findChildViewById(rootView, id);
      if (promoApplyingText == null) {
        break missingId;
      }

      id = R.id.promo_entry_box;
      KdsGenericInput promoEntryBox = ViewBindings.findChildViewById(rootView, id);
      if (promoEntryBox == null) {
        break missingId;
      }

      id = R.id.promo_manual_entry_add_view;
      Group promoManualEntryAddView = ViewBindings.findChildViewById(rootView, id);
      if (promoManualEntryAddView == null) {
        break missingId;
      }

      id = R.id.promo_manual_entry_add_view_v2;
      Group promoManualEntryAddViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (promoManualEntryAddViewV2 == null) {
        break missingId;
      }

      id = R.id.promo_manual_entry_loading_view;
      Group promoManualEntryLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (promoManualEntryLoadingView == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PromoEntryLayoutBinding((ConstraintLayout) rootView, promoApplyButton,
          promoApplyingProgress, promoApplyingText, promoEntryBox, promoManualEntryAddView,
          promoManualEntryAddViewV2, promoManualEntryLoadingView);
    }
    // Converts the numeric id to its full package:type/entry name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
