/*
 * Pairs a name and a type; the constructor takes name first, the reverse of field order.
 */
package com.galvirex.factory.app.model;

public class LanBean {
    public String type;
    public String name;


public LanBean(String name, String type){
    this.type =type;
    this.name = name;
}
}
