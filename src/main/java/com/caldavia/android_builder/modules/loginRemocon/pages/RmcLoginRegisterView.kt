package com.caldavia.android_builder.modules.loginRemocon.pages

import com.caldavia.android_builder.utils.getSanitizedFieldValue

private const val ARG_DUMP="dump"

/**
 * Builds a new payload with every text field passed through getSanitizedFieldValue;
 * interested_sectors is copied unchanged.
 */
val RegisterPayload.sanetized get() = RegisterPayload(
    username = username.getSanitizedFieldValue()
    , email = email.getSanitizedFieldValue()
    , password = password.getSanitizedFieldValue()
    , nombre_comercial = nombre_comercial.getSanitizedFieldValue()
    , nombre_fiscal = nombre_fiscal.getSanitizedFieldValue()
    , persona_contacto = persona_contacto.getSanitizedFieldValue()
    , telefonos = telefonos.getSanitizedFieldValue()
    , provincia = provincia.getSanitizedFieldValue()
    , sector = sector.getSanitizedFieldValue()
    , si_posee_duplicadora_remocon = si_posee_duplicadora_remocon.getSanitizedFieldValue()
    , tipo_duplicadora = tipo_duplicadora.getSanitizedFieldValue()
    , numero_de_serie = numero_de_serie.getSanitizedFieldValue()
    , si_posee_otra_dupl = si_posee_otra_dupl.getSanitizedFieldValue()
    , si_consume_mas_remos = si_consume_mas_remos.getSanitizedFieldValue()
    , cuales_mas_productos = cuales_mas_productos.getSanitizedFieldValue()
    , tiempo_interes_compr = tiempo_interes_compr.getSanitizedFieldValue()
    , interested_sectors = interested_sectors
)
