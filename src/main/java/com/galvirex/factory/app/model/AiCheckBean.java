/*
 * Wraps a response of an Integer code, a message and nested data holding one id string.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class AiCheckBean implements Serializable {

    public Integer code;
    public String msg;
    public Datadata data;

    public static class Datadata implements Serializable {
        public String id;
    }
}
