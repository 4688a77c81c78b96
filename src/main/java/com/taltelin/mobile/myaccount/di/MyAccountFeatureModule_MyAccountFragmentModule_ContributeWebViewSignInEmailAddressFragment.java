/*
 * Contributes WebViewSignInEmailAddressFragment to the dagger.android injector map. The module
 * declares a child subcomponent and binds its factory under the fragment's class. When the
 * fragment asks to be injected, the dispatching injector finds that factory, creates a
 * subcomponent and injects the fragment.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInEmailAddressFragment;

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
    subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInEmailAddressFragment.WebViewSignInEmailAddressFragmentSubcomponent
            .class)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInEmailAddressFragment {

    /**
     * Private because the module is only a holder of abstract declarations.
     */
    private MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInEmailAddressFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(WebViewSignInEmailAddressFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WebViewSignInEmailAddressFragmentSubcomponent.Factory builder);

    /**
     * Installs MyAccountViewModelModule, so its bindings reach this fragment as well as those of
     * the parent graph.
     */
    @FragmentScope
    @Subcomponent(modules = MyAccountViewModelModule.class)
    public interface WebViewSignInEmailAddressFragmentSubcomponent
        extends AndroidInjector<WebViewSignInEmailAddressFragment> {
        /**
         * Fragment factory
         */
        @Subcomponent.Factory
        interface Factory
            extends AndroidInjector.Factory<WebViewSignInEmailAddressFragment> {
        }
    }
}
