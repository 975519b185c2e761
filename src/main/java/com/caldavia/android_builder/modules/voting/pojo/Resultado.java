/*
 * One result row read from a resultado tag: its label, vote count and parsed colour int.
 */
package com.caldavia.android_builder.modules.voting.pojo;

public class Resultado {

    public String name;
    public int votos;
    public int color;

    public Resultado(String name, int votos, int color) {
        this.name = name;
        this.votos = votos;
        this.color = color;
    }
}
