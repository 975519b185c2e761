/*
 * A fragment that shows an article loaded from a named XML path and rendered as HTML in a WebView.
 * newInstance stores the name in the arguments, and onCreate reads it back. onCreate then builds
 * an ArticleViewModel through a factory fed with the injected http wrapper, converter and parser,
 * subscribes to its state and starts the fetch. Each state update toggles the progress bar, loads
 * any HTML against a base URL taken from configuration, and shows or hides a Spanish error
 * message. The test button opens TestFragment for the same name.
 */
package com.caldavia.android_builder.modules.article;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.caldavia.android_builder.AppConfig;
import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.article.controller.ArticleState;
import com.caldavia.android_builder.modules.article.controller.ArticleViewModel;
import com.caldavia.android_builder.modules.article.controller.ArticleViewModelFactory;
import com.caldavia.android_builder.modules.article.converters.ArticleJsonToHtmlConverter;
import com.caldavia.android_builder.modules.article.converters.ArticleXmlParser;
import com.caldavia.android_builder.modules.article.http.ArticleHttpWrapper;
import com.caldavia.android_builder.modules.test.TestFragment;
import com.caldavia.android_builder.navigationScreens.FragmentAnim;

import javax.inject.Inject;

public class ArticleModuleV2 extends EnhancedFragment {
    // the fragment initialization parameter
    private static final String ARG_XML = "xml";

    /**
     * Injected fields are package-private so the members injector in this package can assign them.
     * onCreate passes three of them to the view model factory, so injection has to happen before
     * onCreate.
     */
    @Inject
    ArticleHttpWrapper articleHttpWrapper;
    @Inject
    ArticleJsonToHtmlConverter articleJsonToHtmlConverter;
    @Inject
    ArticleXmlParser articleXmlParser;
    @Inject
    ConfigHolder configHolder;

    @BindView(R.id.artProgressBar) ProgressBar progressBar;
    @BindView(R.id.artWebView) WebView webView;
    @BindView(R.id.artTextViewErrorMessage) TextView errorMessageTextView;
    @BindView(R.id.testButton) Button testButton;

    /**
     * Holds the name read from the arguments, and onStart reuses it to open TestFragment with the
     * same name.
     */
    private String xmlFile;

    public ArticleModuleV2() {
        // Required empty public constructor
    }

    public static ArticleModuleV2 newInstance(final String xmlFile) {
        ArticleModuleV2 fragment = new ArticleModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xmlFile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @IdRes
    protected int getLayoutResId() {
        return R.layout.fragment_article_module_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            xmlFile = getArguments().getString(ARG_XML);
        }
        // For an xmlFile of "home", the config path is "xml/home.xml".
        final ArticleViewModel.Config config = new ArticleViewModel.Config("xml/" + xmlFile + ".xml");
        final ArticleViewModelFactory factory = new ArticleViewModelFactory(articleHttpWrapper,
                articleJsonToHtmlConverter, articleXmlParser, config);
        // The factory is used only when this fragment has no ArticleViewModel yet; after
        // recreation the existing model is returned, and fetchData is still called again.
        final ArticleViewModel model = ViewModelProviders.of(this, factory).get(ArticleViewModel.class);
        // Null emissions are ignored, and LiveData delivers updates only while this fragment is at
        // least started.
        model.getState().observe(this, state -> {
            if (state != null) {
                handleState(state);
            }
        });
        model.fetchData();
    }

    private void handleState(ArticleState state) {
        if (state.isLoaderShowing) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setActivated(true);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
            progressBar.setActivated(false);
        }
        final String HTML_CONTENT = state.htmlContent;
        // When a state carries no HTML, the WebView keeps whatever it last loaded.
        if (HTML_CONTENT != null) {
            String baseUrl = configHolder.general.getMarcablanca().url;
            // A missing configured URL falls back to the backend URL that AppConfig resolves from
            // the given default. The base URL lets relative links and resources in the HTML
            // resolve.
            if (baseUrl == null) {
                baseUrl = AppConfig.backendUrl("https://admin.appmaker.example/");
            }
            webView.loadDataWithBaseURL(baseUrl, HTML_CONTENT, "text/html", "UTF-8", null);
        }
        if (state.errorType != null) {
            String errMessage;
            errorMessageTextView.setVisibility(View.VISIBLE);
            // Each known error kind maps to its own message, and any other kind gets the generic
            // one.
            switch (state.errorType) {
                case network:
                    errMessage = "No se han podido obtener los datos. Compruebe su conexión.";
                    break;
                case parsing:
                    errMessage = "No se ha podido interpretar la respuesta del servidor.";
                    break;
                case content:
                    errMessage = "El servidor ha devuelto una respuesta inesperada";
                    break;
                default:
                    errMessage = "Ha ocurrido un error inesperado";
                    break;
            }
            errorMessageTextView.setText(errMessage);
        } else {
            errorMessageTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start, which replaces the previous listener; navigation slides TestFragment
        // in from the right with the same name.
        testButton.setOnClickListener(view ->
                getNavigationController().navigateToFragment(TestFragment.newInstance(xmlFile), FragmentAnim.RIGHT));
    }

}
