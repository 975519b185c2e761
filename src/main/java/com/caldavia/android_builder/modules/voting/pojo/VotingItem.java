/*
 * One selectable option; id is parsed as an int and defaults to 0.
 */
package com.caldavia.android_builder.modules.voting.pojo;

public class VotingItem {
    public String title;
    public int id;
}
