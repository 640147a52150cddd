package com.solvefen.android.domain.util

import com.solvefen.android.domain.model.ErrorResponse

/**
 * The outcome of a call: Success carries its data, Error the throwable that stopped it.
 */
sealed class RequestResult<out R> {
    /** errorResponse and errorCode come from an HTTP error reply when there is one. */
    data class Success<out T>(val data: T) : RequestResult<T>()
    data class Error(
        val exception: Throwable,
        val errorResponse: ErrorResponse? = null,
        val errorCode: String? = null
    ) : RequestResult<Nothing>()

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
    }
}

/** True for a Success. */
val RequestResult<*>.succeeded: Boolean
    get() = this is RequestResult.Success

/** The data of a Success, else null. */
val <T> RequestResult<T>.data: T?
    get() = (this as? RequestResult.Success)?.data

/** The throwable of an Error, else null. */
val RequestResult<*>.error: Throwable?
    get() = (this as? RequestResult.Error)?.exception

@JvmName("succeededOf")
fun RequestResult<*>.getSucceeded(): Boolean = succeeded

@JvmName("dataOf")
fun <T> RequestResult<T>.getData(): T? = data

@JvmName("errorOf")
fun RequestResult<*>.getError(): Throwable? = error

@JvmName("dataOfResult")
fun <T> getData(result: RequestResult<T>): T? = result.data
