/*
 * Registers ListLibraryComposeActivity with Dagger Android under its own class key. Injection
 * creates an ActivityScope subcomponent with ShoppingListViewModelModule, just as the
 * ListLibraryActivity entry does, but as a separate binding.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.shoppinglist.impl.ui.ListLibraryComposeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributesListLibraryComposeActivity.ListLibraryComposeActivitySubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributesListLibraryComposeActivity {
  private ShoppingListTabsFeatureModule_ContributesListLibraryComposeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ListLibraryComposeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListLibraryComposeActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings are kept once per subcomponent, and a new subcomponent is made for each
   * injected activity, so they are not shared across activities.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface ListLibraryComposeActivitySubcomponent extends AndroidInjector<ListLibraryComposeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListLibraryComposeActivity> {}
  }
}
