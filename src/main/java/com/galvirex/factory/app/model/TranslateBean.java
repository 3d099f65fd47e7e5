/*
 * Response whose data carries one translation string.
 */
package com.galvirex.factory.app.model;

public class TranslateBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String translation;
    }
}
