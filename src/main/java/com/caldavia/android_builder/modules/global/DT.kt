package com.caldavia.android_builder.modules.global

/**
 * @property Ongoing: The call has been sent to the server and the interface should notify the user of that
 *
 * @property NoData: The call has been allowed and it is immediately resolved as the values are already available
 *
 * @property Error: The call has been sent and returned with an error
 *
 * @property Ok:  The call has been sent and returned with a success
 *
 */
sealed class DT<T, E>{

    class Ongoing<T,E>: DT<T,E>() {
        fun <V2> simpleTransform() : DT<V2,E> = Ongoing()
    }

    class NoData<T,E>: DT<T,E>() {
        fun <V2> simpleTranform(): DT<V2, E> = NoData()
    }

    class Error<T,E>(val error: E): DT<T,E>() {
        fun <V2> simpleTransform() : DT<V2,E> = Error(error)
    }

    class Ok<T,E>(val data: T): DT<T,E>()

    /**
     * Only Ok calls valueTransformer. Ongoing, NoData and Error pass through with just the value
     * type changed, and Error keeps the same error object.
     */
    fun <P2, V2> transform(payload: P2, valueTransformer: (P2, T) -> OP<V2, E>) : DT<V2, E> =
            when(this) {
                is Ongoing -> this.simpleTransform()
                is NoData -> this.simpleTranform()
                is Error -> this.simpleTransform()
                is Ok -> valueTransformer(payload, data).dt
            }

    fun isOngoing() = this is Ongoing

    fun isNoData() = this is NoData

    fun isError() = this is Error

    fun isOk() = this is Ok

    /**
     * A null result does not prove the state isn't Ok, since an Ok may itself carry null data when
     * T is nullable.
     */
    fun getDataOrNull() =
            when (this) {
                is Ok -> this.data
                else -> null
            }

    fun getErrorOrNull() =
            when (this) {
                is Error -> this.error
                else -> null
            }




    /**
     * Must be checked before reading toOP, because only Error and Ok have an OP counterpart.
     */
    val canBeCastToOP : Boolean get() =
            when(this) {
                is Ongoing,
                is NoData -> false
                is Error,
                is Ok -> true
            }




    /**
     * Throws IllegalArgumentException for Ongoing and NoData.
     */
    val toOP : OP<T,E> get() =
            when(this) {
                is Ongoing,
                is NoData -> throw IllegalArgumentException("$this cannot be cast to OP")

                is Error -> OP.Error(this.error)
                is Ok -> OP.Success(this.data)
            }



}
