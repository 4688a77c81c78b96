/*
 * A ServiceEvent subclass with no members of its own; the item cache service posts it with Success
 * or Error.
 */
package com.taltelin.mobile.startmycart.impl.service

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.service.ServiceEvent

@StabilityInferred(parameters = 0)
class ItemCacheServiceEvent(type: ServiceEvent.ServiceResponseType) : ServiceEvent(type)
