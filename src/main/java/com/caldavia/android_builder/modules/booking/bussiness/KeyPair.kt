/*
 * Pairs a source key with a key derived from it; covariant in both types.
 */
package com.caldavia.android_builder.modules.booking.bussiness

data class KeyPair<out K1, out K2>(val sourceKey: K1, val derivedKey: K2)
