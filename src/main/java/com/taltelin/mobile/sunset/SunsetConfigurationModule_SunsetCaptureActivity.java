/*
 * Declares a Dagger-Android subcomponent for SunsetCaptureActivity and binds its factory into the
 * injector-factory map under the activity's class. A dispatching injector can then find it when
 * that activity is injected. AppUpdateModule is installed in this subcomponent.
 */
package com.taltelin.mobile.sunset;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = SunsetConfigurationModule_SunsetCaptureActivity.SunsetCaptureActivitySubcomponent.class
)
public abstract class SunsetConfigurationModule_SunsetCaptureActivity {
  /**
   * A private constructor blocks instantiation; Dagger reads only the abstract binding
   * declarations.
   */
  private SunsetConfigurationModule_SunsetCaptureActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(SunsetCaptureActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SunsetCaptureActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = AppUpdateModule.class
  )
  public interface SunsetCaptureActivitySubcomponent extends AndroidInjector<SunsetCaptureActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SunsetCaptureActivity> {}
  }
}
