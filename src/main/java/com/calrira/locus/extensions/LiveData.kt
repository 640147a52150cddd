/*
 * Lifecycle-aware LiveData helpers that skip null emissions. Two of them deliver the first
 * non-null value and then detach, and one keeps delivering every non-null value.
 */
package com.calrira.locus.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, func: (T) -> Unit) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            if (value != null) {
                func(value)
                removeObserver(this)
            }
        }
    })
}

fun <T> LiveData<T>.watch(owner: LifecycleOwner, func: (T) -> Unit) =
    observe(owner, Observer {
        it?.let {
            func(it)
        }
    })

/**
 * With observeForever and no owner, the observer stays registered until a non-null value arrives.
 */
fun <T> LiveData<T>.observeOnce(func: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            if (value != null) {
                func(value)
                removeObserver(this)
            }
        }
    })
}
