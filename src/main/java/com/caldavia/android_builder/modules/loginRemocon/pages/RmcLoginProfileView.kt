/*
 * Shows the logged-in user's profile in a fragment. onViewCreated takes the view model from the
 * hosting activity, observes its ui state and triggers its initializer. It also applies the
 * configured colors. Each onStart asks the view model to reload, and every emitted state is drawn
 * by updateUI. The change-password button opens the recover screen, prefilled with the last email
 * drawn.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.view.isVisible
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

private const val ARG_DUMP = "dump"

class RmcLoginProfileView : EnhancedFragment()
{
    override fun getLayoutResId() = R.layout.fragment_login_profile_view

    @Inject lateinit var vmFactory: RmcLoginVMFactory
    @Inject lateinit var config: ConfigHolder

    lateinit var viewModel: RmcLoginProfileVM

    //Local vars
    private var dump: String? = null

    @BindView(R.id.login_profile_root) lateinit var rootView: ViewGroup

    @BindView(R.id.login_profile_title) lateinit var titleLabel: TextView
    @BindView(R.id.login_profile_avatar) lateinit var avatarBox: ViewGroup
    @BindView(R.id.login_profile_avatar_text) lateinit var avatarText: TextView

    @BindView(R.id.login_profile_email_value) lateinit var emailLabel: TextView
    @BindView(R.id.login_profile_email_title) lateinit var emailSectionTitle: TextView

    @BindView(R.id.login_profile_pwd_value) lateinit var pwdLabel: TextView
    @BindView(R.id.login_profile_pwd_title) lateinit var pwdSectionTitle: TextView

    @BindView(R.id.login_profile_change_pwd_button) lateinit var changePwdButton: Button

    /** We store last email shown so when user tries to change password, we can reuse last email as default */
    private var lastShownEmail: String? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, dump stays null; newInstance always supplies one.
        arguments?.let {
            dump = it.getString(ARG_DUMP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity means other fragments of that activity asking for this class
        // with the same factory share one instance; activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(RmcLoginProfileVM::class.java)
        // Using viewLifecycleOwner stops delivery once the view is destroyed, so updateUI never
        // touches bound views from an old view.
        viewModel.ui.observe(viewLifecycleOwner, Observer { updateUI(it) })
        viewModel.safeStart()

        customize(config.general.colorSumUp)
    }

    override fun onStart()
    {
        super.onStart()
        // Reloading on every start refreshes the email when the user comes back from another
        // screen such as the recover one.
        viewModel.reloadData()
    }

    @OnClick(R.id.login_profile_change_pwd_button)
    fun changePwdButtonClicked()
    {
        // navigationController is nullable; when it is null the click does nothing.
        navigationController?.navigateToFragment(
                fragment = RmcLoginRecoverPwdView.newInstance(lastShownEmail),
                animation = FragmentAnim.BOTTOM
        )
    }

    private fun updateUI(ui: LoginProfileUI)
    {
        //Update components
        lastShownEmail = ui.email
        // A null email hides both the value and its section title instead of showing an empty row.
        if(ui.email != null)
        {
            emailLabel.isVisible = true
            emailSectionTitle.isVisible = true
            emailLabel.text = ui.email
        }
        else
        {
            emailLabel.isVisible = false
            emailSectionTitle.isVisible = false
        }

        if(ui.pwdLenght != null)
        {
            pwdLabel.isVisible = true
            pwdSectionTitle.isVisible = true
            // Builds one asterisk per counted character, so a length of 3 gives "***"; 0 or less
            // gives an empty string because the range is empty.
            pwdLabel.text = (0 until ui.pwdLenght).toList().map { "*" }.joinToString("") { it }
        }
        else
        {
            pwdLabel.isVisible = false
            pwdSectionTitle.isVisible = false
        }

        //Extract text from email
        avatarText.text = ui.email?.substring(0, 2)
    }

    /**
     * Applies the same color set to every bound view, so a newly added view needs its own call
     * here to match.
     */
    private fun customize(colorSumUp: GeneralColors)
    {
        rootView.customizeRoot(colorSumUp)
        titleLabel.customize(colorSumUp)
        avatarText.customize(colorSumUp)
        emailSectionTitle.customize(colorSumUp)
        emailLabel.customize(colorSumUp)
        pwdSectionTitle.customize(colorSumUp)
        pwdLabel.customize(colorSumUp)
        changePwdButton.customize(colorSumUp)
    }

    companion object {
        /**
         * Puts dump into the arguments bundle, which onCreate reads back, so it survives fragment
         * re-creation.
         */
        @JvmStatic
        fun newInstance(dump: String) =
                RmcLoginProfileView().apply {
                    arguments = Bundle().apply {
                        putString(ARG_DUMP, dump)
                    }
                }
    }
}
