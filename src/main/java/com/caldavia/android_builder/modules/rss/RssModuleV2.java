/*
 * Fragment that shows an RSS feed described by a bundled XML asset. It builds an RssViewModel
 * through RssViewModelFactory, starts it, and renders each RssScreenState that the view model
 * posts. A loading state shows a progress dialog. A feeds state styles the header and fills the
 * list. A link state opens the item's URI in another activity. List taps go back to the view model
 * by row position, and the last state is kept so the dialog is dismissed once loading ends.
 */
package com.caldavia.android_builder.modules.rss;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.rss.pojo.RssData;
import com.caldavia.android_builder.modules.rss.pojo.RssScreenState;
import com.caldavia.android_builder.modules.rss.utils.RssItem;
import com.caldavia.android_builder.modules.rss.utils.RssXmlParser;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.LegacyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RssModuleV2 extends EnhancedFragment {


    private static final String ARG_XML = "xml";

    @Inject LegacyUtils legacyUtils;

    private DrawerLayout drawerLayout;

    @BindView(R.id.rsslist)
    ListView list;
    private ListView listaIzquierda;
    @BindView(R.id.rssheader)
    TextView header;
    private RelativeLayout ll2;
    @BindView(R.id.rsslayout)
    RelativeLayout rssRoot;

    private String xml;
    /**
     * Last state the observer handled; used only to detect leaving a loading state.
     */
    private RssScreenState mPreviusState;
    @Inject RssXmlParser xmlParser;
    @Inject BaseSchedulerProvider schedulers;
    private ProgressDialog progressDialog;

    public RssModuleV2() {
        // Required empty public constructor
    }

    /**
     * The argument is the asset name without extension: for "news" the view model later opens the
     * asset xml/news.xml.
     */
    public static RssModuleV2 newInstance(String siteName) {
        RssModuleV2 fragment = new RssModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, siteName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rss_module_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RssInitialData rssInitialData = new RssInitialData();
        // The extension is added here, and RssViewModel adds the xml/ folder prefix.
        rssInitialData.xml = xml + ".xml";
        // Scoped to this fragment, so later calls return the same view model; the factory is used
        // only when none exists yet.
        RssViewModel rssViewModel = ViewModelProviders.of(this,
                new RssViewModelFactory(getActivity().getApplication(), xmlParser, rssInitialData, schedulers)).get(RssViewModel.class);

        rssViewModel.start();
        list.setOnItemClickListener((parent, view1, position, id) -> {
            rssViewModel.linkClicked(position);
        });
        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        rssViewModel.getState().observe(getViewLifecycleOwner(), rssScreenState -> {
            // Any move out of loading, even into a new loading state, dismisses the current dialog
            // first.
            if (mPreviusState instanceof RssScreenStateLoading){
                finishLoading();
            }
            if (rssScreenState instanceof RssScreenStateLoading) {
                startLoading();
            } else if (rssScreenState instanceof RssScreenStateShowFeeds){
                showFeeds((RssScreenStateShowFeeds) rssScreenState);
            } else if (rssScreenState instanceof RssScreenStateShowLink){
                showLink( (RssScreenStateShowLink) rssScreenState);
            } else {
                // Any RssScreenState subclass other than these three crashes the fragment.
                throw new UnsupportedOperationException("Not implemented state");
            }
            mPreviusState = rssScreenState;
        });
    }

    private void showLink(RssScreenStateShowLink rssScreenState) {
        // ACTION_VIEW lets the system pick an app that can show the item's URI.
        Intent i = new Intent(Intent.ACTION_VIEW, rssScreenState.uri);
        startActivity(i);
    }

    private void showFeeds(RssScreenStateShowFeeds showFeeds) {
        List<RssItem> rssItems = showFeeds.feedData.rssItems;
        final RssData rssData = showFeeds.rssData;
        header.setText(rssData.headerText);
        header.setTextColor(rssData.hColor);
        header.setTypeface(null, Typeface.BOLD);
        float size = legacyUtils.calculatePercentageToDisplayWidth(rssData.hSize, getActivity());
        legacyUtils.setTextSize(header,  size);

        // Each row uses the two-line platform layout: the map key title fills text1 and sub fills
        // text2, matching what converDataType builds.
        SimpleAdapter adapter = new SimpleAdapter(getActivity().getApplicationContext(), converDataType(rssItems),
                android.R.layout.simple_list_item_2,
                new String[] {"title", "sub"},
                new int[] {android.R.id.text1, android.R.id.text2}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                final TextView text1 = (TextView) view.findViewById(android.R.id.text1);
                text1.setTextColor(rssData.tColor);
                float titleSize = legacyUtils.calculatePercentageToDisplayWidth(rssData.tSize, getActivity());
                legacyUtils.setTextSize(text1, titleSize);

                final TextView text2 = (TextView) view.findViewById(android.R.id.text2);
                text2.setTextColor(rssData.dColor);
                // The bound description is read back and parsed as HTML, so tags in the feed text
                // render as styling rather than literally.
                text2.setText(Html.fromHtml(text2.getText().toString()));
                float dSize = legacyUtils.calculatePercentageToDisplayWidth(rssData.dSize, getActivity());
                legacyUtils.setTextSize(text2, dSize);

                return view;
            }
        };

        // The cache color hint matches the background, so scrolling rows keep the same backdrop.
        list.setCacheColorHint(rssData.bColor);
        rssRoot.setBackgroundColor(rssData.bColor);
        list.setAdapter(adapter);
    }

    /**
     * Keeps item order, so a row position equals the index into rssItems that linkClicked uses.
     */
    private List<Map<String, Object>> converDataType(List<RssItem> rssItems) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

        for(RssItem dato: rssItems) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("title", dato.title);
            map.put("sub", dato.description);
            result.add(map);
        }

        return result;
    }

    private void finishLoading() {
        if (progressDialog != null){
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view that showed it.
        finishLoading();
        super.onDestroyView();
    }

    private void startLoading() {
        // Indeterminate and cancelable: back or an outside tap cancels it and runs the listener
        // below.
        progressDialog = ProgressDialog.show(getContext(), "RSS", "Descargando noticias...",true,true,
                dialog -> {
                    // Cancelling the dialog leaves the screen through the navigation controller.
                    getNavigationController().backpressTrieggered(getView());
                });
    }
}
