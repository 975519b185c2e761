/*
 * Runs the password-change step of the login flow: it collects a code and a new password typed
 * twice, hands them to a LoginChangeVM, and draws whatever UI state that view model emits. The
 * view model is scoped to the host activity, so other fragments of that activity get the same
 * instance, and the fragment calls safeStart on it each time it starts. Each emitted state sets
 * the field errors, the snackbar, both button and loader pairs, and the email label. Submit
 * outcomes pop three or two entries off the navigation stack, and theme colours from the config
 * are applied once the view exists.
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
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

/**
 * Key that newInstance writes the dump string under and onCreate reads it back from.
 */
private const val ARG_DUMP = "dump"

class LoginChangePwdView: EnhancedFragment() {

    companion object {
        @JvmStatic
        fun newInstance(dump: String): LoginChangePwdView {

            // The value goes into the arguments bundle rather than a field, so it is still there
            // when the system recreates the fragment.
            val fragment = LoginChangePwdView()
            val args = Bundle()

            args.putString(ARG_DUMP, dump)

            fragment.arguments = args

            return fragment
        }
    }

    // Data

    private var dump: String? = null

    // Views

    @BindView(R.id.login_change_pwd_title) lateinit var titleLabel: TextView
    @BindView(R.id.login_change_pwd_email_label) lateinit var emailLabel: TextView
    @BindView(R.id.login_change_pwd_root) lateinit var rootView: ViewGroup

    @BindView(R.id.login_change_pwd_code_field) lateinit var codeField: EditText
    @BindView(R.id.login_change_pwd_code_field_box) lateinit var codeFieldBox: TextInputLayout

    @BindView(R.id.login_change_pwd_pwd_field) lateinit var pwdField: EditText
    @BindView(R.id.login_change_pwd_pwd_field_box) lateinit var pwdFieldBox: TextInputLayout

    @BindView(R.id.login_change_pwd_confirm_pwd_field) lateinit var confirmPwdField: EditText
    @BindView(R.id.login_change_pwd_confirm_pwd_field_box) lateinit var confirmPwdFieldBox: TextInputLayout

    @BindView(R.id.login_change_pwd_submit_button) lateinit var submitButton: Button
    @BindView(R.id.login_change_pwd_submit_loader) lateinit var submitLoader: ProgressBar

    @BindView(R.id.login_change_pwd_resend_code_button) lateinit var resendCodeButton: Button
    @BindView(R.id.login_change_pwd_resend_code_loader) lateinit var resendCodeLoader: ProgressBar

    // Dependencies

    @Inject lateinit var vmFactory: LoginVMFactory
    @Inject lateinit var config: ConfigHolder

    // ViewModel

    private lateinit var viewModel: LoginChangeVM

    // Lifecycle

    override fun getLayoutResId() = R.layout.fragment_login_change_pwd_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stays null when there are no arguments or the key is absent.
        dump = arguments?.getString(ARG_DUMP)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the activity as the scope, so the state outlives this fragment's view; throws if
        // the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!, vmFactory)[LoginChangeVM::class.java]

        // The observer is tied to the fragment's view lifecycle and gets UI states only while it is
        // active.
        viewModel.ui.observe(viewLifecycleOwner, Observer { ui ->
            updateUI(ui)
        })

        // Has to run after the view is created, because customize styles the bound views.
        config.general.colorSumUp.let(::customize)

    }

    override fun onStart() {
        super.onStart()

        // Called on every start, not only the first one.
        viewModel.safeStart()

    }

    // Actions

    @OnClick(R.id.login_change_pwd_submit_button)
    fun submitClicked() {

        // Raw strings are passed on unchecked; problems come back as field errors in the observed
        // UI state.
        val code = codeField.text.toString()
        val pwd = pwdField.text.toString()
        val confirmPwd = confirmPwdField.text.toString()

        // Arguments go in the order pwd, confirmPwd, code, unlike the reading order above. The
        // first callback pops three screens and the other two pop two each.
        viewModel.submit(pwd, confirmPwd, code, {
            navigationController?.pop(3)
        }, {
            navigationController?.pop(2)
        }, {
            navigationController?.pop(2)
        })

    }

    @OnClick(R.id.login_change_pwd_resend_code_button)
    fun resendCodeClicked() {

        viewModel.resendCode()

    }

    // Logic

    private fun customize(theme: GeneralColors) {
        rootView.customizeRoot(theme)
        titleLabel.customize(theme)
        emailLabel.customize(theme)

        codeField.customize(theme)
        pwdField.customize(theme)
        confirmPwdField.customize(theme)
        submitButton.customize(theme)
        submitLoader.customize(theme)
        resendCodeButton.customize(theme)
        resendCodeLoader.customize(theme)

    }

    private fun updateUI(ui: LoginChangePwdUI) {

        // Every state rewrites all fields, so a null error clears that box and a null message
        // shows no snackbar.
        showSnackbar(ui.message?.toText(resources), Snackbar.LENGTH_LONG)
        codeFieldBox.error = ui.codeFieldError?.toText(resources)
        pwdFieldBox.error = ui.pwdFieldError?.toText(resources)
        confirmPwdFieldBox.error = ui.confirmPwdFieldError?.toText(resources)

        // Each state object switches its own button and loader pair.
        ui.submitButtonState.handle(submitButton, submitLoader)
        ui.resendCodeButtonState.handle(resendCodeButton, resendCodeLoader)

        // The email is formatted into the string resource on every update.
        emailLabel.text = resources.getString(R.string.login_change_pwd_changing_email, ui.email)
    }

    // Shows the snackbar only when there is a text to show
    private fun showSnackbar(text: String?, lenght: Int) {
        text?.let { Snackbar.make(rootView, it, lenght).show() }
    }

}
