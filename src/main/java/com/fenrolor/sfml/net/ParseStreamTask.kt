/*
 * Parses a caller-supplied stream on a worker thread with the shared sfmlHelper and posts the
 * storefront or the error to listener through handler.
 */
package com.fenrolor.sfml.net

import android.os.Handler
import com.fenrolor.sfml.StoreFront
import java.io.InputStream

internal class ParseStreamTask(
        private val stream: InputStream,
        private val handler: Handler,
        private val listener: ParseStorefrontHelper.ParseStorefrontLoadListener)
    : Runnable {
    override fun run() {
        var sf: StoreFront
        try {
            // use closes the stream whether parsing succeeds or throws.
            sf = stream.use { inputStream -> ParseStorefrontHelper.sfmlHelper.parseStorefront(inputStream) }
        } catch (e: Exception) {
            handler.post { listener.onStorefrontParseError(e) }
            return
        }
        handler.post {
            try {
                listener.onStorefrontParsed(sf)
            } catch (e2: Exception) {
                // An exception from the listener's success callback is redirected to its error
                // callback.
                listener.onStorefrontParseError(e2)
            }
        }
    }
}
