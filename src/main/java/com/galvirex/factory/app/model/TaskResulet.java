/*
 * Response whose data carries timing strings and the text result; code is an Integer and can be
 * null.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class TaskResulet implements Serializable {

    public Integer code;
    public String msg;
    public Datadata data;

    public static class Datadata {
        public String created_at;
        public String finished_at;
        public String processed_in;
        public String text;
    }
}
