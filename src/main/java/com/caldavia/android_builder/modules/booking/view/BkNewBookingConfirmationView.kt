/*
 * Shows a booking summary before confirmation, with cards for the place and date, the pack, and
 * the time and amount, filled from a view model shared with the host activity. The fragment reads
 * its dump argument in onCreate, styles its bound views and subscribes to the view model's UI
 * state in onViewCreated, then requests that state in onStart. Each emitted state redraws all
 * three cards. Each card's edit action pops a different number of screens off the navigation
 * stack, and confirming navigates to the done screen once the view model calls back.
 */
package com.caldavia.android_builder.modules.booking.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.OnClick

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.navigationScreens.FragmentAnim
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.caldavia.android_builder.utils.showSnackbarLong

import javax.inject.Inject

@LayoutRes
private val layoutRes = R.layout.fragment_bk_new_booking_confirmation_view

/**
 * Bundle key that newInstance writes the dump string under and onCreate reads it back from.
 */
private const val ARG_DUMP = "dump"

class BkNewBookingConfirmationView : EnhancedFragment() {

    companion object {
        @JvmStatic
        fun newInstance(dump: String) =
            BkNewBookingConfirmationView().apply {
                arguments = Bundle().apply {
                    putString(ARG_DUMP, dump)
                }
            }
    }

    private lateinit var viewModel: BkNewBookingConfirmationVM
    @Inject
    lateinit var vmFactory: BKMainVMFactory
    /**
     * Set from the arguments in onCreate, and stays null when no arguments were passed.
     */
    private var dump: String? = null

    @Inject lateinit var config: ConfigHolder

    @BindView(R.id.bk_5_root)
    lateinit var rootView: ViewGroup

    @BindView(R.id.bk_5_title)
    lateinit var titleLabel: TextView
    @BindView(R.id.bk_5_place_title)
    lateinit var placeTitle: TextView
    @BindView(R.id.bk_5_pack_title)
    lateinit var packTitle: TextView
    @BindView(R.id.bk_5_time_title)
    lateinit var titleTitle: TextView

    @BindView(R.id.bk_5_place_card)
    lateinit var placeCard: View
    @BindView(R.id.bk_5_pack_card)
    lateinit var packCard: View
    @BindView(R.id.bk_5_time_card)
    lateinit var timeCard: View

    @BindView(R.id.bk_5_confirm_button)
    lateinit var confirmButton: Button

    override fun getLayoutResId(): Int = layoutRes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dump = it.getString(ARG_DUMP)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val general = config.general
        val colorSumUp = general.colorSumUp

        // CUSTOM
        rootView.customizeRoot(colorSumUp)
        titleLabel.customize(colorSumUp)
        confirmButton.customize(colorSumUp)
        placeTitle.customize(colorSumUp)
        packTitle.customize(colorSumUp)
        titleTitle.customize(colorSumUp)

        // The view model is scoped to the activity rather than this fragment, so it outlives the
        // fragment and is shared with any fragment of the same activity that asks for this class.
        // The activity!! call throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(BkNewBookingConfirmationVM::class.java)

        // The fragment's view is the lifecycle owner, so updates stop once the view is destroyed.
        viewModel.newBookingConfirmationUI.observe(viewLifecycleOwner, Observer {
            updateUI(it)
        })
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, after onViewCreated has attached the observer, so the
        // requested state reaches updateUI each time the screen becomes visible.
        viewModel.safeRequestNewBookingConfirmationUI()
    }

    private fun updateUI(ui: NewBookingConfirmationUI) {
        val general = config.general
        val colorSumUp = general.colorSumUp

        val placeConfigurator = PlaceCardConfigurator(
            colorSumUp,
            null,
            {
                resources.getString(R.string.generic_date_label, it)
            },
            {
                // Editing the place pops three screens, the pack two and the time one. Each count
                // must match how far back that step sits on the navigation stack.
                navigationController?.pop(3)
            })
        placeConfigurator.configure(0, placeCard, PlaceAndDate(ui.selectedPlace, ui.selectedDate))

        val packConfigurator = PackCardConfigurator (
            null,
            colorSumUp,
            {
                navigationController?.pop(2)
            })

        packConfigurator.configure(0, packCard, ui.selectedPack)

        val timeConfigurator = TimeCardConfigurator (
            null,
            null,
            colorSumUp,
            {
                navigationController?.pop(1)
            })

        timeConfigurator.configure(0, timeCard, TimeAndAmount(ui.selectedTime, ui.selectedAmount))

        // A snackbar appears only when the state carries a message. A state without one just
        // redraws the cards.
        if (ui.message != null) {
            ui.message.showSnackbarLong(rootView, resources)
        }
    }

    @OnClick(R.id.bk_5_confirm_button)
    fun confirmButtonClicked() {
        // Navigation happens only inside the callback, so the done screen opens only if the view
        // model invokes it. The literal "dump" is passed as the argument.
        viewModel.confirmNewBooking {
            navigationController?.navigateToFragment(
                fragment = BkNewBookingDoneView.newInstance("dump"),
                animation = FragmentAnim.RIGHT
            )
        }
    }

}
