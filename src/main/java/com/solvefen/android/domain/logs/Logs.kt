/*
 * Tag-and-message logging contract with severity methods, exception reporting, a switch for inner
 * logs, and user registration with optional extra details.
 */
package com.solvefen.android.domain.logs

interface Logs {
    fun debug(tag: String, message: String)
    fun info(tag: String, message: String)
    fun warning(tag: String, message: String)
    fun error(tag: String, message: String)
    fun error(tag: String, message: String, throwable: Throwable? = null)
    fun elevated(tag: String, message: String)
    fun logException(throwable: Throwable)
    fun enableInnerLogs(status: Boolean)
    fun registerUser(userId: String, additionalInfo: Map<String, String>? = null)
}
