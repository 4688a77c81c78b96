/*
 * Supplies a configuration with no repath or conditional mocks but six generated groups of five
 * items each, so screens listing groups have data.
 */
package com.taltelin.cuckoo.ui.fakes

import com.taltelin.cuckoo.Cuckoo
import com.taltelin.cuckoo.conditionalmock.ConditionalMock
import com.taltelin.cuckoo.conditionalmock.ConditionalMockGroup
import com.taltelin.cuckoo.repathmock.RepathMock

class FakeConfiguration : Cuckoo.Configuration {
    override val repathMocks: List<RepathMock> = emptyList()
    override val conditionalMocks: Map<String, ConditionalMock> = emptyMap()

    override val conditionalMockGroups: List<ConditionalMockGroup> =
        getFakeConditionalMockGroupList(6, 5 )
}
