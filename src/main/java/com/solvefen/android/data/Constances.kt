/*
 * Asset file names for per-country city lists, plus one numeric setting for weather updates.
 */
package com.solvefen.android.data

/**
 * Each name follows cities-app-xx.json with a lowercase two-letter country code. CA, US and MX
 * come first, then South American codes, then European ones with MA among them.
 */
const val CA_JSON = "cities-app-ca.json"
const val US_JSON = "cities-app-us.json"
const val MX_JSON = "cities-app-mx.json"
const val AR_JSON = "cities-app-ar.json"
const val BO_JSON = "cities-app-bo.json"
const val BR_JSON = "cities-app-br.json"
const val CL_JSON = "cities-app-cl.json"
const val CO_JSON = "cities-app-co.json"
const val EC_JSON = "cities-app-ec.json"
const val PE_JSON = "cities-app-pe.json"
const val PY_JSON = "cities-app-py.json"
const val UY_JSON = "cities-app-uy.json"
const val VE_JSON = "cities-app-ve.json"
const val AT_JSON = "cities-app-at.json"
const val BE_JSON = "cities-app-be.json"
const val CH_JSON = "cities-app-ch.json"
const val DE_JSON = "cities-app-de.json"
const val DK_JSON = "cities-app-dk.json"
const val ES_JSON = "cities-app-es.json"
const val FI_JSON = "cities-app-fi.json"
const val FR_JSON = "cities-app-fr.json"
const val IT_JSON = "cities-app-it.json"
const val LI_JSON = "cities-app-li.json"
const val LU_JSON = "cities-app-lu.json"
const val MA_JSON = "cities-app-ma.json"
const val NL_JSON = "cities-app-nl.json"
const val NO_JSON = "cities-app-no.json"
const val PT_JSON = "cities-app-pt.json"
const val SE_JSON = "cities-app-se.json"
/**
 * The constant is named UK but points at the gb file.
 */
const val UK_JSON = "cities-app-gb.json"
const val PL_JSON = "cities-app-pl.json"
const val UA_JSON = "cities-app-ua.json"
const val GR_JSON = "cities-app-gr.json"

/**
 * Set to one day, and separate from the file names above.
 */
const val UPDATE_WEATHER_DAY_COUNT = 1
