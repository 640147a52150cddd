/*
 * Casts read-only LiveData, SharedFlow and collection types to their mutable forms, reads the
 * replayed value of a SharedFlow, and rate-limits SharedFlow emissions by debounce or throttle.
 * The casts throw ClassCastException when the object is not really the mutable type, while the two
 * replay readers fall back to null or an empty list instead.
 */
package com.solvefen.android.essentials.ext

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

fun <T> LiveData<T>.asMutable() = this as MutableLiveData<T>

fun <T> SharedFlow<T>.asMutable() = this as MutableSharedFlow<T>

/**
 * Reads only the oldest replayed value, and gives null when the flow is not a MutableSharedFlow or
 * nothing has been replayed yet.
 */
fun <T : Any> SharedFlow<T>.value(): T? =
    (this as? MutableSharedFlow<T>)?.replayCache?.firstOrNull()

/**
 * Passes a value on only after 500 ms go by with no newer value.
 */
@OptIn(FlowPreview::class)
@Suppress("NOTHING_TO_INLINE")
inline fun <T> SharedFlow<T>.collectWithDebounce(): Flow<T> =
    debounce(500L)

// Emits at most once per waitMillis; a value arriving during the wait is posted once the wait is over,
// unless a newer value replaces it first.
fun <T> SharedFlow<T>.throttle(waitMillis: Long): Flow<T> = flow {
    // The scope lets async start the delayed post as a child, so the post is cancelled when
    // collection ends.
    coroutineScope {
        var lastEmissionMillis = 0L
        var delayPost: Deferred<Unit>? = null
        val context = coroutineContext
        val mutex = Mutex()
        collect { value ->
            mutex.withLock {
                val currentTimeMillis = SystemClock.uptimeMillis()
                val nextPostMillis = lastEmissionMillis
                // Example with waitMillis 300: a value at 1000 is emitted and sets the deadline to
                // 1300, and a value at 1100 falls inside that window, so it is scheduled to post
                // at 1300.
                if (nextPostMillis >= currentTimeMillis) {
                    delayPost?.cancel()
                    delayPost = async(Dispatchers.Default) {
                        delay(nextPostMillis - currentTimeMillis)
                        mutex.withLock {
                            // A changed deadline means another value was emitted during the delay,
                            // so this value is dropped.
                            if (nextPostMillis == lastEmissionMillis) {
                                lastEmissionMillis = SystemClock.uptimeMillis() + waitMillis
                                // The emit goes back to the collector's context because a flow may
                                // not emit from another dispatcher.
                                withContext(context) { emit(value) }
                            }
                        }
                    }
                } else {
                    lastEmissionMillis = currentTimeMillis + waitMillis
                    emit(value)
                    delayPost?.cancel()
                }
            }
        }
    }
}

/**
 * Using this on a when statement turns it into an expression, so the compiler requires every case
 * to be covered.
 */
val <T> T.exhaustive: T
    get() = this

@Suppress("NOTHING_TO_INLINE")
inline fun <T> anyNotNull(vararg elements: T): Boolean =
    elements.any { it != null }

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <T> SharedFlow<List<T>>.getValue(): List<T> =
    (this as? MutableSharedFlow<List<T>>)?.replayCache?.firstOrNull()
        ?: listOf()

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <T> List<T>.asMutable() = this as MutableList<T>

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <T : Any> Set<T>.asMutable() = this as MutableSet<T>

@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")
inline fun <K : Any, V : Any> Map<K, V>.asMutable() = this as MutableMap<K, V>
