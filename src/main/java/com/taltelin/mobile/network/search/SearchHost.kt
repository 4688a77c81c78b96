/*
 * Exposes one nullable, replaceable SearchHandler slot for search callbacks.
 */
package com.taltelin.mobile.network.search

interface SearchHost {
    var searchHandler: SearchHandler?
}
