/*
 * Enables dagger.android injection for GuestRefillConfirmationFragment. The module declares the
 * fragment's subcomponent and adds its factory to the class-keyed map, so each injection request
 * for this fragment creates a new subcomponent instance and injects through it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.confirmation.GuestRefillConfirmationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GuestRefillFragmentsModule_ContributeGuestRefillConfirmationFragment
        .GuestRefillConfirmationFragmentSubcomponent.class)
public abstract class GuestRefillFragmentsModule_ContributeGuestRefillConfirmationFragment {
    private GuestRefillFragmentsModule_ContributeGuestRefillConfirmationFragment() {
    }

    /**
     * The wildcard value type lets factories for different activity and fragment types share one
     * map.
     */
    @Binds
    @ClassKey(GuestRefillConfirmationFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestRefillConfirmationFragmentSubcomponent
            .Factory factory);

    @FragmentScope
    @Subcomponent
    public interface GuestRefillConfirmationFragmentSubcomponent
            extends AndroidInjector<GuestRefillConfirmationFragment> {
        /**
         * create binds the passed fragment into the subcomponent as an available instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GuestRefillConfirmationFragment> {}
    }
}
