/*
 * Builds a factory provider that, on each call, asks the owner for its default ViewModel factory
 * and falls back to the fragment's own default factory when the owner does not supply one.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

private inline fun viewModelFactoryProducer(
    crossinline ownerProducer: () -> Any,
    fragment: Fragment
): () -> ViewModelProvider.Factory = {
    val owner = ownerProducer()
    if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelProviderFactory
    } else {
        fragment.defaultViewModelProviderFactory
    }
}
