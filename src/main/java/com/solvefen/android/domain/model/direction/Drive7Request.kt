/*
 * Holds a route record that Gson can read or write under the listed JSON keys, including its
 * places, coordinates, step list and totals. map() turns it into a smaller Drive7RequestOptimized
 * that keeps the identifiers, step list, counters and text fields.
 */
package com.solvefen.android.domain.model.direction

import com.solvefen.android.domain.util.Mappable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class Drive7Request(
	@SerializedName("routeId")
	var routeId: Int = 0,

	@SerializedName("startPlaceLng")
	var startPlaceLng: Double,
	@SerializedName("startPlaceId")
	var startPlaceId: String,
	@SerializedName("ska")
	var ska: String,
	@SerializedName("endcoords")
	var endcoords: Endcoords,
	@SerializedName("startcoords")
	var startcoords: Startcoords,
	@SerializedName("step_coordinates")
	var step_coordinates: List<StepCoordinatesItem>,
	@SerializedName("sc")
	var sc: Int,
	@SerializedName("mem")
	var mem: Int,
	@SerializedName("total_distance")
	var total_distance: String,
	@SerializedName("veh")
	var veh: String,
	@SerializedName("end")
	var end: String,
	@SerializedName("startIcao")
	var startIcao: String,
	@SerializedName("id")
	var id: Int,
	@SerializedName("b")
	var b: Int,
	@SerializedName("start")
	var start: String,
	@SerializedName("endIcao")
	var endIcao: String,
	@SerializedName("o")
	var o: String,
	@SerializedName("endPlaceLng")
	var endPlaceLng: Double,
	@SerializedName("total_duration")
	var total_duration: String,
	@SerializedName("v")
	var v: String,
	@SerializedName("endPlaceLat")
	var endPlaceLat: Double,
	@SerializedName("startPlaceLat")
	var startPlaceLat: Double,
	@SerializedName("endPlaceId")
	var endPlaceId: String,
	@SerializedName("icaos")
	var icaos: List<Any>,
	@SerializedName("ic")
	var ic: String,

	@SerializedName("msg")
	var msg: String = "",

	var uflLocation: LatLng

	) : Mappable<Drive7RequestOptimized> {

	/**
	 * The copy leaves out routeId, the place latitudes and longitudes, startcoords, endcoords,
	 * startIcao, endIcao and uflLocation.
	 */
	override fun map(): Drive7RequestOptimized {
		// Arguments are positional and follow the target constructor's order rather than this
		// class's order: ic comes right after sc, and a literal null fills the slot before msg.
		// Swapping two same-typed String arguments would still compile but would put values in the
		// wrong fields.
		return Drive7RequestOptimized(
			startPlaceId,
			ska,
			step_coordinates,
			sc,
			ic,
			mem,
			total_distance,
			veh,
			end,
			id,
			b,
			start,
			o,
			total_duration,
			v,
			endPlaceId,
			icaos,
			null,
			msg
		)
	}

}
