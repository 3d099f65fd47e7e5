/*
 * Bus bean carrying only the int Type passed to its constructor.
 */
package com.galvirex.factory.app.model;

public class BusBean extends BaseBusBean {

    public BusBean(int type) {
        this.Type = type;
    }


}
