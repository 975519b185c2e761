/*
 * Holds text that is emitted verbatim into the HTML tree. Null is stored as an empty string, so
 * getText never returns null.
 */
package com.caldavia.android_builder.utils.htmlTree;

import io.reactivex.annotations.NonNull;

public class HtmlTextNode implements HtmlNode {

	private String text;

	public HtmlTextNode() {
		this("");
	}

	public HtmlTextNode(@NonNull String rawText) {
		if(rawText == null) rawText = "";

		text = rawText;
	}

	@NonNull
	public String getText() {
		return text;
	}
	public void setText(@NonNull String text) {
		if(text == null) text = "";

		this.text = text;
	}

	@Override
	public String toHtmlString() {
		return text;
	}

}
