/*
 * Fragment for an email and password login screen that works with a view model shared at activity
 * scope. It observes the view model's UI state to switch between the login button and the loader,
 * set field errors and show messages, and it colours its widgets from the configured color set.
 * Each onStart initializes the view model and tries auto-login. A successful auto or manual login
 * opens the fragment chosen for the menu item passed to newInstance. When the user comes back to
 * this fragment after that, it removes itself from the back stack.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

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
import com.caldavia.android_builder.config.FragmentSelector
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.utils.addDisposebag
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.caldavia.android_builder.utils.showSnackbarLong
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Bundle key that newInstance writes the next menu item under and onCreate reads it back from.
 */
private const val ARG_NEXT_ITEM = "next_item"

class RmcLoginMain : EnhancedFragment() {

    @Inject lateinit var config: ConfigHolder
    @Inject lateinit var schedulers: BaseSchedulerProvider
    @Inject lateinit var vmFactory: RmcLoginVMFactory
    @Inject lateinit var fragmentSelector: FragmentSelector

    /**
     * Set in onCreate. If the fragment was built without newInstance, the `!!` checks there throw
     * instead.
     */
    private lateinit var nextItem: MyMenuItem

    /**
     * Lazy and scoped to the host activity, so it is created on first use, in onViewCreated, and
     * is shared with anything else that asks the activity for RmcLoginMainVM.
     */
    private val viewModel: RmcLoginMainVM by lazy {
        ViewModelProviders.of(activity!!, vmFactory).get(RmcLoginMainVM::class.java)
    }

    /**
     * Once true, later onStart calls pop this fragment instead of running auto-login again. This
     * stops a returning user from being sent forward a second time.
     */
    private var hasNavigatedToNext = false

    @BindView(R.id.login_root) lateinit var rootView: CoordinatorLayout
    @BindView(R.id.login_field_email) lateinit var emailField: TextInputEditText
    @BindView(R.id.login_field_box_email) lateinit var emailFieldBox: TextInputLayout
    @BindView(R.id.login_field_password) lateinit var pwdField: TextInputEditText
    @BindView(R.id.login_field_box_password) lateinit var pwdFieldBox: TextInputLayout
    @BindView(R.id.login_login_button) lateinit var loginButton: MaterialButton
    @BindView(R.id.login_register_button) lateinit var registerButton: MaterialButton
    @BindView(R.id.login_recover_pwd_button) lateinit var recoverPwdButton: MaterialButton
    @BindView(R.id.login_submit_loader) lateinit var submitLoader: ProgressBar
    @BindView(R.id.login_title) lateinit var titleLabel: TextView

    private val _disposables = CompositeDisposable()

    override fun getLayoutResId(): Int = R.layout.fragment_login_main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the parcelable are missing.
        nextItem = arguments!!.getParcelable<MyMenuItem>(ARG_NEXT_ITEM)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so a recreated view gets one fresh observer rather than
        // piling up old ones.
        viewModel.ui.observe(viewLifecycleOwner, Observer<RmcLoginMainUI> {
            configureUI(it)
        })

        val generalData = config.general
        val colorSumUp = generalData.colorSumUp

        rootView.customizeRoot(colorSumUp)
        emailField.customize(colorSumUp)
        pwdField.customize(colorSumUp)
        loginButton.customize(colorSumUp)
        registerButton.customize(colorSumUp)
        recoverPwdButton.customize(colorSumUp)
        submitLoader.customize(colorSumUp)
        titleLabel.customize(colorSumUp)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including the start that ends up popping.
        viewModel.initialize()

        // The pop goes through the ui scheduler rather than being called directly inside onStart,
        // and its subscription is kept in _disposables.
        if(hasNavigatedToNext) {
            // Pop once to remove this fragment from the back stack

            Single.just(0)
                    .observeOn(schedulers.ui())
                    .subscribe { _ ->
                        navigationController?.pop(1)
                    }
                    .addDisposebag(_disposables)

        } else {
            // The view model decides if and when this callback runs. The callback is only what
            // happens on success.
            viewModel.autoLogin {
                navigateToNextModule()
            }
        }
    }

    private fun configureUI(ui: RmcLoginMainUI) {
        // Both views are hidden first so that loginButtonState alone decides which one shows.
        // Without this, a previous state could leave both visible.
        loginButton.visibility = View.GONE
        submitLoader.visibility = View.GONE
        ui.loginButtonState.handle(loginButton, submitLoader)

        // A null error clears any error shown earlier on the field.
        emailField.error = ui.emailFieldError?.toText(resources)
        pwdField.error = ui.pwdFieldError?.toText(resources)

        // Every delivered state that carries a message shows a snackbar again.
        ui.message?.let {
            it.showSnackbarLong(rootView, resources)
        }
    }

    private fun navigateToNextModule() {
        // Also switches onStart into the pop branch.
        hasNavigatedToNext = true //avoids double navigation on login

        val selectedFragment = fragmentSelector.select(
                nextItem,
                true
        )
        navigationController?.navigateToFragment(
                fragment = selectedFragment,
                animation = FragmentAnim.RIGHT
        )
    }

    @OnClick(R.id.login_login_button)
    fun loginButtonClicked() {
        // Field text is sent as typed, untrimmed. Empty fields give empty strings, and checking
        // them is left to performLogin.
        val credentials = RmcUserCredentials(
                email = emailField.text.toString(),
                pwd = pwdField.text.toString()
        )
        viewModel.performLogin(credentials) {
            navigateToNextModule()
        }
    }

    @OnClick(R.id.login_register_button)
    fun registerClicked() {
        // Opens the register screen with an empty string as its only argument.
        val registerFragment = RmcLoginRegisterView.newInstance("")
        navigationController?.navigateToFragment(registerFragment, FragmentAnim.RIGHT)
    }

    @OnClick(R.id.login_recover_pwd_button)
    fun recoverPwdButtonClicked() {
        val recoverFragment = RmcLoginRecoverPwdView.newInstance()
        navigationController?.navigateToFragment(recoverFragment, FragmentAnim.RIGHT)
    }

    companion object {
        /**
         * Lets Java callers call it as a plain static method on RmcLoginMain.
         */
        @JvmStatic
        fun newInstance(next: MyMenuItem) =
                RmcLoginMain().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_NEXT_ITEM, next)
                    }
                }
    }
}
