// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): the event it posts on
// EventBus.getDefault(); receivers read only the public field code (a FufeiCommonEventbusCode), never a payload of T.
package com.jk.fufeicommon.event;

public class FufeiCommonEventMessage<T> {
    public int code;

    public FufeiCommonEventMessage(int code) {
        this.code = code;
    }
}
