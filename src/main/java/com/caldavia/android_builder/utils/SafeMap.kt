package com.caldavia.android_builder.utils

/**
 * Read-only map that, on lookup of a missing key, creates the value with [valGenerator] and caches it.
 */
class SafeMap<K, V>(
    val map: MutableMap<K, V> = HashMap(),
    val valGenerator: (K) -> V
): Map<K, V> by map {
    override fun get(key: K): V = map[key] ?: valGenerator(key).also { map[key] = it }
}
