/*
 * Binds the bullet-point layout to a typed holder whose single child field, point, is a KdsBullet
 * found by id. Both inflate overloads build the view tree and pass its root to bind, which finds
 * the child, casts the root to FrameLayout and constructs the holder. A layout without that child
 * makes bind throw instead of returning a partial holder.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsBullet;
import com.taltelin.mobile.pharmacy.impl.R;

public final class RxTrackerEligibilityBulletPointViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KdsBullet point;

  /**
   * Private, so every instance comes from bind after the child has been found and the root cast.
   */
  private RxTrackerEligibilityBulletPointViewBinding(@NonNull FrameLayout rootView,
      @NonNull KdsBullet point) {
    this.rootView = rootView;
    this.point = point;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RxTrackerEligibilityBulletPointViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RxTrackerEligibilityBulletPointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params here; attaching
    // happens in the next step when requested.
    View root = inflater.inflate(R.layout.rx_tracker_eligibility_bullet_point_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxTrackerEligibilityBulletPointViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.point;
      KdsBullet point = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out to the shared error path below instead of reaching the
      // constructor.
      if (point == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, for example when bind is
      // handed the root of a different layout.
      return new RxTrackerEligibilityBulletPointViewBinding((FrameLayout) rootView, point);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
