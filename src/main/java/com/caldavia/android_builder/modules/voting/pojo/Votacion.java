/*
 * A poll's title plus its options; the option list starts empty and readXML appends to it.
 */
package com.caldavia.android_builder.modules.voting.pojo;

import java.util.ArrayList;

public class Votacion {
    public String title;
    public ArrayList<VotingItem> items;

    public Votacion(String title) {
        this.title = title;
        items = new ArrayList<>();
    }
}
