/*
 * Builds a Cuckoo.Configuration from a JSON asset. load reads the whole file, maps each group's
 * mocks and each repath entry to objects, and wraps them in Loaded, which also indexes every mock
 * by id. Failures never escape load; they are reported on events instead. Absent text fields read
 * as empty text, and an absent response code reads as 200.
 */
package com.taltelin.cuckoo

import android.content.res.AssetManager
import com.taltelin.cuckoo.conditionalmock.ConditionalMock
import com.taltelin.cuckoo.conditionalmock.ConditionalMockGroup
import com.taltelin.cuckoo.repathmock.RepathMock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Reads the mock configuration from a JSON file in the app's assets:
 * `{"conditionalMockGroups": [{"title": "...", "mocks": [{"id", "responseCode",
 * "expectedPathAndQuery", "responseFilePath", "description"}]}], "repathMocks":
 * [{"expectedPathAndQuery", "newPathAndQuery"}]}`. A missing or unreadable file gives an empty
 * configuration and an error event.
 */
class AssetConfigurationLoader(
    private val assets: AssetManager,
    private val path: String = DEFAULT_PATH,
) : Cuckoo.Configuration.Loader {

    /**
     * replay = 1 keeps the last error for a collector that subscribes after load ran; with no
     * collectors, tryEmit still succeeds because the replay cache takes the value.
     */
    private val loadEvents = MutableSharedFlow<Cuckoo.Event>(replay = 1)
    override val events: Flow<Cuckoo.Event> = loadEvents

    override fun load(): Cuckoo.Configuration = runCatching {
        // The file is read whole and closed by use before parsing; a root that is not a JSON
        // object throws and is caught below.
        val root = Json.parseToJsonElement(assets.open(path).bufferedReader().use { it.readText() }).jsonObject
        // An absent list becomes empty, but a value that is present and not an array throws and
        // fails the whole load.
        val groups = root["conditionalMockGroups"]?.jsonArray.orEmpty().map { group ->
            val fields = group.jsonObject
            ConditionalMockGroup(
                title = fields.text("title"),
                list = fields["mocks"]?.jsonArray.orEmpty().map { it.jsonObject.toMock() },
            )
        }
        val repaths = root["repathMocks"]?.jsonArray.orEmpty().map {
            RepathMock(it.jsonObject.text("expectedPathAndQuery"), it.jsonObject.text("newPathAndQuery"))
        }
        // An exception anywhere above, even from one bad mock, discards everything parsed so far.
        Loaded(repaths, groups)
    }.getOrElse {
        // Each failed load emits a fresh error; the replay cache holds only the latest one.
        loadEvents.tryEmit(Cuckoo.Event.Error("Cuckoo could not read its configuration $path", it))
        Loaded(emptyList(), emptyList())
    }

    /**
     * An absent field gives empty text; a field holding an object or an array throws, failing the
     * load.
     */
    private fun JsonObject.text(name: String) = this[name]?.jsonPrimitive?.content.orEmpty()

    private fun JsonObject.toMock() = ConditionalMock(
        id = text("id"),
        responseCode = this["responseCode"]?.jsonPrimitive?.int ?: 200,
        expectedPathAndQuery = text("expectedPathAndQuery"),
        responseFilePath = text("responseFilePath"),
        description = text("description"),
    )

    private class Loaded(
        override val repathMocks: List<RepathMock>,
        override val conditionalMockGroups: List<ConditionalMockGroup>,
    ) : Cuckoo.Configuration {
        // When an id repeats, across groups too, the later mock wins because associateBy keeps the
        // last: group A holding mock x1 and group B holding mock x2, both with id x, map x to x2.
        override val conditionalMocks: Map<String, ConditionalMock> =
            conditionalMockGroups.flatMap { it.conditionalMocks }.associateBy { it.id }
    }

    companion object {
        /**
         * Relative to the assets root; used when no other path is passed.
         */
        const val DEFAULT_PATH = "cuckoo/configuration.json"
    }
}
