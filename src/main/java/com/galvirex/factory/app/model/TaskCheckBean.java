/*
 * Response for a task whose data carries creation and finish times as strings, a voice_url and an
 * aigc string.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class TaskCheckBean implements Serializable {

    public Integer code;
    public String msg;
    public Datadata data;

    public static class Datadata {
        public String created_at;
        public String finished_at;
        public String voice_url;
        public String aigc;
    }
}
