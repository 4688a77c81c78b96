/*
 * Wraps the filter screen, whose root is a ScrollView, and exposes sixteen typed child views: two
 * RadioGroups, their title TextViews, the status and environment RadioButtons, a groups title and
 * a LinearLayout container. inflate builds the view tree and hands its root to bind. bind resolves
 * each child by resource ID in a fixed order and stops at the first one absent, throwing with that
 * ID's resource name. A binding object therefore exists only when all sixteen views are present
 * and of the declared types.
 */
package com.taltelin.configuration_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.configuration_editor.R;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field here, non-null whenever an instance exists, because bind refuses
   * to construct one with a missing child.
   */
  @NonNull
  public final RadioButton allStatusesRadio;

  @NonNull
  public final RadioButton bothEnvironmentsRadio;

  @NonNull
  public final RadioButton defaultStatusesRadio;

  @NonNull
  public final RadioButton developmentRadio;

  @NonNull
  public final RadioButton disabledStatusesRadio;

  @NonNull
  public final RadioButton enabledStatusesRadio;

  @NonNull
  public final RadioGroup environmentRadioGroup;

  @NonNull
  public final TextView environmentRadioGroupTitle;

  @NonNull
  public final RadioButton favoredStatusesRadio;

  /**
   * Declared as a LinearLayout, so callers can add or remove child views through the ViewGroup
   * API.
   */
  @NonNull
  public final LinearLayout groupsContainer;

  @NonNull
  public final TextView groupsTitle;

  @NonNull
  public final RadioButton overriddenStatusesRadio;

  @NonNull
  public final RadioButton productionRadio;

  @NonNull
  public final RadioGroup statusRadioGroup;

  @NonNull
  public final TextView statusRadioGroupTitle;

  /**
   * Parameters follow the same order as the fields and the bind call. Several share the
   * RadioButton type, so swapping two of them would still compile but would wire the wrong
   * buttons.
   */
  private FragmentFilterBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton allStatusesRadio, @NonNull RadioButton bothEnvironmentsRadio,
      @NonNull RadioButton defaultStatusesRadio, @NonNull RadioButton developmentRadio,
      @NonNull RadioButton disabledStatusesRadio, @NonNull RadioButton enabledStatusesRadio,
      @NonNull RadioGroup environmentRadioGroup, @NonNull TextView environmentRadioGroupTitle,
      @NonNull RadioButton favoredStatusesRadio, @NonNull LinearLayout groupsContainer,
      @NonNull TextView groupsTitle, @NonNull RadioButton overriddenStatusesRadio,
      @NonNull RadioButton productionRadio, @NonNull RadioGroup statusRadioGroup,
      @NonNull TextView statusRadioGroupTitle) {
    this.rootView = rootView;
    this.allStatusesRadio = allStatusesRadio;
    this.bothEnvironmentsRadio = bothEnvironmentsRadio;
    this.defaultStatusesRadio = defaultStatusesRadio;
    this.developmentRadio = developmentRadio;
    this.disabledStatusesRadio = disabledStatusesRadio;
    this.enabledStatusesRadio = enabledStatusesRadio;
    this.environmentRadioGroup = environmentRadioGroup;
    this.environmentRadioGroupTitle = environmentRadioGroupTitle;
    this.favoredStatusesRadio = favoredStatusesRadio;
    this.groupsContainer = groupsContainer;
    this.groupsTitle = groupsTitle;
    this.overriddenStatusesRadio = overriddenStatusesRadio;
    this.productionRadio = productionRadio;
    this.statusRadioGroup = statusRadioGroup;
    this.statusRadioGroupTitle = statusRadioGroupTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and no layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation itself; the addView call below attaches it when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in alphabetical field order, so when several views are missing only the first
    // one is reported. For example, if both development_radio and production_radio are absent, id
    // holds development_radio at the break and the message names that one.
    missingId: {
      id = R.id.all_statuses_radio;
      // The generic result is assigned straight to RadioButton, so a view with this ID but another
      // class fails here with a ClassCastException, not with the missing-view exception.
      RadioButton allStatusesRadio = ViewBindings.findChildViewById(rootView, id);
      if (allStatusesRadio == null) {
        break missingId;
      }

      id = R.id.both_environments_radio;
      RadioButton bothEnvironmentsRadio = ViewBindings.findChildViewById(rootView, id);
      if (bothEnvironmentsRadio == null) {
        break missingId;
      }

      id = R.id.default_statuses_radio;
      RadioButton defaultStatusesRadio = ViewBindings.findChildViewById(rootView, id);
      if (defaultStatusesRadio == null) {
        break missingId;
      }

      id = R.id.development_radio;
      RadioButton developmentRadio = ViewBindings.findChildViewById(rootView, id);
      if (developmentRadio == null) {
        break missingId;
      }

      id = R.id.disabled_statuses_radio;
      RadioButton disabledStatusesRadio = ViewBindings.findChildViewById(rootView, id);
      if (disabledStatusesRadio == null) {
        break missingId;
      }

      id = R.id.enabled_statuses_radio;
      RadioButton enabledStatusesRadio = ViewBindings.findChildViewById(rootView, id);
      if (enabledStatusesRadio == null) {
        break missingId;
      }

      id = R.id.environment_radio_group;
      RadioGroup environmentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (environmentRadioGroup == null) {
        break missingId;
      }

      id = R.id.environment_radio_group_title;
      TextView environmentRadioGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (environmentRadioGroupTitle == null) {
        break missingId;
      }

      id = R.id.favored_statuses_radio;
      RadioButton favoredStatusesRadio = ViewBindings.findChildViewById(rootView, id);
      if (favoredStatusesRadio == null) {
        break missingId;
      }

      id = R.id.groups_container;
      LinearLayout groupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupsContainer == null) {
        break missingId;
      }

      id = R.id.groups_title;
      TextView groupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupsTitle == null) {
        break missingId;
      }

      id = R.id.overridden_statuses_radio;
      RadioButton overriddenStatusesRadio = ViewBindings.findChildViewById(rootView, id);
      if (overriddenStatusesRadio == null) {
        break missingId;
      }

      id = R.id.production_radio;
      RadioButton productionRadio = ViewBindings.findChildViewById(rootView, id);
      if (productionRadio == null) {
        break missingId;
      }

      id = R.id.status_radio_group;
      RadioGroup statusRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusRadioGroup == null) {
        break missingId;
      }

      id = R.id.status_radio_group_title;
      TextView statusRadioGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusRadioGroupTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout whose root is another type throws a
      // ClassCastException even when every child is present.
      return new FragmentFilterBinding((ScrollView) rootView, allStatusesRadio,
          bothEnvironmentsRadio, defaultStatusesRadio, developmentRadio, disabledStatusesRadio,
          enabledStatusesRadio, environmentRadioGroup, environmentRadioGroupTitle,
          favoredStatusesRadio, groupsContainer, groupsTitle, overriddenStatusesRadio,
          productionRadio, statusRadioGroup, statusRadioGroupTitle);
    }
    // id still holds the ID whose lookup failed, because each step writes id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
