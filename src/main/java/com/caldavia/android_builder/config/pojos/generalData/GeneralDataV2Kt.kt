/*
 * Adds colorSumUp, which builds a fresh GeneralColors on every read from the dots, the colours and
 * the header title.
 */
@file:JvmName("GeneralDataV2Kt")

package com.caldavia.android_builder.config.pojos.generalData

val GeneralDataV2.colorSumUp: GeneralColors
    get() = GeneralColors(dots, colors.textColor, colors.backgroundColor, header.title)
