/*
 * Wraps the add_prescription_entry_title_vh layout, a FrameLayout holding one header TextView, in
 * a typed binding. inflate builds the tree and passes its root to bind, which looks up the header
 * and throws, naming its id, if the header is absent.
 */
package com.taltelin.mobile.pharmacy.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.pharmacy.impl.R;

public final class AddPrescriptionEntryTitleVhBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView headerText;

    /**
     * Private, so every instance comes from bind after the header lookup has succeeded.
     */
    private AddPrescriptionEntryTitleVhBinding(@NonNull FrameLayout rootView,
            @NonNull TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPrescriptionEntryTitleVhBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPrescriptionEntryTitleVhBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is added to it only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.add_prescription_entry_title_vh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPrescriptionEntryTitleVhBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that failed to resolve.
        int id;
        missingId: {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // This cast requires the root to be a FrameLayout; any other root type fails with a
            // ClassCastException.
            return new AddPrescriptionEntryTitleVhBinding((FrameLayout) rootView, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
