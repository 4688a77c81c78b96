/*
 * Inflates the web login layout and keeps its container, WebView and loading-indicator views in
 * final fields, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which can also be called on a view inflated elsewhere. bind either finds every required
 * view or throws, so a constructed binding never holds a null field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltelin.mobile.R;

public final class FragmentAddEditWebLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout webLoginWebContainer;

    @NonNull
    public final WebView webLoginWebview;

    @NonNull
    public final LinearLayout webviewLoadingGroup;

    @NonNull
    public final TextView webviewLoadingText;

    private FragmentAddEditWebLoginBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout webLoginWebContainer, @NonNull WebView webLoginWebview,
            @NonNull LinearLayout webviewLoadingGroup, @NonNull TextView webviewLoadingText) {
        this.rootView = rootView;
        this.webLoginWebContainer = webLoginWebContainer;
        this.webLoginWebview = webLoginWebview;
        this.webviewLoadingGroup = webviewLoadingGroup;
        this.webviewLoadingText = webviewLoadingText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddEditWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddEditWebLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach even when attaching is requested. The parent still
        // supplies layout parameters, and addView below does the attaching, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_edit_web_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddEditWebLoginBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding that lookup's
        // ID. The lookups therefore stop at the first missing view, in the order they are written.
        missingId: {
            id = R.id.web_login_web_container;
            FrameLayout webLoginWebContainer = ViewBindings.findChildViewById(rootView, id);
            if (webLoginWebContainer == null) {
                break missingId;
            }

            id = R.id.web_login_webview;
            WebView webLoginWebview = ViewBindings.findChildViewById(rootView, id);
            if (webLoginWebview == null) {
                break missingId;
            }

            id = R.id.webview_loading_group;
            LinearLayout webviewLoadingGroup = ViewBindings.findChildViewById(rootView, id);
            if (webviewLoadingGroup == null) {
                break missingId;
            }

            id = R.id.webview_loading_text;
            TextView webviewLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (webviewLoadingText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of another type throws ClassCastException
            // instead of the missing-view error.
            return new FragmentAddEditWebLoginBinding((FrameLayout) rootView, webLoginWebContainer,
                    webLoginWebview, webviewLoadingGroup, webviewLoadingText);
        }
        // For example, if only webview_loading_group is absent, id holds its ID and the message
        // ends with its full resource name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
