/*
 * Registers WebViewBioMetricSignInFragment with dagger.android's class-keyed injection. The
 * factory of the child subcomponent is bound into the injector factory map under the fragment
 * class. When the fragment is injected, the dispatching injector builds that subcomponent, which
 * installs MyAccountViewModelModule, and fills the fragment's members from it.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.myaccount.ui.WebViewBioMetricSignInFragment;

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
    subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInBiometricFragment.WebViewBioMetricSignInFragmentSubcomponent
            .class)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInBiometricFragment {

    private MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInBiometricFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(WebViewBioMetricSignInFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WebViewBioMetricSignInFragmentSubcomponent.Factory builder);

    /**
     * Installing MyAccountViewModelModule here makes its bindings available when this fragment is
     * injected, on top of those from the parent graph.
     */
    @FragmentScope
    @Subcomponent(modules = MyAccountViewModelModule.class)
    public interface WebViewBioMetricSignInFragmentSubcomponent
        extends AndroidInjector<WebViewBioMetricSignInFragment> {
        /**
         * Fragment factory
         */
        @Subcomponent.Factory
        interface Factory
            extends AndroidInjector.Factory<WebViewBioMetricSignInFragment> {
        }
    }
}
