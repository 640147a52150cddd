/*
 * Turns domain request objects into calls on two API clients whose calls return Retrofit Response
 * objects. Most methods pass request fields straight to SolveFenApi and return the raw Response.
 * The place lookups call SolveFenPlaceApi with full URLs and wrap the reply in a RequestResult.
 * The address search starts one concurrent request per enabled region on the IO dispatcher, waits
 * for all of them and merges the features of every successful reply. Each region's language code
 * comes from the device locale, limited to that region's supported set with English as the
 * fallback; the South American choice also reads the stored install country from
 * IConfigDataService.
 */
package com.solvefen.android.data.data_source.remote

import com.solvefen.android.data.api.SolveFenApi
import com.solvefen.android.data.api.SolveFenPlaceApi
import com.solvefen.android.data.api.EU_PHOTON_SUPPORTED_LANGUAGE
import com.solvefen.android.data.api.NA_PHOTON_SUPPORTED_LANGUAGE
import com.solvefen.android.data.api.PHOTON_LANGUAGE
import com.solvefen.android.data.api.SA_PHOTON_SUPPORTED_LANGUAGE
import com.solvefen.android.data.data_source.RemoteUserDataSource
import com.solvefen.android.data.ext.extractResult
import com.solvefen.android.data.model.IpCountryDto
import com.solvefen.android.data.model.SigmentDto
import com.solvefen.android.data.model.drive.CycleDto
import com.solvefen.android.data.model.drive.Drive7ResponseDto
import com.solvefen.android.data.model.drive.FindCityDto
import com.solvefen.android.data.model.drive.PurchaseSubscriptionDto
import com.solvefen.android.data.model.drive.SimDto
import com.solvefen.android.data.model.drive.SkaDto
import com.solvefen.android.data.model.drive.WwaResponseDto
import com.solvefen.android.data.model.place.LookUpPlaceDto
import com.solvefen.android.domain.model.FirstCallRequest
import com.solvefen.android.domain.model.direction.Drive7Request
import com.solvefen.android.domain.model.direction.DriveAreaWeatherRequest
import com.solvefen.android.domain.model.direction.FindCityRequest
import com.solvefen.android.domain.model.direction.UpdateWeatherRequest
import com.solvefen.android.domain.model.direction.UpdateWeatherRequestOptimized
import com.solvefen.android.domain.model.place.Feature
import com.solvefen.android.domain.model.place.LookUpPlace
import com.solvefen.android.domain.model.setting.EUROPE_COUNTIES
import com.solvefen.android.domain.model.setting.SA_COUNTRIES
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingCountry
import com.solvefen.android.domain.model.subscription.IcaoWeatherDetailRequest
import com.solvefen.android.domain.model.subscription.LogPurchaseRequest
import com.solvefen.android.domain.model.subscription.PurchaseRequest
import com.solvefen.android.domain.model.subscription.RestorePurchaseRequest
import com.solvefen.android.domain.service.IConfigDataService
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.getData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.Locale

/**
 * Keeps only the two injected API clients and the config service, with no mutable state of its
 * own. Every overridden method suspends, so callers need a coroutine.
 */
class DefaultRemoteUserDataSource(
    private val solveFenApi: SolveFenApi,
    private val solveFenPlaceApi: SolveFenPlaceApi,
    private val iConfigDataService: IConfigDataService
) : RemoteUserDataSource {
    override suspend fun getIpCountry(): Response<IpCountryDto> {
        return solveFenApi.getIpCountry()
    }

    /**
     * The four FirstCallRequest fields are passed by position, so their order must match the
     * parameter order of SolveFenApi.freeSka or values land under the wrong names.
     */
    override suspend fun freeSka(firstCallRequest: FirstCallRequest): Response<SimDto> {
        return solveFenApi.freeSka(
            firstCallRequest.version, firstCallRequest.installCountry, firstCallRequest.device, firstCallRequest.coords
        )
    }

    override suspend fun getDrivePurchases(ska: String): Response<PurchaseSubscriptionDto> {
        return solveFenApi.checkSubscription(ska)
    }

    override suspend fun purchaseSubscription(purchaseRequest: PurchaseRequest): Response<PurchaseSubscriptionDto> {
        return solveFenApi.purchaseSubscription(purchaseRequest)
    }

    override suspend fun restorePurchase(restorePurchaseRequest: RestorePurchaseRequest): Response<PurchaseSubscriptionDto> {
        return solveFenApi.restorePurchaseSubscription(restorePurchaseRequest)
    }

    /**
     * The five purchase fields are also positional, so reordering them here would send, for
     * example, the purchase date where the product id is expected.
     */
    override suspend fun logPurchase(request: LogPurchaseRequest): Response<SkaDto> {
        return solveFenApi.logPurchase(
            request.productID,
            request.purchaseDate,
            request.country,
            request.ver,
            request.purchaseToken
        )
    }

    override suspend fun getSigment(ska: String): Response<List<SigmentDto>> {
        return solveFenApi.getSigment(ska)

    }

    /**
     * Sends six request fields to getSolveFen and returns the same Drive7ResponseDto type that
     * getDrive7 and updateWeather return.
     */
    override suspend fun getAreaWeather(request: DriveAreaWeatherRequest): Response<Drive7ResponseDto> {
        return solveFenApi.getSolveFen(
            request.icao,
            request.r,
            request.v,
            request.o,
            request.c,
            request.ska
        )
    }

    override suspend fun getWeatherUpdateCycle(ska: String): Response<CycleDto> {
        return solveFenApi.getNdFdCycle(ska)
    }

    /**
     * Chooses one fixed request, checked in order: the South American host when
     * onlyCountrySelected holds for SA_COUNTRIES, then the European host for the European list
     * with UK appended, otherwise the North American host. A setting that passes the first check
     * never reaches the second. The reply is converted with extractResult.
     */
    override suspend fun lookUpAddressText(setting: Setting): RequestResult<LookUpPlace> {
        if (setting.onlyCountrySelected(SA_COUNTRIES)) {
            return solveFenPlaceApi.lookUpAddressTest("https://saloc.geocoder.example/YOUR_PATH_KEY/reverse?lat=-34.6037&lon=-58.3821").extractResult()
        }
        if (setting.onlyCountrySelected(EUROPE_COUNTIES.plus(SettingCountry.UK))) {
            return solveFenPlaceApi.lookUpAddressTest("https://euloc.geocoder.example/YOUR_PATH_KEY/reverse?lat=51.5072&lon=0.1276").extractResult()
        }
        return solveFenPlaceApi.lookUpAddressTest("https://naloc.geocoder.example/YOUR_PATH_KEY/reverse?lat=42.2&lon=-89.0").extractResult()
    }

    /**
     * The region flags decide which hosts are queried, and each flag has its own bounding box and
     * language. lat and lon are sent only for address-type queries, and includePlaces only affects
     * place-type queries. An empty query has no first character, so it is treated as a place
     * search.
     */
    override suspend fun lookUpAddress(
        query: String,
        lat: String?,
        lon: String?,
        bBoxUsa: String?,
        bBoxSa: String?,
        bBoxEurope: String?,
        isUsCaMx: Boolean,
        isSa: Boolean,
        isEurope: Boolean,
        includePlaces: Boolean
    ): RequestResult<LookUpPlace> = withContext(Dispatchers.IO) {
        // A query starting with a digit is treated as a street address
        val isAddressType =  query.firstOrNull()?.isDigit() == true
        // Deferreds are added in the fixed order North America, South America, Europe. awaitAll
        // returns results in list order, so merged features keep that order. If all three flags
        // are false the list stays empty and the method ends in an error.
        val deferredResults = mutableListOf<Deferred<Response<LookUpPlaceDto>>>()

        // North America (US, Canada, Mexico)
        if (isUsCaMx) {
            // The three region blocks repeat the same two-branch shape with a different host, box
            // and language, so a filter change usually has to be made in all three.
            deferredResults.add(async {
                // Address branch: no place-type tag filter; waterway, water and wetland results
                // are excluded; lat and lon go along with the query. For example, a query starting
                // with "4" takes this branch.
                if (isAddressType) {
                    solveFenPlaceApi.lookUpAddress(
                        "https://naloc.geocoder.example/YOUR_PATH_KEY/api",
                        query,
                        null,
                        getNAPhotonApiLanguage(),
                        bBoxUsa,
                        osmTags = null,
                        osmTagTown = null,
                        osmTagVillage = null,
                        osmTagMunicipality = null,
                        excludeOsmValue = ":!waterway",
                        excludeOsmValue2 = ":!water",
                        excludeOsmValue3 = ":!wetland",
                        excludeOsmValue4 = null,
                        lat = lat,
                        lon = lon
                    )
                } else {
                    // Place branch: when includePlaces is false, results are limited to the city,
                    // town, village and municipality tags. When it is true those four are null, so
                    // no tag limit applies. Hamlet, peak, county, wetland, state and waterway are
                    // excluded in both cases.
                    solveFenPlaceApi.lookUpAddress(
                        "https://naloc.geocoder.example/YOUR_PATH_KEY/api",
                        query,
                        null,
                        getNAPhotonApiLanguage(),
                        bBoxUsa,
                        osmTags = if (!includePlaces) ":city" else null,
                        osmTagTown = if (!includePlaces) ":town" else null,
                        osmTagVillage = if (!includePlaces) ":village" else null,
                        osmTagMunicipality = if (!includePlaces) ":municipality" else null,
                        excludeCity = ":!hamlet",
                        excludeOsmValue = ":!peak",
                        excludeOsmValue2 = ":!county",
                        excludeOsmValue3 = ":!wetland",
                        excludeOsmValue4 = ":!state",
                        excludeOsmValue5 = ":!waterway"
                    )
                }
            })
        }

        // South America
        if (isSa) {
            // Same request as the North American block, but with the South American host, bBoxSa
            // and the South American language rule.
            deferredResults.add(async {
                if (isAddressType) {
                    solveFenPlaceApi.lookUpAddress(
                        "https://saloc.geocoder.example/YOUR_PATH_KEY/api",
                        query,
                        null,
                        getSAPhotonApiLanguage(),
                        bBoxSa,
                        osmTags = null,
                        osmTagTown = null,
                        osmTagVillage = null,
                        osmTagMunicipality = null,
                        excludeOsmValue = ":!waterway",
                        excludeOsmValue2 = ":!water",
                        excludeOsmValue3 = ":!wetland",
                        excludeOsmValue4 = null,
                        lat = lat,
                        lon = lon
                    )
                } else {
                    solveFenPlaceApi.lookUpAddress(
                        "https://saloc.geocoder.example/YOUR_PATH_KEY/api",
                        query,
                        null,
                        getSAPhotonApiLanguage(),
                        bBoxSa,
                        osmTags = if (!includePlaces) ":city" else null,
                        osmTagTown = if (!includePlaces) ":town" else null,
                        osmTagVillage = if (!includePlaces) ":village" else null,
                        osmTagMunicipality = if (!includePlaces) ":municipality" else null,
                        excludeCity = ":!hamlet",
                        excludeOsmValue = ":!peak",
                        excludeOsmValue2 = ":!county",
                        excludeOsmValue3 = ":!wetland",
                        excludeOsmValue4 = ":!state",
                        excludeOsmValue5 = ":!waterway"
                    )
                }
            })
        }

        // Europe
        if (isEurope) {
            // Same request again with the European host, bBoxEurope and the European language
            // list.
            deferredResults.add(async {
                if (isAddressType) {
                    solveFenPlaceApi.lookUpAddress(
                        "https://euloc.geocoder.example/YOUR_PATH_KEY/api",
                        query,
                        null,
                        getEUPhotonApiLanguage(),
                        bBoxEurope,
                        osmTags = null,
                        osmTagTown = null,
                        osmTagVillage = null,
                        osmTagMunicipality = null,
                        excludeOsmValue = ":!waterway",
                        excludeOsmValue2 = ":!water",
                        excludeOsmValue3 = ":!wetland",
                        excludeOsmValue4 = null,
                        lat = lat,
                        lon = lon
                    )
                } else {
                    solveFenPlaceApi.lookUpAddress(
                        "https://euloc.geocoder.example/YOUR_PATH_KEY/api",
                        query,
                        null,
                        getEUPhotonApiLanguage(),
                        bBoxEurope,
                        osmTags = if (!includePlaces) ":city" else null,
                        osmTagTown = if (!includePlaces) ":town" else null,
                        osmTagVillage = if (!includePlaces) ":village" else null,
                        osmTagMunicipality = if (!includePlaces) ":municipality" else null,
                        excludeCity = ":!hamlet",
                        excludeOsmValue = ":!peak",
                        excludeOsmValue2 = ":!county",
                        excludeOsmValue3 = ":!wetland",
                        excludeOsmValue4 = ":!state",
                        excludeOsmValue5 = ":!waterway"
                    )
                }
            })
        }

        // Suspends until every started request finishes. If any call throws instead of returning a
        // Response, awaitAll rethrows and the exception leaves this method rather than being
        // filtered out below.
        val responses = deferredResults.awaitAll()
        // Only HTTP-success responses are kept, so one failing region does not fail the search.
        // For example, a North American 200 with a European 500 returns only the North American
        // features.
        val success = responses.filter { it.isSuccessful }

        if (success.isNotEmpty()) {
            val features = mutableListOf<Feature>()

            success.forEach {
                // A successful response that yields no data adds nothing to the merged list.
                val result: LookUpPlace? = getData(it.extractResult())
                features.addAll(result?.features ?: emptyList())
            }

            // The merged result mixes replies from several hosts, so it gets an empty type rather
            // than one taken from any single reply.
            val lookup = LookUpPlace(
                features = features,
                type = ""
            )
            return@withContext RequestResult.Success(lookup)
        }
        // Reached when no response succeeded, including the case where no region flag was set.
        return@withContext RequestResult.Error(Exception())
    }

    /**
     * Language rule for the South American host. If the locale maps to Portuguese or English and
     * the stored install country equals "br" in any case, the method returns early. In that path
     * it switches to English when SA_PHOTON_SUPPORTED_LANGUAGE lacks PORTUGUESE_BRAZIL and
     * otherwise keeps the mapped language, without checking the SA list. For example, a "pt"
     * locale with install country "BR" and no Brazilian entry returns the English code. In every
     * other case the mapped language is used only if the SA list contains it.
     */
    private fun getSAPhotonApiLanguage(): String {
        var language = PHOTON_LANGUAGE.fromCode(Locale.getDefault().language)
        if ( language == PHOTON_LANGUAGE.PORTUGUESE || language == PHOTON_LANGUAGE.ENGLISH) {
            // The install country from config is compared with "br", ignoring case.
            // The device locale country is used only when no value is stored.
            if (iConfigDataService.getString(
                    "install_country_key",
                    Locale.getDefault().country
                ).equals("br", ignoreCase = true)
            ) {
                // Only the Brazilian entry is tested, not PORTUGUESE itself, so a plain Portuguese
                // entry in the list does not keep Portuguese here.
                if (!SA_PHOTON_SUPPORTED_LANGUAGE.contains(PHOTON_LANGUAGE.PORTUGUESE_BRAZIL)) {
                    language = PHOTON_LANGUAGE.ENGLISH
                }
                return language.code
            }
        }

        if (SA_PHOTON_SUPPORTED_LANGUAGE.contains(language)) {
            return language.code
        } else return PHOTON_LANGUAGE.ENGLISH.code
    }

    /**
     * Uses the device locale language when NA_PHOTON_SUPPORTED_LANGUAGE contains it. Any other
     * language, such as one supported only in Europe, falls back to the English code.
     */
    private fun getNAPhotonApiLanguage(): String {
        val language = PHOTON_LANGUAGE.fromCode(Locale.getDefault().language)
        if (NA_PHOTON_SUPPORTED_LANGUAGE.contains(language)) {
            return language.code
        } else return PHOTON_LANGUAGE.ENGLISH.code
    }

    /**
     * Same rule as the North American helper, but checked against EU_PHOTON_SUPPORTED_LANGUAGE.
     */
    private fun getEUPhotonApiLanguage(): String {
        val language = PHOTON_LANGUAGE.fromCode(Locale.getDefault().language)
        if (EU_PHOTON_SUPPORTED_LANGUAGE.contains(language)) {
            return language.code
        } else return PHOTON_LANGUAGE.ENGLISH.code
    }

    /**
     * The request is converted by its own map() before sending, so the wire format is defined
     * there and not here.
     */
    override suspend fun getDrive7(drive7Request: Drive7Request): Response<Drive7ResponseDto> {
        return solveFenApi.getDrive7(drive7Request.map())
    }

    /**
     * Between ska and v, two constant arguments, an empty string and "A", are sent on every call
     * no matter what the request holds.
     */
    override suspend fun findCity(findCityRequest: FindCityRequest): Response<FindCityDto> {
        return solveFenApi.findCity(
            findCityRequest.lat,
            findCityRequest.lng,
            findCityRequest.ska,
            "",
            "A",
            findCityRequest.v
        )
    }

    /**
     * c and ska are passed by name, while icao and v are passed by position.
     */
    override suspend fun getIcaoWeatherDetail(icaoWeatherDetailRequest: IcaoWeatherDetailRequest): Response<WwaResponseDto> {
        return solveFenApi.getStationWeatherDetails(
            icaoWeatherDetailRequest.icao,
            icaoWeatherDetailRequest.v,
            c = icaoWeatherDetailRequest.c,
            ska = icaoWeatherDetailRequest.ska
        )
    }

    /**
     * Distance and duration arrive as nullable strings and are sent as integers. null or any text
     * that is not a whole number becomes 0, so "12.5" is sent as 0 while "125" is sent as 125.
     */
    override suspend fun updateWeather(request: UpdateWeatherRequest): Response<Drive7ResponseDto> {
        return solveFenApi.updateWeather(
            UpdateWeatherRequestOptimized(
                request.ska,
                request.device,
                request.countries,
                request.icaos,
                request.version,
                request.vehicle,
                request.total_distance?.toIntOrNull() ?: 0,
                request.total_duration?.toIntOrNull() ?: 0,
                request.route
            )
        )
    }

    /**
     * Passes the object through unchanged, so how it is serialized is decided by SolveFenApi's
     * converter.
     */
    override suspend fun driveLog(any: Any): Response<Unit> {
        return solveFenApi.driveLog(any)
    }
}
