/*
 * Models the outcome of checking registration input: either a ready RegisterPayload or per-field
 * failure reasons.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

import com.caldavia.android_builder.modules.login.bussiness.ValidationFailureReason
import com.caldavia.android_builder.modules.loginRemocon.pages.RegisterPayload

/**
 * Being sealed, a when over this result can cover Valid and Invalid exhaustively without an else
 * branch.
 */
sealed class RmcRegiterPayloadValidationResult {
    /**
     * Only this case carries data onward, and it holds a RegisterPayload rather than
     * RmcRegisterCustomerPayload.
     */
    class Valid(val payload: RegisterPayload): RmcRegiterPayloadValidationResult()
    /**
     * Every field defaults to null, so a caller sets only the fields with a
     * ValidationFailureReason.
     */
    data class Invalid(
        val username: ValidationFailureReason? = null,
        val email: ValidationFailureReason? = null,
        val password: ValidationFailureReason? = null,

        val nombre_comercial: ValidationFailureReason? = null,
        val nombre_fiscal: ValidationFailureReason? = null,
        val persona_contacto: ValidationFailureReason? = null,
        val telefonos: ValidationFailureReason? = null,
        val provincia: ValidationFailureReason? = null,
        val sector: ValidationFailureReason? = null,
        val si_posee_duplicadora_remocon: ValidationFailureReason? = null,
        val tipo_duplicadora: ValidationFailureReason? = null,
        val numero_de_serie: ValidationFailureReason? = null,
        val si_posee_otra_dupl: ValidationFailureReason? = null,
        val si_consume_mas_remos: ValidationFailureReason? = null,
        val cuales_mas_productos: ValidationFailureReason? = null,
        val tiempo_interes_compr: ValidationFailureReason? = null,
        val interested_sectors: ValidationFailureReason? = null
    ) : RmcRegiterPayloadValidationResult()
}
