/*
 * Binds the kds_multilevel_accordion_section layout, a ConstraintLayout root holding header and
 * count texts, an expand icon, top and bottom dividers, a body FrameLayout, a checkbox and a radio
 * button. inflate builds the tree and calls bind. bind resolves eight children by ID and keeps the
 * root as accordionSectionCl, so the binding offers nine view fields besides getRoot. Any missing
 * child aborts binding with a NullPointerException that names the first missing ID.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsMultilevelAccordionSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View accordionBottomDivider;

  @NonNull
  public final TextView accordionHeaderTv;

  /**
   * Same object as rootView; bind takes it from the root rather than by ID.
   */
  @NonNull
  public final ConstraintLayout accordionSectionCl;

  @NonNull
  public final View accordionTopDivider;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView expandAccordionIv;

  /**
   * Container for the section body; the binding only holds the reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout multiAccordionBodyLayout;

  @NonNull
  public final CheckBox multiLevelAccordionCheckbox;

  @NonNull
  public final RadioButton multiLevelAccordionRadiobutton;

  private KdsMultilevelAccordionSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accordionBottomDivider, @NonNull TextView accordionHeaderTv,
      @NonNull ConstraintLayout accordionSectionCl, @NonNull View accordionTopDivider,
      @NonNull TextView countTv, @NonNull ImageView expandAccordionIv,
      @NonNull FrameLayout multiAccordionBodyLayout, @NonNull CheckBox multiLevelAccordionCheckbox,
      @NonNull RadioButton multiLevelAccordionRadiobutton) {
    this.rootView = rootView;
    this.accordionBottomDivider = accordionBottomDivider;
    this.accordionHeaderTv = accordionHeaderTv;
    this.accordionSectionCl = accordionSectionCl;
    this.accordionTopDivider = accordionTopDivider;
    this.countTv = countTv;
    this.expandAccordionIv = expandAccordionIv;
    this.multiAccordionBodyLayout = multiAccordionBodyLayout;
    this.multiLevelAccordionCheckbox = multiLevelAccordionCheckbox;
    this.multiLevelAccordionRadiobutton = multiLevelAccordionRadiobutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsMultilevelAccordionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsMultilevelAccordionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets bind receive the inflated
    // root instead of the parent, which inflate would return when attaching directly;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.kds_multilevel_accordion_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsMultilevelAccordionSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break reaches the throw below with
      // the ID that returned null.
      id = R.id.accordion_bottom_divider;
      View accordionBottomDivider = rootView.findViewById(id);
      if (accordionBottomDivider == null) {
        break missingId;
      }

      id = R.id.accordion_header_tv;
      TextView accordionHeaderTv = (TextView) rootView.findViewById(id);
      if (accordionHeaderTv == null) {
        break missingId;
      }

      // Placed between lookups, this cast does not touch id; a root that is not a ConstraintLayout
      // throws ClassCastException here, after the first two children were already found.
      ConstraintLayout accordionSectionCl = (ConstraintLayout) rootView;

      id = R.id.accordion_top_divider;
      View accordionTopDivider = rootView.findViewById(id);
      if (accordionTopDivider == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = (TextView) rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.expand_accordion_iv;
      ImageView expandAccordionIv = (ImageView) rootView.findViewById(id);
      if (expandAccordionIv == null) {
        break missingId;
      }

      id = R.id.multi_accordion_body_layout;
      FrameLayout multiAccordionBodyLayout = (FrameLayout) rootView.findViewById(id);
      if (multiAccordionBodyLayout == null) {
        break missingId;
      }

      // The checkbox and radio button are both required, so the layout must contain both for bind
      // to succeed.
      id = R.id.multi_level_accordion_checkbox;
      CheckBox multiLevelAccordionCheckbox = (CheckBox) rootView.findViewById(id);
      if (multiLevelAccordionCheckbox == null) {
        break missingId;
      }

      id = R.id.multi_level_accordion_radiobutton;
      RadioButton multiLevelAccordionRadiobutton = (RadioButton) rootView.findViewById(id);
      if (multiLevelAccordionRadiobutton == null) {
        break missingId;
      }

      return new KdsMultilevelAccordionSectionBinding((ConstraintLayout) rootView,
          accordionBottomDivider, accordionHeaderTv, accordionSectionCl, accordionTopDivider,
          countTv, expandAccordionIv, multiAccordionBodyLayout, multiLevelAccordionCheckbox,
          multiLevelAccordionRadiobutton);
    }
    // For example, with count_tv absent but both dividers and the header present, id was last set
    // to R.id.count_tv, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
