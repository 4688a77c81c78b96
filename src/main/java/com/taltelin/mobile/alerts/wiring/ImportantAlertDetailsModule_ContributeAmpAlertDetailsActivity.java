/*
 * Registers an injector for ImportantAlertDetailsActivity in Dagger's Android injection map. The
 * module declares an activity-scoped subcomponent and binds the subcomponent's factory into a map
 * keyed by the activity class. When that activity is injected, the factory is looked up by class,
 * creates the subcomponent for that instance, and the subcomponent fills the activity's
 * dependencies.
 */
package com.taltelin.mobile.alerts.wiring;

import com.taltelin.mobile.alerts.global.view.ImportantAlertDetailsActivity;
import com.taltelin.mobile.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is how Dagger connects the AndroidInjector to your ImportantAlertDetailsActivity.
 */
@dagger.Module(subcomponents = ImportantAlertDetailsModule_ContributeAmpAlertDetailsActivity.ImportantAlertDetailsActivitySubcomponent.class)
public abstract class ImportantAlertDetailsModule_ContributeAmpAlertDetailsActivity {

    /**
     * The private constructor blocks instantiation, because Dagger only reads the abstract
     * binding.
     */
    private ImportantAlertDetailsModule_ContributeAmpAlertDetailsActivity() {}

    /**
     * Adds the factory to the injector map under the activity's class key. Any other entry with
     * the same key in that map would clash.
     */
    @Binds
    @IntoMap
    @ClassKey(ImportantAlertDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImportantAlertDetailsActivitySubcomponent.Factory f);

    /**
     * The actual injector interface.
     */
    @ActivityScope
    @Subcomponent
    public interface ImportantAlertDetailsActivitySubcomponent extends AndroidInjector<ImportantAlertDetailsActivity> {

        /**
         * Dagger implements this factory. Its create method receives the activity instance and
         * returns the subcomponent bound to it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ImportantAlertDetailsActivity> {}
    }
}
