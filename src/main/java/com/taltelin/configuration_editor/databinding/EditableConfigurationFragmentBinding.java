/*
 * Connects the editable configuration detail layout to typed fields: cards for apply override,
 * current values, definition, description and source, plus their titles, two switches, dividers,
 * two icons and six title-value rows. inflate() produces the ScrollView layout and hands it to
 * bind(). bind() looks up each child by id in a fixed order. Each of the six rows is wrapped by
 * TitleValueRowBinding.bind, so its inner views are reached through a nested binding. bind()
 * either returns a complete binding or throws with the name of the first missing id, so every view
 * checked there is non-null once the constructor runs.
 */
package com.taltelin.configuration_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.configuration_editor.R;
import com.taltelin.design.components.KdsFavorite;

public final class EditableConfigurationFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind() casts the inflated root to that type; it stays private
   * behind getRoot().
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView applyOverrideCard;

  @NonNull
  public final SwitchCompat applyOverrideSwitch;

  @NonNull
  public final TextView applyOverrideTitle;

  @NonNull
  public final TextView className;

  @NonNull
  public final CardView currentValuesCard;

  @NonNull
  public final TextView currentValuesTitle;

  @NonNull
  public final CardView definitionCard;

  /**
   * Both definition dividers and the source and values dividers are typed as plain View, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View definitionDividerOne;

  @NonNull
  public final View definitionDividerTwo;

  @NonNull
  public final TextView definitionTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView descriptionCard;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final TextView enabledTitle;

  /**
   * The six TitleValueRowBinding fields hold nested bindings for row layouts, not the row views
   * themselves. The row's children are reached through each binding's own fields.
   */
  @NonNull
  public final TitleValueRowBinding environmentTitleValueRow;

  /**
   * KdsFavorite comes from the design components package. It is found by id with the same generic
   * lookup as the framework views.
   */
  @NonNull
  public final KdsFavorite favoriteIcon;

  @NonNull
  public final TitleValueRowBinding groupTitleValueRow;

  @NonNull
  public final TitleValueRowBinding keyTitleValueRow;

  @NonNull
  public final AppCompatImageView notifIcon;

  @NonNull
  public final TitleValueRowBinding priorityTitleValueRow;

  @NonNull
  public final TitleValueRowBinding providerTitleValueRow;

  @NonNull
  public final CardView sourceCard;

  @NonNull
  public final View sourceDivider;

  @NonNull
  public final TextView sourceTitle;

  @NonNull
  public final TitleValueRowBinding valueTitleValueRow;

  @NonNull
  public final View valuesDivider;

  /**
   * The parameter order must match the argument list in bind(). Several neighbouring parameters
   * share a type, such as the TextViews, CardViews and row bindings, so swapping two of them would
   * still compile but would wire the wrong view to a field.
   */
  private EditableConfigurationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CardView applyOverrideCard, @NonNull SwitchCompat applyOverrideSwitch,
      @NonNull TextView applyOverrideTitle, @NonNull TextView className,
      @NonNull CardView currentValuesCard, @NonNull TextView currentValuesTitle,
      @NonNull CardView definitionCard, @NonNull View definitionDividerOne,
      @NonNull View definitionDividerTwo, @NonNull TextView definitionTitle,
      @NonNull TextView description, @NonNull CardView descriptionCard,
      @NonNull TextView descriptionTitle, @NonNull SwitchCompat enabledSwitch,
      @NonNull TextView enabledTitle, @NonNull TitleValueRowBinding environmentTitleValueRow,
      @NonNull KdsFavorite favoriteIcon, @NonNull TitleValueRowBinding groupTitleValueRow,
      @NonNull TitleValueRowBinding keyTitleValueRow, @NonNull AppCompatImageView notifIcon,
      @NonNull TitleValueRowBinding priorityTitleValueRow,
      @NonNull TitleValueRowBinding providerTitleValueRow, @NonNull CardView sourceCard,
      @NonNull View sourceDivider, @NonNull TextView sourceTitle,
      @NonNull TitleValueRowBinding valueTitleValueRow, @NonNull View valuesDivider) {
    this.rootView = rootView;
    this.applyOverrideCard = applyOverrideCard;
    this.applyOverrideSwitch = applyOverrideSwitch;
    this.applyOverrideTitle = applyOverrideTitle;
    this.className = className;
    this.currentValuesCard = currentValuesCard;
    this.currentValuesTitle = currentValuesTitle;
    this.definitionCard = definitionCard;
    this.definitionDividerOne = definitionDividerOne;
    this.definitionDividerTwo = definitionDividerTwo;
    this.definitionTitle = definitionTitle;
    this.description = description;
    this.descriptionCard = descriptionCard;
    this.descriptionTitle = descriptionTitle;
    this.enabledSwitch = enabledSwitch;
    this.enabledTitle = enabledTitle;
    this.environmentTitleValueRow = environmentTitleValueRow;
    this.favoriteIcon = favoriteIcon;
    this.groupTitleValueRow = groupTitleValueRow;
    this.keyTitleValueRow = keyTitleValueRow;
    this.notifIcon = notifIcon;
    this.priorityTitleValueRow = priorityTitleValueRow;
    this.providerTitleValueRow = providerTitleValueRow;
    this.sourceCard = sourceCard;
    this.sourceDivider = sourceDivider;
    this.sourceTitle = sourceTitle;
    this.valueTitleValueRow = valueTitleValueRow;
    this.valuesDivider = valuesDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditableConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the ScrollView root rather than the parent,
    // which is what bind() casts. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.editable_configuration_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditableConfigurationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break the leftover id names the view that
    // was missing. The checks run top to bottom, so if, say, both description and source_title are
    // absent, only R.id.description is reported.
    missingId: {
      id = R.id.apply_override_card;
      // findChildViewById infers its return type from the variable, so a layout element of an
      // unrelated class under this id would fail at the assignment with ClassCastException rather
      // than break.
      CardView applyOverrideCard = ViewBindings.findChildViewById(rootView, id);
      if (applyOverrideCard == null) {
        break missingId;
      }

      id = R.id.apply_override_switch;
      SwitchCompat applyOverrideSwitch = ViewBindings.findChildViewById(rootView, id);
      if (applyOverrideSwitch == null) {
        break missingId;
      }

      id = R.id.apply_override_title;
      TextView applyOverrideTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyOverrideTitle == null) {
        break missingId;
      }

      // This resource id is spelled className, not in snake case like its neighbours, so the
      // layout must use that exact id for the lookup to succeed.
      id = R.id.className;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.current_values_card;
      CardView currentValuesCard = ViewBindings.findChildViewById(rootView, id);
      if (currentValuesCard == null) {
        break missingId;
      }

      id = R.id.current_values_title;
      TextView currentValuesTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentValuesTitle == null) {
        break missingId;
      }

      id = R.id.definition_card;
      CardView definitionCard = ViewBindings.findChildViewById(rootView, id);
      if (definitionCard == null) {
        break missingId;
      }

      id = R.id.definition_divider_one;
      View definitionDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (definitionDividerOne == null) {
        break missingId;
      }

      id = R.id.definition_divider_two;
      View definitionDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (definitionDividerTwo == null) {
        break missingId;
      }

      id = R.id.definition_title;
      TextView definitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (definitionTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_card;
      CardView descriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.enabled_switch;
      SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.enabled_title;
      TextView enabledTitle = ViewBindings.findChildViewById(rootView, id);
      if (enabledTitle == null) {
        break missingId;
      }

      id = R.id.environment_title_value_row;
      // The row is first found as a plain View so its presence can be checked like every other
      // view. Its own children are then resolved by TitleValueRowBinding.bind on the next line.
      View environmentTitleValueRow = ViewBindings.findChildViewById(rootView, id);
      if (environmentTitleValueRow == null) {
        break missingId;
      }
      // The nested binding, not the raw View, is kept and later passed to the constructor.
      TitleValueRowBinding binding_environmentTitleValueRow = TitleValueRowBinding.bind(environmentTitleValueRow);

      id = R.id.favorite_icon;
      KdsFavorite favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      // Same find-then-bind pattern as the environment row; it repeats for the key, priority,
      // provider and value rows below.
      id = R.id.group_title_value_row;
      View groupTitleValueRow = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleValueRow == null) {
        break missingId;
      }
      TitleValueRowBinding binding_groupTitleValueRow = TitleValueRowBinding.bind(groupTitleValueRow);

      id = R.id.key_title_value_row;
      View keyTitleValueRow = ViewBindings.findChildViewById(rootView, id);
      if (keyTitleValueRow == null) {
        break missingId;
      }
      TitleValueRowBinding binding_keyTitleValueRow = TitleValueRowBinding.bind(keyTitleValueRow);

      // notifIcon is an AppCompatImageView, so the layout element under notif_icon must be that
      // class or a subclass.
      id = R.id.notif_icon;
      AppCompatImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
        break missingId;
      }

      id = R.id.priority_title_value_row;
      View priorityTitleValueRow = ViewBindings.findChildViewById(rootView, id);
      if (priorityTitleValueRow == null) {
        break missingId;
      }
      TitleValueRowBinding binding_priorityTitleValueRow = TitleValueRowBinding.bind(priorityTitleValueRow);

      id = R.id.provider_title_value_row;
      View providerTitleValueRow = ViewBindings.findChildViewById(rootView, id);
      if (providerTitleValueRow == null) {
        break missingId;
      }
      TitleValueRowBinding binding_providerTitleValueRow = TitleValueRowBinding.bind(providerTitleValueRow);

      id = R.id.source_card;
      CardView sourceCard = ViewBindings.findChildViewById(rootView, id);
      if (sourceCard == null) {
        break missingId;
      }

      id = R.id.source_divider;
      View sourceDivider = ViewBindings.findChildViewById(rootView, id);
      if (sourceDivider == null) {
        break missingId;
      }

      id = R.id.source_title;
      TextView sourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sourceTitle == null) {
        break missingId;
      }

      // This is the last of the six included rows; its binding is what valueTitleValueRow exposes.
      id = R.id.value_title_value_row;
      View valueTitleValueRow = ViewBindings.findChildViewById(rootView, id);
      if (valueTitleValueRow == null) {
        break missingId;
      }
      TitleValueRowBinding binding_valueTitleValueRow = TitleValueRowBinding.bind(valueTitleValueRow);

      // This is the final lookup. If it succeeds, every required view has been found and
      // construction follows.
      id = R.id.values_divider;
      View valuesDivider = ViewBindings.findChildViewById(rootView, id);
      if (valuesDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. Arguments follow the constructor order, with
      // the six row bindings passed in place of the raw row views found above.
      return new EditableConfigurationFragmentBinding((ScrollView) rootView, applyOverrideCard,
          applyOverrideSwitch, applyOverrideTitle, className, currentValuesCard,
          currentValuesTitle, definitionCard, definitionDividerOne, definitionDividerTwo,
          definitionTitle, description, descriptionCard, descriptionTitle, enabledSwitch,
          enabledTitle, binding_environmentTitleValueRow, favoriteIcon, binding_groupTitleValueRow,
          binding_keyTitleValueRow, notifIcon, binding_priorityTitleValueRow,
          binding_providerTitleValueRow, sourceCard, sourceDivider, sourceTitle,
          binding_valueTitleValueRow, valuesDivider);
    }
    // Reached only through break. getResourceName converts the numeric id into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
