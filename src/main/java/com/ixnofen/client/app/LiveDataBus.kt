/*
 * A process-wide singleton maps each key to one MutableLiveData, created on the first with call.
 * The type argument only drives an unchecked cast, so all callers of one key must agree on its
 * type.
 */
package com.ixnofen.client.app

import androidx.lifecycle.MutableLiveData

/**
 * One LiveData channel per key, shared by everyone who asks for that key.
 */
class LiveDataBus private constructor() {
    private val channels = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        channels.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>

    companion object {
        private val INSTANCE = LiveDataBus()

        fun get(): LiveDataBus = INSTANCE
    }
}
