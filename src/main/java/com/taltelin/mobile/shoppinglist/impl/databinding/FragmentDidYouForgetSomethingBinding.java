/*
 * Binds the did-you-forget-something screen to final fields: a toolbar, a tab layout, a
 * ViewPager2, a button container with close and shopping-list buttons, and a bottom border view
 * inside a ConstraintLayout. inflate builds the tree without attaching it, adds it to the parent
 * only when asked, and then calls bind. bind looks up the seven children by id in a fixed order,
 * starting with the border and ending with the shopping-list button. It returns a binding only if
 * all seven exist, and otherwise throws naming the first that is missing.
 */
package com.taltelin.mobile.shoppinglist.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.mobile.shoppinglist.impl.R;

public final class FragmentDidYouForgetSomethingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so any view class carrying this id satisfies it.
   */
  @NonNull
  public final View bottomBarBorder;

  @NonNull
  public final Button closeButton;

  /**
   * Each lookup searches the subtree below the root, so both buttons are found whether or not they
   * sit inside this container.
   */
  @NonNull
  public final LinearLayout didYouForgetButtonContainer;

  @NonNull
  public final ViewPager2 didYouForgetPager;

  @NonNull
  public final TabLayout didYouForgetTabs;

  @NonNull
  public final Toolbar didYouForgetToolbar;

  @NonNull
  public final Button shoplistButton;

  private FragmentDidYouForgetSomethingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBarBorder, @NonNull Button closeButton,
      @NonNull LinearLayout didYouForgetButtonContainer, @NonNull ViewPager2 didYouForgetPager,
      @NonNull TabLayout didYouForgetTabs, @NonNull Toolbar didYouForgetToolbar,
      @NonNull Button shoplistButton) {
    this.rootView = rootView;
    this.bottomBarBorder = bottomBarBorder;
    this.closeButton = closeButton;
    this.didYouForgetButtonContainer = didYouForgetButtonContainer;
    this.didYouForgetPager = didYouForgetPager;
    this.didYouForgetTabs = didYouForgetTabs;
    this.didYouForgetToolbar = didYouForgetToolbar;
    this.shoplistButton = shoplistButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDidYouForgetSomethingBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDidYouForgetSomethingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_did_you_forget_something, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDidYouForgetSomethingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id tracks the id being tried; e.g. if did_you_forget_tabs is the first absent child, the
    // break leaves id on it and the toolbar and shopping-list button are never looked up.
    missingId: {
      id = R.id.bottom_bar_border;
      View bottomBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBorder == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.did_you_forget_button_container;
      LinearLayout didYouForgetButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetButtonContainer == null) {
        break missingId;
      }

      id = R.id.did_you_forget_pager;
      // Cast to ViewPager2 on assignment; a view of another class with this id throws
      // ClassCastException rather than being reported as missing.
      ViewPager2 didYouForgetPager = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetPager == null) {
        break missingId;
      }

      id = R.id.did_you_forget_tabs;
      TabLayout didYouForgetTabs = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetTabs == null) {
        break missingId;
      }

      id = R.id.did_you_forget_toolbar;
      Toolbar didYouForgetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (didYouForgetToolbar == null) {
        break missingId;
      }

      id = R.id.shoplist_button;
      Button shoplistButton = ViewBindings.findChildViewById(rootView, id);
      if (shoplistButton == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a root of another type
      // still throws ClassCastException at this point.
      return new FragmentDidYouForgetSomethingBinding((ConstraintLayout) rootView,
          bottomBarBorder, closeButton, didYouForgetButtonContainer, didYouForgetPager,
          didYouForgetTabs, didYouForgetToolbar, shoplistButton);
    }
    // getResourceName converts the failing id to its package-qualified name, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
