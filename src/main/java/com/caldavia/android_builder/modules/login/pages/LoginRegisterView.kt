/*
 * Shows a registration form with email, password and confirmation fields, themes it from the
 * injected configuration, and hands submission to a LoginRegisterVM shared across the host
 * activity. The view model publishes LoginRegisterUI states through LiveData, and each state
 * refreshes the field errors, an optional snackbar message and the submit button and loader. The
 * view model is fetched in onViewCreated, which runs before onStart calls safeStart. After
 * submission the back stack is popped by one or two entries, depending on which callback the view
 * model invokes.
 */
package com.caldavia.android_builder.modules.login.pages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.OnClick

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.caldavia.android_builder.utils.showSnackbarLong
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_DUMP = "dump"

class LoginRegisterView : EnhancedFragment() {

    override fun getLayoutResId() = R.layout.fragment_login_register_view

    @BindView(R.id.login_register_root) lateinit var rootView: ViewGroup
    @BindView(R.id.login_register_title) lateinit var titleLabel: TextView
    @BindView(R.id.login_register_email_field) lateinit var emailField: EditText
    @BindView(R.id.login_register_pwd_field) lateinit var pwdField: EditText
    @BindView(R.id.login_register_confirm_pwd_field) lateinit var confirmPwdField: EditText
    @BindView(R.id.login_register_email_field_box) lateinit var emailFieldBox: TextInputLayout
    @BindView(R.id.login_register_pwd_field_box) lateinit var pwdFieldBox: TextInputLayout
    @BindView(R.id.login_register_confirm_pwd_field_box) lateinit var confirmPwdFieldBox: TextInputLayout
    @BindView(R.id.login_register_submit_button) lateinit var submitButton: Button
    @BindView(R.id.login_register_submit_loader) lateinit var submitLoader: ProgressBar

    private var dump: String? = null
    private lateinit var viewModel: LoginRegisterVM

    @Inject lateinit var config: ConfigHolder
    @Inject lateinit var vmFactory: LoginVMFactory

    /**
     * The string goes into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read it again.
     */
    companion object {
        @JvmStatic
        fun newInstance(dump: String) =
            LoginRegisterView().apply {
                arguments = Bundle().apply {
                    putString(ARG_DUMP, dump)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was built without newInstance, and dump then stays
        // null.
        arguments?.let {
            dump = it.getString(ARG_DUMP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, not the fragment, so every fragment in that
        // activity asking for LoginRegisterVM gets the same instance, and it outlives this view.
        // activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(LoginRegisterVM::class.java)
        // viewLifecycleOwner stops delivery once the view is destroyed, so the bound views are
        // never touched afterwards, and a fresh observer is attached each time the view is
        // recreated.
        viewModel.ui.observe(viewLifecycleOwner, Observer { observeUI(it) })
        customize(config.general.colorSumUp)
    }

    override fun onStart() {
        super.onStart()
        // viewModel is already assigned here because onViewCreated runs before onStart. This runs
        // again every time the fragment returns to the started state.
        viewModel.safeStart()
    }

    //region UI observation and handling

    private fun observeUI(ui: LoginRegisterUI) {
        // A null error clears any error shown earlier, so each state fully replaces the previous
        // field errors.
        emailFieldBox.error = ui.emailFieldError?.toText(resources)
        pwdFieldBox.error = ui.pwdFieldError?.toText(resources)
        confirmPwdFieldBox.error = ui.pwdConfirmFieldError?.toText(resources)

        // LiveData redelivers the latest state to a new observer, so a message carried by that
        // state is shown again after the view is recreated.
        ui.message?.let {
            it.showSnackbarLong(rootView, resources)
        }

        // The button state object updates both the button and the loader itself.
        ui.submitButtonState.handle(submitButton, submitLoader)
    }

    /**
     * Applies the theme colours to every bound view, once per view creation from onViewCreated.
     */
    private fun customize(theme: GeneralColors) {
        rootView.customizeRoot(theme)
        titleLabel.customize(theme)
        emailField.customize(theme)
        pwdField.customize(theme)
        confirmPwdField.customize(theme)
        submitButton.customize(theme)
        submitLoader.customize(theme)
    }

    @OnClick(R.id.login_register_submit_button)
    fun submit() {
        // The raw text is passed on with no trimming or validation here.
        val email = emailField.text.toString()
        val pwd = pwdField.text.toString()
        val confirmPwd = confirmPwdField.text.toString()

        // The two callbacks differ only in popping one or two back-stack entries.
        // observeOn(mainThread) moves the pop onto the main thread whatever thread the view model
        // calls from, and the safe call skips navigation when no controller is present.
        viewModel.registerAndLogin(email, pwd, confirmPwd, {
            Single.just(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ -> navigationController?.pop(1) }
        }, {
            Single.just(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ -> navigationController?.pop(2) }
        })
    }

    //endregion
}
