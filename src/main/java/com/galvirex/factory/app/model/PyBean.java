/*
 * Three voice strings that start empty, not null.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class PyBean implements Serializable {

    public String voice = "";
    public String voice_type = "";
    public String mood ="";


}
