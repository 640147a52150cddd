/*
 * Logging contract whose method families each accept a message with vararg arguments, a throwable,
 * or a throwable plus a message; the log family also takes an integer priority.
 */
package com.solvefen.android.domain.logging

interface ILoggerService {
    /**
     * Returns an ILoggerService, so a logging call can be chained directly after it.
     */
    fun tag(tag: String): ILoggerService
    fun log(priority: Int, message: String, vararg args: Any)
    fun log(priority: Int, t: Throwable)
    fun log(priority: Int, t: Throwable, message: String, vararg args: Any)
    fun d(message: String, vararg args: Any)
    fun d(t: Throwable)
    fun d(t: Throwable, message: String, vararg args: Any)
    fun e(message: String, vararg args: Any)
    fun e(t: Throwable)
    fun e(t: Throwable, message: String, vararg args: Any)

    fun i(message: String, vararg args: Any)
    fun i(t: Throwable)
    fun i(t: Throwable, message: String, vararg args: Any)

    fun v(message: String, vararg args: Any)
    fun v(t: Throwable)
    fun v(t: Throwable, message: String, vararg args: Any)

    fun w(message: String, vararg args: Any)
    fun w(t: Throwable)
    fun w(t: Throwable, message: String, vararg args: Any)

    fun wtf(message: String, vararg args: Any)
    fun wtf(t: Throwable)
    fun wtf(t: Throwable, message: String, vararg args: Any)

    fun initialize()
}
