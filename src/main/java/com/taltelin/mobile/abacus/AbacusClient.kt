package com.taltelin.mobile.abacus

import android.content.Context
import com.taltelin.mobile.abacus.internal.AssignedVariant
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * Client of the experiment service: fetches the experiments of a banner, assigns this client a
 * variant in each running one, and keeps the assignments across starts.
 */
class AbacusClient(
    context: Context,
    private val bannerKey: String,
    private val environment: Environment,
    private val logger: Logger,
    private val httpClient: OkHttpClient = OkHttpClient()
) {
    private class Experiment(val checksum: String, val status: Status, val variants: List<String>)

    private val assignments = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The service's experiments by id, as last fetched; null until a fetch succeeds. */
    @Volatile
    private var experiments: Map<String, Experiment>? = null

    /** Fetches the experiments of [orgId] for this app version; on failure keeps the ones it had. */
    suspend fun refreshExperimentData(orgId: String?, appVersion: String) = withContext(Dispatchers.IO) {
        val url = (environment.baseUrl + EXPERIMENTS_PATH).toHttpUrl().newBuilder()
            .addQueryParameter("banner", bannerKey)
            .addQueryParameter("appVersion", appVersion)
            .apply { if (orgId != null) addQueryParameter("orgId", orgId) }
            .build()
        try {
            httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("experiments answered ${response.code}")
                val list = JSONObject(response.body!!.string()).getJSONArray("experiments")
                experiments = (0 until list.length()).map { list.getJSONObject(it) }.associate {
                    val variants = it.getJSONArray("variants")
                    it.getString("id") to Experiment(
                        it.getString("checksum"),
                        Status.valueOf(it.getString("status")),
                        (0 until variants.length()).map(variants::getString)
                    )
                }
            }
        } catch (e: IOException) {
            logger.warn("Unable to refresh experiments", e)
        } catch (e: JSONException) {
            logger.warn("Unable to read experiments", e)
        } catch (e: IllegalArgumentException) {
            logger.warn("Unable to read experiments", e)
        }
    }

    /** Forgets the assignments of experiments that the service no longer runs in that form. */
    fun cleanupLocalExperiments() {
        val current = experiments ?: return
        val editor = assignments.edit()
        assignments.all.keys.filter { id ->
            current[id]?.checksum != assignedVariant(id)?.checksum
        }.forEach { editor.remove(it) }
        editor.apply()
    }

    /** Assigns a variant, drawn at random, in each running experiment that has none yet. */
    fun assignVariantsForRunningServerExperiments() {
        val editor = assignments.edit()
        experiments.orEmpty().filter { (id, experiment) ->
            experiment.status == Status.RUNNING && experiment.variants.isNotEmpty() &&
                assignedVariant(id) == null
        }.forEach { (id, experiment) ->
            editor.putString(
                id,
                JSONObject().put("variant", experiment.variants.random())
                    .put("checksum", experiment.checksum).toString()
            )
        }
        editor.apply()
    }

    /** The variant assigned in [experimentId], or [fallback] when none was. */
    fun getVariant(experimentId: String, fallback: Variant = Variant.A): Variant {
        val assigned = assignedVariant(experimentId) ?: return fallback
        return try {
            assigned.variant.toVariant()
        } catch (e: ExperimentVariantParseException) {
            logger.warn(e.message.orEmpty(), e)
            fallback
        }
    }

    /** The status of [experimentId] at the service, or null when it has no such experiment. */
    fun getExperimentStatus(experimentId: String): Status? = experiments?.get(experimentId)?.status

    private fun assignedVariant(experimentId: String): AssignedVariant? =
        assignments.getString(experimentId, null)?.let {
            val json = JSONObject(it)
            AssignedVariant(json.getString("variant"), json.getString("checksum"))
        }

    private companion object {
        const val PREFERENCES_NAME = "abacus_assignments"
        const val EXPERIMENTS_PATH = "/abacus/v1/experiments"
    }
}
