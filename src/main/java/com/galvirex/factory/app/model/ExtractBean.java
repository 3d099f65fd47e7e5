/*
 * Flat response: code and msg sit beside type and url with no nested data object.
 */
package com.galvirex.factory.app.model;

public class ExtractBean {

    public int code;
    public String msg;
    public String type;
    public String url;
}
