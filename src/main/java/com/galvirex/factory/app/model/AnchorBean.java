/*
 * Response whose data is a list of entries rather than one object, each entry a set of strings
 * such as anchor_name, voice, text, avatar and mp3; even rate is kept as text.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;
import java.util.List;

public class AnchorBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String rate;
        public String anchor_name;
        public String voice;
        public String voice_type;
        public String text;
        public String mood;
        public String category;
        public String avatar;
        public String voice_name;
        public String mp3;
    }
}
