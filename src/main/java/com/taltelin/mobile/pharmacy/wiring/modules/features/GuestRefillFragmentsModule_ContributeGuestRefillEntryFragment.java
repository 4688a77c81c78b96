/*
 * Makes GuestRefillEntryFragment injectable by declaring a FragmentScope subcomponent for it and
 * binding that subcomponent's factory into the injector map under GuestRefillEntryFragment.class.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry.GuestRefillEntryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GuestRefillFragmentsModule_ContributeGuestRefillEntryFragment
        .GuestRefillEntryFragmentSubcomponent.class)
public abstract class GuestRefillFragmentsModule_ContributeGuestRefillEntryFragment {
    private GuestRefillFragmentsModule_ContributeGuestRefillEntryFragment() {
    }

    /**
     * Dagger fails the build if two modules in one component map the same class, so this must be
     * the only entry for GuestRefillEntryFragment.
     */
    @Binds
    @ClassKey(GuestRefillEntryFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestRefillEntryFragmentSubcomponent.Factory factory);

    /**
     * The subcomponent lists no modules, so it injects the fragment using only bindings inherited
     * from its parent plus the fragment instance itself.
     */
    @FragmentScope
    @Subcomponent
    public interface GuestRefillEntryFragmentSubcomponent extends AndroidInjector<GuestRefillEntryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GuestRefillEntryFragment> {}
    }
}
