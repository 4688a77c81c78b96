package com.taltelin.mobile.shoppinglist.impl.utility

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Address
import kotlin.Pair

/**
 * @param withLine2 If true, the exact second line will be returned. If false, one of the lines
 * will be used.
 * @return The first String will be the first line(s) of the address of the store, the
 * second String will be the address of its city, and state.
 */
internal fun Address.displayStringForPrint(
    withLine2: Boolean = false
): Pair<String, String> {
    // No address lines fall through to the city/state-only pair at the end.
    return listOfNotNull(firstAddressLine, secondAddressLine).filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }?.let { lines ->

        // Case where a line 2 exists, line 1 exists, and using line 2: Put line 1 and line 2 in the first part.
        if (withLine2 && lines.size > 1) {
            // The last line comes first, then the line before it. For example, lines [A, B] give
            // "B\nA, " as the first part.
            lines.last() + '\n' + lines[lines.lastIndex - 1] + ", " to
                    cityTown + ",\n " + stateProvince + " " + postalCode
        } else { // Case where a line 2 does NOT exist or is not used: Put the last line in the first part.
            lines.last() + "," to cityTown + ",\n " + stateProvince + " " + postalCode
        }
    } ?: cityTown + "," to stateProvince + " " + postalCode // Case with no address lines: Leave out address lines.
}


/**
 * @return String of printable version of Store number used for print list header.
 */
internal fun LAFSelectors.getStoreNumber(): String {
    return "Number ${storeNumber()}"
}
