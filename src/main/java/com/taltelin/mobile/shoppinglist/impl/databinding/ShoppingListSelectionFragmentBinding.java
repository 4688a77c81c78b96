/*
 * Binds a ConstraintLayout screen with ten required child views: images, text views, a button, a
 * stepper, a LinearLayout, a RecyclerView and a ProductPriceView. inflate builds the tree and
 * passes it to bind, which checks every child by ID in a fixed order. bind throws on the first
 * child missing and names it. The constructor is private, so bind is the only way an instance is
 * made and every field comes from a found view.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.product.view.components.product_price.ProductPriceView;
import com.taltelin.mobile.shoppinglist.impl.R;

/**
 * ViewBinding class that binds the shopping_list_selection_fragment.xml layout
 */
public final class ShoppingListSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreateNew;

  @NonNull
  public final Button btnSaveItem;

  @NonNull
  public final ImageView chevronMark;

  @NonNull
  public final LinearLayout createNew;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final KdsStepper kdsStepper;

  @NonNull
  public final RecyclerView listNamesRv;

  @NonNull
  public final TextView tvLabelSaveTo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ProductPriceView tvProductPrice;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ShoppingListSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateNew, @NonNull Button btnSaveItem, @NonNull ImageView chevronMark,
      @NonNull LinearLayout createNew, @NonNull ImageView ivProductImage,
      @NonNull KdsStepper kdsStepper, @NonNull RecyclerView listNamesRv,
      @NonNull TextView tvLabelSaveTo, @NonNull TextView tvProductName,
      @NonNull ProductPriceView tvProductPrice) {
    this.rootView = rootView;
    this.btnCreateNew = btnCreateNew;
    this.btnSaveItem = btnSaveItem;
    this.chevronMark = chevronMark;
    this.createNew = createNew;
    this.ivProductImage = ivProductImage;
    this.kdsStepper = kdsStepper;
    this.listNamesRv = listNamesRv;
    this.tvLabelSaveTo = tvLabelSaveTo;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root. Attaching then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shopping_list_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListSelectionFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // The ten lookups run in declaration order, and the first null breaks to the throw. For
    // example, if only kds_stepper is absent, the five views before it are found, id becomes
    // R.id.kds_stepper, and the last four are never looked up.
    missingId: {
      id = R.id.btn_create_new;
      TextView btnCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNew == null) {
        break missingId;
      }

      id = R.id.btn_save_item;
      Button btnSaveItem = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveItem == null) {
        break missingId;
      }

      id = R.id.chevron_mark;
      ImageView chevronMark = ViewBindings.findChildViewById(rootView, id);
      if (chevronMark == null) {
        break missingId;
      }

      id = R.id.create_new;
      LinearLayout createNew = ViewBindings.findChildViewById(rootView, id);
      if (createNew == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.kds_stepper;
      KdsStepper kdsStepper = ViewBindings.findChildViewById(rootView, id);
      if (kdsStepper == null) {
        break missingId;
      }

      id = R.id.list_names_rv;
      RecyclerView listNamesRv = ViewBindings.findChildViewById(rootView, id);
      if (listNamesRv == null) {
        break missingId;
      }

      id = R.id.tv_label_save_to;
      TextView tvLabelSaveTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSaveTo == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      ProductPriceView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // All ten children were found. The cast still requires the layout root to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ShoppingListSelectionFragmentBinding((ConstraintLayout) rootView, btnCreateNew,
          btnSaveItem, chevronMark, createNew, ivProductImage, kdsStepper, listNamesRv,
          tvLabelSaveTo, tvProductName, tvProductPrice);
    }
    // Converts the failed integer ID into its package-qualified resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
