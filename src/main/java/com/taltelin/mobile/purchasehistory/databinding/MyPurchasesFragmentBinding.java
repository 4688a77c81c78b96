/*
 * Wraps the my purchases screen layout, a SwipeRefreshLayout root holding a header, sub header,
 * empty icon, loading spinner, message container and list. inflate builds the view from the layout
 * and passes it to bind, which finds each child by id and fails fast if one is absent, so a
 * binding exists only once all seven views are resolved. The swipe refresh field and the root are
 * the same object.
 */
package com.taltelin.mobile.purchasehistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.design.components.KdsLoadingIndicatorCircular;
import com.taltelin.mobile.purchasehistory.R;

public final class MyPurchasesFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView myPurchasesEmptyIcon;

  @NonNull
  public final TextView myPurchasesHeader;

  @NonNull
  public final KdsLoadingIndicatorCircular myPurchasesLoadingSpinner;

  @NonNull
  public final LinearLayout myPurchasesMessageContainer;

  @NonNull
  public final RecyclerView myPurchasesRecyclerView;

  @NonNull
  public final TextView myPurchasesSubHeader;

  @NonNull
  public final SwipeRefreshLayout myPurchasesSwipeRefresh;

  private MyPurchasesFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView myPurchasesEmptyIcon, @NonNull TextView myPurchasesHeader,
      @NonNull KdsLoadingIndicatorCircular myPurchasesLoadingSpinner,
      @NonNull LinearLayout myPurchasesMessageContainer,
      @NonNull RecyclerView myPurchasesRecyclerView, @NonNull TextView myPurchasesSubHeader,
      @NonNull SwipeRefreshLayout myPurchasesSwipeRefresh) {
    this.rootView = rootView;
    this.myPurchasesEmptyIcon = myPurchasesEmptyIcon;
    this.myPurchasesHeader = myPurchasesHeader;
    this.myPurchasesLoadingSpinner = myPurchasesLoadingSpinner;
    this.myPurchasesMessageContainer = myPurchasesMessageContainer;
    this.myPurchasesRecyclerView = myPurchasesRecyclerView;
    this.myPurchasesSubHeader = myPurchasesSubHeader;
    this.myPurchasesSwipeRefresh = myPurchasesSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPurchasesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPurchasesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent set layout params while attachment stays under this
    // method's control; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_purchases_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPurchasesFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A successful path returns from inside this labeled block, so reaching the code after it
    // means a break fired with id still set to the lookup that failed.
    missingId: {
      // Each id is stored before its lookup so the error names the right view; for example, if the
      // header is absent the break leaves id at R.id.my_purchases_header and the exception names
      // that resource.
      id = R.id.my_purchases_empty_icon;
      ImageView myPurchasesEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesEmptyIcon == null) {
        break missingId;
      }

      id = R.id.my_purchases_header;
      TextView myPurchasesHeader = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesHeader == null) {
        break missingId;
      }

      id = R.id.my_purchases_loading_spinner;
      KdsLoadingIndicatorCircular myPurchasesLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.my_purchases_message_container;
      LinearLayout myPurchasesMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesMessageContainer == null) {
        break missingId;
      }

      id = R.id.my_purchases_recycler_view;
      RecyclerView myPurchasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_purchases_sub_header;
      TextView myPurchasesSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesSubHeader == null) {
        break missingId;
      }

      // No lookup here: the swipe refresh view is the root itself, and the cast throws
      // ClassCastException if the layout root is another type.
      SwipeRefreshLayout myPurchasesSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new MyPurchasesFragmentBinding((SwipeRefreshLayout) rootView, myPurchasesEmptyIcon,
          myPurchasesHeader, myPurchasesLoadingSpinner, myPurchasesMessageContainer,
          myPurchasesRecyclerView, myPurchasesSubHeader, myPurchasesSwipeRefresh);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
