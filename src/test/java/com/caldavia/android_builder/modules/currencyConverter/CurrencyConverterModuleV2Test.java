package com.caldavia.android_builder.modules.currencyConverter;

import android.app.Application;

import com.caldavia.android_builder.ContentTestHostActivity;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.LegacyUtils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyConverterModuleV2Test {

    @Test
    public void currencyAssetGivesTheTitle() {
        // Rates already held, so Load fetches nothing.
        DivisasV2.monedas = new ArrayList<>();
        DivisasV2.monedas.add(new Moneda("USD", 1.1));
        ContentTestHostActivity.injector = f -> {
            CurrencyConverterModuleV2 c = (CurrencyConverterModuleV2) f;
            c.legacyUtils = new LegacyUtils();
            c.schedulerProvider = new BaseSchedulerProvider() {
                @Override public Scheduler computation() { return Schedulers.trampoline(); }
                @Override public Scheduler io() { return Schedulers.trampoline(); }
                @Override public Scheduler ui() { return Schedulers.trampoline(); }
            };
        };
        ContentTestHostActivity host = Robolectric.buildActivity(ContentTestHostActivity.class).setup().get();
        CurrencyConverterModuleV2 fragment = host.show(CurrencyConverterModuleV2.newInstance("currency"));

        assertEquals("Conversor de divisas", fragment.title);
    }
}
