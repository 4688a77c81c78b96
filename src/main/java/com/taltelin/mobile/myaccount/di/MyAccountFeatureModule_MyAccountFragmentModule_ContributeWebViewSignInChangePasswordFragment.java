/*
 * Lets WebViewSignInChangePasswordFragment be injected by dagger.android through a map lookup on
 * its class. A component that installs this module gains the child subcomponent, whose factory
 * becomes the map entry. The dispatching injector uses it to build one subcomponent per injection
 * and inject the fragment's members.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInChangePasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module used to contribute a fragment to the Dagger2 Graph
 * without requiring a direct reference to the fragment.
 */
@dagger.Module(
    subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInChangePasswordFragment.WebViewSignInChangePasswordFragmentSubcomponent
            .class)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInChangePasswordFragment {

    private MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInChangePasswordFragment() {

    }

    /**
     * Map entry keyed by the fragment class; only one entry per key may exist in the graph.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewSignInChangePasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WebViewSignInChangePasswordFragmentSubcomponent.Factory builder);

    /**
     * Pulls in MyAccountViewModelModule for this fragment's injection.
     */
    @FragmentScope
    @Subcomponent(modules = MyAccountViewModelModule.class)
    public interface WebViewSignInChangePasswordFragmentSubcomponent
        extends AndroidInjector<WebViewSignInChangePasswordFragment> {
        /**
         * Fragment factory
         */
        @Subcomponent.Factory
        interface Factory
            extends AndroidInjector.Factory<WebViewSignInChangePasswordFragment> {
        }
    }
}
