/*
 * Response with two error layers: outer code and msg, and errcode and errmsg inside data beside
 * the image string.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class PicBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public int errcode;
        public String errmsg;
        public String image;
    }
}
