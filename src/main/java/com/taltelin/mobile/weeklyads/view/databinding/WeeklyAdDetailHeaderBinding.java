/*
 * Gives typed access to the views of the weekly_ad_detail_header layout. inflate builds the view
 * tree from that resource and passes its root to bind. bind looks up fourteen child views by
 * resource ID and hands them, with the root, to the private constructor. Every public field is
 * final and points into the same tree that getRoot returns, so callers update the UI through the
 * fields after one lookup pass. A layout that lacks any listed ID, or whose root is not a
 * ConstraintLayout, fails inside bind rather than later when a field is used.
 */
package com.taltelin.mobile.weeklyads.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.weeklyads.view.R;

public final class WeeklyAdDetailHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the incoming view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addToListContainer;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility applies to every
   * view it references.
   */
  @NonNull
  public final Group addToListGroup;

  @NonNull
  public final KdsStepper addToListStepper;

  @NonNull
  public final View listBottomDivider;

  @NonNull
  public final View listTopDivider;

  @NonNull
  public final ConstraintLayout weeklyAdHeaderContainer;

  @NonNull
  public final TextView weeklyAdItemAvailability;

  @NonNull
  public final TextView weeklyAdItemDateRange;

  @NonNull
  public final TextView weeklyAdItemDescription;

  @NonNull
  public final TextView weeklyAdItemPrice;

  @NonNull
  public final Button weeklyAdItemSignInButton;

  @NonNull
  public final ImageView weeklyAdItemThumbnail;

  @NonNull
  public final TextView weeklyAdItemTitle;

  @NonNull
  public final TextView weeklyAdQp;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed instance is null.
   */
  private WeeklyAdDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addToListContainer, @NonNull Group addToListGroup,
      @NonNull KdsStepper addToListStepper, @NonNull View listBottomDivider,
      @NonNull View listTopDivider, @NonNull ConstraintLayout weeklyAdHeaderContainer,
      @NonNull TextView weeklyAdItemAvailability, @NonNull TextView weeklyAdItemDateRange,
      @NonNull TextView weeklyAdItemDescription, @NonNull TextView weeklyAdItemPrice,
      @NonNull Button weeklyAdItemSignInButton, @NonNull ImageView weeklyAdItemThumbnail,
      @NonNull TextView weeklyAdItemTitle, @NonNull TextView weeklyAdQp) {
    this.rootView = rootView;
    this.addToListContainer = addToListContainer;
    this.addToListGroup = addToListGroup;
    this.addToListStepper = addToListStepper;
    this.listBottomDivider = listBottomDivider;
    this.listTopDivider = listTopDivider;
    this.weeklyAdHeaderContainer = weeklyAdHeaderContainer;
    this.weeklyAdItemAvailability = weeklyAdItemAvailability;
    this.weeklyAdItemDateRange = weeklyAdItemDateRange;
    this.weeklyAdItemDescription = weeklyAdItemDescription;
    this.weeklyAdItemPrice = weeklyAdItemPrice;
    this.weeklyAdItemSignInButton = weeklyAdItemSignInButton;
    this.weeklyAdItemThumbnail = weeklyAdItemThumbnail;
    this.weeklyAdItemTitle = weeklyAdItemTitle;
    this.weeklyAdQp = weeklyAdQp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot resolve the root's layout parameters against a
   * container, so use the three-argument form when the view will live in a known parent.
   */
  @NonNull
  public static WeeklyAdDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyAdDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets layout parameters generated from it, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.weekly_ad_detail_header, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run only beneath root, never in the parent, so the result is the same whether or
    // not the view was attached.
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order. Any failed lookup jumps out of the labelled block to one
   * shared error path, with id still holding the ID that was not found.
   */
  @NonNull
  public static WeeklyAdDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so that after a break it names the view that failed. For
    // example, if weekly_ad_item_price is absent, the first nine lookups succeed, id is left as
    // R.id.weekly_ad_item_price, and the message ends with that resource's name.
    missingId: {
      id = R.id.add_to_list_container;
      // The generic result is cast to the declared type at assignment. A view that has this ID but
      // a different class throws ClassCastException here instead of yielding null.
      ConstraintLayout addToListContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToListContainer == null) {
        break missingId;
      }

      id = R.id.add_to_list_group;
      Group addToListGroup = ViewBindings.findChildViewById(rootView, id);
      if (addToListGroup == null) {
        break missingId;
      }

      id = R.id.add_to_list_stepper;
      KdsStepper addToListStepper = ViewBindings.findChildViewById(rootView, id);
      if (addToListStepper == null) {
        break missingId;
      }

      id = R.id.list_bottom_divider;
      View listBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (listBottomDivider == null) {
        break missingId;
      }

      id = R.id.list_top_divider;
      View listTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (listTopDivider == null) {
        break missingId;
      }

      id = R.id.weekly_ad_header_container;
      ConstraintLayout weeklyAdHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdHeaderContainer == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_availability;
      TextView weeklyAdItemAvailability = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemAvailability == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_date_range;
      TextView weeklyAdItemDateRange = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemDateRange == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_description;
      TextView weeklyAdItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemDescription == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_price;
      TextView weeklyAdItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemPrice == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_sign_in_button;
      Button weeklyAdItemSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemSignInButton == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_thumbnail;
      ImageView weeklyAdItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemThumbnail == null) {
        break missingId;
      }

      id = R.id.weekly_ad_item_title;
      TextView weeklyAdItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdItemTitle == null) {
        break missingId;
      }

      id = R.id.weekly_ad_qp;
      TextView weeklyAdQp = ViewBindings.findChildViewById(rootView, id);
      if (weeklyAdQp == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException rather than the missing-ID exception.
      return new WeeklyAdDetailHeaderBinding((ConstraintLayout) rootView, addToListContainer,
          addToListGroup, addToListStepper, listBottomDivider, listTopDivider,
          weeklyAdHeaderContainer, weeklyAdItemAvailability, weeklyAdItemDateRange,
          weeklyAdItemDescription, weeklyAdItemPrice, weeklyAdItemSignInButton,
          weeklyAdItemThumbnail, weeklyAdItemTitle, weeklyAdQp);
    }
    // This line is reached only through a break. getResourceName returns the package:type/entry
    // form, so the message identifies exactly which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
