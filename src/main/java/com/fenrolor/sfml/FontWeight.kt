/*
 * Maps lowercase font weight attribute text to bold or normal.
 */
package com.fenrolor.sfml

enum class FontWeight(val value: String) {
    BOLD("bold"),
    NORMAL("normal")
}
