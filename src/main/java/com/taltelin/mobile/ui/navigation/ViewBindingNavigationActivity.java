package com.taltelin.mobile.ui.navigation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.bootstrap.BootstrapNotifier;
import com.taltelin.mobile.ui.ViewBindingActivity;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

/**
 * {@link BaseNavigationActivity} for a screen whose content is a view binding: the subclass hands
 * its toolbar and drawer over by overriding {@link #getToolbar()} and {@link #getDrawerLayout()}.
 * Java, so that the Kotlin subclasses' fun getToolbar() overrides compile.
 */
public abstract class ViewBindingNavigationActivity<T extends ViewBinding> extends ViewBindingActivity<T> {

    @Inject
    BootstrapNotifier bootstrapNotifier;

    @Inject
    NavigationMenuAction navigationMenuAction;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public ViewBindingNavigationActivity(Function1<? super LayoutInflater, ? extends T> bindingInflater) {
        super(bindingInflater, true);
    }

    @Nullable
    public Toolbar getToolbar() {
        return null;
    }

    @Nullable
    public DrawerLayout getDrawerLayout() {
        return null;
    }

    /** The id of the menu entry that this screen is, if it is one. */
    @Nullable
    public String getNavigationMenuSelectionId() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawerLayout drawerLayout = getDrawerLayout();
        BaseNavigationActivity.setUpNavigation(this, getToolbar(), drawerLayout);
        if (drawerLayout != null) {
            navigationMenuAction.setUpMenu(drawerLayout, getNavigationMenuSelectionId());
        }
    }

    /** Without a drawer the action bar's button goes up: back, as the back arrow does. */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** The toolbar's button goes back instead of opening the menu drawer. */
    public void showBackButton() {
        replaceDrawerIconWithBackButton();
    }

    /** The toolbar's button opens the menu drawer again, if the screen has one. */
    public void showHamburgerMenu() {
        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        BaseNavigationActivity.setUpNavigation(this, getToolbar(), drawerLayout);
    }

    /** Whether the menu drawer is open. */
    public boolean isMenuShowing() {
        DrawerLayout drawerLayout = getDrawerLayout();
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /** Draws the toolbar's back arrow in white, for a toolbar on a dark background. */
    public void invertBackArrowColor() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null && toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().mutate().setTint(Color.WHITE);
        }
    }

    public void hideBottomNavigation() {
        BaseNavigationActivity.setBottomNavigationVisible(this, false);
    }

    public void showBottomNavigation() {
        BaseNavigationActivity.setBottomNavigationVisible(this, true);
    }

    /** Shows the back arrow in place of the drawer icon; it then goes up. */
    public void replaceDrawerIconWithBackButton() {
        DrawerLayout drawerLayout = getDrawerLayout();
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
