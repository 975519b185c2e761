/*
 * Gson deserializer that turns a column entry of the form {type, object} into the matching
 * ArticleCol subclass, reading the numeric type and handing the nested object back to the context
 * for the concrete class.
 */
package com.caldavia.android_builder.modules.article.converters;

import com.caldavia.android_builder.modules.article.pojos.ArticleCol;
import com.caldavia.android_builder.modules.article.pojos.ArticleColImage;
import com.caldavia.android_builder.modules.article.pojos.ArticleColText;
import com.caldavia.android_builder.modules.article.pojos.ArticleColTitle;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ArticleColDeserializer implements JsonDeserializer<ArticleCol> {

    @Inject
    public ArticleColDeserializer() {
    }

    @Override
    public ArticleCol deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject parsed = json.getAsJsonObject();
        // The json must be an object with a numeric "type" member; if "type" is absent, get
        // returns null and getAsInt fails with a NullPointerException.
        int type = parsed.get("type").getAsInt();
        switch (type) {
            case 1://title
                return context.deserialize(parsed.get("object"), ArticleColTitle.class);
            case 2://text
                return context.deserialize(parsed.get("object"), ArticleColText.class);
            case 3://image
                return context.deserialize(parsed.get("object"), ArticleColImage.class);
        }

        // Reached for any type other than 1, 2 or 3, for example type 4.
        throw new JsonParseException("Not supported type: " + type);
    }
}
