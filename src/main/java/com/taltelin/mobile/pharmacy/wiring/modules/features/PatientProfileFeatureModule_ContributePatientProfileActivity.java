/*
 * Makes PatientProfileActivity injectable by declaring a child subcomponent and entering its
 * factory in the class-keyed map of injector factories. On injection, the matching factory builds
 * a subcomponent around the activity. Bindings from the three listed modules, including the
 * profile-update API module, are available inside it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.patientprofile.ui.PatientProfileActivity;
import com.taltelin.mobile.pharmacy.wiring.modules.api.UpdatePatientProfileApiModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Creates the subcomponent for our [PatientProfileActivity].
 */
@Module(
    subcomponents = PatientProfileFeatureModule_ContributePatientProfileActivity.PatientProfileActivitySubcomponent.class
)
public abstract class PatientProfileFeatureModule_ContributePatientProfileActivity {

    private PatientProfileFeatureModule_ContributePatientProfileActivity() {
        // private constructor so that this class cannot be instantiated.
    }

    /**
     * Binds the concrete subcomponent factory under the wider AndroidInjector.Factory<?> type so
     * the entry fits the map's value type.
     */
    @Binds
    @IntoMap
    @ClassKey(PatientProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientProfileActivitySubcomponent.Factory factory);

    /**
     * A fresh subcomponent is made for each injection. Activity-scoped objects are therefore
     * shared only within one activity and any subcomponents its modules declare.
     */
    @ActivityScope
    @Subcomponent(
        modules = {
            PatientProfileFragmentModule.class,
            PatientProfileModule.class,
            UpdatePatientProfileApiModule.class
        }
    )
    public interface PatientProfileActivitySubcomponent extends AndroidInjector<PatientProfileActivity> {

        // create receives the activity itself and makes it available as a binding inside the
        // subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientProfileActivity> {
        }
    }
}
