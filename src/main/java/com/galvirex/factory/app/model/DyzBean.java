/*
 * Gson maps the JSON key char to charX, since char is a Java keyword, alongside two string lists.
 */
package com.galvirex.factory.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DyzBean implements Serializable {
    @SerializedName("char")
    public String charX;
    public List<String> tone1;
    public List<String> tone2;
}
