/*
 * Holds an optional map from string keys to lists of IcaoDetailDto.
 */
package com.solvefen.android.data.model.drive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WwaDto(
  val data: Map<String, List<IcaoDetailDto>>?
)
