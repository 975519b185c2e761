/*
 * Holds the result of one remote call as three mutable values: an HTTP response code, a status
 * code and a status message. The only constructor sets all three together, and getters and setters
 * read or replace each one.
 */
package com.caldavia.android_builder.modules.loginRemocon.data;

public class ResponseData {

    /**
     * These header names are only declared here, and nothing in this class reads them.
     */
    public static final String HEADER_STATUS_CODE = "status_code";
    public static final String HEADER_STATUS_OP = "op";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_STATUS_MSG = "status_msg";

    /**
     * The starting values 0, -1 and the empty string are always overwritten, because the only
     * constructor assigns all three fields.
     */
    private int respuestaHttp = 0;
    private int statusCode = -1;
    private String statusMsg = "";

    public ResponseData(int respuestaHttp, int statusCode, String statusMsg) {
        this.respuestaHttp = respuestaHttp;
        this.statusCode = statusCode;
        this.statusMsg = statusMsg;
    }

    public int getRespuestaHttp() {
        return respuestaHttp;
    }

    public void setRespuestaHttp(int respuestaHttp) {
        this.respuestaHttp = respuestaHttp;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }
}
