// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): a failed request of
// FufeiCommonHttpRequest, named by the method that failed.
package com.jk.fufeicommon.bean;

public class FufeiCommonHttpErrorBean {
    private final String methodName;
    private final String message;

    public FufeiCommonHttpErrorBean(String methodName, String message) {
        this.methodName = methodName;
        this.message = message;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getMessage() {
        return message;
    }
}
