/*
 * Lists the two supported SFML format versions with their numbers, 1 and 2.
 */
package com.fenrolor.sfml

enum class SFMLVersion(val version: Int) {
    ONE(1),
    TWO(2);
}
