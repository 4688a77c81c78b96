/*
 * Lets MailOrderDetailsFragment be injected by class lookup. Its map entry yields a factory that
 * makes a module-less subcomponent holding the fragment, then fills the fragment's injectable
 * members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * A component that installs this module gets the subcomponent as a child, so the fragment can use
 * bindings from that component and its ancestors.
 */
@Module(subcomponents = RefillsFragmentModule_ContributeMailOrderDetailsFragment.MailOrderDetailsFragmentSubcomponent.class)
public abstract class RefillsFragmentModule_ContributeMailOrderDetailsFragment {
    private RefillsFragmentModule_ContributeMailOrderDetailsFragment() {}

    @FragmentScope
    @Subcomponent
    public interface MailOrderDetailsFragmentSubcomponent extends AndroidInjector<MailOrderDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MailOrderDetailsFragment> {}
    }

    @Binds
    @ClassKey(MailOrderDetailsFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MailOrderDetailsFragmentSubcomponent.Factory factory);
}
