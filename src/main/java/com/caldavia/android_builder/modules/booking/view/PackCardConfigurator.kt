/*
 * Fills a pack card view from a BkCuratedPack: it binds the card's widgets to the given view,
 * applies the theme colors, and shows up to two leading characters of the name (spaces removed)
 * beside the full name. The select button and edit button are each shown only when their callback
 * was passed in.
 */
package com.caldavia.android_builder.modules.booking.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPack
import com.caldavia.android_builder.utils.customize
import com.google.android.material.button.MaterialButton

class PackCardConfigurator(
    val onClick: ((BkCuratedPack)->Unit)?,
    val theme: GeneralColors,
    val onEdit: (()->Unit)?=null
) :ViewConfigurator<BkCuratedPack>{
    /**
     * These fields are rebound from the passed view on every configure call, so they always point
     * at the last configured view.
     */
    @BindView(R.id.bk_pack_card_iconic_text) lateinit var iconicText: TextView
    @BindView(R.id.bk_pack_card_title) lateinit var title: TextView
    @BindView(R.id.bk_pack_select_button) lateinit var selectButton: MaterialButton
    @BindView(R.id.bk_pack_edit_button) lateinit var editButton: Button

    override fun configure(index: Int, view: View, data: BkCuratedPack) {
        ButterKnife.bind(this, view)
        iconicText.customize(theme)
        title.customize(theme)
        selectButton.customize(theme)
        editButton.customize(theme)

        val normalizedName = data.name.replace(" ", "")

        // Takes the first two characters, or fewer for short names: "Spa Deluxe" becomes
        // "SpaDeluxe" and then "Sp", "A" stays "A", and an empty or all-space name gives empty
        // text.
        val txt = normalizedName.substring(
            0,
            if (normalizedName.length>=2) 2 else normalizedName.length
        )
        iconicText.text = txt

        title.text = data.name
        if(onClick!=null) {
            selectButton.visibility = View.VISIBLE
            selectButton.setOnClickListener { onClick?.invoke(data) }
        }else{
            selectButton.visibility = View.GONE
        }
        // Hidden by default, then shown with a listener only when an edit callback exists.
        editButton.visibility = View.GONE
        if (onEdit!=null){
            editButton.visibility = View.VISIBLE
            editButton.setOnClickListener{onEdit?.invoke()}
        }
    }
}
