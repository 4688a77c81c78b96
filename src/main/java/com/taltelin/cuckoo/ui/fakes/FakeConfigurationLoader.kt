/*
 * Loader that returns a new fake configuration on every load and an event flow that completes
 * without emitting.
 */
package com.taltelin.cuckoo.ui.fakes

import com.taltelin.cuckoo.Cuckoo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FakeConfigurationLoader : Cuckoo.Configuration.Loader {
    override fun load(): FakeConfiguration {
        return FakeConfiguration()
    }

    override val events: Flow<Cuckoo.Event> = flow { }
}
