/*
 * Registers an injector for LocationConsentActivity. It declares an ActivityScope subcomponent and
 * binds that subcomponent's factory into a map keyed by the activity class, so a dispatching
 * injector can find the right factory when the activity is injected.
 */
package com.taltelin.mobile.locationconsent.wiring.di;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.locationconsent.impl.LocationConsentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = {
        LocationConsentFeatureModule_ContributeLocationConsentActivityInjector.LocationConsentActivitySubcomponent.class
    }
)
public abstract class LocationConsentFeatureModule_ContributeLocationConsentActivityInjector {
  // The constructor is private because the class only carries binding declarations and is never
  // instantiated.
  private LocationConsentFeatureModule_ContributeLocationConsentActivityInjector() {
  }

  @ActivityScope
  @Subcomponent
  public interface LocationConsentActivitySubcomponent extends AndroidInjector<LocationConsentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationConsentActivity> {}
  }

  @Binds
  @IntoMap
  @ClassKey(LocationConsentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationConsentActivitySubcomponent.Factory factory);
}
