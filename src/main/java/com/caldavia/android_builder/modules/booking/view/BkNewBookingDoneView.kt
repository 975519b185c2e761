/*
 * Shows the screen that confirms a finished booking, filling place, pack and time cards from a
 * view model held by the hosting activity. onCreate reads an optional string argument, and
 * onViewCreated builds the view model, subscribes updateUI to its UI state and applies the
 * configured summary colors once. Each UI emission reconfigures all three cards and may show a
 * snackbar message. The return button and the back key both lead to the same navigation pop.
 */
package com.caldavia.android_builder.modules.booking.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import butterknife.BindView
import butterknife.OnClick

import com.caldavia.android_builder.EnhancedFragment
import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.caldavia.android_builder.config.pojos.generalData.colorSumUp
import com.caldavia.android_builder.utils.customize
import com.caldavia.android_builder.utils.customizeRoot
import com.caldavia.android_builder.utils.showSnackbarLong

import javax.inject.Inject

/**
 * Bundle key that newInstance writes the dump string under and onCreate reads it back from.
 */
private const val ARG_DUMP = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [BkNewBookingDoneView.newInstance] factory method to
 * create an instance of this fragment.
 */
class BkNewBookingDoneView : EnhancedFragment() {

    private var dump: String? = null
    override fun getLayoutResId(): Int = R.layout.fragment_bk_new_booking_done_view

    private lateinit var viewModel: BkNewBookingDoneVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, dump stays null.
        arguments?.let {
            dump = it.getString(ARG_DUMP)
        }
    }

    @Inject
    lateinit var vmFactory: BKMainVMFactory
    @Inject
    lateinit var config: ConfigHolder

    @BindView(R.id.bk_new_booking_done_root) lateinit var rootView: ViewGroup
    @BindView(R.id.bk_new_booking_done_check_container) lateinit var checkContainer: ViewGroup
    @BindView(R.id.bk_new_booking_done_check) lateinit var checkImage: ImageView
    @BindView(R.id.bk_new_booking_done_title_label) lateinit var titleLabel: TextView
    @BindView(R.id.bk_new_booking_done_place_card) lateinit var placeCard: View
    @BindView(R.id.bk_new_booking_done_pack_card) lateinit var packCard: View
    @BindView(R.id.bk_new_booking_done_time_card) lateinit var timeCard: View
    @BindView(R.id.bk_new_booking_done_return_button) lateinit var returnButton: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val c = config.general.colorSumUp
        // The view model is scoped to the hosting activity, so it outlives this fragment's view.
        // activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!, vmFactory).get(BkNewBookingDoneVM::class.java)
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed.
        // The colors in c are read once here and reused for every emission.
        viewModel.ui.observe(viewLifecycleOwner, { updateUI(it, c) })
        customize(c)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start. It relies on onViewCreated having already set the lateinit
        // viewModel.
        viewModel.safeStart()
    }

    @OnClick(R.id.bk_new_booking_done_return_button)
    fun returnToBkMain() {
        // When navigationController is null nothing happens.
        navigationController?.pop(6)
    }

    override fun onBackPressed(): Boolean {
        // Back is handled by the same navigation as the return button. Returning true reports the
        // press as consumed.
        returnToBkMain()
        return true
    }

    private fun customize(c: GeneralColors) {
        rootView.customizeRoot(c)
        titleLabel.customize(c)
        returnButton.customize(c)
    }

    private fun updateUI(ui: NewBookingDoneUI, c: GeneralColors) {
        // Each card gets a fresh configurator at position 0. The place card formats its date
        // through the generic_date_label string resource.
        PlaceCardConfigurator(c, dateResolver = {
            resources.getString(R.string.generic_date_label, it)
        }).configure(0, placeCard, ui.placeAndDate)

        PackCardConfigurator(null, c).configure(0, packCard, ui.pack)

        TimeCardConfigurator(null, null, c)
                .configure(0, timeCard, ui.timeAndAmount)

        // A null message shows no snackbar.
        ui.message?.showSnackbarLong(rootView, resources)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param dump Parameter 1.
         * @return A new instance of fragment BkNewBookingDoneView.
         */
        @JvmStatic
        fun newInstance(dump: String) =
                BkNewBookingDoneView().apply {
                    // The dump string travels in the arguments bundle, so onCreate can read it
                    // back when the fragment is created.
                    arguments = Bundle().apply {
                        putString(ARG_DUMP, dump)
                    }
                }
    }

}
