/*
 * Binds the views of the accordion warning layout to typed fields for text, a link, a read-more
 * button and a warning icon group. Callers use the inflate overloads or call bind on an inflated
 * view. bind looks up each child by id, stops at the first one that is absent, and reports its
 * resource name. The container field is the root view itself, so it and getRoot return the same
 * object.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsProp65accordionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fullText;

  @NonNull
  public final TextView linkAddress;

  /**
   * No id lookup fills this field; bind assigns the cast root view, so it is always identical to
   * the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout prop65AccordionContainer;

  @NonNull
  public final Button readMoreButton;

  @NonNull
  public final TextView snippetText;

  @NonNull
  public final ConstraintLayout warningGroup;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView warningText;

  private KdsProp65accordionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fullText, @NonNull TextView linkAddress,
      @NonNull ConstraintLayout prop65AccordionContainer, @NonNull Button readMoreButton,
      @NonNull TextView snippetText, @NonNull ConstraintLayout warningGroup,
      @NonNull ImageView warningIcon, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.fullText = fullText;
    this.linkAddress = linkAddress;
    this.prop65AccordionContainer = prop65AccordionContainer;
    this.readMoreButton = readMoreButton;
    this.snippetText = snippetText;
    this.warningGroup = warningGroup;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KdsProp65accordionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KdsProp65accordionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so layout params come from parent, and the later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kds_prop65accordion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KdsProp65accordionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.full_text;
      TextView fullText = rootView.findViewById(id);
      if (fullText == null) {
        break missingId;
      }

      id = R.id.linkAddress;
      TextView linkAddress = rootView.findViewById(id);
      if (linkAddress == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong type throws
      // ClassCastException before later missing views can be reported. id is not reassigned here,
      // so it still holds R.id.linkAddress until the next lookup.
      ConstraintLayout prop65AccordionContainer = (ConstraintLayout) rootView;

      id = R.id.readMoreButton;
      Button readMoreButton = rootView.findViewById(id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.snippet_text;
      TextView snippetText = rootView.findViewById(id);
      if (snippetText == null) {
        break missingId;
      }

      id = R.id.warningGroup;
      ConstraintLayout warningGroup = rootView.findViewById(id);
      if (warningGroup == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = rootView.findViewById(id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the private root and once, through the earlier
      // cast, as the container.
      return new KdsProp65accordionLayoutBinding((ConstraintLayout) rootView, fullText, linkAddress,
          prop65AccordionContainer, readMoreButton, snippetText, warningGroup, warningIcon,
          warningText);
    }
    // This is reached only by a break, so id is always the first id whose lookup returned null,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
