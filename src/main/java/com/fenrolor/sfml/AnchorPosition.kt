/*
 * Maps lowercase anchor attribute text to start, center or end positions.
 */
package com.fenrolor.sfml

enum class AnchorPosition(val value: String) {
    START("start"),
    CENTER("center"),
    END("end")
}
