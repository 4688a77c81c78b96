/*
 * Holds the eight named views of the rxtracker_message_state layout under its ConstraintLayout
 * root. inflate builds the layout from an inflater and passes the result to bind, and bind can
 * also be given a root that is already inflated. bind fetches the views one by one in the fixed
 * order below and stops at the first one that is absent, throwing with that ID's resource name.
 * Otherwise every field is filled and stays fixed for the object's life.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class RxtrackerMessageStateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout. Because bind casts the root first, a
   * root of another type never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rxMessageBannerLogo;

  @NonNull
  public final FrameLayout rxMessageBannerLogoContainer;

  @NonNull
  public final TextView rxMessageBody;

  /**
   * A ConstraintLayout Group, so one visibility change applies to all the views it references.
   * Which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group rxMessageGroup;

  @NonNull
  public final TextView rxMessageHeader;

  @NonNull
  public final TextView rxMessageLink;

  @NonNull
  public final ImageView rxMessageLogo;

  @NonNull
  public final ProgressBar rxMessageProgressBar;

  /**
   * Three TextView and two ImageView parameters sit side by side. Swapping two of them in the call
   * from bind would compile and silently misassign fields, so keep both lists in the same order.
   */
  private RxtrackerMessageStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rxMessageBannerLogo,
      @NonNull FrameLayout rxMessageBannerLogoContainer, @NonNull TextView rxMessageBody,
      @NonNull Group rxMessageGroup, @NonNull TextView rxMessageHeader,
      @NonNull TextView rxMessageLink, @NonNull ImageView rxMessageLogo,
      @NonNull ProgressBar rxMessageProgressBar) {
    this.rootView = rootView;
    this.rxMessageBannerLogo = rxMessageBannerLogo;
    this.rxMessageBannerLogoContainer = rxMessageBannerLogoContainer;
    this.rxMessageBody = rxMessageBody;
    this.rxMessageGroup = rxMessageGroup;
    this.rxMessageHeader = rxMessageHeader;
    this.rxMessageLink = rxMessageLink;
    this.rxMessageLogo = rxMessageLogo;
    this.rxMessageProgressBar = rxMessageProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxtrackerMessageStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxtrackerMessageStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, which keeps the returned root equal to the
    // inflated view that bind inspects. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rxtracker_message_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxtrackerMessageStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Example: if rx_message_link is missing, id is set to it before its lookup returns null. The
    // break leaves the block with that value, and the exception names rx_message_link;
    // rx_message_logo and rx_message_progress_bar are never looked up.
    missingId: {
      id = R.id.rx_message_banner_logo;
      // Returns null when the ID is not found under rootView, which triggers the break below.
      ImageView rxMessageBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (rxMessageBannerLogo == null) {
        break missingId;
      }

      id = R.id.rx_message_banner_logo_container;
      FrameLayout rxMessageBannerLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rxMessageBannerLogoContainer == null) {
        break missingId;
      }

      id = R.id.rx_message_body;
      TextView rxMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (rxMessageBody == null) {
        break missingId;
      }

      id = R.id.rx_message_group;
      Group rxMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (rxMessageGroup == null) {
        break missingId;
      }

      id = R.id.rx_message_header;
      TextView rxMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (rxMessageHeader == null) {
        break missingId;
      }

      id = R.id.rx_message_link;
      TextView rxMessageLink = ViewBindings.findChildViewById(rootView, id);
      if (rxMessageLink == null) {
        break missingId;
      }

      id = R.id.rx_message_logo;
      ImageView rxMessageLogo = ViewBindings.findChildViewById(rootView, id);
      if (rxMessageLogo == null) {
        break missingId;
      }

      id = R.id.rx_message_progress_bar;
      ProgressBar rxMessageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rxMessageProgressBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the arguments follow the constructor's
      // parameter order.
      return new RxtrackerMessageStateBinding((ConstraintLayout) rootView, rxMessageBannerLogo,
          rxMessageBannerLogoContainer, rxMessageBody, rxMessageGroup, rxMessageHeader,
          rxMessageLink, rxMessageLogo, rxMessageProgressBar);
    }
    // Reached only through a break, so id always holds the ID whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
