/*
 * A fragment where the user submits an email to request password recovery. It reads an optional
 * preset email from its arguments in onCreate, gets the view model in onViewCreated, and redraws
 * from every RmcLoginRecoverPwdUI the view model emits. onStart hands the preset email to the view
 * model. Submitting sends the typed email, and the fragment pops itself off the navigation stack
 * once the view model invokes the success callback.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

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
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

import io.reactivex.Single

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_PRESET_EMAIL = "preset_email"

class RmcLoginRecoverPwdView : EnhancedFragment() {

    /**
     * Scoped to the activity, not the fragment, so its state outlives this fragment's view.
     */
    private lateinit var viewModel: RmcLoginRecoverVM
    /**
     * Stays null when no preset email was passed.
     */
    private var preset_email:String? = null

    @BindView(R.id.login_recover_root) lateinit var rootView: ViewGroup
    @BindView(R.id.login_recover_title) lateinit var titleLabel: TextView
    @BindView(R.id.login_recover_instructions) lateinit var instructionsLabel: TextView
    @BindView(R.id.login_recover_email_field_box) lateinit var emailFieldBox: TextInputLayout
    @BindView(R.id.login_recover_email_field) lateinit var emailField: EditText
    @BindView(R.id.login_recover_submit) lateinit var submitButton: Button
    @BindView(R.id.login_recover_loader) lateinit var loader: ProgressBar

    @Inject lateinit var vmFactory: RmcLoginVMFactory
    @Inject lateinit var schedulers: BaseSchedulerProvider
    @Inject lateinit var config: ConfigHolder

    override fun getLayoutResId() = R.layout.fragment_login_recover_pwd_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle to vars
        arguments?.let {
            preset_email = it.getString(ARG_PRESET_EMAIL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Set vm
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(RmcLoginRecoverVM::class.java)

        // Init config and views
        customize()

        // Setup observation
        viewModel.recoverUI.observe(viewLifecycleOwner, Observer { updateUI(it) })
    }

    override fun onStart() {
        super.onStart()

        // Pass the preset email (null if none was given)
        viewModel.safeStart(preset_email)
    }

    private fun customize() {
        val colorSumUp = config.general.colorSumUp
        rootView.customizeRoot(colorSumUp)
        titleLabel.customize(colorSumUp)
        instructionsLabel.customize(colorSumUp)
        emailField.customize(colorSumUp)
        submitButton.customize(colorSumUp)
        loader.customize(colorSumUp)
    }

    private fun updateUI(ui: RmcLoginRecoverPwdUI) {

        // initial setup
        loader.visibility = View.GONE // hide loader
        submitButton.visibility = View.GONE // hide submit button

        // Error on fields
        emailFieldBox.error = null
        if (ui.emailFieldError != null) {
            emailFieldBox.error = ui.emailFieldError.toText(resources)
        }

        // Button state
        ui.requestButtonState.handle(submitButton, loader)

        // Show message if available
        if (ui.message != null) {
            // Shown for each emitted state whose message is non-null.
            showSnackbar(ui.message.toText(resources), Snackbar.LENGTH_LONG)
        }

        // Setup UI
        emailField.setText(ui.email)
        emailField.isEnabled = ui.isEmailEditable
    }

    private fun showSnackbar(text: String, lenght: Int) {
        Snackbar.make(rootView, text, lenght).show()
    }

    @OnClick(R.id.login_recover_submit)
    fun onSubmitButtonClicked() {
        val emailText: String = emailField.text.toString()

        // The lambda is the success callback; Single.just(0).observeOn(ui) runs the pop on the UI
        // scheduler, whichever thread invokes the callback.
        viewModel.requestRecoverPwd(emailText) {
            Single.just(0)
                .observeOn(schedulers.ui())
                .subscribe { _ ->
                    navigationController?.pop()
                }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(preset_email: String? = null): RmcLoginRecoverPwdView {
            val fragment = RmcLoginRecoverPwdView()
            val args = Bundle()
            // A null email leaves the key out, and onCreate's getString then yields null.
            if(preset_email != null)
                args.putString(ARG_PRESET_EMAIL, preset_email)

            // Set even when empty, so arguments is non-null in onCreate.
            fragment.arguments = args
            return fragment
        }
    }
}
