/*
 * Shows one poll. The poll's XML name arrives in the fragment arguments; a VotingViewModel is
 * built from the injected helpers, and the view redraws for each screen state the view model
 * emits. The order is newInstance, then onCreate reading the name, then onViewCreated, which
 * captures the display, wires the view model, observes its state and calls start. Loading and
 * error states open dialogs. A ShowData state builds a ballot list; on a click, the list sends the
 * response id to the view model on a background thread. Voted draws a pie chart with a percentage
 * list, and DismissScreen finishes the activity. lastState records which dialog must close before
 * the next state is drawn.
 */
package com.caldavia.android_builder.modules.voting;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;
import com.androidplot.ui.SizeLayoutType;
import com.androidplot.ui.SizeMetrics;
import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.voting.pojo.VotingConfig;
import com.caldavia.android_builder.modules.voting.pojo.VotingItem;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenState;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateDismissScreen;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateError;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateLoading;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateShowData;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateVoted;
import com.caldavia.android_builder.modules.voting.utils.PrefManager;
import com.caldavia.android_builder.modules.voting.utils.VotingXmlParser;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.FirebaseManager;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.caldavia.android_builder.utils.ui.UIHelper;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class VotingModuleV2 extends EnhancedFragment {


	/**
	 * Bundle key that newInstance writes the XML name under and that onCreate reads it back from.
	 */
	private static final String ARG_XML = "xml";

	@BindView(com.caldavia.android_builder.R.id.root)
	ViewGroup rootView;
	@BindView(R.id.content_container)
	FrameLayout contentContainer;

	@Inject
	VotingXmlParser parser;

	/**
	 * Rebuilt every time a ShowData state draws the ballot, and only then.
	 */
	ListView lista;

	@Inject
	PrefManager prefManager;
	/**
	 * Holds the base name of the poll file; onViewCreated appends ".xml". If the fragment has no
	 * arguments this stays null, and string concatenation then gives "null.xml".
	 */
	private String xml;

	@Inject
	FirebaseManager pushManager;

	@Inject
    ConfigHolder configHolder;

	@Inject
    BaseSchedulerProvider schedulers;

	@Inject
    LegacyUtils legacyUtils;

	@Inject
    UIHelper uiHelper;

	@Inject
    VotingHttpSource votingHttpSource;

	private VotingViewModel votingViewModel;
	private AlertDialog alertDialog;
	/**
	 * Set by showLoadingState. It is dismissed when the observer leaves a loading state, and again
	 * in onDestroyView if it is still set.
	 */
	ProgressDialog pd;
	/**
	 * The state drawn last. The observer reads it to decide whether a progress dialog or an error
	 * dialog must be closed before it draws the next state.
	 */
	private VotingScreenState lastState;
	/**
	 * Captured in onViewCreated, before any state is observed. loadResultsScreen sizes the chart
	 * area from its width and height.
	 */
	private Display display;


	/**
	 * Stores the XML name in the arguments bundle. The name therefore survives the system
	 * recreating the fragment, and onCreate reads it back.
	 */
	public static VotingModuleV2 newInstance(final String xml) {
		final VotingModuleV2 votingFragment = new VotingModuleV2();
		final Bundle args = new Bundle();
		args.putString(ARG_XML, xml);
		votingFragment.setArguments(args);
		return votingFragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, xml keeps its null value.
		if (getArguments() != null) {
			xml = getArguments().getString(ARG_XML);
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must be set before the first Voted state reaches loadResultsScreen, which reads this
		// display's size.
		display = getActivity().getWindowManager().getDefaultDisplay();
		// A name such as "poll" becomes the file "poll.xml". The same injected helpers are passed
		// through to the view model factory.
		VotingScreenDependencies votingScreenDependencies = new VotingScreenDependencies(parser, xml + ".xml", legacyUtils,
                schedulers, pushManager, prefManager, votingHttpSource, configHolder);
		VotingViewModelFactory votingViewModelFactory = new VotingViewModelFactory(votingScreenDependencies);
		// Scoped to this fragment and observed for its view's lifetime, so each poll gets its own
		// view model and no state reaches an unbound view.
		votingViewModel = ViewModelProviders.of(this, votingViewModelFactory).get(VotingViewModel.class);
		// Each emission first closes the dialog left by the previous state, then draws the new
		// state, then records it. For example, going from Loading to ShowData dismisses pd and
		// then builds the ballot. Going from Error to Loading dismisses alertDialog and then opens
		// a new progress dialog.
		votingViewModel.getState().observe(getViewLifecycleOwner(), votingScreenState -> {
			if (lastState instanceof VotingScreenStateLoading) {
				dismissLoadingScreen();
			} else if (lastState instanceof VotingScreenStateError) {
				dismissErrorAlertDialog();
			}
			// The branches are tested in this order, and a state matches at most one of them.
			if (votingScreenState instanceof VotingScreenStateLoading) {
				showLoadingState((VotingScreenStateLoading) votingScreenState);
			} else if (votingScreenState instanceof VotingScreenStateError) {
				showErrorMessage(((VotingScreenStateError) votingScreenState));
			} else if (votingScreenState instanceof VotingScreenStateShowData) {
				loadVotingScreen(((VotingScreenStateShowData) votingScreenState).config);
			} else if (votingScreenState instanceof VotingScreenStateVoted) {
				loadResultsScreen(((VotingScreenStateVoted) votingScreenState).getConfig());
			} else if (votingScreenState instanceof VotingScreenStateDismissScreen){
				// DismissScreen finishes the whole host activity through home, not just this
				// fragment.
				home(null);
			} else
				throw new IllegalArgumentException("Not matching trasition");
			lastState = votingScreenState;
		});
		votingViewModel.start();
	}

	/**
	 * Only reached when lastState was an error. In that case showErrorMessage has already assigned
	 * alertDialog.
	 */
	private void dismissErrorAlertDialog() {
		alertDialog.dismiss();
	}

	/**
	 * Only reached when lastState was a loading state. In that case showLoadingState has already
	 * assigned pd.
	 */
	private void dismissLoadingScreen() {
		pd.dismiss();
	}

	@Override
	public void onDestroyView() {
		// pd is null if no loading state was ever shown, so it is checked first. Dismissing it
		// here keeps the dialog from staying on screen after the fragment's view is gone.
		if (pd != null) {
			pd.dismiss();
		}
		super.onDestroyView();
	}

	private void showLoadingState(VotingScreenStateLoading loading) {
		// Opens an indeterminate progress dialog that the user can cancel. Cancelling, by back
		// press or by touching outside, hands the current view to the navigation controller's
		// back-press handling.
		pd = ProgressDialog.show(getActivity(), "Cargando", "", true, true, dialog -> getNavigationController().backpressTrieggered(getView()));
	}

	@SuppressLint("SetTextI18n")
	private void loadVotingScreen(final VotingConfig config) {
		// Uses a private SharedPreferences file named after the app's package.
		final SharedPreferences preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
		// A true flag stored under this vote's id in the package-named preferences skips the
		// ballot and calls loadResults instead.
		if (preferences.getBoolean(config.voteid, false)) {
			votingViewModel.loadResults();
		} else {
			// Builds the ballot in code. A RelativeLayout with the poll's background colour holds
			// a vertical LinearLayout that stacks the title and the list from the top.
			final RelativeLayout relativeLayout = new RelativeLayout(getActivity());
			relativeLayout.setBackgroundColor(config.bColor);
			final LinearLayout linearLayout = new LinearLayout(getActivity());
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			linearLayout.setGravity(Gravity.TOP);
			// With no votacion in the config, a fixed message replaces the title and list, so
			// nothing can be clicked.
			if (config.votacion != null) {
				final TextView titleTextView = new TextView(getActivity());
				titleTextView.setText(config.votacion.title);
				titleTextView.setTextColor(config.tColor);
				// Text size is a percentage of the display width: 8 for titles here, 6 for the
				// list rows below.
				legacyUtils.setTextSize(titleTextView, legacyUtils.calculatePercentageToDisplayWidth(8, getActivity()));
				titleTextView.setGravity(Gravity.CENTER);
				// Converts the 10-unit spacing with uiHelper. The title's top margin is four times
				// that value; if the conversion gives 25 px, the top margin is 100 px and the
				// other sides are 25 px.
				final int pixels10 = (int) uiHelper.castToPixels(10, getResources());
				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(pixels10, pixels10 * 4, pixels10, pixels10);
				linearLayout.addView(titleTextView, layoutParams);
				lista = new ListView(getActivity());
				lista.setAdapter(new ListAdapter(config));
				lista.setCacheColorHint(Color.TRANSPARENT);
				// The click position indexes config.votacion.items directly. ListAdapter draws
				// rows from that same list, so row n sends the id of item n. onResponseClicked
				// runs on a newly started thread, not the main thread.
				lista.setOnItemClickListener((parent, view1, position, id) -> new Thread(() -> votingViewModel.onResponseClicked(config.votacion.items.get(position).id)).start());
				final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(pixels10, 0, pixels10, pixels10);
				linearLayout.addView(lista, params);
			} else {
				final TextView title = new TextView(getActivity());
				title.setText("No hay encuestas activas");
				title.setTextColor(config.tColor);
				legacyUtils.setTextSize(title, legacyUtils.calculatePercentageToDisplayWidth(8, getActivity()));
				title.setGravity(Gravity.CENTER);
				final int pixels10 = (int) uiHelper.castToPixels(10, getResources());
				LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				textViewLayoutParams.setMargins(pixels10, pixels10 * 4, pixels10, pixels10);
				linearLayout.addView(title, textViewLayoutParams);
			}
			RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			relativeLayout.addView(linearLayout, linearLayoutParams);
			// Clears any earlier screen, such as a previous ballot or results view, so only one
			// screen sits in the container.
			contentContainer.removeAllViews();
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			contentContainer.addView(relativeLayout, layoutParams);
		}
	}

	@SuppressLint("ResourceType")
	private void loadResultsScreen(final VotingConfig config) {
		// Builds the results screen as a pie chart, with the poll title above it and a percentage
		// list below.
		final PieChart chart = new PieChart(getActivity(), "");
		Paint backgroundPaint = chart.getBackgroundPaint();
        backgroundPaint.setColor(config.bColor);
		chart.setPlotMargins(-1, -1, -1, -1);

		// Adds one segment per result, sized by its vote count, with that result's colour used for
		// all four formatter colours.
		for (int i = 0; i < config.resultados.resultados.size(); i++) {
			chart.addSeries(new Segment("",
							config.resultados.resultados.get(i).votos),
					new SegmentFormatter(config.resultados.resultados.get(i).color,
							config.resultados.resultados.get(i).color,
							config.resultados.resultados.get(i).color,
							config.resultados.resultados.get(i).color));

			// When one result holds every vote, an extra segment of value 1 in the same colour is
			// added. For example, with 5 total votes and one option at 5, the chart gets segments
			// of 5 and 1 in that single colour, so the whole pie shows one colour.
			if (config.resultados.resultados.get(i).votos == config.totalvotes) {
				chart.addSeries(new Segment("", 1),
						new SegmentFormatter(config.resultados.resultados.get(i).color,
								config.resultados.resultados.get(i).color,
								config.resultados.resultados.get(i).color,
								config.resultados.resultados.get(i).color));
			}
		}

		final RelativeLayout relativeLayout = new RelativeLayout(getActivity());
		relativeLayout.setBackgroundColor(config.bColor);

		final LinearLayout linearLayout = new LinearLayout(getActivity());
		// The RelativeLayout.BELOW rules below refer to this id and the title's id. The list is
		// placed under this chart container, and the chart container under the title.
		linearLayout.setId(0x00000109);

		final TextView titleTextView = new TextView(getActivity());
		titleTextView.setId(0x0000034a);
		// Unlike the ballot, this reads votacion.title without a null check, so a Voted state
		// needs votacion to be present.
		titleTextView.setText(config.votacion.title);
		titleTextView.setTextColor(config.tColor);
        legacyUtils.setTextSize(titleTextView, legacyUtils.calculatePercentageToDisplayWidth(8, getActivity()));
		titleTextView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		title.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		relativeLayout.addView(titleTextView, title);

		linearLayout.addView(chart);
		// Sets FILL on both axes with zero offsets so the pie widget takes up the whole chart
		// view.
		SizeMetrics metrics = new SizeMetrics(0, SizeLayoutType.FILL, 0, SizeLayoutType.FILL);
		chart.getPieWidget().setSize(metrics);

		// The chart area is the full display width and half the display height, truncated to an
		// int. For example, a 1080 by 1920 display gives 1080 by 960.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(display.getWidth(), (int) (display.getHeight() * 0.5));
		layoutParams.addRule(RelativeLayout.BELOW, titleTextView.getId());
		relativeLayout.addView(linearLayout, layoutParams);

		final ListView listView = new ListView(getActivity());
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setAdapter(new ResListAdapter(config));
		RelativeLayout.LayoutParams listViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		listViewLayoutParams.addRule(RelativeLayout.BELOW, linearLayout.getId());
		relativeLayout.addView(listView, listViewLayoutParams);

		// Replaces whatever the container held, for example the ballot shown before the vote.
		contentContainer.removeAllViews();
		FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		contentContainer.addView(relativeLayout, frameLayoutParams);
	}

	private void showErrorMessage(final VotingScreenStateError deadError) {
		// On API 21 and above, the dialog uses the platform Material alert theme; older versions
		// use the default theme.
		AlertDialog.Builder alertDialogBuilder = Build.VERSION.SDK_INT >= 21 ?
				new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert) :
				new AlertDialog.Builder(getActivity());
		alertDialog = alertDialogBuilder.setTitle("Ha ocurrido un error")
				.setMessage(deadError.errorMessage)
				.setPositiveButton("Aceptar",
						(dialog, which) -> {
							// Passes the error's type back to the view model. Which state comes
							// next is left to the view model, and the observer closes this dialog
							// when that state arrives.
							votingViewModel.errorMessageIsRead(deadError.errorType);
						}).setIcon(android.R.drawable.ic_dialog_alert)
				.show();
	}

	/**
	 * Finishes the host activity, so leaving the poll closes the whole activity.
	 */
	public void home(@Nullable final View view) {
		getActivity().finish();
	}

	@Override
	protected int getLayoutResId() {
		// The layout must contain the root and content_container ids that
		// VotingModuleV2_ViewBinding looks up.
		return R.layout.fragment_voting_module_v2;
	}

	/**
	 * Has one row per entry in votacion.items. getItem returns null and getItemId returns 0, which
	 * is why the click listener maps a click to an item by position.
	 */
	class ListAdapter extends BaseAdapter {
		private VotingConfig votingConfig;

		ListAdapter(VotingConfig votingConfig) {
			this.votingConfig = votingConfig;
		}

		@Override
		public int getCount() {
			return votingConfig.votacion.items.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			final VotingItem votingItem = votingConfig.votacion.items.get(i);
			final LinearLayout linearLayout = new LinearLayout(getActivity());
			linearLayout.setBackgroundColor(0xffffffff);
			// Makes the row background partly transparent so the poll's background colour shows
			// through.
			linearLayout.getBackground().setAlpha(0x99);
			final TextView textView = new TextView(getActivity());
			textView.setText(votingItem.title);
			textView.setTextColor(votingConfig.tColor);
			textView.setGravity(Gravity.CENTER);
            legacyUtils.setTextSize(textView, legacyUtils.calculatePercentageToDisplayWidth(6, getActivity()));
			final int pixels10 = (int) uiHelper.castToPixels(10, getResources());
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			layoutParams.setMargins(pixels10, pixels10, pixels10, pixels10);
			linearLayout.addView(textView, layoutParams);
			return linearLayout;
		}
	}

	/**
	 * Has one row per result. Each row shows the result's name and its share of config.totalvotes,
	 * in the result's own colour.
	 */
	class ResListAdapter extends BaseAdapter {
		private VotingConfig votingConfig;

		ResListAdapter(VotingConfig votingConfig) {
			this.votingConfig = votingConfig;
		}

		@Override
		public int getCount() {
			return votingConfig.resultados.resultados.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			final LinearLayout linearLayout = new LinearLayout(getActivity());
			linearLayout.setGravity(Gravity.CENTER);
			final TextView textView = new TextView(getActivity());
			// The votes times 100 are computed as an int, cast to float and divided by totalvotes,
			// then formatted to at most two decimals. For example, 2 of 3 votes gives 200 / 3 =
			// 66.666..., shown as "66.67", and 1 of 4 gives "25".
			DecimalFormat df = new DecimalFormat("#.##");
			textView.setText(votingConfig.resultados.resultados.get(i).name + " - " + df.format(((float) (votingConfig.resultados.resultados.get(i).votos * 100) / votingConfig.totalvotes)) + "%");
			textView.setTextColor(votingConfig.resultados.resultados.get(i).color);
            legacyUtils.setTextSize(textView, legacyUtils.calculatePercentageToDisplayWidth(6, getActivity()));
			linearLayout.addView(textView);
			return linearLayout;
		}
	}
}
