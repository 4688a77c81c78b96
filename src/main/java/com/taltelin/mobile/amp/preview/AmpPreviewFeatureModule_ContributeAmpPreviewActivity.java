/*
 * Registers AmpPreviewActivity for Dagger's Android injection. A subcomponent scoped to the
 * activity and built with AmpActivityBinder is exposed through its factory, and that factory is
 * placed in the map keyed by activity class.
 */
package com.taltelin.mobile.amp.preview;

import com.taltelin.mobile.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = AmpPreviewFeatureModule_ContributeAmpPreviewActivity.AmpPreviewActivitySubcomponent.class)
public abstract class AmpPreviewFeatureModule_ContributeAmpPreviewActivity {
  /**
   * The private constructor blocks instantiation; only the module's abstract bindings are used.
   */
  private AmpPreviewFeatureModule_ContributeAmpPreviewActivity() {
  }

  /**
   * Puts the subcomponent factory into the class-keyed map, so a dispatching injector can find the
   * injector for AmpPreviewActivity instances.
   */
  @Binds
  @IntoMap
  @ClassKey(AmpPreviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AmpPreviewActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = AmpActivityBinder.class
  )
  @ActivityScope
  public interface AmpPreviewActivitySubcomponent extends AndroidInjector<AmpPreviewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AmpPreviewActivity> {
    }
  }
}
