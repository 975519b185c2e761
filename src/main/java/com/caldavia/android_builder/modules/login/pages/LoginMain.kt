/*
 * Shows a login form and redraws it from each LoginMainUI value that LoginMainVM publishes.
 * onViewCreated gets the view model, observes its ui stream into configureUI and tints the views.
 * configureUI sets the button and loader, the field errors and a snackbar. onStart calls
 * initialize, which depends on onViewCreated having already assigned viewModel. Clicks read the
 * fields into the view model or push the register and recovery screens.
 */
package com.caldavia.android_builder.modules.login.pages

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.OnClick

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Bundle key that newInstance writes the dump string under and onCreate reads it back from.
 */
private const val ARG_DUMP = "param1"

class LoginMain : EnhancedFragment() {

    @Inject
    lateinit var config: ConfigHolder

    private lateinit var viewModel: LoginMainVM

    @Inject
    lateinit var vmFactory: LoginVMFactory


    private val layoutResId: Int = R.layout.fragment_login_main
    override fun getLayoutResId(): Int {
        return layoutResId
    }

    private var dump: String? = null

    @BindView(R.id.login_root)
    lateinit var rootView: CoordinatorLayout

    @BindView(R.id.login_field_email)
    lateinit var emailField: TextInputEditText

    @BindView(R.id.login_field_box_email)
    lateinit var emailFieldBox: TextInputLayout

    @BindView(R.id.login_field_password)
    lateinit var pwdField: TextInputEditText

    @BindView(R.id.login_field_box_password)
    lateinit var pwdFieldBox: TextInputLayout

    @BindView(R.id.login_login_button)
    lateinit var loginButton: MaterialButton

    @BindView(R.id.login_register_button)
    lateinit var registerButton: MaterialButton

    @BindView(R.id.login_recover_pwd_button)
    lateinit var recoverPwdButton: MaterialButton

    @BindView(R.id.login_submit_loader)
    lateinit var submitLoader: ProgressBar

    @BindView(R.id.login_title)
    lateinit var titleLabel: TextView

    private val _disposables = CompositeDisposable()

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @param dump Parameter 1.
         * @return A new instance of fragment LoginMain.
         */
        @JvmStatic
        fun newInstance(dump: String) =
            LoginMain().apply {
                // Passing the value through fragment arguments keeps it available when the system
                // recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_DUMP, dump)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both non-null assertions throw unless the fragment was built through newInstance, since
        // a missing bundle or key yields null.
        dump = arguments!!.getString(ARG_DUMP)!!
    }

    override fun onStart() {
        super.onStart()

        // viewModel is lateinit and only assigned in onViewCreated. The fragment lifecycle runs
        // onViewCreated before onStart, so it is set by the time this runs.
        viewModel.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity lets other fragments of the same activity share this view model.
        // It also survives recreation of this fragment. activity!! throws if the fragment is
        // detached.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(LoginMainVM::class.java)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed. A new
        // view gets the latest value again on re-observation.
        viewModel.ui.observe(viewLifecycleOwner, Observer(this::configureUI))

        // Customize
        config.general.let { generalConfig ->
            val colorPrincipal = generalConfig.colorSumUp
            // Every themed view takes the same colorSumUp value from the general config.
            rootView.customizeRoot(colorPrincipal)
            emailField.customize(colorPrincipal)
            pwdField.customize(colorPrincipal)
            loginButton.customize(colorPrincipal)
            registerButton.customize(colorPrincipal)
            recoverPwdButton.customize(colorPrincipal)
            submitLoader.customize(colorPrincipal)
            titleLabel.customize(colorPrincipal)
        }

    }

    private fun configureUI(ui: LoginMainUI){
        // Buttons
        run {
            // Both views are hidden before handle is called. Visibility left by an earlier state
            // therefore carries over only if handle sets it again.
            loginButton.visibility = View.GONE
            submitLoader.visibility = View.GONE

            // Loading state
            ui.loginButtonState.handle(loginButton, submitLoader)
        }

        // The plain let, rather than ?.let, also runs for null, so a missing field error clears
        // the error on the field.
        ui.emailFieldError?.toText(resources).let { errorMsg ->
            emailField.error = errorMsg
        }
        ui.pwdFieldError?.toText(resources).let { errorMsg ->
            pwdField.error = errorMsg
        }

        // Here ?.let skips the snackbar when there is no message. A message still in the latest
        // value shows again after the view is recreated.
        ui.message?.toText(resources)?.let { res ->
            showSnackbar(res, Snackbar.LENGTH_LONG)
        }


    }

    private fun showSnackbar(text: String, lenght: Int) {
        Snackbar.make(rootView, text, lenght).show()
    }

    @OnClick(R.id.login_login_button)
    fun loginButtonClicked() {
        // The raw field text is sent as typed, without trimming.
        val submitCommand = UserCredentials(emailField.text.toString(), pwdField.text.toString())
        // The lambda pops one screen off navigationController. If there is no controller, the safe
        // call does nothing.
        viewModel.performLogin(submitCommand){ navigationController?.pop(1) }
    }

    @OnClick(R.id.login_register_button)
    fun registerClicked() {
        // Pushes the registration screen with a slide from the right. A null navigationController
        // skips navigation.
        navigationController?.navigateToFragment(LoginRegisterView.newInstance(""), FragmentAnim.RIGHT)
    }

    @OnClick(R.id.login_recover_pwd_button)
    fun recoverPwdButtonClicked() {
        navigationController?.navigateToFragment(LoginRecoverPwdView.newInstance(), FragmentAnim.RIGHT)
    }
}
