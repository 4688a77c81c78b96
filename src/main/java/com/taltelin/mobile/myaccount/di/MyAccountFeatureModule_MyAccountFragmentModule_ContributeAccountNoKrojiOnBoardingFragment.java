/*
 * Lets dagger.android inject AccountNoKrojiOnBoardingFragment through a lookup keyed by its class.
 * The child subcomponent's factory goes into the injector factory map. When a fragment is
 * injected, the dispatching injector finds that factory by the fragment's class, builds one
 * subcomponent and fills the fragment's members.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.myaccount.ui.AccountNoKrojiOnBoardingFragment;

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
    subcomponents =
        MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountNoKrojiOnBoardingFragment.AccountNoKrojiOnBoardingFragmentSubcomponent
            .class)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountNoKrojiOnBoardingFragment {

    /**
     * Private because this abstract module only holds declarations and is never instantiated.
     */
    private MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountNoKrojiOnBoardingFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(AccountNoKrojiOnBoardingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        AccountNoKrojiOnBoardingFragmentSubcomponent.Factory builder);

    /**
     * Installs no modules, so the fragment only receives bindings visible from the parent
     * component.
     */
    @FragmentScope
    @Subcomponent
    public interface AccountNoKrojiOnBoardingFragmentSubcomponent
        extends AndroidInjector<AccountNoKrojiOnBoardingFragment> {
        /**
         * Fragment factory
         */
        @Subcomponent.Factory
        interface Factory
            extends AndroidInjector.Factory<AccountNoKrojiOnBoardingFragment> {
        }
    }
}
