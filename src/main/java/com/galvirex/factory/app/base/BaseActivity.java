/*
 * Abstract base for the app's activities, adding permission requests, a shared loading dialog,
 * Umeng page statistics, a VIP check on resume and a fixed font scale. The three permission
 * checkers share one flow: when the permission is missing they show an explanation dialog, request
 * it through XXPermissions, and on full grant call listener.onOk(true) and then
 * FileUtil.createAllDir; on denial they offer a dialog that opens this app's system settings page.
 * When the permission is already held, the same success steps run at once, without any dialog.
 * getResources and onConfigurationChanged together keep text at font scale 1 whatever the system
 * setting.
 */
package com.galvirex.factory.app.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.PerCunDialog;
import com.galvirex.factory.app.view.PermissionDialog;
import com.galvirex.factory.app.view.deleteDialog;
import com.qxqsdk.PermissionListener;
import com.qxqsdk.PermissionsCheckerUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    public PerCunDialog perCunDialog;
    public ProgressDialog dlg = null;
    public PermissionListener permissionListener = null;
    public String fatherNode = "";

    public PermissionsCheckerUtil mChecker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Replaces the "" default with the "fatherNode" extra, which is null when the starting
        // intent did not supply it.
        fatherNode = intent.getStringExtra("fatherNode");
    }

    /**
     * 检测单个权限
     */
    public void PermissionsChecker(PermissionListener listener, String mPermission, int txt) {
        // The callbacks below call the listener parameter directly; this field only keeps the most
        // recent listener passed to any checker.
        permissionListener = listener;
        // 缺少权限，所以进行申请
        if (!XXPermissions.isGranted(this, mPermission)) {
            // The explanation dialog is shown before the request so it stays visible behind the
            // system prompt; both callbacks dismiss it.
            showCunDialog(txt);
            XXPermissions.with(BaseActivity.this)
                    .permission(mPermission)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            dismissCunDialog();
                            // all is false when only some of the requested permissions were
                            // granted; the listener is then not called and only a toast appears.
                            if (all) {
                                //授权成功
                                listener.onOk(true);
                                FileUtil.createAllDir();
                            } else {
                                //授权失败
                                ToastUtils.showToast("权限未同意");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // After the library's default handling, each denied permission is
                            // logged and the explanation dialog is closed.
                            OnPermissionCallback.super.onDenied(permissions, never);
                            for (String permission : permissions)
                                LogUtil.show(permission);
                            dismissCunDialog();

                            // Confirming this dialog opens the system details page for this
                            // package, where the user can grant the permission manually.
                            new deleteDialog(BaseActivity.this, "应用缺少必要的权限！请点击确定，\n跳到设置界面打开所需的权限！", () -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            });
                        }
                    });
            return;
        }
        // Already-granted path: onOk runs synchronously, before this method returns, followed by
        // directory creation, matching the success callback.
        listener.onOk(true);
        FileUtil.createAllDir();
    }

    /**
     * 检测多个权限
     */
    public void PermissionsCheckerDuo(PermissionListener listener, String[] mPermission, int txt) {
        permissionListener = listener;
        // 缺少权限，所以进行申请
        if (!XXPermissions.isGranted(this, mPermission)) {

            showCunDialog(txt);

            XXPermissions.with(BaseActivity.this)
                    .permission(mPermission)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            dismissCunDialog();
                            if (all) {
                                //授权成功
                                listener.onOk(true);
                                FileUtil.createAllDir();
                            } else {
                                //授权失败
                                ToastUtils.showToast("权限未同意");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            for (String permission : permissions)
                                LogUtil.show(permission);
                            dismissCunDialog();
                            new deleteDialog(BaseActivity.this, "应用缺少必要的权限！请点击确定，\n跳到设置界面打开所需的权限！", () -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            });
                        }
                    });
            return;
        }
        listener.onOk(true);
        FileUtil.createAllDir();
    }

    /**
     * 检测所有文档权限
     */
    public void PermissionsDocChecker(PermissionListener listener, String txt) {
        permissionListener = listener;
        // 缺少读取和写入手机存储的权限，所以进行申请
        if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
                new PermissionDialog(this, txt, () -> {
                    XXPermissions.with(BaseActivity.this)
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // No PerCunDialog is shown on this path, so this dismiss has
                                    // an effect only if one is still showing from an earlier
                                    // checker call.
                                    dismissCunDialog();
                                    if (all) {
                                        //授权成功
                                        listener.onOk(true);
                                        FileUtil.createAllDir();
                                    } else {
                                        //授权失败
                                        ToastUtils.showToast("权限未同意");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                    for (String permission : permissions)
                                        LogUtil.show(permission);
                                    dismissCunDialog();
                                    new deleteDialog(BaseActivity.this, "应用缺少必要的权限！请点击确定，\n跳到设置界面打开所需的权限！", () -> {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    });
                                }
                            });
                });
            return;
        }
        listener.onOk(true);
        FileUtil.createAllDir();
    }

    /**
     * The checkers' listener in the form the Home pages write it: the checkers call onOk, which
     * hands the result on to getResult.
     */
    public interface SetResult extends PermissionListener {
        void getResult(boolean judge);

        @Override
        default void onOk(boolean judge) {
            getResult(judge);
        }
    }

    public void showCunDialog(int txt) {
        // Created once and reused on later calls; it cannot be cancelled by back press or an
        // outside touch, so only dismissCunDialog closes it.
        if (perCunDialog == null) {
            perCunDialog = new PerCunDialog(this);
            perCunDialog.setCancelable(false);
            perCunDialog.setCanceledOnTouchOutside(false);
        }
        if (perCunDialog != null) {
            perCunDialog.show(txt);
        }
    }

    public void dismissCunDialog() {
        if (perCunDialog != null && perCunDialog.isShowing()) {
            perCunDialog.dismiss();
        }
    }

    /**
     * 显示Loading框
     *
     * @param title
     */
    public void showLoadingDialog(String title) {
        // One ProgressDialog is shared by both overloads; only the message changes on reuse.
        if (dlg == null) {
            dlg = new ProgressDialog(this);
            dlg.setCancelable(false);
            dlg.setCanceledOnTouchOutside(false);
        }
        dlg.setMessage(title);
        if (dlg != null) {
            dlg.show();
        }
    }

    /**
     * 显示Loading框
     *
     * @param title
     */
    public void showLoadingDialog(String title, boolean canCancle) {
        // canCancle is applied only when the dialog is first created; a dialog built by an earlier
        // call keeps its earlier cancel setting.
        if (dlg == null) {
            dlg = new ProgressDialog(this);
            dlg.setCancelable(canCancle);
            dlg.setCanceledOnTouchOutside(false);
        }
        dlg.setMessage(title);
        if (dlg != null) {
            dlg.show();
        }
    }

    /**
     * 隐藏Loading框
     */
    public void dismissDialog() {
        if (dlg != null && dlg.isShowing()) {
            dlg.dismiss();
        }

    }

    //权限检测，是否全部授予
    public boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // Returns false at the first denied entry; an empty array returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing before the activity is gone keeps the dialog window from outliving it, and
        // clearing the field drops the reference.
        if (dlg != null) {
            dlg.dismiss();
            dlg = null;
        }
    }

    /**
     * 对此页面的所有友盟事件进行收尾统计工作
     *
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so Umeng records this page's visible time.
        MobclickAgent.onResume(this);
        toPayResutlt();
    }

    /**
     * 如果有必要的话，在调用这个页面的root页面登录了付费回来后，这里做个统一的处理。
     *
     */
    private void toPayResutlt() {
        // toLogin is a one-shot flag: it is cleared here before the check, so a later resume does
        // not open the VIP page again unless the flag is set anew.
        if (App.toLogin) {
            App.toLogin = false;
            final String userToken = FufeiCommonDataUtil.getJWT(this);
            // A non-empty JWT means a user is logged in; a logged-in user who is not VIP is sent
            // to the VIP page, tagged "function_pay_login".
            if (!TextUtils.isEmpty(userToken) && !Utils.isVip()) {
                ActivityUtil.intentVipActivity(this, "function_pay_login");
            }
        }
        // Runs on every resume: any logged-in non-VIP user triggers checkVip, through a ViewModel
        // scoped to this activity that is reused across its resumes.
        final String userToken = FufeiCommonDataUtil.getJWT(this);
        if (!TextUtils.isEmpty(userToken) && !Utils.isVip()) {
            ViewModelProvider viewModelProvider = new ViewModelProvider(this);
            FufeiCommonHttpRequest fufeiCommonHttpRequest = viewModelProvider.get(FufeiCommonHttpRequest.class);
            fufeiCommonHttpRequest.checkVip(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * 退出当前页面
     *
     */
    public void backAnimActivity() {
        finish();
    }

    //设置全局业务布局字体不放大
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Calling getResources here resets the font scale before the superclass applies the new
        // configuration.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Example: with the system font scale at 1.3, the check fails the != 1 test, every field
        // of newConfig is set to its default (font scale 1.0), and sp-sized text is drawn at its
        // normal size.
        if (resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }
}
