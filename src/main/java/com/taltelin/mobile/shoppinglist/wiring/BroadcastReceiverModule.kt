/*
 * Registers a Dagger-Android injector for ShoppingListShareBroadcastReceiver, so dagger-android
 * can create a subcomponent and inject the receiver's dependencies.
 */
package com.taltelin.mobile.shoppinglist.wiring

import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShareBroadcastReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class BroadcastReceiverModule {

    @ContributesAndroidInjector
    abstract fun contributesShoppingListShareBroadcastReceiver(): ShoppingListShareBroadcastReceiver
}
