/*
 * Three-level response: data holds categories, each with a name and a list of items carrying
 * cover, duration, name, title and url strings; duration is text, not a number.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;
import java.util.List;

public class NewMusicBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<CategoryListBean> categoryList;
    }

    public static class CategoryListBean implements Serializable {
        public String categoryName;
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {
        public String cover;
        public String duration;
        public String name;
        public String title;
        public String url;
    }
}
