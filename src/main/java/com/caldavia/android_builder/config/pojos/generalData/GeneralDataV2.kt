/*
 * Holds the general app settings, replacing any null section with a default object in its
 * initializer, so every property is non-null after construction. The nested Key enum gives the tag
 * name of each of the four sections.
 */
package com.caldavia.android_builder.config.pojos.generalData

import android.graphics.Color

class GeneralDataV2 (
    marcablanca: Marcablanca?,
    colors: ColorConfig?,
    dots: PageIndicatorsConfig?,
    header: HeaderConfig?
){
    var marcablanca = marcablanca ?: Marcablanca(null, null)
    var colors = colors ?: ColorConfig(Color.BLACK, Color.WHITE)
    var dots = dots ?: PageIndicatorsConfig(Color.WHITE, Color.BLACK)
    var header = header ?: HeaderConfig(null, null, null, null, null, null, null)

    enum class Key(val tag: String) {
        MARCABLANCA("marcablanca"),
        COLORS("colors"),
        DOTS("dots"),
        HEADER("header")
    }
}
