/*
 * Mutable holder for one poll: VotingViewModel sets source and moduleId at construction, the poll
 * fields while reading the poll XML, and resultados with totalvotes while reading results. Screen
 * states keep references to it, so they see later changes.
 */
package com.caldavia.android_builder.modules.voting.pojo;

public class VotingConfig {
    public Votacion votacion;
    public String serverUrl;
    public Resultados resultados;
    public String resSource;
    public String voteid;
    public int bColor;
    public int tColor;

    public int totalvotes;

    private String source;

    private int moduleId;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }
}
