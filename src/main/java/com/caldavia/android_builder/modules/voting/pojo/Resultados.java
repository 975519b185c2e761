/*
 * Growable list of Resultado rows; readResults creates a fresh one per load and appends rows in
 * document order.
 */
package com.caldavia.android_builder.modules.voting.pojo;

import java.util.ArrayList;

public class Resultados {
    public ArrayList<Resultado> resultados;

    public Resultados() {
        resultados = new ArrayList<>();
    }

    public void add(Resultado resultado) {
        this.resultados.add(resultado);
    }
}
