/*
 * Maps lowercase badge-application attribute text to an image or text target.
 */
package com.fenrolor.sfml

enum class BadgeApplication(val value: String) {
    IMAGE("image"),
    TEXT("text")
}
