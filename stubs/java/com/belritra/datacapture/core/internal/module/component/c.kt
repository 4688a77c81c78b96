// Stand-in for a component class of the barcode-capture SDK (com.belritra.datacapture), which no
// registry serves. A device SDK is not rebuilt: starting the component does nothing.
package com.belritra.datacapture.core.internal.module.component

class c {
    fun a() {}
}
