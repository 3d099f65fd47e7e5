/*
 * Response of an Integer code, a message and data holding one id.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class TaskVoiceBean implements Serializable {

    public Integer code;
    public String msg;
    public Datadata data;

    public static class Datadata {
        public String id;
    }
}
