/*
 * Keeps a single search form as a JSON file in the app's private files directory. It reads the
 * file with Gson, writes it through the serialize extension and deletes the file on request. All
 * three operations build the same path from ROOT_FOLDER and SEARCH_FILE_NAME, so a read after a
 * save returns the saved form.
 */
package com.solvefen.android.data.data_source.local

import android.content.Context
import com.solvefen.android.data.ext.CommonExtensions
import com.solvefen.android.domain.model.search.SearchForm
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DefaultSearchFormDataSource(
    context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
) : LocalSearchFormDataSource {

    /**
     * The folder is created when the class is constructed, so a later save can open the file
     * without making its parent folder first.
     */
    private val ROOT_FOLDER = File(context.filesDir, "search").also {
        it.mkdirs()
    }

    private val SEARCH_FILE_NAME = "SEARCH_FORM.json"

    override suspend fun getSearchForm(): SearchForm? {
        val file = File(ROOT_FOLDER, SEARCH_FILE_NAME)

        return if (file.exists()) {
            with(CommonExtensions) {
                try {
                    file.inputStream().reader(Charsets.UTF_8).use {
                        gson.fromJson(
                            it,
                            SearchForm::class.java
                        )
                    }
                } catch (e: Exception) {
                    // A file that cannot be read or parsed is treated the same as having no saved
                    // form.
                    null
                }
            }
        } else {
            null
        }
    }

    override suspend fun saveSearchForm(searchForm: SearchForm) {
        val file = File(ROOT_FOLDER, SEARCH_FILE_NAME)

        // Serialization and the write run on the injected dispatcher. FileOutputStream truncates
        // the earlier file, so only the newest form is kept.
        withContext(coroutineDispatcher) {
            val content = with(CommonExtensions) {
                searchForm.serialize()
            } ?: throw IllegalArgumentException("Unable to serialize content")

            FileOutputStream(file).use {
                // Kotlin's toByteArray defaults to UTF-8, which matches the UTF-8 reader in
                // getSearchForm.
                it.write(content.toByteArray())
            }
        }
    }

    override suspend fun deleteForm() {
        File(ROOT_FOLDER, SEARCH_FILE_NAME).delete()
    }
}
