// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): the codes of the
// FufeiCommonEventMessage events it posts on EventBus.getDefault().
package com.jk.fufeicommon.event;

public class FufeiCommonEventbusCode {
    public static final int LOGIN_SUCCESS = 1;
    public static final int MINE_GOVIP = 2;
    public static final int VIP_EXPIRED = 3;
    public static final int LOGIN_OVERDUE = 4;
}
