/*
 * Response that names its message field message, not msg; data is a list of groups, each with a
 * classify label and id, name and content items.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;
import java.util.List;

public class TextBean implements Serializable {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String classify;
        public List<ListBean> list;
    }

    public static class ListBean {
        public int id;
        public String name;
        public String content;
    }
}
