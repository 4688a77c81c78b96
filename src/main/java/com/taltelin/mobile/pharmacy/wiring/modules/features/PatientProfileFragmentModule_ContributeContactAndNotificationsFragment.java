/*
 * Wires ContactAndNotificationsFragment into class-keyed injection. Its subcomponent declares no
 * modules, and the subcomponent's factory is bound into the map of injector factories. Injecting
 * such a fragment selects this factory by class, wraps the fragment in a new subcomponent and
 * injects it using the installing component's bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.contactandnotifications.ContactAndNotificationsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [ContactAndNotificationsFragment].
 */
@Module(
    subcomponents = PatientProfileFragmentModule_ContributeContactAndNotificationsFragment.ContactAndNotificationsFragmentSubcomponent.class
)
public abstract class PatientProfileFragmentModule_ContributeContactAndNotificationsFragment {

    private PatientProfileFragmentModule_ContributeContactAndNotificationsFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * Binding under the same ClassKey elsewhere in this map would collide with this entry and stop
     * the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ContactAndNotificationsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        ContactAndNotificationsFragmentSubcomponent.Factory factory
    );

    /**
     * Fragment-scoped objects are created at most once per subcomponent, so two instances of this
     * fragment never share them.
     */
    @FragmentScope
    @Subcomponent
    public interface ContactAndNotificationsFragmentSubcomponent
        extends AndroidInjector<ContactAndNotificationsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContactAndNotificationsFragment> {
        }
    }
}
