/*
 * Checks that Gson, given ArticleColDeserializer for ArticleCol, turns back-office article JSON
 * into an ArticleResponse. The JSON is rows of typed columns. ArticleJsonToHtmlConverter must then
 * render that response into HTML holding each column's content, and a column type the deserializer
 * does not accept must fail parsing. Both tests run under a plain Application.
 */
package com.caldavia.android_builder.modules.article;

import android.app.Application;

import com.caldavia.android_builder.modules.article.converters.ArticleColDeserializer;
import com.caldavia.android_builder.modules.article.converters.ArticleJsonToHtmlConverter;
import com.caldavia.android_builder.modules.article.pojos.ArticleCol;
import com.caldavia.android_builder.modules.article.pojos.ArticleResponse;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleTest {

    /**
     * The builder is kept and create() is called in each test, so each parse gets its own Gson
     * with the deserializer registered.
     */
    private final GsonBuilder gson = new GsonBuilder().registerTypeAdapter(ArticleCol.class, new ArticleColDeserializer());

    @Test
    public void serverRowsBecomeHtml() {
        // Two rows: the first holds a type 1 and a type 2 column with text, the second a single
        // type 3 column with url and description.
        String json = "{\"object\":[[{\"type\":1,\"object\":{\"text\":\"Titulo\"}},{\"type\":2,\"object\":{\"text\":\"Parrafo\"}}],"
                + "[{\"type\":3,\"object\":{\"url\":\"https://localhost:18443/img/a.jpg\",\"description\":\"Pie\"}}]]}";
        ArticleResponse response = gson.create().fromJson(json, ArticleResponse.class);
        String html = new ArticleJsonToHtmlConverter().convert(response).toHtmlString();
        assertTrue(html, html.contains("Titulo") && html.contains("Parrafo") && html.contains("https://localhost:18443/img/a.jpg") && html.contains("Pie"));
        // Also requires 50% and 100% in the markup, for one row of two columns and one row of one
        // column.
        assertTrue(html, html.contains("50%") && html.contains("100%"));
    }

    @Test(expected = JsonParseException.class)
    public void unknownColumnTypeIsRejected() {
        // Type 9 must make the deserializer throw JsonParseException, which the annotation
        // expects.
        gson.create().fromJson("{\"object\":[[{\"type\":9,\"object\":{}}]]}", ArticleResponse.class);
    }
}
