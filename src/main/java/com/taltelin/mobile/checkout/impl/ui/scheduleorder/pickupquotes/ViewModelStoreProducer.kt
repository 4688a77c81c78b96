/*
 * Builds a lambda that resolves the owner only when called and returns that owner's
 * ViewModelStore, so the owner is looked up at call time rather than at creation.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private inline fun viewModelStoreProducer(
    crossinline ownerProducer: () -> ViewModelStoreOwner
): () -> ViewModelStore = {
    val owner = ownerProducer()
    owner.viewModelStore
}
