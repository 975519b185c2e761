/*
 * Drives a voting screen: it downloads a poll description as XML and posts it for display, sends a
 * chosen option to a server, then downloads and totals the results. Each public action runs its
 * network work on the io scheduler and reports progress through the state LiveData as loading,
 * data, voted, error or dismiss objects. All parsing writes into one VotingConfig, and that same
 * object is handed to the UI states, so later loads change what earlier states point to.
 * readResults and the vote handling read resSource and voteid, which only readXML sets, so start
 * must complete first. Every subscription goes into one CompositeDisposable that onCleared
 * disposes.
 */
package com.caldavia.android_builder.modules.voting;

import android.graphics.Color;
import android.util.Xml;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.voting.pojo.Resultado;
import com.caldavia.android_builder.modules.voting.pojo.Resultados;
import com.caldavia.android_builder.modules.voting.pojo.Votacion;
import com.caldavia.android_builder.modules.voting.pojo.VotingConfig;
import com.caldavia.android_builder.modules.voting.pojo.VotingItem;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenState;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateDismissScreen;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateError;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateLoading;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateShowData;
import com.caldavia.android_builder.modules.voting.pojo.VotingScreenStateVoted;
import com.caldavia.android_builder.modules.voting.utils.PrefManager;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.retrofitHttp.pojos.GenericResponse;
import com.caldavia.android_builder.utils.FirebaseManager;
import com.caldavia.android_builder.utils.LegacyUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import static io.reactivex.Observable.just;

public class VotingViewModel extends ViewModel {

    /**
     * Error type attached to a non-zero vote response or a failed request. errorMessageIsRead matches on it to close
     * the screen.
     */
    private static final int ERROR_RESPUESTA_SERVIDOR_INVALIDA = 1;

    /**
     * Written only with postValue, so updates made on io threads reach observers on the main
     * thread, and observers see the latest value.
     */
    private final MutableLiveData<VotingScreenState> state;
    private final PrefManager prefManager;
    private final VotingHttpSource votingHttpSource;
    private final LegacyUtils legacyUtils;
    private final BaseSchedulerProvider schedulers;
    private final ConfigHolder configHolder;
    private final FirebaseManager pushManager;
    /**
     * Single shared model filled by readXML and readResults and passed by reference into the
     * ShowData and Voted states.
     */
    private final VotingConfig config;

    /**
     * Collects every subscription started here so onCleared can cancel them all at once.
     */
    private final CompositeDisposable mCompositeDisposable;

    VotingViewModel(VotingScreenDependencies dependencies) {

        this.pushManager = dependencies.pushManager;
        this.prefManager = dependencies.prefManager;
        this.votingHttpSource = dependencies.votingHttpSource;
        this.configHolder = dependencies.configHolder;
        this.state = new MutableLiveData<>();
        this.legacyUtils = dependencies.legacyUtils;
        this.schedulers = dependencies.schedulers;

        config = new VotingConfig();
        config.setSource(dependencies.parser.parseDataSource(dependencies.xmlFile));
        // The data-source string must split on '=' into at least three parts with an integer third
        // part, or construction throws; for "a=b=42" the parts are "a", "b" and "42", so moduleId
        // becomes 42.
        config.setModuleId(Integer.parseInt(config.getSource().split("=")[2]));
        mCompositeDisposable = new CompositeDisposable();
    }

    public void start() {
        // Loading is posted before the request so the screen shows progress at once.
        state.postValue(new VotingScreenStateLoading());
        // observeOn moves the flatMap onto the io scheduler, so readXML's network read does not
        // run on the calling thread; any exception it throws ends the stream in the error
        // callback.
        Disposable disposable = just(config.getSource())
                .observeOn(schedulers.io())
                .flatMap(url -> {
                    readXML(url);
                    return just(true);
                })
                .subscribe(
                        b -> state.postValue(new VotingScreenStateShowData(config)),
                        e -> state.postValue(new VotingScreenStateError("No se ha podido cargar la votación", ERROR_RESPUESTA_SERVIDOR_INVALIDA))
                );
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels pending requests so their callbacks post no state after the ViewModel is gone.
        mCompositeDisposable.dispose();
    }

    public LiveData<VotingScreenState> getState() {
        return state;
    }

    /**
     * Fetches the poll XML with 10-second connect and read timeouts and copies the votacion tag's
     * attributes and each option tag into config; a malformed colour or id throws and fails the
     * whole load.
     */
    private void readXML(String source) throws IOException, XmlPullParserException {

        // The language is appended with '&', which assumes source already carries a query string.
        URL url = new URL(source + "&lang=" + legacyUtils.getLang());
        URLConnection ucon = url.openConnection();
        ucon.setConnectTimeout(10000);
        ucon.setReadTimeout(10000);

        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing off, getName returns tag names exactly as written, prefixes
        // included.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        InputStream in = ucon.getInputStream();
        try {
        parser.setInput(in, null);

        // Only START_TAG events are inspected; next() at the bottom runs on every pass, so the
        // loop always advances to END_DOCUMENT.
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                // Attribute names match exactly and case-sensitively; unknown attributes are
                // ignored and a repeated attribute overwrites the earlier value.
                if (parser.getName().compareTo("votacion") == 0) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeName(i).compareTo("title") == 0) {
                            config.votacion = new Votacion(parser.getAttributeValue(i));
                        }
                        if (parser.getAttributeName(i).compareTo("id") == 0) {
                            config.voteid = parser.getAttributeValue(i);
                        }
                        if (parser.getAttributeName(i).compareTo("bColor") == 0) {
                            config.bColor = Color.parseColor(parser.getAttributeValue(i));
                        }
                        if (parser.getAttributeName(i).compareTo("tColor") == 0) {
                            config.tColor = Color.parseColor(parser.getAttributeValue(i));
                        }
                        if (parser.getAttributeName(i).compareTo("resultxml") == 0) {
                            config.resSource = parser.getAttributeValue(i);
                        }
                        if (parser.getAttributeName(i).compareTo("sendto") == 0) {
                            config.serverUrl = parser.getAttributeValue(i);
                        }

                    }
                }
                // Each option becomes a new VotingItem appended in document order; a missing title
                // stays null and a missing id stays 0.
                if (parser.getName().compareTo("option") == 0) {
                    VotingItem item = new VotingItem();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeName(i).compareTo("title") == 0) {
                            item.title = parser.getAttributeValue(i);
                        }
                        if (parser.getAttributeName(i).compareTo("id") == 0) {
                            item.id = Integer.parseInt(parser.getAttributeValue(i));
                        }
                    }
                    config.votacion.items.add(item);
                }
            }
            parser.next();
        }
        } finally {
            // Closing in finally releases the stream even when parsing throws.
            in.close();
        }

        // When no title attribute was read, votacion is still null and the app's general text and
        // background colours are used instead.
        if (config.votacion == null) {
            config.tColor = configHolder.general.getColors().textColor;
            config.bColor = configHolder.general.getColors().backgroundColor;
        }

    }

    /**
     * Sends the vote for searchId on the io scheduler with the current push token; a transport
     * failure posts an error, and any reply goes to handleVoteResponse.
     */
    public void onResponseClicked(int searchId) {
        Disposable disposable =  just(searchId)
                .observeOn(schedulers.io())
                .flatMap(id -> {
                    return votingHttpSource.vote(id, config, pushManager.getPushToken());
                })
                .subscribe(response -> {
                    handleVoteResponse(response);
                }, e -> state.postValue(new VotingScreenStateError("No se ha podido enviar el voto", ERROR_RESPUESTA_SERVIDOR_INVALIDA)));
        mCompositeDisposable.add(disposable);
    }

    private void handleVoteResponse(GenericResponse<Object> response) {
        // Code 0 counts as success: the vote is remembered under voteid in preferences, then the
        // results are fetched; any other code posts an error that errorMessageIsRead turns into a
        // dismiss.
        if(response.getCode() == 0) {
            prefManager.putBoolean(config.voteid, true);
            // doOnNext sits before observeOn, so Loading is posted on the thread that delivered
            // the vote response, before the results request starts.
            Disposable disposable = just(config)
                    .doOnNext(config -> state.postValue(new VotingScreenStateLoading()))
                    .observeOn(schedulers.io())
                    .flatMap((VotingConfig config) -> {
                        VotingViewModel.this.readResults();
                        return just(true);
                    })
                    .subscribe(
                            b -> state.postValue(new VotingScreenStateVoted(config)),
                            e -> state.postValue(new VotingScreenStateError("No se han podido cargar los resultados", ERROR_RESPUESTA_SERVIDOR_INVALIDA))
                    );
            mCompositeDisposable.add(disposable);
        } else {
            state.postValue(new VotingScreenStateError("El servidor ha respondido con un error", ERROR_RESPUESTA_SERVIDOR_INVALIDA));
        }
    }

    /**
     * Shows results without voting; the emitted 0 only triggers the chain and is ignored.
     */
    public void loadResults() {
        // Here doOnNext follows observeOn, so Loading is posted from the io thread, which
        // postValue allows.
        Disposable disposable = just(0)
                .observeOn(schedulers.io())
                .doOnNext(integer -> state.postValue(new VotingScreenStateLoading()))
                .flatMap((Integer searchId) -> {
                    VotingViewModel.this.readResults();
                    return just(true);
                })
                .subscribe(
                        b -> state.postValue(new VotingScreenStateVoted(config)),
                        e -> state.postValue(new VotingScreenStateError("No se han podido cargar los resultados", ERROR_RESPUESTA_SERVIDOR_INVALIDA))
                );
        mCompositeDisposable.add(disposable);
    }

    /**
     * Fetches the results XML and rebuilds config.resultados and totalvotes from its resultado
     * tags.
     */
    private void readResults() throws IOException, XmlPullParserException {
        // The module id from the constructor and the language go in as extra query parameters on
        // resSource.
        URL url = new URL(config.resSource + "&id=" +
                config.getModuleId() +
                "&lang=" + legacyUtils.getLang()
        );
        URLConnection ucon = url.openConnection();
        ucon.setConnectTimeout(10000);
        ucon.setReadTimeout(10000);

        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        InputStream in = ucon.getInputStream();
        try {
        parser.setInput(in, null);

        // A fresh Resultados replaces the old one, so reloading never duplicates entries.
        config.resultados = new Resultados();

        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {

                if (parser.getName().compareTo("resultado") == 0) {
                    // Defaults for missing attributes: a null title, 0 votes and colour 0.
                    String title = null;
                    int votes = 0;
                    int res_color = 0;
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeName(i).compareTo("title") == 0) {
                            title = parser.getAttributeValue(i);
                        }
                        if (parser.getAttributeName(i).compareTo("votes") == 0) {
                            votes = Integer.parseInt(parser.getAttributeValue(i));
                        }
                        if (parser.getAttributeName(i).compareTo("color") == 0) {
                            res_color = Color.parseColor(parser.getAttributeValue(i));
                        }


                    }
                    config.resultados.add(new Resultado(title, votes, res_color));
                }
            }

            // The total is recomputed after every parser event, so when the loop ends it equals
            // the sum over all results; rows with 3 and 5 votes give 8.
            int total = 0;
            for (Resultado res : config.resultados.resultados) {
                total += res.votos;
            }
            config.totalvotes = total;

            parser.next();
        }
        } finally {
            in.close();
        }
    }

    /**
     * Every error state this class posts uses ERROR_RESPUESTA_SERVIDOR_INVALIDA, so acknowledging
     * any of them closes the screen; other types post nothing.
     */
    public void errorMessageIsRead(int errorType) {
        if(errorType == ERROR_RESPUESTA_SERVIDOR_INVALIDA) {
            state.postValue(new VotingScreenStateDismissScreen());
        }
    }

}
