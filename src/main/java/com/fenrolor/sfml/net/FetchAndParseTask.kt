/*
 * Downloads the storefront at url on the worker thread, gunzips it when the server reports gzip,
 * parses it with the shared sfmlHelper and posts the result or error to listener through handler.
 */
package com.fenrolor.sfml.net

import android.os.Handler
import com.dynatrace.android.callback.Callback
import com.fenrolor.sfml.StoreFront
import java.io.InputStream
import java.net.URL
import java.util.zip.GZIPInputStream

internal class FetchAndParseTask(
        private val url: String,
        private val handler: Handler,
        private val listener: ParseStorefrontHelper.ParseStorefrontLoadListener)
    : Runnable {
    override fun run() {
        var sf: StoreFront
        try {
            val connection = URL(url).openConnection()
            Callback.openConnection(connection)
            // This must be set before getContentEncoding, because that call sends the request.
            connection.setRequestProperty("Accept-Encoding", "gzip")
            val stream: InputStream?
            stream = if ("gzip" == connection.getContentEncoding()) {
                GZIPInputStream(Callback.getInputStream(connection))
            } else {
                Callback.getInputStream(connection)
            }
            stream.use { inputStream -> sf = ParseStorefrontHelper.sfmlHelper.parseStorefront(inputStream) }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while connecting, decoding or parsing ends here, so onStorefrontParsed is
            // never called.
            handler.post { listener.onStorefrontParseError(e) }
            return
        }
        handler.post {
            try {
                listener.onStorefrontParsed(sf)
            } catch (e2: Exception) {
                // An exception thrown by the listener's success callback is passed back to its
                // error callback on the same thread.
                listener.onStorefrontParseError(e2)
            }
        }
    }
}
