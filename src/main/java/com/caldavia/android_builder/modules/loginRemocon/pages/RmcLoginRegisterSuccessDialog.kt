/*
 * Shows a success alert on the view's activity when invoked as the registration callback; its OK
 * button pops one screen from the view's navigation controller, which closes the registration
 * form.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import androidx.appcompat.app.AlertDialog

import com.caldavia.android_builder.R

internal class RmcLoginRegisterSuccessDialog(private val view: RmcLoginRegisterView): Function0<Unit>{

    override fun invoke() {
        // Nothing is shown once the fragment has no activity.
        view.activity?.apply {
            AlertDialog.Builder(this)
                .apply {
                    setMessage(R.string.rmc_login_register_register_success)
                        .setTitle(R.string.rmc_login_register_register_success_title)
                        .setPositiveButton(R.string.generic_ok_button){_,_->
                            view.navigationController?.pop(1)
                        }
                }
                .create()
                .show()
        }
    }

}
