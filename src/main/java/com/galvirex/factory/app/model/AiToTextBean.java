/*
 * Response of an int code, a message and data carrying one id.
 */
package com.galvirex.factory.app.model;

public class AiToTextBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String id;
    }
}
