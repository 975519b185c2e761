/*
 * Two-case result of an operation, with data on success or a value of type E on failure.
 */
package com.caldavia.android_builder.modules.global

/**
 *  To define the different results of an operation
 */

sealed class OP<T,E> {
    class Success<T,E>(val data: T): OP<T,E>() {
        override val dt : DT<T,E> get() = DT.Ok(data)
    }
    class Error<T,E>(val error: E): OP<T,E>() {
        override val dt : DT<T,E> get() = DT.Error(error)
    }

    val isError: Boolean get() = this is Error

    val isSuccess: Boolean get() = this is Success

    /**
     * Success maps to DT.Ok and Error maps to DT.Error.
     */
    abstract val dt : DT<T,E>




    /**
     * Success returns the transformer's own result. Error skips the transformer and re-wraps the
     * same error under V2.
     */
    fun <P2, V2> transform(payload: P2, valueTranformer: (P2, T) -> OP<V2, E>) : OP<V2, E> =
            when(this) {
                is Success -> valueTranformer(payload, data)
                is Error -> OP.Error(error)
    }
}
