package com.caldavia.android_builder.modules.poster;

import android.app.Application;

import com.caldavia.android_builder.ContentTestHostActivity;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PosterModuleV2Test {

    @Test
    public void posterAssetNamesTheImage() {
        ContentTestHostActivity.injector = f -> ((PosterModuleV2) f).picasso = new Picasso.Builder(f.getContext()).build();
        ContentTestHostActivity host = Robolectric.buildActivity(ContentTestHostActivity.class).setup().get();
        PosterModuleV2 fragment = host.show(PosterModuleV2.newInstance("poster"));

        assertEquals("https://localhost:18443/img/poster.png?w=300&h=400", fragment.parseSource("poster"));
    }
}
