/*
 * Response of an int code, a message and Serializable data holding one url string.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class AsrUploadBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public String url;
    }
}
