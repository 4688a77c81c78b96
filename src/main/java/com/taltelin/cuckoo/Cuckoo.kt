package com.taltelin.cuckoo

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance
import com.taltelin.cuckoo.conditionalmock.ConditionalMock
import com.taltelin.cuckoo.conditionalmock.ConditionalMockGroup
import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.cuckoo.repathmock.RepathMock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import kotlinx.serialization.json.JsonElement

/**
 * tryEmit never suspends, so this works outside coroutines. If the flow cannot take the event, it
 * is dropped, but it is still recorded when a telemeter is given.
 */
internal fun MutableSharedFlow<Cuckoo.Event>.emitAndRecord(telemeter: Telemeter? = null, event: Cuckoo.Event) =
    when (event) {
        is Cuckoo.Event.MockFound -> {
            this.tryEmit(event)
            telemeter?.record(object : Event {
                override val description: String = "Using Cuckoo mock for: ${event.forUrl}. Mock is: ${event.mock}"
                override val facets: List<Facet> = listOf(Significance.DEBUG)
            })
        }

        is Cuckoo.Event.Error -> {
            this.tryEmit(event)
            telemeter?.record(object : Event {
                override val description: String = event.message
                override val facets: List<Facet> = listOf(Significance.ERROR, Failure(event.message, event.throwable))
            })
        }
    }

/**
 * The mock configuration and where the enabled mocks are kept, as the settings screen reads them.
 */
interface CuckooRepository {
    val configuration: Cuckoo.Configuration
    val dataSource: DataSource
}

/**
 * Answers requests from mocks: a request that matches an enabled conditional mock gets that mock,
 * while Cuckoo is enabled in the [dataSource]. A one-time mock is disabled once it has answered.
 */
class Cuckoo(
    private val configurationLoader: Configuration.Loader,
    override val dataSource: DataSource,
    private val telemeter: Telemeter? = null,
    private val requestMatcher: RequestMatcher = RequestMatcher(),
) : CuckooRepository {

    interface Configuration {
        val repathMocks: List<RepathMock>
        val conditionalMocks: Map<String, ConditionalMock>
        val conditionalMockGroups: List<ConditionalMockGroup>

        interface Loader {
            fun load(): Configuration
            val events: Flow<Event>
        }
    }

    sealed class Event {
        data class MockFound(val forUrl: String, val mock: ConditionalMock) : Event()
        data class Error(val message: String, val throwable: Throwable? = null) : Event()
    }

    override val configuration: Configuration by lazy { configurationLoader.load() }

    private val mockEvents = MutableSharedFlow<Event>(extraBufferCapacity = EVENT_BUFFER)

    /** What happened while answering requests, and what the configuration loader reports. */
    val events: Flow<Event> = merge(mockEvents, configurationLoader.events)

    private fun mockWithId(id: String): ConditionalMock? =
        configuration.conditionalMocks[id]
            ?: configuration.conditionalMockGroups.firstNotNullOfOrNull { group -> group.conditionalMocks.find { it.id == id } }

    /** The enabled mock that answers this request, or null when the network should. */
    fun findMock(url: String, httpMethod: HttpMethod?, body: JsonElement?): ConditionalMock? {
        if (!dataSource.cuckooIsEnabled) return null
        val request = RequestMatcher.Comparable(url, httpMethod, body)
        for (enabled in dataSource.enabledMocks) {
            val mock = mockWithId(enabled.id) ?: continue
            val mockRequest = RequestMatcher.Comparable(mock.expectedPathAndQuery, null, null)
            if (requestMatcher.isMockMatchForRequest(request, mockRequest)) {
                if (enabled.isOneTime) dataSource.disableMock(enabled.id)
                mockEvents.emitAndRecord(telemeter, Event.MockFound(url, mock))
                return mock
            }
        }
        return null
    }

    /** Reports a mock that could not be served. */
    fun reportError(message: String, throwable: Throwable? = null) {
        mockEvents.emitAndRecord(telemeter, Event.Error(message, throwable))
    }

    private companion object {
        const val EVENT_BUFFER = 16
    }
}
