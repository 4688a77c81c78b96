/*
 * Binds the empty-list layout to typed final fields: a ShoppingListLandingView card, an icon, a
 * past-purchases icon and label, and three text lines inside a ConstraintLayout. inflate builds
 * the layout without attaching it, adds it to the parent only when asked, and then calls bind.
 * bind finds each of the seven children by id in a fixed order and either returns a complete
 * binding or throws naming the first missing id, so every field is non-null once a binding exists.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.shoppinglist.impl.R;
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListLandingView;

public final class EmptyListLayoutBinding implements ViewBinding {
  /**
   * Not looked up by id; it is the view passed to bind, cast to ConstraintLayout only after every
   * child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShoppingListLandingView emptyListCartCard;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView ivPastPurchases;

  @NonNull
  public final TextView tvPastPurchases;

  @NonNull
  public final TextView tvStartYourList;

  @NonNull
  public final TextView tvSubTextLine1;

  @NonNull
  public final TextView tvSubTextLine2;

  private EmptyListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShoppingListLandingView emptyListCartCard, @NonNull ImageView iconImage,
      @NonNull ImageView ivPastPurchases, @NonNull TextView tvPastPurchases,
      @NonNull TextView tvStartYourList, @NonNull TextView tvSubTextLine1,
      @NonNull TextView tvSubTextLine2) {
    this.rootView = rootView;
    this.emptyListCartCard = emptyListCartCard;
    this.iconImage = iconImage;
    this.ivPastPurchases = ivPastPurchases;
    this.tvPastPurchases = tvPastPurchases;
    this.tvStartYourList = tvStartYourList;
    this.tvSubTextLine1 = tvSubTextLine1;
    this.tvSubTextLine2 = tvSubTextLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // requires; parent is only used for layout params here.
    View root = inflater.inflate(R.layout.empty_list_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id always holds the last resource id tried, so after a break it names exactly the child that
    // was not found.
    missingId: {
      id = R.id.emptyListCartCard;
      // The lookup is by id only and the result is cast to the assigned type, so a child with this
      // id but another class throws ClassCastException here.
      ShoppingListLandingView emptyListCartCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyListCartCard == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivPastPurchases;
      ImageView ivPastPurchases = ViewBindings.findChildViewById(rootView, id);
      if (ivPastPurchases == null) {
        break missingId;
      }

      id = R.id.tvPastPurchases;
      TextView tvPastPurchases = ViewBindings.findChildViewById(rootView, id);
      if (tvPastPurchases == null) {
        break missingId;
      }

      id = R.id.tvStartYourList;
      TextView tvStartYourList = ViewBindings.findChildViewById(rootView, id);
      if (tvStartYourList == null) {
        break missingId;
      }

      id = R.id.tvSubTextLine1;
      TextView tvSubTextLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTextLine1 == null) {
        break missingId;
      }

      id = R.id.tvSubTextLine2;
      TextView tvSubTextLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTextLine2 == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every child is present.
      return new EmptyListLayoutBinding((ConstraintLayout) rootView, emptyListCartCard, iconImage,
          ivPastPurchases, tvPastPurchases, tvStartYourList, tvSubTextLine1, tvSubTextLine2);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message, and
    // itself throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
