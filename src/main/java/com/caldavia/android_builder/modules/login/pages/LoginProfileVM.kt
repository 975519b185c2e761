/*
 * Builds LoginProfileUI state for the profile screen from the last value of the entity's login
 * stream. safeStart posts a loading state through _initializer. reloadData reads
 * loginEntity.login.getLastValue() and posts the user's email with loading turned off. Only a
 * DT.Ok last value is accepted; any other value is logged and thrown.
 */
package com.caldavia.android_builder.modules.login.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.apiAccessorsOld.OnceCaller
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller
import io.reactivex.disposables.CompositeDisposable

class LoginProfileVM constructor(
    private val loginEntity: MainLoginEntity,
    private val schedulers: BaseSchedulerProvider
): ViewModel(){

    private val _mainDisposables = CompositeDisposable()
    private val _ui = MutableLiveData<LoginProfileUI>()
    val ui: LiveData<LoginProfileUI> get() = _ui
    /**
     * Falls back to a default LoginProfileUI, which is loading with no data, when nothing has been
     * posted yet.
     */
    private val lastUI get() = _ui.value?: LoginProfileUI()


    private val _initializer: OnceCaller<Unit> by onceCaller { _: Unit ->
        _ui.postValue(LoginProfileUI(isLoading = true))
    }
    fun safeStart() {
        _initializer.call(Unit)
    }

    fun reloadData() {
        reloadDataWorker()
    }

    override fun onCleared() {
       super.onCleared()
       _mainDisposables.clear()
    }

    private fun reloadDataWorker() {

        // Any value other than DT.Ok, such as an ongoing or failed login, is logged through
        // withLog and then thrown as a RuntimeException.
        val data = when(val lastValue = loginEntity.login.getLastValue()) {
            is DT.Ok -> lastValue.data
            else -> throw RuntimeException("Invalid condition. User must be logged to access loginProfile").withLog
        }
        // Each successful reload also clears permanentMessage.
        _ui.postValue(lastUI.copy(
            email = data.email,
            pwdLenght=10,
            isLoading = false,
            permanentMessage = null
        ))

    }
}
