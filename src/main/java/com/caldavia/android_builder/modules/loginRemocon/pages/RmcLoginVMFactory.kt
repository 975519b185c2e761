/*
 * Builds the login module's view models from one set of injected dependencies, giving each only
 * the ones its constructor takes; create returns the first match and throws
 * IllegalArgumentException for any other class.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcMainLoginEntity
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider

import dagger.Reusable

import javax.inject.Inject

@Reusable
class RmcLoginVMFactory
@Inject constructor(
    val loginEntity: RmcMainLoginEntity
    , private val config: ConfigHolder
    , val schedulers: BaseSchedulerProvider
) : ViewModelProvider.Factory{


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when{
            // isAssignableFrom passes when the requested class is this view model or one of its
            // supertypes, so branch order decides ties.
            modelClass.isAssignableFrom(RmcLoginMainVM::class.java)->
                RmcLoginMainVM(loginEntity, schedulers) as T
            modelClass.isAssignableFrom(RmcLoginRecoverVM::class.java)->
                RmcLoginRecoverVM(loginEntity, config) as T
            modelClass.isAssignableFrom(RmcLoginRegisterVM::class.java)->
                RmcLoginRegisterVM(loginEntity, schedulers, config) as T
            modelClass.isAssignableFrom(RmcLoginProfileVM::class.java)->
                RmcLoginProfileVM(loginEntity, schedulers) as T
            else-> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
