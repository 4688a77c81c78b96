package com.fenrolor.sfml.net

import android.os.Handler
import android.os.Looper
import com.dynatrace.android.callback.Callback
import com.fenrolor.sfml.StoreFront
import com.fenrolor.sfml.helpers.SFMLHelper
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParseStorefrontHelper {
    interface ParseStorefrontLoadListener {
        fun onStorefrontParsed(store: StoreFront)
        fun onStorefrontParseError(e: Exception?)
    }

    /**
     * Provide an Activity or Fragment's coroutine scope to launch this work in, so that it is
     * automatically cancelled when the scope is cancelled. Without a scope the work runs on a
     * background executor.
     */
    @JvmOverloads
    fun fetchAndParseStorefront(coroutineScope: CoroutineScope? = null, url: String, listener: ParseStorefrontLoadListener) {
        // Without a scope the work runs on a new single-thread executor, and the caller has no way
        // to cancel it.
        if (coroutineScope == null) {
            fetchAndParseInBackground(listener, url)
        } else {
            coroutineScope.launch { fetchAndParseSuspend(url, listener) }
        }
    }

    @JvmOverloads
    fun parseStorefront(coroutineScope: CoroutineScope? = null, stream: InputStream, listener: ParseStorefrontLoadListener) {
        if (coroutineScope == null) {
            parseStreamInBackground(listener, stream)
        } else {
            coroutineScope.launch { parseStreamSuspend(stream, listener) }
        }
    }

    /**
     * Fetch and parse the SFML on the IO dispatcher and call back listener methods on the main
     * thread.
     */
    private suspend fun fetchAndParseSuspend(url: String, listener: ParseStorefrontLoadListener) {
        withContext(Dispatchers.IO) {
            var stream: InputStream? = null
            try {
                val conn = URL(url).openConnection()
                Callback.openConnection(conn)
                conn.setRequestProperty("Accept-Encoding", "gzip")
                // The body is wrapped in GZIPInputStream only when the server reports gzip in
                // Content-Encoding. Any other encoding is parsed as it arrives.
                if ("gzip" == conn.contentEncoding) {
                    stream = GZIPInputStream(Callback.getInputStream(conn))
                } else {
                    stream = Callback.getInputStream(conn)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                notifyParseError(e, listener)
            }

            if (stream == null) return@withContext
            // From here on, parse errors are reported by parseStreamSuspend, which also closes the
            // stream.
            parseStreamSuspend(stream, listener)
        }
    }

    private suspend fun parseStreamSuspend(sfmlInputStream: InputStream, listener: ParseStorefrontLoadListener) {
        withContext(Dispatchers.IO) {
            try {
                val parsed = sfmlHelper.parseStorefront(sfmlInputStream)
                notifyParsed(parsed, listener)
            } catch (e: Exception) {
                notifyParseError(e, listener)
            } finally {
                // The stream is closed whether parsing succeeds or fails. This includes a stream
                // handed in by the caller through parseStorefront.
                sfmlInputStream.close()
            }
        }
    }

    private suspend fun notifyParsed(front: StoreFront, parseListener: ParseStorefrontLoadListener) {
        // Switching to Main means the listener always runs on the main thread. If the scope has
        // been cancelled, this switch throws instead of calling back.
        withContext(Dispatchers.Main) {
            parseListener.onStorefrontParsed(front)
        }
    }

    private suspend fun notifyParseError(e: Exception, parseListener: ParseStorefrontLoadListener) {
        withContext(Dispatchers.Main) {
            parseListener.onStorefrontParseError(e)
        }
    }

    /**
     * Fetch and parse SFML in the background asynchronously, delivering to [listener] on the
     * main thread
     */
    private fun fetchAndParseInBackground(listener: ParseStorefrontLoadListener, url: String) {
        val executor = Executors.newSingleThreadExecutor()
        // The Handler is bound to the main looper, so listener callbacks are posted to the main
        // thread.
        val handler = Handler(Looper.getMainLooper())
        executor.execute(FetchAndParseTask(url, handler, listener))
        executor.shutdown()
    }

    /**
     * Parse a StoreFront on a background thread. Will notify the specified listener on completion
     * via the main thread.
     *
     * @param listener the listener to be notified on success or error
     * @param stream   the input stream representing the storefront
     */
    private fun parseStreamInBackground(listener: ParseStorefrontLoadListener, stream: InputStream) {
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        executor.execute(ParseStreamTask(stream, handler, listener))
        executor.shutdown()
    }

    companion object {
        /**
         * This one SFMLHelper is shared by the coroutine path, the executor path and both task
         * classes.
         */
        val sfmlHelper: SFMLHelper = SFMLHelper()
    }
}
