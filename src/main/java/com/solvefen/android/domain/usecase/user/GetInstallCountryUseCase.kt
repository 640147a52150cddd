/*
 * Resolves the install country once and caches it under install_country_key. When nothing is
 * stored, it tries the network country and then the repository's IP country. It keeps the code
 * only if it matches a lowercased supportedCountryList name, uses "us" otherwise, and saves the
 * result. Later calls return the saved value.
 */
package com.solvefen.android.domain.usecase.user

import android.content.Context

import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.setting.supportedCountryList
import com.solvefen.android.domain.repository.UserRepository
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.usecase.UseCase
import com.solvefen.android.domain.util.data
import com.solvefen.android.domain.util.detectNetworkCountry
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.domain.util.toCountryCode

class GetInstallCountryUseCase(
    private val iConfigDataService: IConfigDataService,
    private val userRepository: UserRepository,
    private val logs: Logs,
    private val context: Context,
) :
    UseCase<Unit, String>() {
    override suspend fun execute(param: Unit): String {
        var installCountry =
            iConfigDataService.getString("install_country_key", "")
        // Only an empty stored value triggers detection, so a saved value is never checked against
        // the list again.
        if (installCountry.isEmpty()) {
            installCountry = detectNetworkCountry(context)?.toCountryCode() ?: ""
            logs.debug(TAG, "execute: detectNetworkCountry: $installCountry")
            // Fall back to the IP based country when the network country is unknown
            if (installCountry.isEmpty()) {
                val result = userRepository.getIpCountry()
                if (result.succeeded) {
                    installCountry = result.data?.countryCode ?: ""
                    logs.debug(TAG, "execute: getIpCountry: $installCountry")
                }
            }
            // This is an exact match against lowercased entry names: a detected "de" passes only
            // if some entry's name lowercases to "de".
            val isSupportedCountry =
                supportedCountryList.map { it.name.lowercase() }.contains(installCountry)
            logs.debug(TAG, "execute: isSupportedCountry: $isSupportedCountry")
            if (!isSupportedCountry) {
                installCountry = "US".lowercase()
            }
            // The value is saved even when it was replaced by "us", so the fallback persists
            // across later calls.
            iConfigDataService.save("install_country_key", installCountry)
        }
        logs.debug(TAG, "execute: installCountry: $installCountry")
        return installCountry
    }

    companion object {
        private const val TAG = "GetInstallCountryUseCase"
    }
}
