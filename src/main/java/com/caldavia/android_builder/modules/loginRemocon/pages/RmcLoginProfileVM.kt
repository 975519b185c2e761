/*
 * Holds the login profile screen state as LiveData of LoginProfileUI. safeStart runs the lazily
 * built OnceCaller initializer, which posts a loading state. reloadData reads the last login value
 * from the entity and posts a copy of the current state built from the user's email and fixed
 * values. A login value that is not DT.Ok is logged and thrown.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcMainLoginEntity
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcAppUser
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.apiAccessorsOld.OnceCaller
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class RmcLoginProfileVM(private val loginEntity: RmcMainLoginEntity,
                        private val schedulers: BaseSchedulerProvider) : ViewModel()
{
    //RxSubscriptions
    private val _mainDisposables = CompositeDisposable()

    //Observable fields
    private val _ui = MutableLiveData<LoginProfileUI>()
    val ui: LiveData<LoginProfileUI>
        get() = _ui

    fun safeStart()
    {
        _initializer.call(Unit)
    }

    fun reloadData()
    {
        reloadDataWorker()
    }

    override fun onCleared()
    {
        super.onCleared()
        _mainDisposables.clear()
    }

    private fun reloadDataWorker()
    {
        // Any login value other than DT.Ok, including none yet, throws here, so this must only be
        // called once a login has succeeded.
        val user = (loginEntity.login.getLastValue() as? DT.Ok<RmcAppUser, *>)?.data
            ?: throw RuntimeException("Invalid condition. User must be logged to access loginProfile").withLog

        // postValue is delivered later on the main thread, so lastUI may not yet reflect a value
        // posted just before.
        _ui.postValue(lastUI.copy(user.email, 10, false, null))
    }

    private val _initializer: OnceCaller<Unit> by onceCaller {
        //Initialize
        _ui.postValue(LoginProfileUI(isLoading = true))
    }

    //Helpers
    private val lastUI get() = _ui.value ?: LoginProfileUI()
}

/**
 * Logs the throwable through Timber and returns the same instance, so it can be thrown inline.
 */
private val Throwable.withLog: Throwable
    get()
    {
        Timber.e(this)
        return this
    }
