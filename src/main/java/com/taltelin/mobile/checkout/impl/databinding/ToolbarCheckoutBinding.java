/*
 * Wraps the checkout toolbar layout, whose root is itself the Toolbar. No child lookup takes
 * place, and the toolbar field and getRoot return the same view. bind throws NullPointerException
 * with the message "rootView" for a null argument and ClassCastException if the root is not a
 * Toolbar.
 */
package com.taltelin.mobile.checkout.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.checkout.impl.R;

public final class ToolbarCheckoutBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarCheckoutBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the toolbar is attached below if requested.
        View root = inflater.inflate(R.layout.toolbar_checkout, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarCheckoutBinding bind(@NonNull View rootView) {
        // With no children to search, this explicit check is the only null handling. Its message
        // is the parameter name rather than a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        Toolbar toolbar = (Toolbar) rootView;

        // The same view fills both fields, so replacing the layout root with a wrapper would break
        // the cast above.
        return new ToolbarCheckoutBinding((Toolbar) rootView, toolbar);
    }
}
