/*
 * Serializable value of url, name, an int flag and emotion, all four set by its one constructor in
 * that order.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class BQBean implements Serializable {
    public String url;
    public String name;
    public int flag;
    public String emotion;

    public BQBean(String url, String name, int flag,String emotion) {
        this.url = url;
        this.name = name;
        this.flag = flag;
        this.emotion = emotion;
    }
}
