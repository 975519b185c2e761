package com.caldavia.android_builder.modules.form;

/**
 * One form field: its label and the parameter name it is sent under.
 */
public class FormItem {
    String name;
    String type;

    public FormItem(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
