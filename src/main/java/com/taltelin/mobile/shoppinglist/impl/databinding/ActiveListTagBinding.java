/*
 * Binds the active_list_tag layout to typed fields. Both inflate() overloads create the view tree
 * and end in bind(), which finds the star image and the text view under the root and wraps them
 * together with the root. The root serves as both rootView and activeListTag, so those two fields
 * hold the same ConstraintLayout. bind() stops at the first required id it cannot find and throws
 * a NullPointerException naming it.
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

public final class ActiveListTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activeListTag;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvActiveList;

  private ActiveListTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeListTag, @NonNull ImageView ivStar,
      @NonNull TextView tvActiveList) {
    this.rootView = rootView;
    this.activeListTag = activeListTag;
    this.ivStar = ivStar;
    this.tvActiveList = tvActiveList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveListTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and attaching
    // by hand afterwards means bind() receives this layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.active_list_tag, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveListTagBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error below can name the missing view.
    int id;
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any id
      // lookup runs.
      ConstraintLayout activeListTag = (ConstraintLayout) rootView;

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_active_list;
      TextView tvActiveList = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveList == null) {
        break missingId;
      }

      return new ActiveListTagBinding((ConstraintLayout) rootView, activeListTag, ivStar,
          tvActiveList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
