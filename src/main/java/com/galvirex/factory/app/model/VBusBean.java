/*
 * Bus bean carrying a Type and one VoiceBean reference.
 */
package com.galvirex.factory.app.model;

public class VBusBean extends BaseBusBean{
    public VoiceBean bean;

    public VBusBean(int type, VoiceBean bean){
        this.Type = type;
        this.bean = bean;
    }
}
