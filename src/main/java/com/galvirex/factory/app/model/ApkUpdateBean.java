/*
 * Response whose nested data carries its own int code beside is_update and apk_url, separate from
 * the outer code.
 */
package com.galvirex.factory.app.model;

public class ApkUpdateBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int code;
        public boolean is_update;
        public String apk_url;
    }
}
