/*
 * Base activity with a share action. It builds a link to this app from the parsed general
 * configuration and sends it through the system chooser.
 */
package com.caldavia.android_builder

import android.content.Intent
import android.view.MenuItem
import com.caldavia.android_builder.config.ConfigHolder
import javax.inject.Inject

abstract class MenuActivityParent : EnhancedActivity() {

    @Inject
    lateinit var configHolder: ConfigHolder

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> {
                shareApp()
                return true
            }
        }
        // Items other than the share action go to the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Creates a sharing Intent to share Apps urls via preferred way
     */
    private fun shareApp() {
        val message = "https://" + configHolder.general.marcablanca.url + "market/?op=app&n=" + configHolder.general.header.appConfig.appId
        val appName = resources.getString(R.string.app_name_default)
        val shareBody = String.format(resources.getString(R.string.sharetext), appName, message)
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, shareBody))
    }

    companion object {

        /**
         * Name of an Intent extra key.
         */
        const val EXTRA_PUSH_LOADING_REQUEST = "pushLoadingRequest"
    }
}
