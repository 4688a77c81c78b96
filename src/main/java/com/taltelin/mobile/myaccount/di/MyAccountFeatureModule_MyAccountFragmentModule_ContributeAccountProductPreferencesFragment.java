/*
 * Connects AccountProductPreferencesFragment to dagger.android's class-keyed injection. The child
 * subcomponent below is created through its factory, which is bound into the injector factory map.
 * The dispatching injector picks that factory by the fragment's class, so each injected fragment
 * gets its own subcomponent instance.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.myaccount.ui.AccountProductPreferencesFragment;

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
    subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountProductPreferencesFragment.AccountProductPreferencesFragmentSubcomponent
            .class)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountProductPreferencesFragment {

    private MyAccountFeatureModule_MyAccountFragmentModule_ContributeAccountProductPreferencesFragment() {

    }

    /**
     * The return type is the wildcard injector factory so this entry can sit in the same map as
     * the other fragments' factories.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountProductPreferencesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        AccountProductPreferencesFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface AccountProductPreferencesFragmentSubcomponent
        extends AndroidInjector<AccountProductPreferencesFragment> {
        /**
         * Fragment factory
         */
        @Subcomponent.Factory
        interface Factory
            extends AndroidInjector.Factory<AccountProductPreferencesFragment> {
        }
    }
}
