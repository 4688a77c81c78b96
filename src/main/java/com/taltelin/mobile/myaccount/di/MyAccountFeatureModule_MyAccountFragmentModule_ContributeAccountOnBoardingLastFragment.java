/*
 * Makes AccountOnBoardingLastFragment injectable by dagger.android without code that names it
 * directly. The module brings in a child subcomponent whose factory is added to the injector
 * factory map, keyed by the fragment class. The dispatching injector uses that entry to build the
 * subcomponent and inject each fragment.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.myaccount.ui.AccountOnBoardingLastFragment;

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
    subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountOnBoardingLastFragment.AccountOnBoardingLastFragmentSubcomponent
            .class)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountOnBoardingLastFragment {

    /**
     * Private constructor: the module is abstract and only declares bindings.
     */
    private MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountOnBoardingLastFragment() {

    }

    @Binds
    @IntoMap
    @ClassKey(AccountOnBoardingLastFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        AccountOnBoardingLastFragmentSubcomponent.Factory builder);

    /**
     * Has no modules of its own, so injected members must come from the parent graph.
     */
    @FragmentScope
    @Subcomponent
    public interface AccountOnBoardingLastFragmentSubcomponent
        extends AndroidInjector<AccountOnBoardingLastFragment> {
        /**
         * Fragment factory
         */
        @Subcomponent.Factory
        interface Factory
            extends AndroidInjector.Factory<AccountOnBoardingLastFragment> {
        }
    }
}
