/*
 * Builds placeholder conditional mock groups for UI previews: each group gets a numbered title and
 * its own item list, whose descriptions embed the group index so rows stay distinguishable.
 */
package com.taltelin.cuckoo.ui.fakes

import com.taltelin.cuckoo.conditionalmock.ConditionalMock
import com.taltelin.cuckoo.conditionalmock.ConditionalMockGroup

fun getFakeConditionalMockGroupList(
    groupListSize: Int,
    itemListSize: Int
): List<ConditionalMockGroup> {
    return List(groupListSize) {
        ConditionalMockGroup(
            title = "Conditional Mock Group $it",
            list = getFakeConditionalMockItemList(itemListSize, it)
        )
    }
}

private fun getFakeConditionalMockItemList(size: Int, groupNumber: Int): List<ConditionalMock> {
    // Index 3 yields id "id 300" and response code 300, while index 0 gives code 0.
    return List(size) {
        ConditionalMock(
            id = "id ${it * 100}",
            responseCode = it * 100,
            expectedPathAndQuery = "expectedPathAndQuery",
            responseFilePath = "filePath",
            description = "Conditional Mock $groupNumber.$it"
        )
    }
}
