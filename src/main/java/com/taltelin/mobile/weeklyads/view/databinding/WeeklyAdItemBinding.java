/*
 * Wraps the weekly_ad_item layout in typed view references. inflate creates the view tree and
 * passes its root to bind, which fetches eleven child views by resource ID. bind then hands them,
 * with the root, to the private constructor. Each reference is final and points into that one
 * tree, so callers change the views through the fields without repeating lookups. bind fails at
 * once if any ID is missing, if a view has the wrong class, or if the root is not a
 * ConstraintLayout.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.weeklyads.common.view.ProductListIconView;
import com.taltelin.mobile.weeklyads.view.R;

public final class WeeklyAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare ProductListIconView, or a subclass of it, under this ID; otherwise
   * bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ProductListIconView weeklyAdAddToList;

  @NonNull
  public final ConstraintLayout weeklyAdHeaderContainer;

  @NonNull
  public final View weeklyAdHeaderDivider;

  @NonNull
  public final AppCompatTextView weeklyAdItemAvailability;

  @NonNull
  public final AppCompatTextView weeklyAdItemDescription;

  @NonNull
  public final AppCompatButton weeklyAdItemSignInButton;

  @NonNull
  public final AppCompatImageView weeklyAdItemThumbnail;

  @NonNull
  public final AppCompatTextView weeklyAdItemTitle;

  @NonNull
  public final AppCompatButton weeklyAdItemVqpButton;

  @NonNull
  public final TextView weeklyAdNoQualifyingProducts;

  @NonNull
  public final ProgressBar weeklyAdQualifyingProductsProcessing;

  /**
   * Reached only from bind after all eleven lookups have succeeded, so the public fields are never
   * null.
   */
  private WeeklyAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProductListIconView weeklyAdAddToList,
      @NonNull ConstraintLayout weeklyAdHeaderContainer, @NonNull View weeklyAdHeaderDivider,
      @NonNull AppCompatTextView weeklyAdItemAvailability,
      @NonNull AppCompatTextView weeklyAdItemDescription,
      @NonNull AppCompatButton weeklyAdItemSignInButton,
      @NonNull AppCompatImageView weeklyAdItemThumbnail,
      @NonNull AppCompatTextView weeklyAdItemTitle,
      @NonNull AppCompatButton weeklyAdItemVqpButton,
      @NonNull TextView weeklyAdNoQualifyingProducts,
      @NonNull ProgressBar weeklyAdQualifyingProductsProcessing) {
    this.rootView = rootView;
    this.weeklyAdAddToList = weeklyAdAddToList;
    this.weeklyAdHeaderContainer = weeklyAdHeaderContainer;
    this.weeklyAdHeaderDivider = weeklyAdHeaderDivider;
    this.weeklyAdItemAvailability = weeklyAdItemAvailability;
    this.weeklyAdItemDescription = weeklyAdItemDescription;
    this.weeklyAdItemSignInButton = weeklyAdItemSignInButton;
    this.weeklyAdItemThumbnail = weeklyAdItemThumbnail;
    this.weeklyAdItemTitle = weeklyAdItemTitle;
    this.weeklyAdItemVqpButton = weeklyAdItemVqpButton;
    this.weeklyAdNoQualifyingProducts = weeklyAdNoQualifyingProducts;
    this.weeklyAdQualifyingProductsProcessing = weeklyAdQualifyingProductsProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static WeeklyAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.weekly_ad_item, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true, since addView is
    // invoked on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eleven views are required; none of them is optional, so a layout variant that drops any
   * one of them cannot be bound.
   */
  @NonNull
  public static WeeklyAdItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which ID is reported. If weekly_ad_item_vqp_button is missing,
    // the first eight lookups succeed, id holds R.id.weekly_ad_item_vqp_button, and the exception
    // names that resource.
    missingId: {
      id = R.id.weekly_ad_add_to_list;
      ProductListIconView weeklyAdAddToList = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdAddToList == null) {
        break missingId;
      }

      id = R.id.weekly_ad_header_container;
      ConstraintLayout weeklyAdHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdHeaderContainer == null) {
        break missingId;
      }

      id = R.id.weekly_ad_header_divider;
      View weeklyAdHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdHeaderDivider == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_availability;
      // The result must be an AppCompatTextView. A plain TextView tag only satisfies this when the
      // inflater swaps in AppCompat widgets, as the one from an AppCompatActivity does; otherwise
      // the layout must name the AppCompat class.
      AppCompatTextView weeklyAdItemAvailability = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemAvailability == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_description;
      AppCompatTextView weeklyAdItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemDescription == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_sign_in_button;
      AppCompatButton weeklyAdItemSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemSignInButton == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_thumbnail;
      AppCompatImageView weeklyAdItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemThumbnail == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_title;
      AppCompatTextView weeklyAdItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemTitle == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_vqp_button;
      AppCompatButton weeklyAdItemVqpButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemVqpButton == null) {
        break missingId;
      }

      id = R.id.weekly_ad_no_qualifying_products;
      TextView weeklyAdNoQualifyingProducts = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdNoQualifyingProducts == null) {
        break missingId;
      }

      id = R.id.weekly_ad_qualifying_products_processing;
      ProgressBar weeklyAdQualifyingProductsProcessing = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdQualifyingProductsProcessing == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root element throws ClassCastException
      // here.
      return new WeeklyAdItemBinding((ConstraintLayout) rootView, weeklyAdAddToList,
          weeklyAdHeaderContainer, weeklyAdHeaderDivider, weeklyAdItemAvailability,
          weeklyAdItemDescription, weeklyAdItemSignInButton, weeklyAdItemThumbnail,
          weeklyAdItemTitle, weeklyAdItemVqpButton, weeklyAdNoQualifyingProducts,
          weeklyAdQualifyingProductsProcessing);
    }
    // This line runs only after a break, with id set to the first ID that was not found;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
