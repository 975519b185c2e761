/*
 * Holds the fields sent to register a new login, each as a plain String. The op value is fixed for
 * every instance rather than being passed in.
 */
package com.caldavia.android_builder.modules.loginRemocon.data

data class RmcLgnRegisterRequest (
	val username: String,
	val email: String,
	val password: String,
	val nombre_comercial: String,
	val nombre_fiscal: String,
	val persona_contacto: String,
	val telefonos: String,
	val provincia: String,
	val sector: String,
	val si_posee_duplicadora_remocon: String,
	val tipo_duplicadora: String,
	val numero_de_serie: String,
	val si_posee_otra_dupl: String,
	val si_consume_mas_remos: String,
	val cuales_mas_productos: String,
	val tiempo_interes_compr: String,
	val interested_sectors: String
) {
	/**
	 * Declared in the body rather than the constructor, so it is left out of the generated equals,
	 * hashCode, toString and copy, and every instance has the same value.
	 */
	val op: String = "insertarLogin"
}
