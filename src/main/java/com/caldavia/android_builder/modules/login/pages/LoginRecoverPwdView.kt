package com.caldavia.android_builder.modules.login.pages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.OnClick

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * Bundle key that newInstance writes the optional preset email under and onCreate reads it back
 * from.
 */
private const val ARG_PRESET_EMAIL = "preset_email"

class LoginRecoverPwdView : EnhancedFragment() {

    // Variables

    private var preset_email: String? = null

    // Factories

    @Inject lateinit var config: ConfigHolder
    @Inject lateinit var vmFactory: LoginVMFactory
    /**
     * Assigned in onViewCreated. onStart and the submit click both read it, and the fragment
     * lifecycle runs them after the view is created.
     */
    private lateinit var viewModel: LoginRecoverVM

    // Layout

    @LayoutRes override fun getLayoutResId(): Int = R.layout.fragment_login_recover_pwd_view
    @BindView(R.id.login_recover_root) lateinit var rootView: ViewGroup
    @BindView(R.id.login_recover_title) lateinit var titleLabel: TextView
    @BindView(R.id.login_recover_instructions) lateinit var instructionsLabel: TextView
    @BindView(R.id.login_recover_email_field_box) lateinit var emailFieldBox: TextInputLayout
    @BindView(R.id.login_recover_email_field) lateinit var emailField: EditText
    @BindView(R.id.login_recover_submit) lateinit var submitButton: Button
    @BindView(R.id.login_recover_loader) lateinit var loader: ProgressBar


    companion object {
        @JvmStatic
        fun newInstance(preset_email:String? = null) =
                LoginRecoverPwdView().apply {
                    // The key is written only when an email is given, so without one onCreate
                    // reads null and preset_email stays null.
                    arguments = Bundle().apply {
                        if (preset_email != null) {
                            putString(ARG_PRESET_EMAIL, preset_email)
                        }
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            preset_email = it.getString(ARG_PRESET_EMAIL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the host activity rather than this fragment, so every fragment of that
        // activity that asks for LoginRecoverVM gets the same instance.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(LoginRecoverVM::class.java)
        customize()
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and updateUI
        // never writes to the bound views of an earlier view.
        viewModel.recoverUI.observe(viewLifecycleOwner, Observer {
            updateUI(it)
        })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return to this fragment, so the preset email is handed
        // to the view model again each time.
        viewModel.safeStart(preset_email)
    }

    private fun customize() {
        // This local shadows the injected field, so from here on config means only its general
        // section.
        val config = config.general
        val getColorsSumUp = config.colorSumUp
        rootView.customizeRoot(getColorsSumUp)
        titleLabel.customize(getColorsSumUp)
        instructionsLabel.customize(getColorsSumUp)
        emailField.customize(getColorsSumUp)
        submitButton.customize(getColorsSumUp)
        loader.customize(getColorsSumUp)
    }

    /**
     * Both are hidden first so each state starts from the same baseline. requestButtonState.handle
     * then receives both views and decides which one becomes visible.
     */
    private fun updateUI(ui: LoginRecoverPwdUI) {
        loader.visibility = View.GONE
        submitButton.visibility = View.GONE

        // Clearing first means a state without emailFieldError also removes an error shown by an
        // earlier state.
        emailFieldBox.error = null
        ui.emailFieldError?.let {
            emailFieldBox.error = it.toText(resources)
        }

        ui.requestButtonState.handle(submitButton, loader)

        // The snackbar appears for every delivered state that carries a message, not only for the
        // first one.
        ui.message?.let {
            showSnackbar(it.toText(resources), Snackbar.LENGTH_LONG)
        }

        // The field is overwritten from ui.email on every update, so what the user typed survives
        // only if the view model echoes it back in the next state.
        emailField.setText(ui.email)
        emailField.isEnabled = ui.isEmailEditable
    }

    private fun showSnackbar(text: String, lenght: Int) {
        val snack = Snackbar.make(rootView, text, lenght)
        snack?.show()
    }

    //// Listeners

    @OnClick(R.id.login_recover_submit) fun onSubmitButtonClicked() {
        // Read at click time, so the request uses the text currently in the field even if a later
        // state rewrites it.
        val email = emailField.text.toString()
        // Navigation happens only through onSuccess, with the email as typed at click time. The
        // callback runs on the request's thread, so it hops to the main thread before navigating.
        viewModel.requestRecoverPwd(email, onSuccess = {
            Single.just(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    val next = LoginChangePwdView.newInstance("")
                    navigationController?.navigateToFragment(next, FragmentAnim.RIGHT)
                }
        })
    }
}
