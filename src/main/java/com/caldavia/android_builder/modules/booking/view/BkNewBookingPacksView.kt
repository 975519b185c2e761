/*
 * Shows the packs available for the chosen place and date, and lets the user pick one to move on
 * to the times screen. The view model is scoped to the host activity, so its booking data outlives
 * this fragment's view. Each onViewCreated themes the static views and starts observing
 * newBookingPacksUI. Each onStart asks the view model for fresh data. Every emission goes to
 * updateUI, which redraws the place card and one of four pack states from scratch.
 */
package com.caldavia.android_builder.modules.booking.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.ui.cleanAndFill
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot

import javax.inject.Inject

/**
 * Layout resource that getLayoutResId hands to the base fragment.
 */
internal val layout = R.layout.fragment_bk_new_booking_packs

private const val ARG_DUMP = "dump"

class BkNewBookingPacksView : EnhancedFragment()
{
    override fun getLayoutResId() = layout

    companion object {
        /**
         * The dump string travels in the arguments bundle, so it survives fragment recreation;
         * onCreate reads it back.
         */
        @JvmStatic fun newInstance(dump: String) = BkNewBookingPacksView().apply {
            arguments = Bundle().apply { putString(ARG_DUMP, dump) }
        }
    }

    @Inject lateinit var vmFactory: BKMainVMFactory
    @Inject lateinit var config: ConfigHolder

    private lateinit var viewModel: BkNewBookingPacksVM

    /**
     * Stays null when the fragment was created without arguments.
     */
    private var dump: String? = null

    /**
     * These lateinit views must be bound before use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.bk_3_root) lateinit var rootView: ViewGroup
    @BindView(R.id.bk_3_title) lateinit var titleLabel: TextView
    @BindView(R.id.bk_3_instructions) lateinit var instructionsLabel: TextView
    @BindView(R.id.bk_3_loading_indicator) lateinit var loadingIndicator: ProgressBar
    @BindView(R.id.bk_3_packs_message_text) lateinit var packsMessage: TextView
    @BindView(R.id.bk_3_selected_place_card) lateinit var selectedPlaceCard: View
    @BindView(R.id.bk_3_packs_container) lateinit var packsContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        arguments?.let() { dump = it.getString(ARG_DUMP) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The view model is keyed on the activity, so every get from the same activity returns the
        // same instance; activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(BkNewBookingPacksVM::class.java)

        val generalData = config.general
        val colorSumUp = generalData.colorSumUp

        // Static views are themed once per view creation, while pack cards are rethemed after each
        // refill.
        rootView.customizeRoot(colorSumUp)
        packsMessage.customize(colorSumUp)
        loadingIndicator.customize(colorSumUp)
        instructionsLabel.customize(colorSumUp)
        titleLabel.customize(colorSumUp)


        // Observers tied to this fragment's view stop receiving updates once the view is destroyed.
        viewModel.newBookingPacksUI.observe(viewLifecycleOwner, Observer { ui -> updateUI(ui) })
    }

    private fun updateUI(ui: NewBookingPacksUI)
    {
        val colorSumUp = config.general.colorSumUp

        // The date resolver passes the selected date as the argument of a string resource to build
        // the card's date label.
        val placeCardConfigurator = PlaceCardConfigurator(
            theme = colorSumUp,
            dateResolver = {resources.getString(R.string.generic_date_label, it) }
        )

        placeCardConfigurator.configure(0, selectedPlaceCard, PlaceAndDate(ui.selectedPlace, ui.selectedDate))

        // The spinner is hidden first, so only the Ongoing branch turns it back on.
        loadingIndicator.visibility = View.GONE

        // The when is an expression followed by exhaustive, so every DT subtype must have a
        // branch.
        when (val packs = ui.packsDTFilterAvailable)
        {
            is DT.Ongoing -> {
                packsMessage.visibility = View.VISIBLE
                packsMessage.text = resources.getText(R.string.generic_loading_message)
                loadingIndicator.visibility = View.VISIBLE
            }
            is DT.NoData -> {
                packsMessage.visibility = View.VISIBLE
                packsMessage.text = resources.getText(R.string.generic_no_data_message)
            }
            is DT.Error -> {
                packsMessage.visibility = View.VISIBLE
                packsMessage.text = packs.error.getToRes().toText(resources)
            }
            is DT.Ok -> {

                // An empty Ok list shows the no-services message, and the empty list still goes to
                // cleanAndFill below.
                if (packs.data.isEmpty())
                {
                    packsMessage.visibility = View.VISIBLE
                    packsMessage.text = resources.getText(R.string.bk_3_no_services_in_this_place_message)
                }
                else
                {
                    packsMessage.visibility = View.GONE
                }

                // Cards are inflated against the container without attaching, so the returned
                // layoutParams come from it; the LinearLayout.LayoutParams cast needs
                // packsContainer to produce that type, and 12 is raw pixels.
                packsContainer.cleanAndFill(
                    inflater =
                    {
                        (layoutInflater.inflate(R.layout.bk_pack_card, it, false) as LinearLayout).apply {
                            (layoutParams as LinearLayout.LayoutParams).bottomMargin = 12
                        }
                    },
                    data = packs.data,
                    configurator = PackCardConfigurator( onClick =
                    {
                        viewModel.newBookingData.pack = it
                        navigationController?.navigateToFragment(BkNewBookingTimesView.newInstance("dump"),FragmentAnim.RIGHT)
                    }, theme = colorSumUp))

                packsContainer.customizeRoot(colorSumUp)
            }
        }.exhaustive

    }

    override fun onStart()
    {
        super.onStart()
        // Runs on every start, so returning to this screen requests the packs again.
        viewModel.safeRequestNewBookingPacksUI()
    }
}
