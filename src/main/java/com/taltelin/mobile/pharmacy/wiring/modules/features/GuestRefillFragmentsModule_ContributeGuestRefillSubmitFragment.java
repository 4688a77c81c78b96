/*
 * Registers the dagger.android injector for GuestRefillSubmitFragment. A fragment-scoped
 * subcomponent is declared, and its factory goes into the class-keyed map that the dispatching
 * injector reads when the fragment is injected.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit.GuestRefillSubmitFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GuestRefillFragmentsModule_ContributeGuestRefillSubmitFragment
        .GuestRefillSubmitFragmentSubcomponent.class)
public abstract class GuestRefillFragmentsModule_ContributeGuestRefillSubmitFragment {
    /**
     * Private: the module holds only abstract bindings.
     */
    private GuestRefillFragmentsModule_ContributeGuestRefillSubmitFragment() {
    }

    @Binds
    @ClassKey(GuestRefillSubmitFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestRefillSubmitFragmentSubcomponent.Factory
            factory);

    /**
     * One subcomponent is built per injected fragment, so FragmentScope instances last as long as
     * that fragment's injection graph.
     */
    @FragmentScope
    @Subcomponent
    public interface GuestRefillSubmitFragmentSubcomponent extends AndroidInjector<GuestRefillSubmitFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GuestRefillSubmitFragment> {}
    }
}
