/*
 * Imports a GPX file named by a Uri by passing it to the parser service on the injected I/O
 * dispatcher, returning the service's RequestResult unchanged.
 */
package com.solvefen.android.domain.usecase.gpx

import android.net.Uri
import com.solvefen.android.domain.service.IGPXParserService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.RequestResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ImportGpxUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val iGPXParserService: IGPXParserService
    ): UseCase<Uri, RequestResult<Boolean>>() {

    override suspend fun execute(param: Uri): RequestResult<Boolean> {
        return withContext(ioDispatcher) {
            // Nothing is caught here, so any exception the parser throws propagates to the caller.
            iGPXParserService.parseGpxFile(param)
        }
    }

}
