/*
 * Groups indicator and app bar settings with two packed ARGB colour ints into one immutable value.
 */
package com.caldavia.android_builder.config.pojos.generalData

import androidx.annotation.ColorInt

data class GeneralColors(
    val pageIndicator: PageIndicatorsConfig,
    @ColorInt val textColor: Int,
    @ColorInt val backgroundColor: Int,
    val appBar : TitleConfig
)
