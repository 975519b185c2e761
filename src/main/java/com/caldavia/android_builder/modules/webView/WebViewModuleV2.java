package com.caldavia.android_builder.modules.webView;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;

import javax.inject.Inject;

/**
 * Fragment that loads the URL webViewXmlParser.parseUrl returns for the xml argument into a
 * WebView, with a progress bar on top.
 */
public class WebViewModuleV2 extends EnhancedFragment {
    // the fragment initialization parameter, e.g. XML file.
    private static final String ARG_XML = "xml";
    private String xml;
    @Inject
    WebViewXmlParser webViewXmlParser;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.content_web_view)
    WebView navegador;

    @BindView(R.id.root)
    View viewRoot;


    public WebViewModuleV2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance
     * of this fragment using the provided parameters.
     *
     * @param xml The chosen XML file to be loaded
     * @return A new instance of fragment WebViewModuleV2.
     */
    public static WebViewModuleV2 newInstance(String xml) {
        // The name travels in the arguments bundle so it survives the fragment being recreated
        // through the empty constructor.
        WebViewModuleV2 fragment = new WebViewModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_web_view_module_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments xml stays null and is still passed to parseUrl.
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Needs webViewXmlParser to be injected before the view is created.
        String dataSource = webViewXmlParser.parseUrl(xml);

        //Habilitamos la ejecución de javascript dentro del navegador
        navegador.getSettings().setJavaScriptEnabled(true);
        //Activa el zoom de la página (aparecerán los controles de zoom)
        navegador.getSettings().setBuiltInZoomControls(true);
        //Habilitar para que se puedan buscar archivos
        navegador.getSettings().setAllowFileAccess(true);

        navegador.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String weburl) {
                // Links ending in "pdf", except those on docs.google.com, are also handed to an
                // external PDF viewer.
                if (weburl.endsWith("pdf") && !weburl.startsWith("https://docs.google.com/")) {
                    Uri uri = Uri.parse(weburl);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/pdf");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No PDF viewer installed; the WebView still loads the URL below.
                    }
                }
                // Returning false lets the WebView load every URL itself, PDF links included.
                return false;
            }
        });

        navegador.loadUrl(dataSource);
        navegador.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The binding sets progressBar to null on unbind, and WebView callbacks can still
                // arrive after that.
                if (progressBar != null) {
                    // Resetting to 0 before incrementing makes the bar show the reported value: 40
                    // shows 40 instead of adding up across calls.
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);

                    // Activities and WebViews measure progress with different scales.
                    // The progress meter will automatically disappear when we reach 100%
                    FragmentActivity activity = getActivity();
                    if (activity != null)
                        activity.setProgress(progress * 1000);
                    progressBar.incrementProgressBy(progress);
                    // Hidden only on an exact 100; any later callback makes it visible again.
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


}
