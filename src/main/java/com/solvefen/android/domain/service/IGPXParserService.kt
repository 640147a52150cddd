package com.solvefen.android.domain.service

import android.net.Uri
import com.solvefen.android.domain.util.RequestResult

interface IGPXParserService {
    /** Imports a GPX track or a saved route file; Success(true) for a saved search form. */
    suspend fun parseGpxFile(uri: Uri): RequestResult<Boolean>
}
