/*
 * Stores each direction result as a JSON file named after its request id, in a directions folder
 * under the app's private files directory. Saving serializes through CommonExtensions and writes
 * on the injected dispatcher, throwing if serialization returns null. Reading parses the file with
 * CommonExtensions.gson, throws when the file is missing and turns parse errors into null.
 */
package com.solvefen.android.data.data_source.local.direction

import android.content.Context

import com.solvefen.android.data.ext.CommonExtensions
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DirectionData

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultLocalDirectionResultDataSource(
    context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val logs: Logs
) : LocalDirectionResultDataSource {
    /**
     * Created at construction so later writes find the folder in place; mkdirs does nothing if it
     * already exists.
     */
    private val ROOT_FOLDER: File = File(context.filesDir, "directions").also {
        it.mkdirs()
    }

    private fun getFileName(requestId: Int) = "$requestId.json"

    override suspend fun deleteDirectionResult(requestId: Int) {
        File(ROOT_FOLDER, getFileName(requestId)).delete()
    }

    override suspend fun getDirectionResult(requestId: Int): DirectionData? {
        val file = File(ROOT_FOLDER, getFileName(requestId))
        // A missing file throws instead of returning null, so null only means the file existed but
        // reading or parsing gave no result.
        if(!file.exists()) throw IllegalArgumentException("No file found for $requestId")
        logs.debug("CHECK_DATA_LOADING","getDirectionResult($requestId) " +
                "fileSize = ${file.length()/1024}Kb  "
        )
        return try{
            file.inputStream().reader().use { reader ->
                CommonExtensions.gson.fromJson(
                    reader,
                    DirectionData::class.java
                )
            }
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun saveDirectionResult(requestId: Int, directionData: DirectionData) {
        val file = File(ROOT_FOLDER, getFileName(requestId))
        withContext(coroutineDispatcher) {
            CommonExtensions.serialize(directionData)?.let{ content ->
                file.outputStream().use { outStream -> outStream.write(content.toByteArray()) }
            } ?: throw IllegalArgumentException("Unable to serialize content")
        }

    }
}
