/*
 * Makes WebViewSignInInformationFragment injectable by class lookup in dagger.android. The factory
 * of the child subcomponent is bound into the injector factory map under the fragment class. At
 * injection time that factory builds a subcomponent with MyAccountViewModelModule installed and
 * injects the fragment from it.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.myaccount.ui.webviewui.WebViewSignInInformationFragment;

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
    subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInInformationFragment.WebViewSignInInformationFragmentSubcomponent
            .class)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInInformationFragment {

    private MyAccountFeatureModule_MyAccountFragmentModule_ContributeWebViewSignInInformationFragment() {

    }

    /**
     * Binds the subcomponent factory as the map entry for this fragment class.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewSignInInformationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        WebViewSignInInformationFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = MyAccountViewModelModule.class)
    public interface WebViewSignInInformationFragmentSubcomponent
        extends AndroidInjector<WebViewSignInInformationFragment> {
        /**
         * Fragment factory
         */
        @Subcomponent.Factory
        interface Factory
            extends AndroidInjector.Factory<WebViewSignInInformationFragment> {
        }
    }
}
