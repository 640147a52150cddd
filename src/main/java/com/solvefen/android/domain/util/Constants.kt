/*
 * Holds fixed values shared across the app: string keys collected in the Constants object, numeric
 * limits and radii, compile-time feature switches, a ranked list of weather codes, and lookup
 * tables that turn lowercase street words and regional names into short codes. Nothing here holds
 * mutable state or runs logic. Each map is created once and only read afterwards. Lookups into the
 * maps are exact and case-sensitive, so callers must pass lowercase text spelled exactly like the
 * keys, accents and punctuation included.
 */
package com.solvefen.android.domain.util



/**
 * Members are reached as Constants.NAME. The const members are compile-time literals, so their
 * values are copied into each place that uses them.
 */
object Constants {

    /**
     * A single uppercase letter. Comparisons with String equality are case-sensitive, so "y" would
     * not match.
     */
    const val DEFAULT_SIM_VALUE = "Y"

    /**
     * The string value is the actual key, not the constant name, so renaming a constant is
     * harmless but editing its string changes the key. Every string in this object is distinct,
     * including near-twins such as "drive_7_pref", "drive7_cycle_pref" and "drive7_settings". Any
     * new key must avoid reusing an existing string.
     */
    const val PREF_RATING_KEY = "rating_key_prefs"
    const val PREF_AREA_RADIUS_KEY = "area_radius_prefs"
    const val PREF_DRIVE_7_PREF = "drive_7_pref"
    const val PREF_TIME_SLIDER_KEY = "time_slider_prefs"
    const val PREF_TIME_SLIDER_OFFSET_KEY = "time_slider_offset_pref"
    const val PREF_TIME_SLIDER_ALERT_COUNT = "time_slider_alert_count_pref"
    const val PREF_USER_KEY = "user_pref"
    const val PREF_INSTALL_COUNTRY_KEY = "install_country_key"
    const val PREF_LAST_DOWNLOADED_IMAGE_URL = "last_image_radar"
    const val PREF_SHOW_B_BOX = "show_b_box_pref"
    const val PREF_TIME_ZONE = "time_zone_object_pref"
    const val PREF_SHOW_VEHICLE_SETTING = "show_vehicle_setting_pref"
    const val PREF_VEHICLE_DIALOG_DISMISSED = "vehicle_dialog_dismissed_pref"
    const val PREF_TIME_MODE = "time_mode_pref"
    const val PREF_APP_DOWNGRADE = "app_downgrade_pref"
    const val PREF_DRIVE7_CYCLE = "drive7_cycle_pref"
    const val PREF_UPDATE_WEATHER = "update_weather_call_pref"
    const val PREF_UPDATE_WEATHER_CYCLE = "update_weather_call_cycle_pref"
    const val PREF_BOOK_HOTEL_LINK = "book_hotel_link_pref"
    const val PREF_ALLOW_DRIVING_MODE = "allow_driving_mode_pref"
    const val PREF_CLEAR_ON_CLOSE = "allow_clear_on_close_pref"
    const val PREF_SELECTED_LANGUAGE = "selected_language_pref"
    const val PREF_SHOW_LAST_ROUTE_KEY = "show_last_route_prefs"
    const val PREF_INCLUDE_PLACE = "include_place_pref"
    const val PREF_LAST_TIME_FIX_TIME = "last_time_fix_pref"
    const val PREF_LAST_TIME_DURATION = "last_time_pref"
    const val PREF_ANNOTATION_SHOW_DURATION = "annotation_show_duration_pref"
    /**
     * This key has no PREF_ prefix, but it is a plain string key like the others and follows the
     * same uniqueness rule.
     */
    const val WAYPOINT_MODE_KEY = "waypoint_mode_prefs"
    const val PREF_ROUTE_WAYPOINT_KEY = "route_waypoint_key"
    const val PREF_UI_MODE = "ui_mode_pref"

    /**
     * These two strings differ only by the "_type" part, so they are separate keys and one never
     * overwrites the other.
     */
    const val RADAR_TIME_STAMP_US_KEY = "radar_time_stamp_us_prefs"
    const val RADAR_TIME_STAMP_US_TYPE_KEY = "radar_time_stamp_us_type_prefs"
    const val RADAR_TYPE_KEY = "radar_type_prefs"
    const val PREF_DRIVE7_SETTING_KEY = "drive7_settings"
    /**
     * These separators differ only by the comma. Joining "Austin" and "TX" gives "Austin, TX" with
     * the first and "Austin TX" with the second.
     */
    const val CITY_NAME_SEPARATOR_COMMA_WITH_SPACE = ", "
    const val CITY_NAME_SEPARATOR_SPACE = " "
    const val USER_RATING_THRESHOLD = 10
    const val FIND_CITY_RADIUS_BOUND: Int = 7
    const val FIND_CITY_USA_UK_RADIUS: Int = 10
    const val FIND_CITY_OTHER_COUNTRIES_RADIUS: Int = 30

    /**
     * Maps whole lowercase words to short forms, for example "avenue" to "Ave". A lookup of
     * "Avenue" returns null unless the caller lowercases the word first. mapOf keeps insertion
     * order, so "north" comes before "northwest" when iterating. Any prefix or substring matching
     * that walks the entries in order would hit "north" first, while an exact get("northwest")
     * returns "NW".
     */
    val SUMMERY_VIEW_ADDRESS_MAP: Map<String, String> = mapOf(
            "drive" to "Dr",
            "circle" to "Cir",
            "street" to "St",
            "road" to "Rd",
            "avenue" to "Ave",
            "court" to "Ct",
            "highway" to "Hwy",
            // below are cardinal direction strings
            "north" to "N",
            "south" to "S",
            "east" to "E",
            "west" to "W",
            "northwest" to "NW",
            "southwest" to "SW",
            "northeast" to "NE",
            "southeast" to "SE",
    )

}

/**
 * Declared as a Double literal, so it combines with Double arithmetic without conversion.
 */
const val DEFAULT_MILE_LIMIT_INTERVAL = 75.0
const val ENABLE_HOTEL_LINK = true
const val ENABLE_ADD_TO_EXISTING = true

// Feature toggles
const val ENABLE_DRIVE_MODE = false
const val ENABLE_ACTIVITY_MODE = false
const val ENABLE_WIND_CHILL_MODE = false

/**
 * The order of this list is the ranking: position 0 ("FC") comes first and "HZ" comes last.
 * indexOf returns -1 for a code that is not in the list, so ranking by index puts unlisted codes
 * ahead of all listed ones unless that case is handled.
 */
val WEATHER_PRIORITY_ORDER = listOf(
    "FC","FZRA","FGZ","TS","FG","SN","GR","RA","SA","GS","DU","SS","DS","FU","HZ"
)

val m = mapOf(1 to 2)

/**
 * Holds 51 entries, including "district of columbia". Multi-word keys keep their spaces, so "new
 * york" gives "NY" while "New York" or "newyork" gives null.
 */
val US_STATE_ABBREVIATIONS = mapOf(
    "alabama" to "AL",
    "alaska" to "AK",
    "arizona" to "AZ",
    "arkansas" to "AR",
    "california" to "CA",
    "colorado" to "CO",
    "connecticut" to "CT",
    "delaware" to "DE",
    "district of columbia" to "DC",
    "florida" to "FL",
    "georgia" to "GA",
    "hawaii" to "HI",
    "idaho" to "ID",
    "illinois" to "IL",
    "indiana" to "IN",
    "iowa" to "IA",
    "kansas" to "KS",
    "kentucky" to "KY",
    "louisiana" to "LA",
    "maine" to "ME",
    "maryland" to "MD",
    "massachusetts" to "MA",
    "michigan" to "MI",
    "minnesota" to "MN",
    "mississippi" to "MS",
    "missouri" to "MO",
    "montana" to "MT",
    "nebraska" to "NE",
    "nevada" to "NV",
    "new hampshire" to "NH",
    "new jersey" to "NJ",
    "new mexico" to "NM",
    "new york" to "NY",
    "north carolina" to "NC",
    "north dakota" to "ND",
    "ohio" to "OH",
    "oklahoma" to "OK",
    "oregon" to "OR",
    "pennsylvania" to "PA",
    "rhode island" to "RI",
    "south carolina" to "SC",
    "south dakota" to "SD",
    "tennessee" to "TN",
    "texas" to "TX",
    "utah" to "UT",
    "vermont" to "VT",
    "virginia" to "VA",
    "washington" to "WA",
    "west virginia" to "WV",
    "wisconsin" to "WI",
    "wyoming" to "WY",
)


/**
 * Holds 13 entries, and each full name is a single key. "newfoundland and labrador" gives "NL",
 * while "newfoundland" on its own gives null.
 */
val CANADA_STATE_ABBREVIATION = mapOf(
    "alberta" to "AB",
    "british columbia" to "BC",
    "manitoba" to "MB",
    "new brunswick" to "NB",
    "newfoundland and labrador" to "NL",
    "nova scotia" to "NS",
    "ontario" to "ON",
    "prince edward island" to "PE",
    "quebec" to "QC",
    "saskatchewan" to "SK",
    "northwest territories" to "NT",
    "nunavut" to "NU",
    "yukon" to "YT",
)

/**
 * Keys keep their accents, so "córdoba" gives "D" but "cordoba" gives null. The same key "córdoba"
 * appears in co with the value "COR", so a caller has to choose the right table before looking up,
 * because the tables do not share codes.
 */
val ar = mapOf(
    "buenos aires" to "BA",
    "ciudad autónoma de buenos aires" to "C",
    "catamarca" to "K",
    "chaco" to "CH",
    "chubut" to "CU",
    "córdoba" to "D",
    "corrientes" to "E",
    "entre ríos" to "F",
    "formosa" to "G",
    "jujuy" to "H",
    "la pampa" to "J",
    "la rioja" to "L",
    "mendoza" to "M",
    "misiones" to "N",
    "neuquén" to "P",
    "río negro" to "R",
    "salta" to "A",
    "san juan" to "T",
    "san luis" to "U",
    "santa cruz" to "W",
    "santa fe" to "S",
    "santiago del estero" to "X",
    "tierra del fuego" to "Y",
    "tucumán" to "Z",
)

/**
 * Both "mato grosso" ("MT") and "mato grosso do sul" ("MS") are keys. An exact get tells them
 * apart, but a contains or startsWith check run in insertion order would match the shorter name
 * first.
 */
val br = mapOf(
    "acre" to "AC",
    "alagoas" to "AL",
    "amapá" to "AP",
    "amazonas" to "AM",
    "bahia" to "BA",
    "ceará" to "CE",
    "distrito federal" to "DF",
    "espírito santo" to "ES",
    "goiás" to "GO",
    "maranhão" to "MA",
    "mato grosso" to "MT",
    "mato grosso do sul" to "MS",
    "minas gerais" to "MG",
    "pará" to "PA",
    "paraíba" to "PB",
    "paraná" to "PR",
    "pernambuco" to "PE",
    "piauí" to "PI",
    "rio de janeiro" to "RJ",
    "rio grande do norte" to "RN",
    "rio grande do sul" to "RS",
    "rondônia" to "RO",
    "roraima" to "RR",
    "santa catarina" to "SC",
    "são paulo" to "SP",
    "sergipe" to "SE",
    "tocantins" to "TO",
)

/**
 * Codes range from two letters ("NL") to five ("TAMPS"), so code that handles these values cannot
 * assume a fixed length.
 */
val mx = mapOf(
    "aguascalientes" to "AGU",
    "baja california" to "BC",
    "baja california sur" to "BCS",
    "campeche" to "CAM",
    "coahuila" to "COA",
    "colima" to "COL",
    "chiapas" to "CHIS",
    "chihuahua" to "CHIH",
    "ciudad de méxico" to "DIF",
    "durango" to "DUR",
    "guanajuato" to "GUA",
    "guerrero" to "GRO",
    "hidalgo" to "HID",
    "jalisco" to "JAL",
    "méxico" to "MEX",
    "michoacán" to "MIC",
    "morelos" to "MOR",
    "nayarit" to "NAY",
    "nuevo león" to "NL",
    "oaxaca" to "OAX",
    "puebla" to "PUE",
    "querétaro" to "QRO",
    "quintana roo" to "QR",
    "san luis potosí" to "SLP",
    "sinaloa" to "SIN",
    "sonora" to "SON",
    "tabasco" to "TAB",
    "tamaulipas" to "TAMPS",
    "tlaxcala" to "TLAX",
    "veracruz" to "VER",
    "yucatán" to "YUC",
    "zacatecas" to "ZAC",
)

val bo = mapOf(
    "beni" to "B",
    "cochabamba" to "C",
    "chuquisaca" to "CH",
    "la paz" to "LP",
    "oruro" to "OR",
    "pando" to "PD",
    "san juan" to "SJ",
    "santa cruz" to "SC",
    "tarija" to "TA",
)

/**
 * The apostrophe in the "o’higgins" keys is the typographic character U+2019, not the ASCII one,
 * so input typed with ' finds neither key.
 */
val cl = mapOf(
    "arica y parinacota" to "AR",
    "tarapacá" to "TA",
    "antofagasta" to "AN",
    "atacama" to "AT",
    "coquimbo" to "CO",
    "valparaíso" to "VA",
    "región metropolitana de santiago" to "RM",
    "o’higgins" to "OH",
    "maule" to "MA",
    "libertador general bernardo o’higgins" to "LI",
    "biobío" to "BI",
    "la araucanía" to "LA",
    "los ríos" to "LR",
    "los lagos" to "LL",
    "aysén del general carlos ibáñez del campo" to "AI",
    "magallanes y de la antártica chilena" to "MG",
)

val co = mapOf(
    "amazonas" to "AMA",
    "antioquia" to "ANT",
    "arauca" to "ARA",
    "atlántico" to "ATL",
    "bolívar" to "BOL",
    "boyacá" to "BOY",
    "caldas" to "CAL",
    "caquetá" to "CAQ",
    "casanare" to "CAS",
    "cesar" to "CES",
    "chocó" to "CHO",
    "cundinamarca" to "CUN",
    "córdoba" to "COR",
    "distrito capital de bogotá" to "DCA",
    "guainía" to "GUA",
    "guaviare" to "GUV",
    "huila" to "HUI",
    "magdalena" to "MAG",
    "meta" to "META",
    "nariño" to "NAR",
    "norte de santander" to "NTE",
    "putumayo" to "PUT",
    "quindío" to "QUA",
    "risaralda" to "RIS",
    "santander" to "SAN",
    "sucre" to "SUC",
    "tolima" to "TOL",
    "valle del cauca" to "VAL",
    "vaupés" to "VAC",
    "vichada" to "VID",
)

val ec = mapOf(
    "azuay" to "A",
    "bolívar" to "B",
    "cañar" to "C",
    "carchi" to "D",
    "chimborazo" to "E",
    "esmeraldas" to "F",
    "galápagos" to "G",
    "guayas" to "H",
    "imbabura" to "I",
    "loja" to "L",
    "manabí" to "M",
    "morona santiago" to "N",
    "napo" to "O",
    "pastaza" to "P",
    "pichincha" to "S",
    "tungurahua" to "T",
    "sucumbíos" to "U",
    "santa elena" to "V",
    "orellana" to "W",
    "santo domingo de los tsáchilas" to "X",
    "cotopaxi" to "Y",
    "el oro" to "Z",
)

val pe = mapOf(
    "amazonas" to "AM",
    "ancash" to "AN",
    "apurímac" to "AP",
    "arequipa" to "ARE",
    "ayacucho" to "AY",
    "cajamarca" to "CA",
    "cusco" to "CUZ",
    "huancavelica" to "HV",
    "huánuco" to "HU",
    "ica" to "ICA",
    "junín" to "JUN",
    "la libertad" to "LA",
    "lima" to "LIM",
    "lima metropolitana" to "LMA",
    "loreto" to "LO",
    "madre de dios" to "MO",
    "pasco" to "PAS",
    "piura" to "PI",
    "puno" to "PU",
    "san martín" to "SAC",
    "tacna" to "TAC",
    "tumbes" to "TUM",
    "ucayali" to "UC",
)

/**
 * Most values are single letters, but "DCA" and "TAA" are longer. "merida" is stored without an
 * accent even though other keys carry them, so each key must be matched exactly as written.
 */
val ve = mapOf(
    "amazonas" to "A",
    "anzoátegui" to "B",
    "apure" to "C",
    "aragua" to "D",
    "barinas" to "E",
    "bolívar" to "F",
    "carabobo" to "G",
    "cojedes" to "H",
    "delta amacuro" to "I",
    "falcón" to "J",
    "guárico" to "K",
    "lara" to "L",
    "merida" to "M",
    "miranda" to "N",
    "monagas" to "O",
    "nueva esparta" to "P",
    "portuguesa" to "R",
    "sucre" to "S",
    "táchira" to "T",
    "trujillo" to "U",
    "yaracuy" to "V",
    "zulia" to "W",
    "distrito capital" to "DCA",
    "territorio federal dependencias federales" to "TAA",
)

val uy = mapOf(
    "artigas" to "AR",
    "canelones" to "CA",
    "cerro largo" to "CL",
    "colonia" to "CO",
    "durazno" to "DU",
    "florida" to "FA",
    "flores" to "FS",
    "lavalleja" to "LA",
    "maldonado" to "MA",
    "montevideo" to "MO",
    "paysandú" to "PA",
    "río negro" to "RN",
    "rocha" to "RO",
    "salto" to "SA",
    "san josé" to "SD",
    "soriano" to "SO",
    "tacuarembó" to "TA",
    "treinta y tres" to "TE",
)

val py = mapOf(
    "alto paraguay" to "AL",
    "alto paraná" to "AM",
    "asunción" to "AR",
    "boquerón" to "BA",
    "caaguazú" to "CA",
    "caazapá" to "CE",
    "central" to "CH",
    "concepción" to "CO",
    "curuguaty" to "CU",
    "guairá" to "GU",
    "itapúa" to "IT",
    "misiones" to "MI",
    "ñeembucú" to "NE",
    "paraguarí" to "PA",
    "presidente hayes" to "PI",
    "pte. hayes" to "PY",
    "san pedro" to "SI",
    "tavapy" to "TA",
)

/**
 * Keys contain hyphens ("barima-waini"), so input written with spaces instead, such as "barima
 * waini", gives null.
 */
val guyana = mapOf(
    "barima-waini" to "BA",
    "cuyuni-mazaruni" to "CE",
    "demerara-mahaica" to "DE",
    "essequibo islands-west demerara" to "ES",
    "mahaica-berbice" to "MA",
    "pomeroon-supenaam" to "PE",
    "potaro-siparuni" to "PM",
    "region 1" to "RE",
    "east berbice-corentyne" to "EB",
    "upper demerara-berbice" to "SO",
    "upper takutu-upper essequibo" to "UT",
)
