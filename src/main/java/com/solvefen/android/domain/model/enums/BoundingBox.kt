package com.solvefen.android.domain.model.enums

/**
 * Geographic bounding boxes for region presets.
 * [coordinates] are west,south,east,north degrees for the respective region presets.
 */
enum class BoundingBox(val coordinates: String) {
    /**
     * In every box west is below east, so none crosses the antimeridian.
     */
    US_CANADA("-179.0,18.0,-52.0,84.0"),
    CANADA_ONLY("-141.0,41.7,-52.6,83.1"),
    MEXICO_ONLY("-118.5,14.5,-86.7,32.7"),
    SOUTH_AMERICA("-81.3,-56.0,-34.5,13.5"),
    US_CANADA_MEXICO("-169.0,14.0,-52.6,84"),
    MEXICO_SOUTH_AMERICA("-118.5,-56.0,-34.5,32.7"),
    EUROPE("-17.0,27.5,40.5,72.0")
}
