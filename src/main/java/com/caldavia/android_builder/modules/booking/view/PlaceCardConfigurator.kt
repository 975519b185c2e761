/*
 * Fills a place card view from a PlaceAndDate: it binds the widgets, applies the theme colors and
 * sets the name and address. The date is formatted through the caller's resolver. Taps on the
 * whole card and on the edit button go to optional callbacks.
 */
package com.caldavia.android_builder.modules.booking.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import com.caldavia.android_builder.utils.customize
import java.util.Date

class PlaceCardConfigurator(
    val theme:GeneralColors,
    val onClick: ((Int, BkCuratedPlace)->Unit)? =null,
    val dateResolver: (Date)->String,
    val onEdit:(()->Unit)?=null

    ): ViewConfigurator<PlaceAndDate> {
    @BindView(R.id.bk_place_card_name) lateinit var name: TextView
    @BindView(R.id.bk_place_card_address) lateinit var address: TextView
    @BindView(R.id.bk_place_card_date) lateinit var date: TextView
    @BindView(R.id.bk_place_card_edit_button) lateinit var editButton: Button

    override fun configure(index: Int, view: View, data: PlaceAndDate) {
        ButterKnife.bind(this, view)
        name.customize(theme)
        address.customize(theme)
        date.customize(theme)
        editButton.customize(theme)
        name.text = data.place.name
        address.text = data.place.address
        if(data.date!=null){
            // Formatting is left to dateResolver; with a null date the line is hidden and its text
            // is left unset.
            date.text = dateResolver(data.date)
        }else{
            date.visibility= View.GONE
        }
        // The listener is set even when onClick is null, so a tap then does nothing; the callback
        // receives the index passed to configure.
        view.setOnClickListener {
            onClick?.invoke(index, data.place)
        }
        if(onEdit==null){
            editButton.visibility= View.GONE
        }else{
            editButton.visibility= View.VISIBLE
            editButton.setOnClickListener {
                onEdit?.invoke()
            }
        }
    }
}
