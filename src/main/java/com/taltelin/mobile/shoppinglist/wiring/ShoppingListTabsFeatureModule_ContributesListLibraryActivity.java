/*
 * Adds an injector for ListLibraryActivity to Dagger Android's class-keyed map. Injecting the
 * activity creates an ActivityScope subcomponent that installs ShoppingListViewModelModule.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributesListLibraryActivity.ListLibraryActivitySubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributesListLibraryActivity {
  private ShoppingListTabsFeatureModule_ContributesListLibraryActivity() {}

  /**
   * Only an object whose runtime class is exactly ListLibraryActivity reaches this factory through
   * the map.
   */
  @Binds
  @IntoMap
  @ClassKey(ListLibraryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListLibraryActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface ListLibraryActivitySubcomponent extends AndroidInjector<ListLibraryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListLibraryActivity> {}
  }
}
