/*
 * Registers BarcadeBarcodeScanActivity for Android injection by declaring a subcomponent for it
 * and binding that subcomponent's factory into a map keyed by the activity class.
 */
package com.taltelin.mobile.barcode;

import com.taltelin.mobile.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = { BarcadeBarcodeScanModule_ContributeBarcadeBarcodeScanActivity.BarcadeBarcodeScanActivitySubcomponent.class })
public abstract class BarcadeBarcodeScanModule_ContributeBarcadeBarcodeScanActivity {
  // The private constructor keeps this abstract module from being subclassed or instantiated
  // outside the class.
  private BarcadeBarcodeScanModule_ContributeBarcadeBarcodeScanActivity() { }

  // Puts the subcomponent factory into the class-keyed map, which is how a dispatching injector
  // finds the factory for this activity.
  @Binds
  @IntoMap
  @ClassKey(BarcadeBarcodeScanActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
  BarcadeBarcodeScanActivitySubcomponent.Factory builder);

  // Each injected activity gets its own subcomponent, so ActivityScope bindings last as long as
  // that subcomponent.
  @ActivityScope
  @Subcomponent
  public interface BarcadeBarcodeScanActivitySubcomponent extends
      AndroidInjector<BarcadeBarcodeScanActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BarcadeBarcodeScanActivity> { }
  }
}
