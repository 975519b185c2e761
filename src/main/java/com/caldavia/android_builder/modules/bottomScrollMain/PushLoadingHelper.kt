/*
 * Resolves a push notification's loading request to a configured menu item and runs the caller's
 * action on it. The request must name both a non-default module type and an xml file. A configured
 * item with that xml must also have a matching normalized action type. Missing or mismatching
 * items are logged via Timber and otherwise ignored.
 */
package com.caldavia.android_builder.modules.bottomScrollMain

import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.menuParsing.ModuleType
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem
import com.caldavia.android_builder.navigationScreens.splash.PushLoadingRequest

import dagger.Reusable

import javax.inject.Inject

import timber.log.Timber

/*
    Responsible for resolving menu items matching the push notification loading request
 */
@Reusable
class PushLoadingHelper
    @Inject constructor(private val configHolder: ConfigHolder) {
    fun performActionOnMatchingMenuItem(request: PushLoadingRequest?, action: (MyMenuItem) -> Unit) {
        if (null == request) {
            return
        }
        // Incomplete requests, or requests for the default module, are dropped without logging.
        if (null == request.moduleType
                || ModuleType.DEFAULT == request.moduleType
                || null == request.xmlFile) {
            return
        }
        // The module type should match, if it is not, the error will be displayed in the logs
        val menuData = this.configHolder.result
        // If several items share the xml, the last one in config order wins, e.g. items A(xml=x)
        // then B(xml=x) resolve to B.
        val matchingXml = menuData.items.lastOrNull { it.xml == request.xmlFile }
        if (null == matchingXml) {
            Timber.e("""
                    Didn't find any matching module for push notification:
                    Request: $request
                """)

            return
        } else if (matchingXml.action.normalized != request.moduleType) {
            Timber.e("""
                            Push notification requested module doesn't match.
                            Xml: ${request.xmlFile}
                            Requested module type: ${request.moduleType}
                            Actual module type: ${matchingXml.action}
                        """)

            return
        }
        // The action runs at most once, synchronously on the caller's thread.
        action(matchingXml)

        return
    }
}
