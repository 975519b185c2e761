/*
 * Lists three error kinds as enum constants whose names stay lowercase, exactly as written.
 */
package com.caldavia.android_builder.modules.article.view;

public enum ErrorType {
    network,
    parsing,
    content;
}
