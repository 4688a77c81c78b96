/*
 * Registers a Dagger Android injector for ShoppingListShareBroadcastReceiver. The @Binds method
 * puts the subcomponent's factory into a map keyed by the receiver class. A lookup on that key
 * then creates a subcomponent that injects the receiver's fields. The subcomponent declares no
 * modules or scope of its own.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShareBroadcastReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = BroadcastReceiverModule_ContributesShoppingListShareBroadcastReceiver.ShoppingListShareBroadcastReceiverSubcomponent.class
)
public abstract class BroadcastReceiverModule_ContributesShoppingListShareBroadcastReceiver {
  /**
   * Private because the module holds only abstract bindings and is never instantiated.
   */
  private BroadcastReceiverModule_ContributesShoppingListShareBroadcastReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(ShoppingListShareBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShoppingListShareBroadcastReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface ShoppingListShareBroadcastReceiverSubcomponent extends AndroidInjector<ShoppingListShareBroadcastReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListShareBroadcastReceiver> {}
  }
}
