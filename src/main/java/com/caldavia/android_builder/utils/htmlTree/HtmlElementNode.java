/*
 * Builds an in-memory HTML element tree and turns it into markup. Each element keeps its tag, a
 * map of plain attributes, a separate map of inline styles, and an ordered list of child nodes,
 * which may be other elements or text nodes. Style text given as a "style" attribute is parsed
 * into the styles map rather than kept as an attribute. toHtmlString writes the styles back out as
 * one combined style attribute. Rendering recurses depth-first through the children, so calling
 * toHtmlString on the root produces the whole tree.
 */
package com.caldavia.android_builder.utils.htmlTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HtmlElementNode implements HtmlNode {


	/**
	 * isHtmlVoidElement compares tags against these names ignoring case; such elements take no
	 * children and get no closing tag.
	 */
	private static final String[] HTML_VOID_ELEMENTS = {
			"area", "base", "br", "col", "embed", "hr", "img", "input", "link", "meta", "param", "source", "track", "wbr"
	};
	private final String STYLE_ATTRIBUTE_KEY = "style";

	private final String tag;
	private final HashMap<String, String> attributes;
	private final HashMap<String, String> styles;
	private final List<HtmlNode> children;


	/**
	 * Null arguments become empty containers, so later methods can use the fields without null
	 * checks. The public constructor passes null for all four, so a new element starts with no
	 * attributes, styles or children, and a null tag renders as "<></>".
	 */
	private HtmlElementNode(String tag, HashMap<String, String> attributes, HashMap<String, String> styles, List<HtmlNode> children) {

		if (tag == null) tag="";
		if (attributes == null) attributes = new HashMap<>();
		if (styles == null) styles = new HashMap<>();
		if (children == null) children = new ArrayList<>();

		// Any style text already among the attributes is merged over the given styles, so on a
		// duplicate property the attribute's value wins.
		styles.putAll(parseStyleString(attributes.get(STYLE_ATTRIBUTE_KEY)));

		this.tag = tag;
		this.attributes = attributes;
		this.styles = styles;
		this.children = children;

	}


	public HtmlElementNode(String tag) {
		this(tag, null, null, null);
	}

	/**
	 * Splits on ';' and then on ':' with no trimming, and keeps a declaration only when it has
	 * exactly one colon. Example: "color:red;margin:0" gives {color=red, margin=0}, while "a:b:c"
	 * or a segment without a colon is dropped.
	 */
	private HashMap<String, String> parseStyleString(String styleAttributeValue) {
		HashMap<String, String> styles = new HashMap<>();
		if (styleAttributeValue != null) {
			for (String style : styleAttributeValue.split(";")) {
				String[] split = style.split(":");
				if (split.length == 2) {
					styles.put(split[0], split[1]);
				}
			}
		}
		return styles;
	}


	public String getTag() {
		return tag;
	}

	/**
	 * Returns a shallow copy: changing the returned list does not change this element, but the
	 * child nodes themselves are shared.
	 */
	public List<HtmlNode> getChildren() {
		return new ArrayList<>(children);
	}

	public HashMap<String, String> getAttributes() {
		return new HashMap<>(attributes);
	}

	/**
	 * Add or replace an html attribute; a style attribute is merged into the styles
	 */
	public void addAttribute(String attributeName, String attributeValue){

		// A style value is never stored in attributes, so rmAttribute("style") leaves the styles
		// untouched; rmStyle removes them. Parsed pairs overwrite matching properties and keep the
		// rest.
		if(STYLE_ATTRIBUTE_KEY.equals(attributeName)){
			HashMap<String, String> styles = parseStyleString(attributeValue);
			this.styles.putAll(styles);
		}else {
			this.attributes.put(attributeName, attributeValue);
		}

	}

	/**
	 * Remove attribute if exists
	 * @param attributeName attribute name
	 */
	public void rmAttribute(String attributeName) {
		attributes.remove(attributeName);
	}

	public HashMap<String, String> getStyles() {
		return new HashMap<>(styles);
	}

	public void addStyle(String rule, String value){
		styles.put(rule, value);
	}

	public void rmStyle(String rule){
		styles.remove(rule);
	}

	public void addChild(HtmlNode node){
		// A child added to a void element is silently discarded.
		if(!isHtmlVoidElement())
			children.add(node);
	}

	public HtmlNode getChild(int atIndex){
		return children.get(atIndex);
	}

	/**
	 * List.remove uses equals, and neither node class here overrides it, so this removes only the
	 * same instance, and only its first occurrence.
	 */
	public void rmChild(HtmlNode node){
		children.remove(node);
	}

	public void getIndexOfChild(HtmlNode child){
		children.indexOf(child);
	}

	public boolean isHtmlVoidElement(){
		boolean result = false;
		for (String tagName : HTML_VOID_ELEMENTS) result |= tagName.equalsIgnoreCase(tag);
		return result;
	}


	@Override
	public String toHtmlString(){
		StringBuilder sb = new StringBuilder();
		sb.append("<").append(tag);
		// Attributes and styles come out in HashMap iteration order, not in the order they were
		// added.
		for (Map.Entry<String, String> attribute: attributes.entrySet()) {
			sb.append(" ").append(attribute.getKey()).append("=\"").append(attribute.getValue()).append("\"");
		}
		if(!styles.isEmpty()){
			sb.append(" ").append("style").append("=\"");
			for (Map.Entry<String, String> style: styles.entrySet()) {
				// Example: addStyle("color", "red") renders as style="color: red;".
				sb.append(style.getKey()).append(": ").append(style.getValue()).append(";");
			}
			sb.append("\"");
		}
		sb.append(">");

		for (HtmlNode e : children) {
			sb.append(e.toHtmlString());
		}

		// A void element ends after its opening tag, for example "<br>" with no "</br>".
		if (!isHtmlVoidElement())
			sb.append("</").append(tag).append(">");
		return sb.toString();
	}

}
