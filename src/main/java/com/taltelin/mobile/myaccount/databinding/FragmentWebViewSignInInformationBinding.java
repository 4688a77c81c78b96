/*
 * Binds the sign-in information layout, whose root is a NestedScrollView, to two
 * FragmentContainerView hosts and two ConstraintLayout Guidelines. inflate loads the layout and
 * calls bind, and bind looks up each child by id before constructing, so every field of a returned
 * binding is non-null. Callers that already hold the inflated root can call bind directly, but
 * that root must be a NestedScrollView and must contain all four ids, or bind throws.
 */
package com.taltelin.mobile.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.myaccount.R;

public final class FragmentWebViewSignInInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView childFragmentName;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final FragmentContainerView passwordFragment;

  @NonNull
  public final Guideline rightGuideline;

  private FragmentWebViewSignInInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView childFragmentName, @NonNull Guideline leftGuideline,
      @NonNull FragmentContainerView passwordFragment, @NonNull Guideline rightGuideline) {
    this.rootView = rootView;
    this.childFragmentName = childFragmentName;
    this.leftGuideline = leftGuideline;
    this.passwordFragment = passwordFragment;
    this.rightGuideline = rightGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewSignInInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewSignInInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view_sign_in_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewSignInInformationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    missingId: {
      // The four ids are checked in this order, and the first missing one ends the block; if both
      // guidelines are absent, only left_guideline is reported.
      id = R.id.child_fragment_name;
      FragmentContainerView childFragmentName = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentName == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      // Guidelines draw nothing, yet a layout without this id still fails bind, because every
      // child here is required.
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.password_fragment;
      // A view under password_fragment that is not a FragmentContainerView fails the cast at this
      // assignment with ClassCastException.
      FragmentContainerView passwordFragment = ViewBindings.findChildViewById(rootView, id);
      if (passwordFragment == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; passing a view of another
      // type throws ClassCastException here.
      return new FragmentWebViewSignInInformationBinding((NestedScrollView) rootView,
          childFragmentName, leftGuideline, passwordFragment, rightGuideline);
    }
    // id is left at the lookup that returned null, so its resource name tells which required view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
