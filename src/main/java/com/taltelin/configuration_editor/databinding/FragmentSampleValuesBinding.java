/*
 * Wraps the sample-values layout, a LinearLayout root with one RadioGroup, behind a typed object.
 * inflate creates the view tree without attaching it unless asked, then delegates to bind. bind
 * returns a binding only after finding the RadioGroup, and otherwise throws naming its resource
 * ID.
 */
package com.taltelin.configuration_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.configuration_editor.R;

public final class FragmentSampleValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every instance; callers reach the radio options through this group.
   */
  @NonNull
  public final RadioGroup sampleValuesRadioGroup;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private FragmentSampleValuesBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup sampleValuesRadioGroup) {
    this.rootView = rootView;
    this.sampleValuesRadioGroup = sampleValuesRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSampleValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters apply without adding the view twice.
    View root = inflater.inflate(R.layout.fragment_sample_values, parent, false);
    // Attaching with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSampleValuesBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so a failure here always reports sample_values_radio_group.
    missingId: {
      id = R.id.sample_values_radio_group;
      RadioGroup sampleValuesRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (sampleValuesRadioGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new FragmentSampleValuesBinding((LinearLayout) rootView, sampleValuesRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
