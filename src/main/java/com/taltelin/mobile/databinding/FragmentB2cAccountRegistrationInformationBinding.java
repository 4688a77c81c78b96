/*
 * Inflates the B2C account registration information layout and keeps its progress bar and redirect
 * loading text in final fields. The inflate overloads pass the root to bind. bind looks up the two
 * required children in order and throws if either is absent, so a built binding never holds null
 * views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class FragmentB2cAccountRegistrationInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final TextView redirectLoadingText;

    private FragmentB2cAccountRegistrationInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar loader, @NonNull TextView redirectLoadingText) {
        this.rootView = rootView;
        this.loader = loader;
        this.redirectLoadingText = redirectLoadingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentB2cAccountRegistrationInformationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentB2cAccountRegistrationInformationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView rather than the inflater, so the parent still shapes the
        // layout parameters. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_b2c_account_registration_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentB2cAccountRegistrationInformationBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id set to the failed lookup. For example,
        // if loader is absent, redirect_loading_text is never searched.
        missingId: {
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.redirect_loading_text;
            TextView redirectLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (redirectLoadingText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, and a root of another type
            // throws ClassCastException.
            return new FragmentB2cAccountRegistrationInformationBinding((ConstraintLayout) rootView, loader,
                    redirectLoadingText);
        }
        // getResourceName turns the stored id into package:id/entry text for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
