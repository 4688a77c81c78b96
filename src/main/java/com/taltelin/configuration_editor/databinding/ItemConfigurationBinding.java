/*
 * Wraps the layout for one configuration list row: a ConstraintLayout root with five TextViews and
 * an AppCompatImageView. inflate, usually called with a parent, produces the row and passes it to
 * bind. bind resolves all six children by ID, in alphabetical order of their fields, and either
 * returns a fully populated binding or throws with the first missing ID's resource name. Every
 * field is non-null for the lifetime of the object.
 */
package com.taltelin.configuration_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.configuration_editor.R;

public final class ItemConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and set once in the constructor, so a binding always points at the
   * same row views.
   */
  @NonNull
  public final TextView enableByProvider;

  /**
   * Typed as AppCompatImageView, so the layout must declare that class or a subclass under
   * enable_icon.
   */
  @NonNull
  public final AppCompatImageView enableIcon;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView providerNone;

  @NonNull
  public final TextView valueList;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as the fields.
   */
  private ItemConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enableByProvider, @NonNull AppCompatImageView enableIcon,
      @NonNull TextView key, @NonNull TextView name, @NonNull TextView providerNone,
      @NonNull TextView valueList) {
    this.rootView = rootView;
    this.enableByProvider = enableByProvider;
    this.enableIcon = enableIcon;
    this.key = key;
    this.name = name;
    this.providerNone = providerNone;
    this.valueList = valueList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout parameters from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but unattached, so row sizing follows the parent's layout parameters
    // while attaching stays optional.
    View root = inflater.inflate(R.layout.item_configuration, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigurationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // The first absent view ends the search; later IDs are not checked, so only one missing view
    // is reported per call.
    missingId: {
      id = R.id.enable_by_provider;
      TextView enableByProvider = ViewBindings.findChildViewById(rootView, id);
      if (enableByProvider == null) {
        break missingId;
      }

      id = R.id.enable_icon;
      // A view under enable_icon of another class throws a ClassCastException here instead of the
      // missing-view exception.
      AppCompatImageView enableIcon = ViewBindings.findChildViewById(rootView, id);
      if (enableIcon == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.provider_none;
      TextView providerNone = ViewBindings.findChildViewById(rootView, id);
      if (providerNone == null) {
        break missingId;
      }

      id = R.id.value_list;
      TextView valueList = ViewBindings.findChildViewById(rootView, id);
      if (valueList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemConfigurationBinding((ConstraintLayout) rootView, enableByProvider, enableIcon,
          key, name, providerNone, valueList);
    }
    // id holds the ID set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
