/*
 * Hosts the app's four bottom-bar tabs as fragments in one container and switches between them by
 * hiding and showing them, and it also takes in files that other apps share with or open in it. On
 * creation it reuses any tab fragments the FragmentManager restored under their class-name tags,
 * hides the restored non-home tabs and then shows the home tab; switchFragment keeps
 * currentFragment pointing at the visible tab. EventBus subscribers react to VIP and login state
 * and set a flag that onResume uses once on the bottom bar. A SEND or VIEW intent with a MIME type
 * goes through a permission check, then has its URI copied on a worker thread into
 * FileUtil.rootPath2 and announced to the media scanner.
 */
package com.galvirex.factory.app.controller;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jk.fufeicommon.activity.FufeiCommonLoginActivity;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.event.FufeiCommonEventbusCode;
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment;
import com.jk.fufeicommon.utils.FufeiCommonUtil;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityMainBinding;
import com.galvirex.factory.app.fragment.HomeFragment;
import com.galvirex.factory.app.fragment.LocalFragment;
import com.galvirex.factory.app.fragment.TestFragment;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.service.ClearRunnable;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * The four tabs, matched to bottom-bar indexes 0 to 3; each may be a restored instance instead
     * of the new one built in init.
     */
    private Fragment hot, todo, fragment3, meFragment;
    /**
     * Starts as a placeholder that is none of the tabs, so the identity check in switchFragment
     * never returns early on the first call.
     */
    private Fragment currentFragment = new Fragment();
    /**
     * Time of the last back press in milliseconds; at 0 the first press always shows the exit hint
     * because the gap exceeds 1500.
     */
    private long firstTime = 0;
    private ActivityMainBinding binding;

    /**
     * Set by event type 131 and consumed once in onResume.
     */
    private boolean isDoc = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics("application", "main");
        // After a restore the FragmentManager may already hold a tab under its class-name tag;
        // reusing it avoids adding a second copy to the container.
        hot = restoredOr(new HomeFragment());
        todo = restoredOr(new LocalFragment());
        fragment3 = restoredOr(TestFragment.newInstance("文件"));
        meFragment = restoredOr(FufeiCommonMineFragment.Companion.getInstance(false, App.isVipState, null, 2, "", true, false));
        // Restored tabs other than home are hidden here so that only the home tab can be visible
        // when switchFragment(hot) runs.
        FragmentTransaction restoreTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment tab : new Fragment[]{todo, fragment3, meFragment}) {
            if (tab.isAdded()) {
                restoreTransaction.hide(tab);
            }
        }
        restoreTransaction.commit();

        // Bottom-bar indexes 0 to 3 select home, local, the file tab and mine; any other index is
        // ignored.
        binding.bottom.setListerner(index -> {
            if (index == 0) {
                switchFragment(hot);
            } else if (index == 1) {
                switchFragment(todo);
            } else if (index == 2) {
                switchFragment(fragment3);
            } else if (index == 3) {
                switchFragment(meFragment);
            }
        });


        switchFragment(hot);
        FufeiCommonUtil.checkUpdate(this);
        FufeiCommonUtil.checkBindPhone(this);

        ThreadManager.getInstance().execute(new ClearRunnable());

        //登录vip检测
        initLoginVip();

        // Only the launching intent is handled here; intents delivered later arrive through
        // onNewIntent.
        showIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showIntent(intent);
    }

    private void initLoginVip() {
        FufeiCommonUtil.startCheckLoginWork(this);
    }

    /**
     * The tag is the fresh instance's class name, the same tag switchFragment adds with, so each
     * tab class may appear only once; the fresh instance is dropped when a restored one is found.
     */
    private Fragment restoredOr(Fragment fresh) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(fresh.getClass().getName());
        return restored != null ? restored : fresh;
    }

    private void switchFragment(Fragment targetFragment) {
        // Tapping the tab that is already visible commits nothing.
        if (currentFragment == targetFragment) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A tab is added once under its tag; later visits only toggle visibility, so its view and
        // state are kept.
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment_container, targetFragment, targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean busBean) {
        // Only a flag is set here; the bottom-bar change waits until onResume.
        if (busBean.Type == 131) {
            isDoc = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FufeiCommonEventMessage<Object> event) {
        if (event.code == FufeiCommonEventbusCode.MINE_GOVIP) {
            Utils.isLoginVip(MainActivity.this, "settings");
            LogUtil.show("MINE_GOVIP====");
        }
    }

    /**
     * Sticky, so a VIP_EXPIRED or LOGIN_OVERDUE event posted before registration in onCreate is
     * still delivered; the VIP screen opens only when Utils.isVip() is false.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventVipExpired(FufeiCommonEventMessage<Object> event) {
        //vip过期
        if (event.code == FufeiCommonEventbusCode.VIP_EXPIRED) {
            if (!Utils.isVip()) {
                ActivityUtil.intentVipActivity(MainActivity.this, "main");
            }
        } else if (event.code == FufeiCommonEventbusCode.LOGIN_OVERDUE) {
            FufeiCommonLoginActivity.Companion.launchActivity(this, "settings");
            ToastUtils.showLongToast("登录已过期，请重新登录！");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // App.choose is emptied every time this screen comes back to the front.
        App.choose.clear();
        if (isDoc) {
            binding.bottom.ChangeDoc();
            isDoc = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the hint and stores 10000; a press at 11200 (1200
            // ms later) exits, while a press at 11600 (1600 ms later) shows the hint again and
            // restarts the window.
            if (secondTime - firstTime > 1500) {// 如果两次按键时间间隔大于1500毫秒，则不退出
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {
                // A second press inside the window kills this package's background processes and
                // ends the process with System.exit(0).
                ActivityManager activityMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                activityMgr.killBackgroundProcesses(getPackageName());
                System.exit(0);
                return true;
            }
        }
        // Keys other than back return false so that default handling still runs.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 200 with a returned URI, Android 11 and later get a persisted read and
        // write grant so the URI stays usable after a restart; super is called for every request
        // code.
        if (requestCode == 200) {
            if (data == null) {
                return;
            }

            Uri wxPah = data.getData();
            if (wxPah != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    LogUtil.show("wxPah==" + "true");
                    getContentResolver().takePersistableUriPermission(wxPah, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showIntent(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        String type = intent.getType();
        LogUtil.show(type + "===" + intent.getData());
        // Only SEND or VIEW with a non-null MIME type is parsed; any other intent clears isIntent.
        if ((Intent.ACTION_SEND.equals(action) || Intent.ACTION_VIEW.equals(action)) && type != null) {
            isIntent = true;
            // Parsing waits until PermissionsChecker invokes this callback for READ_MEDIA_VIDEO
            // with request code 1.
            PermissionsChecker((granted) -> {
                ParseIntent(intent);
            }, Manifest.permission.READ_MEDIA_VIDEO, 1);
        } else {
            isIntent = false;
        }
    }

    /**
     * Records whether the latest intent was a share or view, as set in showIntent.
     */
    boolean isIntent = false;

    private void ParseIntent(Intent intent) {
        try {
            // getData is preferred; otherwise only the first ClipData item is used and any further
            // shared items are ignored.
            Uri clipData = intent.getData();
            if (clipData != null) {
                changeFile(clipData);
            } else {
                if(intent.getClipData()!=null){
                    ClipData.Item itemAt = intent.getClipData().getItemAt(0);
                    if (itemAt != null)
                        changeFile(itemAt.getUri());
                }

            }
        } catch (Exception e) {
            // Failures here are only printed, with no message to the user.
            e.printStackTrace();
        }
    }

    private void changeFile(Uri clipData) {
        // The dialog opens on the UI thread before the worker starts; each of the three worker
        // return paths dismisses it through runOnUiThread.
        showLoadingDialog("解析文件中......");
        ThreadManager.getInstance().execute(() -> {
            String fileRealNameFromUri = Utils.getFileRealNameFromUri(this, clipData);
            // The resolved name must be non-empty and accepted by Utils.isBoolType before any path
            // is built from it.
            if (TextUtils.isEmpty(fileRealNameFromUri) || !Utils.isBoolType(fileRealNameFromUri)) {
                runOnUiThread(() -> {
                    ToastUtils.showToast("地址解析失败，请重试");
                    dismissDialog();
                });
                return;
            }
            String targetPath = FileUtil.rootPath2 + fileRealNameFromUri;
            File targetFile = new File(targetPath);
            // The name comes from the sending app, so a name such as "../x" could point outside
            // rootPath2; the canonical check rejects it.
            if (!isInsideFolder(new File(FileUtil.rootPath2), targetFile)) {
                runOnUiThread(() -> {
                    ToastUtils.showToast("地址解析失败，请重试");
                    dismissDialog();
                });
                return;
            }
            // A file that already has this name is reused as it is, not overwritten.
            if(!targetFile.exists()){
                FileUtil.copy(this, clipData, targetPath);
            }
            LogUtil.show("changeFile==" + targetPath);
            runOnUiThread(() -> {
                try {
                    // Asks the media scanner to index the file; a failure is only printed and
                    // success is still reported.
                    App.mContext.sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ToastUtils.showToast("解析成功，本应用已经可以使用");
                dismissDialog();
            });
        });
    }

    /**
     * Canonical paths resolve ".." and symbolic links, and the trailing separator stops a sibling
     * such as "/base2/f" from matching the base "/base". Example: base "/data/files" gives the
     * prefix "/data/files/", and a target "/data/files/../x" becomes "/data/x" and is rejected;
     * the base itself also fails, and an IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
