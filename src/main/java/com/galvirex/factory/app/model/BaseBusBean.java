/*
 * Parent of the bus beans here; each subclass constructor sets Type, which is otherwise 0.
 */
package com.galvirex.factory.app.model;

public class BaseBusBean {
    public int Type;
}
