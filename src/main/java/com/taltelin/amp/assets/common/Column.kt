package com.taltelin.amp.assets.common

import kotlinx.serialization.Serializable

/**
 * **Column** is used to define the number of columns in a grid for different platforms.
 *
 * It includes the following parameters:
 *
 * @property desktop The number of columns in a grid for the desktop platform.
 * @property mobile The number of columns in a grid for the mobile platform.
 */
@Serializable
class Column(val desktop: Int, val mobile: Int) {
    companion object {
        /**
         * One shared instance with one column per platform; both fields are vals, so it can't
         * change.
         */
        val Default = Column(1, 1)
    }
}
