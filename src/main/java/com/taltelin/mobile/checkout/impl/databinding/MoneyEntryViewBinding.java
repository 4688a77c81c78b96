/*
 * Gives typed access to the money_entry_view layout, whose ConstraintLayout root holds three
 * required children. These are a platform Button and the Material TextInputEditText and
 * TextInputLayout. inflate builds the tree and forwards its root to bind. bind finds the children
 * by id in order and passes them to the private constructor. If one is missing, bind throws a
 * NullPointerException with that id's resource name, so a returned binding never has a null field.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.taltelin.mobile.checkout.impl.R;

public final class MoneyEntryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button moneyEntryDoneButton;

  /**
   * Found by its own id, separately from moneyEntryTextInput, so both views must carry ids in the
   * layout.
   */
  @NonNull
  public final TextInputEditText moneyEntryEdittext;

  @NonNull
  public final TextInputLayout moneyEntryTextInput;

  private MoneyEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button moneyEntryDoneButton, @NonNull TextInputEditText moneyEntryEdittext,
      @NonNull TextInputLayout moneyEntryTextInput) {
    this.rootView = rootView;
    this.moneyEntryDoneButton = moneyEntryDoneButton;
    this.moneyEntryEdittext = moneyEntryEdittext;
    this.moneyEntryTextInput = moneyEntryTextInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching follows explicitly and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.money_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyEntryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id. If the button and
    // the edit text are both absent, money_entry_done_button is reported because it is checked
    // first.
    missingId: {
      id = R.id.money_entry_done_button;
      Button moneyEntryDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (moneyEntryDoneButton == null) {
        break missingId;
      }

      id = R.id.money_entry_edittext;
      TextInputEditText moneyEntryEdittext = ViewBindings.findChildViewById(rootView, id);
      if (moneyEntryEdittext == null) {
        break missingId;
      }

      id = R.id.money_entry_text_input;
      TextInputLayout moneyEntryTextInput = ViewBindings.findChildViewById(rootView, id);
      if (moneyEntryTextInput == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and throws ClassCastException for any other root
      // class.
      return new MoneyEntryViewBinding((ConstraintLayout) rootView, moneyEntryDoneButton,
          moneyEntryEdittext, moneyEntryTextInput);
    }
    // Turns the id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
