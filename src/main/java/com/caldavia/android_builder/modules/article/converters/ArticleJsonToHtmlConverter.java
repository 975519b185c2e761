/*
 * Turns a parsed ArticleResponse into a tree of HtmlElementNode divs styled inline: one root div,
 * one div per row and one floated div per column, each filled with a title, text block or image
 * with caption. Column width and padding depend only on how many entries the row list holds, and
 * the first title in the whole article gets a larger font than later ones.
 */
package com.caldavia.android_builder.modules.article.converters;

import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.modules.article.pojos.ArticleCol;
import com.caldavia.android_builder.modules.article.pojos.ArticleColImage;
import com.caldavia.android_builder.modules.article.pojos.ArticleColText;
import com.caldavia.android_builder.modules.article.pojos.ArticleColTitle;
import com.caldavia.android_builder.modules.article.pojos.ArticleResponse;
import com.caldavia.android_builder.utils.htmlTree.HtmlElementNode;
import com.caldavia.android_builder.utils.htmlTree.HtmlTextNode;

import java.util.List;

import javax.inject.Inject;

@ActivityScoped
public class ArticleJsonToHtmlConverter {

    @Inject
    public ArticleJsonToHtmlConverter() {
    }

    public HtmlElementNode convert(ArticleResponse articleResponse) {
        // A null row list is treated as an error; ArticleViewModel turns the thrown exception into
        // an error state.
        if (articleResponse.getObject() == null) {
            throw new UnsupportedOperationException("Missing data");
        }

        boolean hasTitle = false;

        HtmlElementNode root = new HtmlElementNode("div");

        for (List<ArticleCol> cols : articleResponse.getObject()) {

            // Null rows and null columns are skipped, but a non-null empty row still adds an empty
            // row div.
            if (cols == null) {
                continue;
            }

            HtmlElementNode row = new HtmlElementNode("div");
            root.addChild(row);

            for (int colIndex = 0; colIndex < cols.size(); colIndex++) {
                ArticleCol articleCol = cols.get(colIndex);

                if (articleCol == null) {
                    continue;
                }

                HtmlElementNode col = new HtmlElementNode("div");
                row.addChild(col);
                col.addStyle("box-sizing", "border-box");
                col.addStyle("float", "left");

                // colSize counts null entries too, so a row [title, null] gives the title a 50%
                // width and right padding; rows of three or more columns get no width or padding,
                // leaving each float sized by its content.
                int colSize = cols.size();
                if (colSize == 1) {
                    col.addStyle("width", "100%");
                } else if (colSize == 2) {
                    col.addStyle("width", "50%");
                    // With two columns the first pads on the right and the second on the left,
                    // leaving 10px between them inside the 50% widths, since box-sizing is
                    // border-box.
                    col.addStyle(colIndex == 0 ? "padding-right" : "padding-left", "5px");
                }

                // A column of any other ArticleCol subclass keeps its styled div but gets no
                // content.
                if (articleCol instanceof ArticleColTitle) {
                    HtmlElementNode title = new HtmlElementNode("div");
                    col.addChild(title);
                    title.addStyle("width", "100%");
                    title.addStyle("font-weight", "700");
                    title.addStyle("margin-bottom", "10px");
                    // hasTitle spans all rows, so only the first title of the article is 24px;
                    // every later title is 20px.
                    if (!hasTitle) {
                        hasTitle = true;
                        title.addStyle("font-size", "24px");
                    } else {
                        title.addStyle("font-size", "20px");
                    }

                    title.addChild(new HtmlTextNode(((ArticleColTitle) articleCol).getText()));
                } else if (articleCol instanceof ArticleColText) {
                    HtmlElementNode text = new HtmlElementNode("div");
                    col.addChild(text);
                    text.addStyle("width", "100%");
                    text.addStyle("overflow", "hidden");
                    text.addStyle("font-size", "16px");
                    text.addStyle("margin-bottom", "10px");

                    text.addChild(new HtmlTextNode(((ArticleColText) articleCol).getText()));
                } else if (articleCol instanceof ArticleColImage) {
                    HtmlElementNode imgContainer = new HtmlElementNode("div");
                    col.addChild(imgContainer);
                    imgContainer.addStyle("margin-bottom", "5px");
                    HtmlElementNode img = new HtmlElementNode("img");
                    imgContainer.addChild(img);
                    ArticleColImage articleColImage = (ArticleColImage) articleCol;
                    img.addAttribute("src", articleColImage.getUrl());
                    img.addAttribute("alt", "an image");
                    img.addStyle("width", "100%");

                    HtmlElementNode description = new HtmlElementNode("div");
                    imgContainer.addChild(description);
                    description.addStyle("font-size", "10px");

                    description.addChild(new HtmlTextNode(articleColImage.getDescription()));
                }
            }
        }

        return root;
    }
}
