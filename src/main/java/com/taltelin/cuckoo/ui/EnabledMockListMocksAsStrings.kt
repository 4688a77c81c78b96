/*
 * Maps an enabled mock to its id, for use as the transform when joining mocks into text.
 */
package com.taltelin.cuckoo.ui

import com.taltelin.cuckoo.conditionalmock.EnabledConditionalMock

internal object EnabledMockListMocksAsStrings : (EnabledConditionalMock) -> CharSequence {
    /**
     * Transform [EnabledConditionalMock] to its [String] identifier.
     */
    override fun invoke(mock: EnabledConditionalMock): CharSequence = mock.id
}
