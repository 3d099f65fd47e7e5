/*
 * Bus bean carrying a Type and one path string.
 */
package com.galvirex.factory.app.model;

public class PathBusBean extends BaseBusBean{
    public String path;
    public PathBusBean(int type, String path){

        this.Type = type;
        this.path = path;
    }

}
