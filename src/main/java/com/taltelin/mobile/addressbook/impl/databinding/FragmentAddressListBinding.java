/*
 * Maps the fragment_address_list layout onto typed view fields for the address list screen. The
 * inflate overloads build the view hierarchy without letting the inflater attach it, add it to the
 * parent only when asked, and then pass the root to bind. bind looks up eight required children by
 * ID in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names its resource. Every field is final and is set once in the private constructor, so an
 * instance exists only after all eight lookups succeed.
 */
package com.taltelin.mobile.addressbook.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.addressbook.impl.R;

public final class FragmentAddressListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewAddressButton;

  @NonNull
  public final LinearLayout addNewAddressButtonEmptyView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final FrameLayout locationCircle;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final RecyclerView recycler;

  private FragmentAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewAddressButton,
      @NonNull LinearLayout addNewAddressButtonEmptyView, @NonNull TextView emptyMessage,
      @NonNull TextView emptyTitle, @NonNull RelativeLayout emptyView,
      @NonNull FrameLayout locationCircle, @NonNull ImageView locationImage,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addNewAddressButton = addNewAddressButton;
    this.addNewAddressButtonEmptyView = addNewAddressButtonEmptyView;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.locationCircle = locationCircle;
    this.locationImage = locationImage;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the parent only supplies layout params. When
    // attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID that failed, and the
    // error message names that view.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return below. Because the
    // checks run in this order, if both empty_title and recycler are absent, only empty_title is
    // reported.
    missingId: {
      id = R.id.add_new_address_button;
      LinearLayout addNewAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButton == null) {
        break missingId;
      }

      id = R.id.add_new_address_button_empty_view;
      LinearLayout addNewAddressButtonEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddressButtonEmptyView == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.location_circle;
      FrameLayout locationCircle = ViewBindings.findChildViewById(rootView, id);
      if (locationCircle == null) {
        break missingId;
      }

      id = R.id.location_image;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all eight
      // children were found.
      return new FragmentAddressListBinding((ConstraintLayout) rootView, addNewAddressButton,
          addNewAddressButtonEmptyView, emptyMessage, emptyTitle, emptyView, locationCircle,
          locationImage, recycler);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
