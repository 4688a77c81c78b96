/*
 * Wraps the settings screen, whose root is a ScrollView holding a Button, a RecyclerView and three
 * TextViews. inflate produces the view tree and passes its root to bind. bind resolves all five
 * children by ID in a fixed order. A missing child stops the process with an exception naming it,
 * so a returned binding always has every field non-null.
 */
package com.taltelin.configuration_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.configuration_editor.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Non-null once bound; click handling is attached by callers, not here.
   */
  @NonNull
  public final Button clearBtn;

  /**
   * Bound as a plain RecyclerView; its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView settingsRecyclerview;

  /**
   * The three TextView fields use the names of their resource IDs as they stand, for example
   * tittle_action_rv.
   */
  @NonNull
  public final TextView tittleActionRv;

  @NonNull
  public final TextView tittleRv;

  @NonNull
  public final TextView tittleSettings;

  /**
   * Argument order must match the bind call; the three TextView parameters share a type, so a swap
   * would compile silently.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull Button clearBtn,
      @NonNull RecyclerView settingsRecyclerview, @NonNull TextView tittleActionRv,
      @NonNull TextView tittleRv, @NonNull TextView tittleSettings) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.settingsRecyclerview = settingsRecyclerview;
    this.tittleActionRv = tittleActionRv;
    this.tittleRv = tittleRv;
    this.tittleSettings = tittleSettings;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent's layout parameters are applied but
    // the view is not yet added.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups go clear_btn, settings_recyclerview, tittle_action_rv, tittle_rv, tittle_settings.
    // If tittle_rv and tittle_settings are both absent, the break happens while id holds
    // tittle_rv, so only that name appears in the message.
    missingId: {
      id = R.id.clear_btn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.settings_recyclerview;
      // A view found under this ID but not a RecyclerView raises a ClassCastException at this
      // assignment, before the null check.
      RecyclerView settingsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecyclerview == null) {
        break missingId;
      }

      id = R.id.tittle_action_rv;
      TextView tittleActionRv = ViewBindings.findChildViewById(rootView, id);
      if (tittleActionRv == null) {
        break missingId;
      }

      id = R.id.tittle_rv;
      TextView tittleRv = ViewBindings.findChildViewById(rootView, id);
      if (tittleRv == null) {
        break missingId;
      }

      id = R.id.tittle_settings;
      TextView tittleSettings = ViewBindings.findChildViewById(rootView, id);
      if (tittleSettings == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ScrollView.
      return new FragmentSettingsBinding((ScrollView) rootView, clearBtn, settingsRecyclerview,
          tittleActionRv, tittleRv, tittleSettings);
    }
    // id was set just before the failed lookup, so it names exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
