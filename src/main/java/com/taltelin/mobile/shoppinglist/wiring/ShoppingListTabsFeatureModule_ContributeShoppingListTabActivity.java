/*
 * Registers an injector for ShoppingListTabsActivity in Dagger Android's class-keyed map.
 * Injecting the activity creates a subcomponent scoped with ActivityScope that installs
 * ShoppingListViewModelModule.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.shoppinglist.impl.ui.ShoppingListTabsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributeShoppingListTabActivity.ShoppingListTabsActivitySubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributeShoppingListTabActivity {
  private ShoppingListTabsFeatureModule_ContributeShoppingListTabActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ShoppingListTabsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShoppingListTabsActivitySubcomponent.Factory builder);

  /**
   * Here ActivityScope, not FragmentScope, marks which bindings this subcomponent keeps once; a
   * new subcomponent is made for each injected activity, so such objects are shared only within
   * that activity.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface ShoppingListTabsActivitySubcomponent extends AndroidInjector<ShoppingListTabsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListTabsActivity> {}
  }
}
