package com.fenrolor.sfml.styles

/**
 * Border line types, each paired with its lowercase text value.
 */
enum class BorderStyleType(val value: String) {
    SOLID("solid"),
    DOTTED("dotted"),
    DASHED("dashed")
}
