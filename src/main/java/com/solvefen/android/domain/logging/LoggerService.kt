/*
 * Writes log entries through android.util.Log under one tag, which defaults to "SolveFen". Each
 * level shortcut maps to a Log priority constant and funnels into one of three log overloads:
 * message only, throwable only, or both. tag returns a new logger and leaves this one's tag
 * unchanged. initialize does nothing.
 */
package com.solvefen.android.domain.logging

import android.util.Log

/**
 * ILoggerService over android.util.Log. tag returns a logger writing under that tag.
 */
class LoggerService(private val tag: String = "SolveFen") : ILoggerService {

    override fun tag(tag: String): ILoggerService = LoggerService(tag)

    override fun log(priority: Int, message: String, vararg args: Any) {
        // String.format runs only when args are given. For example, "speed %d" with 42 logs "speed
        // 42", while a bare message with a stray % is printed as is rather than passed through
        // format, which could throw.
        Log.println(priority, tag, if (args.isEmpty()) message else message.format(*args))
    }

    override fun log(priority: Int, t: Throwable) {
        Log.println(priority, tag, Log.getStackTraceString(t))
    }

    override fun log(priority: Int, t: Throwable, message: String, vararg args: Any) {
        // Formats the message first and appends the stack trace after a newline. It then calls the
        // message-only overload with no args, so the combined text, stack trace included, is not
        // formatted a second time.
        log(priority, (if (args.isEmpty()) message else message.format(*args)) + "\n" + Log.getStackTraceString(t))
    }

    override fun d(message: String, vararg args: Any) = log(Log.DEBUG, message, *args)
    override fun d(t: Throwable) = log(Log.DEBUG, t)
    override fun d(t: Throwable, message: String, vararg args: Any) = log(Log.DEBUG, t, message, *args)
    override fun e(message: String, vararg args: Any) = log(Log.ERROR, message, *args)
    override fun e(t: Throwable) = log(Log.ERROR, t)
    override fun e(t: Throwable, message: String, vararg args: Any) = log(Log.ERROR, t, message, *args)
    override fun i(message: String, vararg args: Any) = log(Log.INFO, message, *args)
    override fun i(t: Throwable) = log(Log.INFO, t)
    override fun i(t: Throwable, message: String, vararg args: Any) = log(Log.INFO, t, message, *args)
    override fun v(message: String, vararg args: Any) = log(Log.VERBOSE, message, *args)
    override fun v(t: Throwable) = log(Log.VERBOSE, t)
    override fun v(t: Throwable, message: String, vararg args: Any) = log(Log.VERBOSE, t, message, *args)
    override fun w(message: String, vararg args: Any) = log(Log.WARN, message, *args)
    override fun w(t: Throwable) = log(Log.WARN, t)
    override fun w(t: Throwable, message: String, vararg args: Any) = log(Log.WARN, t, message, *args)
    override fun wtf(message: String, vararg args: Any) = log(Log.ASSERT, message, *args)
    override fun wtf(t: Throwable) = log(Log.ASSERT, t)
    override fun wtf(t: Throwable, message: String, vararg args: Any) = log(Log.ASSERT, t, message, *args)

    override fun initialize() {}
}
