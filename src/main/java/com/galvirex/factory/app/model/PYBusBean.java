/*
 * Bus bean carrying one voice entry from AiTemplatesBean, with isText false unless set after
 * construction.
 */
package com.galvirex.factory.app.model;

public class PYBusBean extends BaseBusBean{
    public AiTemplatesBean.VoiceListdata bean;

    public boolean isText = false;

    public PYBusBean(int type, AiTemplatesBean.VoiceListdata bean){
        this.Type = type;
        this.bean = bean;
    }
}
