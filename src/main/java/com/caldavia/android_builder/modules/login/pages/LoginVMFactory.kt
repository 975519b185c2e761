/*
 * Builds the login module's view models for ViewModelProviders, giving each one the injected login
 * entity, configuration and scheduler provider it takes. Dagger supplies the dependencies, and
 * @Reusable lets it reuse one factory instance.
 */
package com.caldavia.android_builder.modules.login.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider

import dagger.Reusable

import javax.inject.Inject

@Reusable
class LoginVMFactory
    @Inject constructor(
        val loginEntity: MainLoginEntity,
        private val config: ConfigHolder,
        val schedulers: BaseSchedulerProvider
    ) : ViewModelProvider.Factory {

    // Branches are tried in order, and the first view model class assignable to modelClass wins. A
    // requested supertype shared by several of these view models therefore yields the earliest one
    // listed, and any other class throws IllegalArgumentException.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vm =
            if (modelClass.isAssignableFrom(LoginMainVM::class.java))
                LoginMainVM(loginEntity, schedulers)
            else if (modelClass.isAssignableFrom(LoginRecoverVM::class.java))
                LoginRecoverVM(loginEntity, config)
            else if (modelClass.isAssignableFrom(LoginChangeVM::class.java))
                LoginChangeVM(loginEntity, config, schedulers)
            else if (modelClass.isAssignableFrom(LoginRegisterVM::class.java))
                LoginRegisterVM(loginEntity, schedulers, config)
            else if (modelClass.isAssignableFrom(LoginProfileVM::class.java))
                LoginProfileVM(loginEntity, schedulers)
            else throw IllegalArgumentException("Unknown ViewModel class")

        // Type erasure makes the cast unchecked, but the chosen branch has already confirmed that
        // its class is assignable to modelClass.
        @Suppress("UNCHECKED_CAST")
        return vm as T
    }
}
