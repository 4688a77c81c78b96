/*
 * Wraps the edit-configuration layout, whose root is a LinearLayout holding a FrameLayout content
 * area and a TabLayout, and gives callers typed references to those views. Both inflate overloads
 * end in bind. bind looks up each required child by resource ID and throws, naming the missing ID,
 * rather than return a partly filled object, so every instance has all its fields set.
 */
package com.taltelin.configuration_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.taltelin.configuration_editor.R;

public final class FragmentEditConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TabLayout editTabs;

  /**
   * Private, so instances come only from bind, after every view has been found and checked for
   * null.
   */
  private FragmentEditConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull TabLayout editTabs) {
    this.rootView = rootView;
    this.content = content;
    this.editTabs = editTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout parameters from parent
    // without being added to it yet; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_edit_configuration, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditConfigurationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_tabs;
      TabLayout editTabs = ViewBindings.findChildViewById(rootView, id);
      if (editTabs == null) {
        break missingId;
      }

      return new FragmentEditConfigurationBinding((LinearLayout) rootView, content, editTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
