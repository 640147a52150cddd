/*
 * Keeps a local set of radar frame images up to date and streams it as a sorted list of files.
 * execute first emits whatever is already in the shown folder, then loops once per INTERVAL. On
 * each pass, isDownLoadRequired checks the saved time stamps and the last saved first-frame URL,
 * and downloadImages fetches the region's frames in parallel into a temp folder before swapping
 * them into the shown folder. The "radar_type_prefs" value chooses between the plain and type
 * image sets, their folders and their time-stamp keys.
 */
package com.solvefen.android.domain.usecase.radar

import android.content.Context
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.setting.SettingCountry
import com.solvefen.android.domain.repository.SettingRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import com.solvefen.android.domain.util.LocalServer
import com.solvefen.android.domain.util.safeResume
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.joda.time.DateTime

class RadarImageLoaderUseCase(
    private val context: Context,
    private val getSettingRepository: SettingRepository,
    private val dispatcher: CoroutineDispatcher,
    private val configDataService: IConfigDataService,
    private val logs: Logs,
) : SuspendedExecutionUseCase<Unit, Flow<List<File>>>() {

    /**
     * Each folder is created when the use case is built, so later listFiles and file writes find
     * an existing directory; the temp folders hold a download set until it is complete.
     */
    private val TIME_STAMP_FOLDER = File(context.filesDir, "time_stamp").also { it.mkdirs() }
    private val RADAR_FOLDER = File(context.filesDir, "radar").also { it.mkdirs() }
    private val RADAR_TEMP_FOLDER = File(context.filesDir, "temp_radar").also { it.mkdirs() }
    private val RADAR_TYPE_FOLDER = File(context.filesDir, "radar_type").also { it.mkdirs() }
    private val RADAR_TYPE_TEMP_FOLDER = File(context.filesDir, "temp_radar_type").also { it.mkdirs() }
    private val TAG = "RadarImageLoaderUseCase"

    companion object {
        private const val url = "https://radar-images.example/"
        private const val timeStampUS = "https://radar-images.example/radar.txt"
        private const val timeStampUSType = "https://radar-images.example/us.type.txt"
        private const val RADAR_IMG_NAME = "radar"
        private const val RADAR_TYPE_IMG_NAME = "radar_type"
        /**
         * Delay between polling passes in execute, in milliseconds, so one minute.
         */
        const val INTERVAL = 60_000L

        /**
         * Ten plain frames per US-region set; downloadImages names the frame at list index i with
         * suffix i, and sortFiles orders frames by that suffix.
         */
        private val US_IMAGES_SUBSCRIBE = listOf(
            "${url}us.0.webp",
            "${url}us.1.webp",
            "${url}us.2.webp",
            "${url}us.3.webp",
            "${url}us.4.webp",
            "${url}us.5.webp",
            "${url}us.6.webp",
            "${url}us.7.webp",
            "${url}us.8.webp",
            "${url}us.9.webp",
        )

        private val US_IMAGES_TYPE_SUBSCRIBE = listOf(
            "${url}us.type.0.webp",
            "${url}us.type.1.webp",
            "${url}us.type.2.webp",
            "${url}us.type.3.webp",
            "${url}us.type.4.webp",
            "${url}us.type.5.webp",
            "${url}us.type.6.webp",
            "${url}us.type.7.webp",
            "${url}us.type.8.webp",
            "${url}us.type.9.webp",
        )

        /**
         * The UK set has eight frames, so a complete UK download must produce eight non-empty
         * files.
         */
        private val UK_IMAGES = listOf(
            "${url}uk.0.webp",
            "${url}uk.1.webp",
            "${url}uk.2.webp",
            "${url}uk.3.webp",
            "${url}uk.4.webp",
            "${url}uk.5.webp",
            "${url}uk.6.webp",
            "${url}uk.7.webp",
        )
    }

    /**
     * Reads the whole response into memory before opening the output stream, so a failed read
     * leaves no newly created file behind; any exception resumes with null instead of throwing.
     */
    private suspend fun downloadFile(url: String, radarFile: File): File? {
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation {
                cont.cancel()
            }
            try {
                val file = URL(LocalServer.url(url)).readBytes()
                FileOutputStream(radarFile).use { fos ->
                    fos.write(file)
                }
                cont.safeResume(radarFile)
            } catch (e: Exception) {
                cont.safeResume(null)
            }
        }
    }

    private suspend fun downloadImages() {
        withContext(dispatcher) {
            // The preference is read again on every pass, independently of the isType value that
            // execute read when the flow started.
            val isType =
                configDataService.getInt("radar_type_prefs", 0) == 1
            val images = getImageUrls(isType)

            val folder = if (isType) RADAR_TYPE_FOLDER else RADAR_FOLDER
            val tempFolder = if (isType) RADAR_TYPE_TEMP_FOLDER else RADAR_TEMP_FOLDER
            // The temp folder is cleared first, so frames left over from an earlier failed pass
            // cannot count toward the completeness check.
            tempFolder.deleteRecursively()
            tempFolder.mkdirs()
            // All frames download concurrently inside this scope, and awaitAll returns their
            // results in the same order as the URLs.
            val results = images.mapIndexed { index, url ->
                async {
                    val radarFile =
                        File(tempFolder, "${folder.name}${index}.webp").let { file -> if (file.exists()) file else file }
                    downloadFile(url, radarFile)
                }
            }.awaitAll()

            // Replace the shown images only when every image was downloaded
            if (results.filterNotNull().filter { file -> file.length() > 0L }.size == images.size) {
                // The target folder is recreated empty, so copyTo, which does not overwrite by
                // default, never meets an existing file.
                folder.deleteRecursively()
                folder.mkdirs()
                results.filterNotNull().forEach { file ->
                    try {
                        val newFile = File(folder, file.name)
                        if (file.exists()) {
                            file.copyTo(newFile)
                        }
                    } catch (e: Exception) {
                        logs.logException(e)
                    }
                }
                // The first URL identifies the image set, so isDownLoadRequired can tell when the
                // country or type has changed since the last complete download.
                configDataService.save("last_image_radar", images.firstOrNull().orEmpty())
            }
        }
    }

    private suspend fun getCurrentCountryKey(): String {
        val setting = getSettingRepository.getSetting()
        val radarType = configDataService.getInt("radar_type_prefs", 0)
        return if (setting.isUkSelected()) {
            "${SettingCountry.UK}_${radarType}"
        } else {
            "${SettingCountry.US}_${radarType}"
        }
    }

    private suspend fun getImageUrls(isType: Boolean): List<String> {
        val setting = getSettingRepository.getSetting()
        return when {
            setting.isUSASelected() || setting.isCanadaSelected() || setting.isMexicoSelected() -> {
                if (isType) {
                    US_IMAGES_TYPE_SUBSCRIBE
                } else {
                    US_IMAGES_SUBSCRIBE
                }
            }
            setting.isUkSelected() -> UK_IMAGES
            else -> US_IMAGES_SUBSCRIBE
        }
    }

    private suspend fun isDownLoadRequired(type: Boolean): Boolean {
        return withContext(dispatcher) {
            val file = File(TIME_STAMP_FOLDER, "radar_time_stamp.txt")
            var isData = false

            val lastItemTimeStamp = configDataService.getLong(
                if (!type) "radar_time_stamp_us_prefs" else "radar_time_stamp_us_type_prefs",
                0L
            )
            // A zero stamp means no stamp was ever stored. The else branch forces a download when
            // the stored first URL no longer matches the current set.
            if (lastItemTimeStamp == 0L) { // No saved data
                isData = true
            } else {
                val images = getImageUrls(type)
                if (images.firstOrNull() != configDataService.getString("last_image_radar", "")) {
                    isData = true
                }
            }

            // Refresh the saved time stamp once it is older than 7 minutes
            if (DateTime(lastItemTimeStamp).plusMinutes(7).isBeforeNow) {
                downloadFile(
                    if (!type) {
                        timeStampUS
                    } else {
                        timeStampUSType
                    },
                    file
                )
                // A download is requested whenever the stamp is stale, whether or not the stamp
                // file could be fetched or parsed.
                isData = true
                if (file.exists()) {
                    // The file holds whole seconds, which are stored as milliseconds; for example,
                    // a stamp of 1000 is saved as 1000000.
                    val stamp = file.readBytes().decodeToString().toIntOrNull()
                    if (stamp != null) {
                        configDataService.save(
                            if (!type) "radar_time_stamp_us_prefs" else "radar_time_stamp_us_type_prefs",
                            stamp.toLong() * 1000L,
                        )
                    }
                }
            }
            isData
        }
    }

    /**
     * Newest-numbered frames come first: for "radar_type3" with key "radar_type", the text after
     * the key is "3". A suffix that does not parse as a number sorts as 0.
     */
    private fun sortFiles(file: List<File>, isType: Boolean): List<File> {
        return file.sortedByDescending {
            val name = it.nameWithoutExtension
            val key = if (isType) RADAR_TYPE_IMG_NAME else RADAR_IMG_NAME
            name.substring(name.indexOf(key) + key.length).toIntOrNull() ?: 0
        }
    }

    override fun execute(param: Unit) = callbackFlow {
        val isType = configDataService.getInt("radar_type_prefs", 0) == 1
        val radarFolder = if (isType) RADAR_TYPE_FOLDER else RADAR_FOLDER
        var radarFiles = sortFiles(
            radarFolder.listFiles()?.toList().orEmpty(),
            isType
        )
        // Cached frames are emitted immediately, so collectors see images before any network work
        // starts.
        trySend(radarFiles)
        while (isActive) {
            val setting = getSettingRepository.getSetting()
            // This is false only when the UK is selected and none of the US, Canada or Mexico
            // settings is, so a UK-only selection downloads on every pass.
            val isUSARegionCountrySelected =
                setting.isUSASelected() || setting.isCanadaSelected() || setting.isMexicoSelected() || !setting.isUkSelected()
            val isDownLoadRequired = isDownLoadRequired(isType)
            if (isDownLoadRequired || !isUSARegionCountrySelected) {
                downloadImages()
                // The list is taken from the shown folder rather than from the download results,
                // so a failed pass re-emits the previous frames.
                val downloadedFiles = if (isType) RADAR_TYPE_FOLDER.listFiles() else RADAR_FOLDER.listFiles()
                radarFiles = sortFiles(
                    downloadedFiles?.toList().orEmpty(),
                    isType
                )
                trySend(radarFiles)
            }

            delay(INTERVAL)
        }
        // The loop only ends once the producer is inactive, so awaitClose is reached after
        // cancellation.
        awaitClose()
    }
}
