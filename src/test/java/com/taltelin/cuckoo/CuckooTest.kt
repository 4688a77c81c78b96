/*
 * Checks the request matcher against mocks, and the group view model that enables and disables
 * mocks in a data source. comparable builds a matcher input and parses the body to JSON. As the
 * first test shows, a mock with a null method or body leaves that part unchecked.
 */
package com.taltelin.cuckoo

import com.taltelin.cuckoo.conditionalmock.ConditionalMock
import com.taltelin.cuckoo.conditionalmock.ConditionalMockGroup
import com.taltelin.cuckoo.conditionalmock.EnabledConditionalMock
import com.taltelin.cuckoo.ui.MockGroupViewModel
import com.taltelin.cuckoo.ui.fakes.FakeDataSource
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CuckooTest {
    private fun comparable(url: String, method: HttpMethod? = null, body: String? = null) =
        RequestMatcher.Comparable(url, method, body?.let { Json.parseToJsonElement(it) })

    @Test
    fun aRequestMatchesAMockByPathQueryMethodAndBody() {
        val matcher = RequestMatcher()
        val request = comparable("https://host/v1/Items/42?store=7", HttpMethod.POST, """{"qty":2,"id":"a"}""")

        // The path case differs (Items against items) and still matches; the query must match, as
        // store=8 fails below.
        assertTrue(matcher.isMockMatchForRequest(request, comparable("https://host/v1/items/42?store=7")))
        // A trailing * in the mock URL matches this request, here with the method also given.
        assertTrue(matcher.isMockMatchForRequest(request, comparable("https://host/Items*", HttpMethod.POST)))
        // * as a body value matches any value for that key; a different value, qty 3, fails below.
        assertTrue(matcher.isMockMatchForRequest(request, comparable("https://host/v1/Items/42?store=7", body = """{"qty":"*","id":"a"}""")))
        assertFalse(matcher.isMockMatchForRequest(request, comparable("https://host/v1/items/42?store=8")))
        assertFalse(matcher.isMockMatchForRequest(request, comparable("https://host/v1/items/42?store=7", HttpMethod.GET)))
        assertFalse(matcher.isMockMatchForRequest(request, comparable("https://host/v1/Items/42?store=7", body = """{"qty":3,"id":"a"}""")))
        // An empty nested object matches an empty one.
        val emptyOptions = comparable("https://host/a", body = """{"options":{}}""")
        assertTrue(matcher.isMockMatchForRequest(emptyOptions, comparable("https://host/a", body = """{"options":{}}""")))
    }

    @Test
    fun strictBodyMatchingNeedsEveryRequestKeyInTheMock() {
        val request = comparable("https://host/a", body = """{"qty":2,"id":"a"}""")
        val mock = comparable("https://host/a", body = """{"id":"a"}""")
        // By default the mock lacks the request's qty, so there is no match; with
        // strictBodyMatching false, the missing key is allowed.
        assertFalse(RequestMatcher().isMockMatchForRequest(request, mock))
        assertTrue(RequestMatcher(strictBodyMatching = false).isMockMatchForRequest(request, mock))
    }

    @Test
    fun togglingAGroupEnablesAndDisablesEachOfItsMocks() {
        val dataSource = FakeDataSource()
        // Three mocks, with ids mock-0 to mock-2.
        val mocks = List(3) { ConditionalMock("mock-$it", 200, "/path/$it", "file-$it.json", "Mock $it") }
        val group = MockGroupViewModel(ConditionalMockGroup("Group", mocks), dataSource)

        // Enables every mock as not one-time, in list order, and marks the group enabled.
        group.toggleMockGroupState()
        assertEquals(mocks.map { EnabledConditionalMock(false, it.id) }, dataSource.enabledMocks)
        assertTrue(group.isEnabled.value)

        // toggleOneTime on the first item flips only that mock to one-time.
        group.filteredMockItemViewModels.value.first().toggleOneTime()
        assertTrue(dataSource.enabledMocks.single { it.id == "mock-0" }.isOneTime)

        // Clears every enabled mock and the group's flag.
        group.disableAllMocks()
        assertTrue(dataSource.enabledMocks.isEmpty())
        assertFalse(group.isEnabled.value)
    }
}
