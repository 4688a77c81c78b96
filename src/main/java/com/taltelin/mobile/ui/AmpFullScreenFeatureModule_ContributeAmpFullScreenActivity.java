/*
 * Registers an Android injector for AmpFullScreenActivity in Dagger's map of injector factories
 * keyed by class, so the dispatching injector can find the right one when the activity asks to be
 * injected. The map value is the factory of an activity-scoped subcomponent.
 */
package com.taltelin.mobile.ui;

import com.taltelin.mobile.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = AmpFullScreenFeatureModule_ContributeAmpFullScreenActivity.AmpFullScreenActivitySubcomponent.class
)
public abstract class AmpFullScreenFeatureModule_ContributeAmpFullScreenActivity {
  private AmpFullScreenFeatureModule_ContributeAmpFullScreenActivity() {
  }

  /**
   * The class key must match the activity's runtime class exactly, because the lookup goes by
   * class and a subclass would not find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AmpFullScreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AmpFullScreenActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface AmpFullScreenActivitySubcomponent extends AndroidInjector<AmpFullScreenActivity> {
    /**
     * Dagger implements this factory, and each create call builds a fresh subcomponent whose
     * ActivityScope bindings live only as long as that one activity's injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AmpFullScreenActivity> {}
  }
}
