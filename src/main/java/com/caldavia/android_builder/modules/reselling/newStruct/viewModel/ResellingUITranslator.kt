/*
 * Turns a DT state of the item list, plus filter options, into one CatalogUIState. Ongoing sets
 * only the fetching flag. Ok runs the items through ResellingFilterer. Error UNKNOWN and NoData
 * set a Spanish message instead. For example, DT.Ok with ten items and options that keep three
 * gives three items, showFetching false and message null.
 */
package com.caldavia.android_builder.modules.reselling.newStruct.viewModel

import androidx.annotation.CheckResult
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.reselling.newStruct.interactors.FetchItemsError
import com.caldavia.android_builder.modules.reselling.pojos.CatalogUIState
import com.caldavia.android_builder.modules.reselling.pojos.FilterOptions
import com.caldavia.android_builder.modules.reselling.pojos.ResellingItem
import com.caldavia.android_builder.modules.reselling.utils.ResellingFilterer
import dagger.Reusable
import javax.inject.Inject

@Reusable
class ResellingUITranslator @Inject constructor(
    private val filterer: ResellingFilterer
) {

    @CheckResult
    fun translateToCatalogUIState(dataState: DT<List<ResellingItem>, FetchItemsError>, options: FilterOptions): CatalogUIState {

        var showFetching: Boolean = false
        var message: String? = null
        // These defaults stand for every branch that does not set them, so all states except Ok
        // yield an empty list.
        var itemsList:List<ResellingItem> = mutableListOf()
        when (dataState) {
            is DT.Ongoing -> {
                showFetching = true
            }
            is DT.Ok -> {
                itemsList = filterer.filter(dataState.data, options)
            }
            is DT.Error -> {
                // Only UNKNOWN sets a message here.
                when (dataState.error) {
                    FetchItemsError.UNKNOWN -> {
                        message = "Ha ocurrido un parentError"
                    }
                }
            }
            is DT.NoData -> {
                message = "Aún no se han cargado los datos."
            }
        }.exhaustive

        // The arguments are positional, so their order must match CatalogUIState's constructor.
        return CatalogUIState(
            itemsList,
            showFetching,
            message
        )

    }
}
