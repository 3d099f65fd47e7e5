/*
 * Bus bean whose four constructors each set Type plus a different subset of the string fields;
 * fields a constructor skips stay null.
 */
package com.galvirex.factory.app.model;

public class ModelBusBean extends BaseBusBean{
    public String msg;
    public String name;
    public String code;
    public String dsc;
    public String head;
    public String mp3;

    public ModelBusBean(int type,String msg,String name,String code){
        this.Type = type;
        this.msg  = msg;
        this.name = name;
        this.code = code;
    }

    public ModelBusBean(int type,String msg,String name,String code,String dsc){
        this.Type = type;
        this.msg  = msg;
        this.name = name;
        this.code = code;
        this.dsc = dsc;
    }


    /**
     * Unlike the other constructors, msg comes sixth here and head second, so arguments are easy
     * to swap.
     */
    public ModelBusBean(int type,String head, String name,String code,String dsc,String msg,String mp3){
        this.Type = type;
        this.head = head;
        this.name = name;
        this.code = code;
        this.dsc = dsc;
        this.msg = msg;
        this.mp3 = mp3;
    }


    /**
     * For example new ModelBusBean(t, a, b) sets msg to a and name to b, leaving code, dsc, head
     * and mp3 null.
     */
    public ModelBusBean(int type,String msg,String name){
        this.Type = type;
        this.msg  = msg;
        this.name = name;
    }
}
