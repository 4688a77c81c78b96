// Stand-in for the collection extensions of the barcode-capture SDK (com.belritra.datacapture),
// which no registry serves.
package com.belritra.datacapture.core.internal.sdk.extensions

/** Copies the list into a new [ArrayList], keeping its order. */
fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)
