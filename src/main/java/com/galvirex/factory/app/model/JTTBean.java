/*
 * Response whose data carries one base64 string, kept as text with no decoding here.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class JTTBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String base64;
    }
}
