/*
 * Registers StoreLocatorActivity with dagger.android. The module declares an activity-scoped
 * subcomponent built from StoreLocatorViewModelModule. It binds that subcomponent's factory into
 * the map of AndroidInjector factories keyed by class, so a DispatchingAndroidInjector can find
 * the factory when the activity asks to be injected.
 */
package com.taltelin.mobile.storelocator.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.storelocator.impl.StoreLocatorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = StoreLocatorModule_ContributeStoreLocatorActivity.StoreLocatorActivitySubcomponent.class
)
public abstract class StoreLocatorModule_ContributeStoreLocatorActivity {
  /**
   * The private constructor on an abstract class means the module only carries declarations and is
   * never instantiated.
   */
  private StoreLocatorModule_ContributeStoreLocatorActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StoreLocatorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StoreLocatorActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = StoreLocatorViewModelModule.class
  )
  public interface StoreLocatorActivitySubcomponent extends AndroidInjector<StoreLocatorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StoreLocatorActivity> {}
  }
}
