/*
 * Validates user input for the login, password-change and registration forms by turning each field
 * into a StringValidationResult. validate, validateChangePwd and validateRegiterPayload each run
 * every field check first. Each then folds the results into one form-level result by returning the
 * first Invalid field in a fixed order, so a call reports a single failing field even when several
 * fail. Field checks come from shared private helpers, the String.validateEmail extension and
 * pwd_minimum_lenght in the companion file. The class holds no state, so the one injected
 * singleton can serve every caller.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

import com.caldavia.android_builder.modules.login.bussiness.StringValidationResult
import com.caldavia.android_builder.modules.login.bussiness.ValidationFailureReason
import com.caldavia.android_builder.modules.loginRemocon.pages.RegisterPayload
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RmcLoginValidator @Inject constructor() {

    /**
     * Email is checked before password, so when both fail only the email reason comes back and the
     * password reason is dropped.
     */
    fun validate(credentials: RmcUserCredentials): RmcUserCredentialsValidationResult {
        val emailValidationResult = validateEmail(credentials.email)
        val pwdValidationResult = validatePwd(credentials.pwd)

        return when {
            emailValidationResult is StringValidationResult.Invalid ->
                RmcUserCredentialsValidationResult.Invalid(
                    email = emailValidationResult.reason
                )
            pwdValidationResult is StringValidationResult.Invalid ->
                RmcUserCredentialsValidationResult.Invalid(
                    pwd = pwdValidationResult.reason
                )
            else ->
                RmcUserCredentialsValidationResult.Valid(credentials)
        }
    }

    /**
     * Only length is checked, so an empty password gets TooShort(minimum = 4) rather than
     * MissingCompulsoryField. For example, "abc" has length 3 < 4 and fails, while "abcd" passes.
     */
    private fun validatePwd(pwd: String) =
        if (pwd.length < pwd_minimum_lenght) {
            StringValidationResult.Invalid(
                ValidationFailureReason.TooShort(
                    minimum = pwd_minimum_lenght
                )
            )
        } else {
            StringValidationResult.Valid(pwd)
        }

    /**
     * The code is checked first, then password length, then the confirmation match. A mismatch is
     * therefore reported only once both the code and the password pass. Each reason sits in one of
     * Invalid's three positional slots: the first for password, the second for mismatch and the
     * third for code.
     */
    fun validateChangePwd(changePwdPayload: RmcChangePwdPayload): RmcChangePwdValidationResult {
        val pwdValidationResult = validatePwd(changePwdPayload.pwd)
        val codeValidationResult = validateChangePwdCode(changePwdPayload.code)

        return when {
            codeValidationResult is StringValidationResult.Invalid ->
                RmcChangePwdValidationResult.Invalid(
                    null, null, codeValidationResult.reason
                )
            pwdValidationResult is StringValidationResult.Invalid ->
                RmcChangePwdValidationResult.Invalid(
                    pwdValidationResult.reason, null, null
                )
            // The comparison is exact and case-sensitive, so "Abcd" against "abcd" is a mismatch.
            // Valid carries only the new password, not the code.
            changePwdPayload.pwd != changePwdPayload.pwdConfirm -> RmcChangePwdValidationResult.Invalid(
                null, ValidationFailureReason.PwdMismatch(), null
            )
            else -> RmcChangePwdValidationResult.Valid(changePwdPayload.pwd)
        }
    }


    /**
     * A code needs only to be non-empty; no length or format rule applies.
     */
    private fun validateChangePwdCode(code: String) = validateNotnull(code)


    /**
     * Every field is validated before the when below, which then returns the first failure in its
     * branch order, starting with username.
     */
    fun validateRegiterPayload(payload: RegisterPayload): RmcRegiterPayloadValidationResult {
        val name_validation = validateNotnull(payload.username )
        val email_validation = payload.email.validateEmail()
        // This uses validateLength rather than validatePwd, so an empty password reports
        // MissingCompulsoryField here and "ab" reports TooShort(4).
        val pwd_validation = validateLength(payload.password ,pwd_minimum_lenght)
        val nombre_comercial_validation = validateNotnull(payload.nombre_comercial )
        val nombre_fiscal_validation = validateNotnull(payload.nombre_fiscal )
        val persona_contacto_validation = validateNotnull(payload.persona_contacto )
        val telefonos_validation = validateNotnull(payload.telefonos )
        val provincia_validation = validateNotnull(payload.provincia )
        val sector_validation = validateNotnull(payload.sector )
        val si_posee_duplicadora_remocon_validation = validateNotnull(payload.si_posee_duplicadora_remocon )

        // Duplicator details are only compulsory when the user owns one
        val shouldValUplica = payload.si_posee_duplicadora_remocon.equals("si",ignoreCase = true)
        // Because equals ignores case, "SI" also counts as yes. "sí" or "yes" do not, and then the
        // field passes as is, even when empty.
        val tipo_duplicadora_validation = if (shouldValUplica)
            validateNotnull(payload.tipo_duplicadora )
        else
            StringValidationResult.Valid(payload.tipo_duplicadora)


        val numero_de_serie_validation = if (shouldValUplica)
            validateNotnull(payload.numero_de_serie )
        else
            StringValidationResult.Valid(payload.numero_de_serie)


        val si_posee_otra_dupl_validation = validateNotnull(payload.si_posee_otra_dupl )
        val si_consume_mas_remos_validation = validateNotnull(payload.si_consume_mas_remos )

        // Like the duplicator fields, cuales_mas_productos is compulsory only when
        // si_consume_mas_remos equals "si", ignoring case.
        val shouldValProduct = payload.si_consume_mas_remos.equals("si",ignoreCase = true)
        val cuales_mas_productos_validation = if (shouldValProduct)
            validateNotnull(payload.cuales_mas_productos)
        else
            StringValidationResult.Valid(payload.cuales_mas_productos)

        val tiempo_interes_compr_validation = validateNotnull(payload.tiempo_interes_compr )
        val interested_sectors_validation = validateNotnull(payload.interested_sectors)


        // Branch order sets which error the user sees first. A new field needs both a check above
        // and a branch here, or its failure never surfaces.
        return when {
            name_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    username = name_validation.reason
                )
            email_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    email = email_validation.reason
                )
            pwd_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    password = pwd_validation.reason
                )
            nombre_comercial_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    nombre_comercial = nombre_comercial_validation.reason
                )
            nombre_fiscal_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    nombre_fiscal = nombre_fiscal_validation.reason
                )
            persona_contacto_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    persona_contacto = persona_contacto_validation.reason
                )
            telefonos_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    telefonos = telefonos_validation.reason
                )
            provincia_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    provincia = provincia_validation.reason
                )
            sector_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    sector = sector_validation.reason
                )
            si_posee_duplicadora_remocon_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    si_posee_duplicadora_remocon  = si_posee_duplicadora_remocon_validation.reason
                )
            tipo_duplicadora_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    tipo_duplicadora  = tipo_duplicadora_validation.reason
                )
            numero_de_serie_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    numero_de_serie  = numero_de_serie_validation.reason
                )
            si_posee_otra_dupl_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    si_posee_otra_dupl  = si_posee_otra_dupl_validation.reason
                )

            si_consume_mas_remos_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    si_consume_mas_remos  = si_consume_mas_remos_validation.reason
                )

            cuales_mas_productos_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    cuales_mas_productos  = cuales_mas_productos_validation.reason
                )

            tiempo_interes_compr_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    tiempo_interes_compr  = tiempo_interes_compr_validation.reason
                )

            interested_sectors_validation is StringValidationResult.Invalid ->
                RmcRegiterPayloadValidationResult.Invalid(
                    interested_sectors  = interested_sectors_validation.reason
                )


            else ->
                RmcRegiterPayloadValidationResult.Valid(payload)
        }
    }

    /**
     * Emptiness is tested before length so that an empty value reports a missing field rather than
     * TooShort. With chars_minium 4, "abc" fails as TooShort and "abcd" passes.
     */
    private fun validateLength(value:String ,chars_minium:Int): StringValidationResult {
        return if (value.isEmpty())
            StringValidationResult.Invalid(ValidationFailureReason.MissingCompulsoryField())
        else {
            if (value.length < chars_minium)
                StringValidationResult.Invalid(ValidationFailureReason.TooShort(minimum = chars_minium))
            else
                StringValidationResult.Valid(value)
        }

    }

    /**
     * Only the empty string is rejected; whitespace such as " " counts as filled in.
     */
    private fun validateNotnull(value:String): StringValidationResult {
        return if (value.isEmpty())
            StringValidationResult.Invalid(ValidationFailureReason.MissingCompulsoryField())
        else
            StringValidationResult.Valid(value)
    }



    /**
     * Delegates to the String.validateEmail extension so callers holding the validator can check
     * an email on its own.
     */
    fun validateEmail(email: String): StringValidationResult = email.validateEmail()

}
