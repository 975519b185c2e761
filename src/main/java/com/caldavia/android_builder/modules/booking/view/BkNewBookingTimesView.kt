/*
 * Fragment for the time-picking step of a new booking. It colours its views from the injected
 * config, takes its view model from the activity, and rebuilds the screen each time the view
 * model's UI state emits. Each rebuild shows an optional snackbar and fills the place and pack
 * summary cards. It then turns the times data state into a loading, no-data, error, empty or list
 * display. Choosing a time card stores time and amount in the view model's booking data and opens
 * the confirmation step, and amount changes go back to the view model.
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
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedTime
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.ui.cleanAndFill
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.caldavia.android_builder.utils.showSnackbarShort

import javax.inject.Inject

/**
 * Bundle key that newInstance writes the dump string under and onCreate reads it back from.
 */
private const val ARG_DUMP = "param1"

private val layoutRes = R.layout.fragment_bk_new_booking_time_view

class BkNewBookingTimesView: EnhancedFragment() {


    @BindView(R.id.bk_4_root)
    lateinit var rootView: ViewGroup
    @BindView(R.id.bk_4_time_frames_message)
    lateinit var timeFramesMessage: TextView
    @BindView(R.id.bk_4_loading_indicator)
    lateinit var loadingIndicator: ProgressBar
    @BindView(R.id.bk_4_instructions)
    lateinit var instructionsLabel: TextView
    @BindView(R.id.bk_4_place_card)
    lateinit var placeCard: View
    @BindView(R.id.bk_4_pack_card)
    lateinit var packCard: View
    @BindView(R.id.bk_4_title)
    lateinit var titleLabel: TextView
    @BindView(R.id.bk_4_time_card_containers)
    lateinit var timeCardContainers: ViewGroup


    /**
     * Both injected fields are read in onViewCreated, and config again on every updateUI, so they
     * must be set before the view is created.
     */
    @Inject lateinit var config: ConfigHolder
    @Inject lateinit var vmFactory: BKMainVMFactory



    private lateinit var viewModel: BkNewBookingTimesVM

    /**
     * Stays null when the fragment has no arguments or the key is absent.
     */
    private var dump: String? = null

    override fun getLayoutResId(): Int = layoutRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dump = it.getString(ARG_DUMP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        /**
         * Customize coloring
         */
        val colorSumUp: GeneralColors = config.general.colorSumUp
        rootView.customizeRoot(colorSumUp)
        loadingIndicator.customize(colorSumUp)
        timeFramesMessage.customize(colorSumUp)
        instructionsLabel.customize(colorSumUp)
        titleLabel.customize(colorSumUp)



        // Scoping the view model to the activity lets other fragments of the same activity share
        // this instance, including the newBookingData written when a time is chosen. The trailing
        // !! throws if the fragment has no activity, so viewModel is never left unset silently.
        activity?.also {
            val provider = ViewModelProviders.of(it, vmFactory)
            viewModel = provider.get(BkNewBookingTimesVM::class.java)
        }!!
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not register duplicates.
        viewModel.newBookingTimesUI.observe(viewLifecycleOwner, Observer { ui -> updateUI(ui) })



    }




    /**
     * Redraws every part of the screen from the single ui state, so any state emitted later fully
     * replaces the previous one.
     */
    private fun updateUI(ui: NewBookingTimesUI) {

        /**
         * Customize coloring
         */
        val colorSumUp: GeneralColors = config.general.colorSumUp



        val message = ui.message
        // A null message shows nothing, and a non-null one is shown once per emission that carries
        // it.
        if (message != null) { message.showSnackbarShort(rootView, resources) }



        /**
         * Place card
         */

        PlaceCardConfigurator(
                colorSumUp,
                dateResolver = {date -> resources.getString(R.string.generic_date_label, date) }
        ).configure(0, placeCard, PlaceAndDate(ui.selectedPlace, ui.selectedDate))


        /**
         * Pack card
         */
        PackCardConfigurator(
                null,
                theme = colorSumUp
        ).configure(0 ,packCard,  ui.selectedPack)



        // Clears old time cards, the indicator and the message first, so each branch only turns on
        // what it needs. For example, Ongoing followed by Ok hides the loading indicator again.
        timeCardContainers.removeAllViews()
        loadingIndicator.visibility = View.GONE
        timeFramesMessage.visibility = View.GONE
        // exhaustive makes this when an expression, so the compiler checks that every DT case
        // is handled.
        when (val d = ui.timesDTAvailables) {

            is DT.Ongoing -> {
                timeFramesMessage.visibility = View.VISIBLE
                loadingIndicator.visibility = View.VISIBLE
                timeFramesMessage.text = resources.getText(R.string.generic_loading_message)
            }

            is DT.NoData -> {
                timeFramesMessage.visibility = View.VISIBLE
                timeFramesMessage.text = resources.getText(R.string.generic_no_data_message)
            }

            is DT.Error -> {
                timeFramesMessage.visibility = View.VISIBLE
                timeFramesMessage.text = d.error.getToRes().toText(resources)
            }

            is DT.Ok -> {

                val times: List<BkCuratedTime> = d.data
                // The amount is null for any time missing from amountPerTime.
                val list = times.map { t -> TimeAndAmount(t, ui.amountPerTime[t]) }


                /**
                 * If there are no times...
                 */
                if (list.isEmpty()) { timeFramesMessage.visibility = View.VISIBLE; timeFramesMessage.text = resources.getString(R.string.bk_4_no_times) }
                else {

                    // Runs only when at least one time exists, filling the container with one
                    // inflated card per TimeAndAmount.
                    timeCardContainers.cleanAndFill(
                            {
                                // Inflating with the container but attachToRoot false gives the
                                // card params of the container's type. The cast assumes that type
                                // is LinearLayout, and the margin of 12 is in raw pixels.
                                layoutInflater.inflate(R.layout.bk_time_card, it, false).apply {
                                    (layoutParams as LinearLayout.LayoutParams).bottomMargin = 12
                                }
                            },
                            list,
                            TimeCardConfigurator(
                                    theme = colorSumUp,
                                    onSelect = {
                                        viewModel.newBookingData.time = it.time
                                        viewModel.newBookingData.amount = it.amount
                                        navigationController?.navigateToFragment(BkNewBookingConfirmationView.newInstance("dump"), FragmentAnim.RIGHT)
                                    },
                                    onAmountChange = {
                                        time, delta ->
                                        viewModel.modifyAmountsPerTime(time, delta!!)
                                    }
                            )
                    )

                }
            }

        }.exhaustive


    }


    /**
     * onStart runs on every return to the foreground, so the view model is asked for the UI state
     * each time, not only on first creation.
     */
    override fun onStart() {
        super.onStart()

        /**
         * Notify the viewmodel that the view has been shown based on the status
         */
        viewModel.safeRequestNewBookingTimesUI()
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param dump Parameter 1.
         * @return A new instance of fragment BkNewBookingTimesView.
         */
        @JvmStatic
        fun newInstance(dump: String) =
                BkNewBookingTimesView().apply {
                    // Storing dump in the arguments bundle lets it survive when the system
                    // recreates the fragment.
                    arguments = Bundle().apply {
                        putString(com.caldavia.android_builder.modules.booking.view.ARG_DUMP, dump)
                    }
                }
    }
}
