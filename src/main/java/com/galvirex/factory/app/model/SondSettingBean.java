/*
 * Holds six int settings with nonzero defaults for spd, vol, vol2 and aue.
 */
package com.galvirex.factory.app.model;

import java.io.Serializable;

public class SondSettingBean implements Serializable {

    public int spd = 10;
    public int vol = 10;
    public int vol2 = 10;
    public int aue = 1;
    public int deley1 = 0;
    public int deley2 = 0;

    /**
     * With defaults this prints SondSettingBean{spd=10, vol=10, vol2=10, aue=1, deley1=0,
     * deley2=0}.
     */
    @Override
    public String toString() {
        return "SondSettingBean{" +
                "spd=" + spd +
                ", vol=" + vol +
                ", vol2=" + vol2 +
                ", aue=" + aue +
                ", deley1=" + deley1 +
                ", deley2=" + deley2 +
                '}';
    }
}
