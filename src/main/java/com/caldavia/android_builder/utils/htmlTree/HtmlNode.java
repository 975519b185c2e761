/*
 * Common contract for tree nodes: each node renders itself and its subtree as HTML text.
 */
package com.caldavia.android_builder.utils.htmlTree;

public interface HtmlNode {

	String toHtmlString();

}
