package com.solvefen.android.data.model.drive

import com.solvefen.android.data.base.BaseDto
import com.solvefen.android.domain.model.drive.IcaoDetail
import com.solvefen.android.domain.model.drive.WeatherUpdateResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class WwaResponseDto(
    @Json(name = "wwa") val wwa: List<Map<String, List<IcaoDetailDto>>>?,
    @Json(name = "resInfo") val resInfo: ResInfoDto?
) : BaseDto<WeatherUpdateResponse> {

    // Merges consecutive details whose time ranges touch and that share hazard and type
    private fun getWeatherDetails(icos: List<IcaoDetailDto>): List<IcaoDetail> {
        val tFormattedList = icos.map { it.toDomainModel() }
        val mergedList = mutableListOf<IcaoDetail>()

        // An empty input leaves this null, skips the loop and returns an empty list.
        var currentItem = tFormattedList.getOrNull(0)

        if (currentItem != null) {
            tFormattedList.forEachIndexed { index, _ ->
                when (val nextItem = tFormattedList.getOrNull(index + 1)) {
                        // The last index has no successor, so the run being built is added here.
                        null -> {
                            mergedList.add(currentItem!!)
                        }
                        else -> {
                            // For example, A(st=1, et=2) followed by B(st=2, et=3) with equal
                            // hazard and type becomes one item with st=1 and et=3, taking only the
                            // end time from B.
                            if (currentItem!!.et == nextItem.st && currentItem!!.hazard == nextItem.hazard && currentItem!!.type == nextItem.type) {
                                currentItem = currentItem?.copy(et = nextItem.et)

                            } else {
                                mergedList.add(currentItem!!)
                                currentItem = nextItem
                            }
                        }
                }
            }
        }

        return mergedList
    }

    override fun toDomainModel(): WeatherUpdateResponse {
        val weather = HashMap<String, List<IcaoDetail>>()

        wwa?.forEach { wwaNestedMap ->
            wwaNestedMap.forEach { (key, value) ->
                weather[key] = getWeatherDetails(value)
            }
        }
        return WeatherUpdateResponse(weather, resInfo?.toDomainModel(), DateTime.now().millis)
    }
}
