/*
 * Bus bean holding a reference to the given settings bean, so later changes to it show through.
 */
package com.galvirex.factory.app.model;

public class SoundSetBusBean extends BaseBusBean {

    public SondSettingBean bean;
    public SoundSetBusBean(int type, SondSettingBean bean) {
        this.Type = type;
        this.bean = bean;
    }
}
