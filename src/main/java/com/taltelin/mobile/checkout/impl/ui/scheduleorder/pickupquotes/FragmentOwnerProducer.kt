/*
 * Wraps a fragment in a lambda that returns that same fragment on every call.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes

import androidx.fragment.app.Fragment

private fun fragmentOwnerProducer(fragment: Fragment): () -> Fragment = { fragment }
