/*
 * Shows the signed-in profile: the email, a masked password and a two-character avatar label, all
 * colored from the injected config. The view model is scoped to the hosting activity, and its ui
 * LiveData feeds updateUI, which also records the email last shown. onViewCreated subscribes,
 * calls safeStart and applies colors. onStart reloads the data each time the fragment becomes
 * visible. The change-password button opens the recovery screen with the recorded email.
 */
package com.caldavia.android_builder.modules.login.pages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot

import javax.inject.Inject

/**
 * Bundle key that newInstance writes the dump string under and onCreate reads it back from.
 */
private const val ARG_DUMP = "dump"

class LoginProfileView : EnhancedFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_login_profile_view

    @Inject lateinit var vmFactory: LoginVMFactory
    @Inject lateinit var config: ConfigHolder


    @BindView(R.id.login_profile_root) lateinit var rootView: ViewGroup;
    @BindView(R.id.login_profile_title) lateinit var titleLabel: TextView
    @BindView(R.id.login_profile_avatar) lateinit var avatarBox: ViewGroup;
    @BindView(R.id.login_profile_avatar_text) lateinit var avatarText: TextView
    @BindView(R.id.login_profile_email_title) lateinit var emailSectionTitle: TextView
    @BindView(R.id.login_profile_email_value) lateinit var emailLabel: TextView
    @BindView(R.id.login_profile_pwd_title) lateinit var pwdSectionTitle: TextView
    @BindView(R.id.login_profile_pwd_value) lateinit var pwdLabel: TextView

    @BindView(R.id.login_profile_change_pwd_button) lateinit var changePwdButton: Button


    lateinit var viewModel: LoginProfileVM

    /**
     * Overwritten on every UI emission, including with null, and handed to
     * LoginRecoverPwdView.newInstance on the button tap; it is null until the first emission
     * arrives.
     */
    private var lastShownEmail: String? = null

    private var dump: String? = null

    
    companion object {
        @JvmStatic
        fun newInstance(dump: String) =
                LoginProfileView().apply {
                    // Passing the value through fragment arguments lets it survive the system
                    // recreating the fragment, unlike a constructor parameter.
                    arguments = Bundle().apply {
                        putString(ARG_DUMP, dump)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dump = it.getString(ARG_DUMP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity makes the model outlive this fragment's view, and any fragment
        // of the same activity that requests LoginProfileVM gets the same instance.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(LoginProfileVM::class.java)

        // Observing with the view as owner stops UI updates once the fragment view is destroyed.
        viewModel.ui.observe(viewLifecycleOwner, Observer<LoginProfileUI> {
            updateUI(it)
        })

        viewModel.safeStart()
        customize(config.general.colorSumUp)
    }

    override fun onStart() {
        super.onStart()

        // onStart runs each time the fragment becomes visible again, for example after returning
        // from the recovery screen, while onViewCreated runs only when the view is rebuilt.
        viewModel.reloadData()
    }

    @OnClick(R.id.login_profile_change_pwd_button)
    fun changePwdButtonClicked() {
        navigationController?.navigateToFragment(LoginRecoverPwdView.newInstance(lastShownEmail), FragmentAnim.BOTTOM)
    }

    private fun updateUI(ui: LoginProfileUI) {

        // Stored before the visibility checks, so an email that later becomes null also clears
        // what the recovery screen is given.
        lastShownEmail = ui.email;

        if (ui.email != null) {
            emailLabel.visibility = View.VISIBLE
            emailSectionTitle.visibility = View.VISIBLE
            emailLabel.text = ui.email
        } else {
            emailLabel.visibility = View.GONE
            emailSectionTitle.visibility = View.GONE
        }

        if (ui.pwdLenght != null){
            pwdLabel.visibility = View.VISIBLE
            pwdSectionTitle.visibility = View.VISIBLE

            // one mask character per password character
            val chars = (0 until ui.pwdLenght).toList().map { "*" }
            // A pwdLenght of 5 yields "*****". A value of 0 yields an empty label that still stays
            // visible along with its title.
            pwdLabel.text = chars.joinToString("") { it }
        } else {
            pwdLabel.visibility = View.GONE
            pwdSectionTitle.visibility = View.GONE
        }

        avatarText.text = ui.email?.substring(0, 2)
    }

    /**
     * Each bound view is themed here one by one, so a new view added to the layout needs its own
     * line to pick up the colors.
     */
    private fun customize (colorSumUp: GeneralColors) {
        rootView.customizeRoot(colorSumUp)
        titleLabel.customize(colorSumUp)
        avatarText.customize(colorSumUp)
        emailSectionTitle.customize(colorSumUp)
        emailLabel.customize(colorSumUp)
        pwdSectionTitle.customize(colorSumUp)
        pwdLabel.customize(colorSumUp)
        changePwdButton.customize(colorSumUp)
    }

}
