/*
 * Registers AccountOnBoardingInitialFragment for class-keyed injection. Any component that
 * installs this module gains the child subcomponent below. That subcomponent's factory is stored
 * in the injector factory map under the fragment's class, so the dispatching injector can create a
 * fresh subcomponent for each fragment instance and inject it.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.myaccount.ui.AccountOnBoardingInitialFragment;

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
    subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountOnBoardingInitialFragment.AccountOnBoardingInitialFragmentSubcomponent
            .class)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountOnBoardingInitialFragment {

    private MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountOnBoardingInitialFragment() {

    }

    /**
     * Binds the subcomponent factory under the fragment class key; two contributions for the same
     * class in one graph would be a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountOnBoardingInitialFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        AccountOnBoardingInitialFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface AccountOnBoardingInitialFragmentSubcomponent
        extends AndroidInjector<AccountOnBoardingInitialFragment> {
        /**
         * Fragment factory
         */
        @Subcomponent.Factory
        interface Factory
            extends AndroidInjector.Factory<AccountOnBoardingInitialFragment> {
        }
    }
}
