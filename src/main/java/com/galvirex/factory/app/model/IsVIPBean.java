/*
 * Serializable holder of one vip flag, false until set.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class IsVIPBean implements Serializable {
    public boolean vip;
}
