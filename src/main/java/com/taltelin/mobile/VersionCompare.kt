/*
 * Compares dotted numeric version strings part by part as integers. Every public check first calls
 * normalizeCardinality, which splits both strings on dots, parses each part with toInt and pads
 * the shorter list with zeros so both lists have equal length. isGreaterThan and isLessThan scan
 * from the leftmost part and decide at the first part that differs, while isEqualTo compares the
 * whole lists. A part that is not a plain integer makes toInt throw NumberFormatException.
 */
package com.taltelin.mobile

import kotlin.ranges.coerceAtLeast

object VersionCompare {

    fun isGreaterThan(originalVersion: String, versionToCompareTo: String): Boolean {
        normalizeCardinality(originalVersion, versionToCompareTo).let { versionLists ->
            val originalVersionList = versionLists.component1()
            val versionToCompareToList = versionLists.component2()

            // Both lists are the same length after normalizing, so the first list's indices are
            // valid for the second. Example: 1.10 vs 1.9 gives [1,10] and [1,9]; at index 1, 10 >
            // 9, so the result is true.
            originalVersionList.indices.forEach {
                if (originalVersionList[it] > versionToCompareToList[it]) {
                    return true
                } else if (originalVersionList[it] < versionToCompareToList[it]) {
                    return false
                }
            }
        }

        // Reached only when all parts match, so equal versions are not greater.
        return false
    }

    fun isLessThan(originalVersion: String, versionToCompareTo: String): Boolean {
        normalizeCardinality(originalVersion, versionToCompareTo).let { versionLists ->
            val originalVersionList = versionLists.component1()
            val versionToCompareToList = versionLists.component2()

            // Mirror of isGreaterThan: 2.0 vs 2.0.1 becomes [2,0,0] vs [2,0,1] and returns true at
            // index 2.
            originalVersionList.indices.forEach {
                if (originalVersionList[it] > versionToCompareToList[it]) {
                    return false
                } else if (originalVersionList[it] < versionToCompareToList[it]) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Padding makes 1.0 and 1 equal, since both become [1,0].
     */
    fun isEqualTo(originalVersion: String, versionToCompareTo: String): Boolean {
        normalizeCardinality(originalVersion, versionToCompareTo).let { versionLists ->
            return versionLists.component1() == versionLists.component2()
        }
    }

    /**
     * Splits both versions into numeric parts, padding the shorter one with zeros.
     */
    internal fun normalizeCardinality(
        originalVersion: String,
        versionToCompareTo: String
    ): List<List<Int>> {
        val originalVersionList = originalVersion.split(".")
        val versionToCompareToList = versionToCompareTo.split(".")
        val originalVer = mutableListOf<Int>()
        val versionToCompareTogVer = mutableListOf<Int>()

        (0 until originalVersionList.size.coerceAtLeast(versionToCompareToList.size)).forEach { i ->
            if (i > originalVersionList.size - 1) {
                // Missing trailing parts count as zero, so 1.2 pads to [1,2,0] when compared with
                // 1.2.3.
                originalVer.add(0)
            } else
                originalVer.add(
                    originalVersionList[i].toInt()
                )
            if (i > versionToCompareToList.size - 1) {
                versionToCompareTogVer.add(0)
            } else
                versionToCompareTogVer.add(
                    versionToCompareToList[i].toInt()
                )
        }
        // Index 0 holds the first argument's parts and index 1 the second's; callers read them
        // through component1 and component2.
        return listOf(originalVer, versionToCompareTogVer)
    }
}
