package com.caldavia.android_builder.utils.apiController

/**
 * Hands out a controller for each payload, and callRequest on that controller runs the request.
 */
interface ApiController <P, V, E>{
    fun payload(payload: P): PayloadedApiController<P, V, E>

    /**
     * Decides when callRequest returns the stored value instead of starting a new call.
     */
    enum class UpdateMode{
        /**
         * No importa el valor, se realiza la llamada incluso si el valor actual es ongoing
         * */
            ALWAYS,
        /**
         * Si se obtuvo algun valor se devuelve, ya sea error o ok
         * */
            IF_NO_DATA,

        /**
         * Si se recibió algun valor OP o algun error se vuelve a actualizar, solamente si el valor
         * fué ok, se recibe ese valor y no se realiza ninguna llamada
         * */
            IF_NO_SUCCESS_DATA
    }

    /**
     * Decides what a call does when another one for the same payload is still running.
     */
    enum class ConcurrencyMode{
        /**
         * Si ya hay una operación en curso la cancela y realiza una nueva
         * */
        ABORT_PREVIUS,
        /**
         * Si ya hay una operación en curso, se suscribe al final de la misma esperando el valor de
         * su OP.
         * */
        SUBSCRIBE_TO_PREVIUS
    }
}
