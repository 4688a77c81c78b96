/*
 * Supplies the injector for EditAddressFragment through a child subcomponent without modules of
 * its own. The factory is entered in the class-keyed injector map. Injecting the fragment creates
 * a subcomponent holding that instance, whose members are resolved from the parent component.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.editaddress.EditAddressFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [EditAddressFragment].
 */
@Module(
    subcomponents = PatientProfileFragmentModule_ContributeEditAddressFragment.EditAddressFragmentSubcomponent.class
)
public abstract class PatientProfileFragmentModule_ContributeEditAddressFragment {

    private PatientProfileFragmentModule_ContributeEditAddressFragment() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * The map's value type is the general factory, so the specific Factory below is bound to it
     * rather than provided directly.
     */
    @Binds
    @IntoMap
    @ClassKey(EditAddressFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditAddressFragmentSubcomponent.Factory factory);

    @FragmentScope
    @Subcomponent
    public interface EditAddressFragmentSubcomponent extends AndroidInjector<EditAddressFragment> {

        /**
         * Calling create with an EditAddressFragment returns an injector for just that instance.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EditAddressFragment> {
        }
    }
}
