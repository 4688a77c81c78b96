/*
 * Gives typed access to a ScrollView-rooted form with a question TextView, a KdsGenericInput for
 * the answer, a CheckBox and a KdsStatefulButton. The inflate overloads end in bind, which
 * resolves the four children by id in a fixed order and throws with the first absent id's resource
 * name. Only when all four are found does bind cast the root and call the private constructor.
 * Callers therefore hold either a complete binding or nothing.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.design.components.input.KdsGenericInput;
import com.taltelin.mobile.pharmacy.impl.R;

public final class PharmacyLoginSecurityQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final KdsGenericInput pharmacyLoginSecurityAnswerText;

  /**
   * A plain CheckBox, so isChecked reports its state. The binding registers no listener, so any
   * reaction to a change is attached by callers.
   */
  @NonNull
  public final CheckBox pharmacyLoginSecurityQuestionDeviceTrustId;

  /**
   * The only child of the KdsStatefulButton type; it is located through
   * R.id.pharmacy_login_security_question_submit_button_id.
   */
  @NonNull
  public final KdsStatefulButton pharmacyLoginSecurityQuestionSubmitButtonId;

  @NonNull
  public final TextView pharmacyLoginSecurityQuestionText;

  private PharmacyLoginSecurityQuestionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull KdsGenericInput pharmacyLoginSecurityAnswerText,
      @NonNull CheckBox pharmacyLoginSecurityQuestionDeviceTrustId,
      @NonNull KdsStatefulButton pharmacyLoginSecurityQuestionSubmitButtonId,
      @NonNull TextView pharmacyLoginSecurityQuestionText) {
    this.rootView = rootView;
    this.pharmacyLoginSecurityAnswerText = pharmacyLoginSecurityAnswerText;
    this.pharmacyLoginSecurityQuestionDeviceTrustId = pharmacyLoginSecurityQuestionDeviceTrustId;
    this.pharmacyLoginSecurityQuestionSubmitButtonId = pharmacyLoginSecurityQuestionSubmitButtonId;
    this.pharmacyLoginSecurityQuestionText = pharmacyLoginSecurityQuestionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PharmacyLoginSecurityQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PharmacyLoginSecurityQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's ScrollView root rather
    // than the parent. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.pharmacy_login_security_question_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PharmacyLoginSecurityQuestionFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
    int id;
    // The answer input is searched first and the question text last. For example, with both
    // missing, the exception names pharmacy_login_security_answer_text.
    missingId: {
      id = R.id.pharmacy_login_security_answer_text;
      KdsGenericInput pharmacyLoginSecurityAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLoginSecurityAnswerText == null) {
        break missingId;
      }

      id = R.id.pharmacy_login_security_question_device_trust_id;
      CheckBox pharmacyLoginSecurityQuestionDeviceTrustId = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLoginSecurityQuestionDeviceTrustId == null) {
        break missingId;
      }

      id = R.id.pharmacy_login_security_question_submit_button_id;
      KdsStatefulButton pharmacyLoginSecurityQuestionSubmitButtonId = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLoginSecurityQuestionSubmitButtonId == null) {
        break missingId;
      }

      id = R.id.pharmacy_login_security_question_text;
      TextView pharmacyLoginSecurityQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyLoginSecurityQuestionText == null) {
        break missingId;
      }

      // The ScrollView cast runs after all four lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new PharmacyLoginSecurityQuestionFragmentBinding((ScrollView) rootView,
          pharmacyLoginSecurityAnswerText, pharmacyLoginSecurityQuestionDeviceTrustId,
          pharmacyLoginSecurityQuestionSubmitButtonId, pharmacyLoginSecurityQuestionText);
    }
    // The message carries the failing id's package:type/entry name from getResourceName rather
    // than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
