package com.caldavia.android_builder.retrofitHttp.pojos;

/**
 * POJO that will made up our standard requests mostly in caldavia
 */
public class StandardRequest {
    /**
     * The whole payload; callers put the operation name here.
     */
    public String op;

    public StandardRequest(String op){
        this.op = op;
    }
}
