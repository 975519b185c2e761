/*
 * Declares an interface with no members, so it serves only as a common type that classes can
 * implement.
 */
package com.caldavia.android_builder.modules.article.pojos;

public interface ArticleCol {
}
