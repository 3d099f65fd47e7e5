// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): its account requests,
// as a ViewModel with LiveData results. There is no account server behind it: the answers come from the state in
// FufeiCommonDataUtil, which holds no login and no VIP unless a test writes them.
package com.jk.fufeicommon.livedata;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jk.fufeicommon.bean.FufeiCommonHttpErrorBean;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FufeiCommonHttpRequest extends ViewModel {
    private static final String TAG = "FufeiCommonHttpRequest";

    private final MutableLiveData<String> configData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checkLoginData = new MutableLiveData<>();
    private final MutableLiveData<FufeiCommonHttpErrorBean> errorEvent = new MutableLiveData<>();

    public LiveData<String> getConfigData() {
        return configData;
    }

    public LiveData<Boolean> getCheckLoginData() {
        return checkLoginData;
    }

    public LiveData<FufeiCommonHttpErrorBean> getErrorEvent() {
        return errorEvent;
    }

    /** Posts the app config as JSON: {"vip": whether the account holds VIP}. */
    public void getConfig(Activity activity) {
        try {
            JSONObject config = new JSONObject();
            config.put("vip", FufeiCommonDataUtil.getIsVip(activity));
            configData.postValue(config.toString());
        } catch (JSONException e) {
            errorEvent.postValue(new FufeiCommonHttpErrorBean("getConfig", e.getMessage()));
        }
    }

    /** Posts whether a user is logged in, that is whether a login token is stored. */
    public void checkLogin(Activity activity) {
        checkLoginData.postValue(!TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(activity)));
    }

    /** Looks the logged-in account's VIP up in the stored state; there is no server to grant one. */
    public void checkVip(Activity activity) {
        Log.i(TAG, "checkVip: vip=" + FufeiCommonDataUtil.getIsVip(activity));
    }
}
