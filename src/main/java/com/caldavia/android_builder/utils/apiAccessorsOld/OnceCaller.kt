/*
 * Runs worker on the first call, then only when the key differs from the previous key.
 */
package com.caldavia.android_builder.utils.apiAccessorsOld

class OnceCaller<K> (val worker: (K) -> Unit) {
    private var lastKey: K? = null
    private var isFirstRun = true

    fun call(newKey: K) {
        if (lastKey != newKey || isFirstRun) {
            isFirstRun = false
            lastKey = newKey
            worker(newKey)
        }
    }
}
