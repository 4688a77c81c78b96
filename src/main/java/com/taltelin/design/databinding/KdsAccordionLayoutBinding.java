/*
 * Wraps the kds_accordion_layout view tree and holds typed references to its root LinearLayout and
 * its RecyclerView. Both inflate overloads lead into bind, which looks up each child by id once,
 * so callers reach the views without searching again. accordionViewLayout and the root refer to
 * the same view object.
 */
package com.taltelin.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.R;

public final class KdsAccordionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout accordionViewLayout;

    @NonNull
    public final RecyclerView rvAccordion;

    private KdsAccordionLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout accordionViewLayout,
            @NonNull RecyclerView rvAccordion
    ) {
        this.rootView = rootView;
        this.accordionViewLayout = accordionViewLayout;
        this.rvAccordion = rvAccordion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KdsAccordionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KdsAccordionLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent while forcing false lets the inflater build layout params from the
        // parent without attaching. It also returns the new root rather than the parent, and the
        // root is added at most once, below.
        View root = inflater.inflate(R.layout.kds_accordion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KdsAccordionLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId:
        {
            // The root itself is the accordion view layout, so this cast throws ClassCastException
            // when bind is given any view that is not a LinearLayout.
            LinearLayout accordionViewLayout = (LinearLayout) rootView;

            id = R.id.rv_accordion;
            RecyclerView rvAccordion = rootView.findViewById(id);
            if (rvAccordion == null) {
                break missingId;
            }

            return new KdsAccordionLayoutBinding((LinearLayout) rootView, accordionViewLayout, rvAccordion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
