/*
 * Registers how StoreDetailsStoreMapActivity gets injected through dagger.android. The abstract
 * binding below puts the subcomponent's factory into the multibound map of AndroidInjector
 * factories, keyed by the activity class. The nested subcomponent pulls in the in-store map and
 * product details modules at activity scope. When the activity asks to be injected, its class
 * selects this factory, which builds a new subcomponent that fills the activity's fields.
 */
package com.taltelin.mobile.instore.map.dagger;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.instore.map.ui.StoreDetailsStoreMapActivity;
import com.taltelin.mobile.pdp.wiring.ProductDetailsBindingModule;
import com.taltelin.mobile.pdp.wiring.ProductDetailsFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InStoreMapFeatureModule_ContributeStoreDetailsStoreMapActivityInjector.StoreDetailsStoreMapActivitySubcomponent.class)
public abstract class InStoreMapFeatureModule_ContributeStoreDetailsStoreMapActivityInjector {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * abstract bindings.
   */
  private InStoreMapFeatureModule_ContributeStoreDetailsStoreMapActivityInjector() {}

  @Binds
  @ClassKey(StoreDetailsStoreMapActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreDetailsStoreMapActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = {
          InStoreMapModule.class,
          InStoreMapContainerFragmentModule.class,
          ProductDetailsFragmentModule.class,
          ProductDetailsBindingModule.class
      }
  )
  @ActivityScope
  public interface StoreDetailsStoreMapActivitySubcomponent extends AndroidInjector<StoreDetailsStoreMapActivity> {
    // Dagger implements this factory; the create(instance) it inherits from
    // AndroidInjector.Factory builds a subcomponent bound to that activity instance.
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StoreDetailsStoreMapActivity> {
    }
  }
}
