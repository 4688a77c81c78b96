/*
 * Maps a lazy-list index to a key by applying key to the item at that index.
 */
package com.taltelin.cuckoo.ui

internal class MockGroupListKeys(
    private val key: (MockItemViewModel) -> Any,
    private val items: List<MockItemViewModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
