/*
 * Lets the user pick a document to pass to a follow-up conversion screen: PDFs by default, or
 * names with a doc, xls or ppt suffix when App.docFlag is 4, 6 or 8. On create, a ScanDocRunnable
 * on a worker thread fills App.vlist and App.pathSet from the media store, and below Android 11
 * also from two fixed app download folders on external storage. It then hands off to
 * toSettingsView, which sorts a copy into list1 newest first and derives three filtered tabs,
 * list2 to list4, from it. Each edit to the search box reschedules mRunnable to run 800 ms later;
 * it builds name-filtered copies listS1 to listS4 under list1's lock and shows the one for the
 * current tab (file_type). A file chosen through the system picker is copied into
 * FileUtil.filePath and put at the front of list1, and the next button routes by App.docFlag to
 * another activity, passing App.curBean and finishing this screen.
 */
package com.galvirex.factory.app.controller;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityDocSelectBinding;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDocActivity extends BaseActivity {
    private ActivityDocSelectBinding binding;
    /**
     * True for docFlag 1 and 4 through 10. When true, the selection label counts App.slist;
     * otherwise it reads as one item.
     */
    private boolean isBatch=false;

    /**
     * list1 holds every scanned file. list2 and list3 keep paths containing certain folder names,
     * and list4 keeps paths containing none of a set of excluded names. Each listSn is the
     * search-filtered copy of listn.
     */
    private ArrayList<VoiceBean> list1 = new ArrayList<>();
    private ArrayList<VoiceBean> listS1 = new ArrayList<>();
    private ArrayList<VoiceBean> list2 = new ArrayList<>();
    private ArrayList<VoiceBean> listS2 = new ArrayList<>();
    private ArrayList<VoiceBean> list3 = new ArrayList<>();
    private ArrayList<VoiceBean> listS3 = new ArrayList<>();
    private ArrayList<VoiceBean> list4 = new ArrayList<>();
    private ArrayList<VoiceBean> listS4 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityDocSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration here is matched by the unregister in onDestroy.
        EventBusUtil.register(this);
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics(fatherNode, "document");
        // The next button checks App.curBean for null on flags 3 and 11, so clearing it keeps an
        // earlier screen's selection from being forwarded.
        App.curBean = null;
        isBatch=App.docFlag==1||App.docFlag==4||App.docFlag==5||App.docFlag==6
                ||App.docFlag==7||App.docFlag==8||App.docFlag==9||App.docFlag==10;
        // Batch selections accumulate in the shared App.slist, so it is emptied to start the count
        // at zero.
        if(isBatch)App.slist.clear();
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing before posting restarts the delay on every edit. For example, three
                // letters typed 300 ms apart run the search once, 800 ms after the last letter.
                App.mHandler.removeCallbacks(mRunnable);
                App.mHandler.postDelayed(mRunnable, 800);
            }
        });
        // In batch mode the label shows App.slist's size, for example three selected files give a
        // count of 3. The next button's background changes once anything is chosen.
        binding.scanView.adapter.setSelectListener(()->{
            binding.snumTv.setText(isBatch ? "已选择" + App.slist.size() + "个" : "已选择1个");
            binding.nextBtn.setBackgroundResource(R.drawable.voice_n_sty4);
        },isBatch);
        toClick();
        // The loading view stays visible until toSettingsView's UI callback hides it after the
        // scan.
        ThreadManager.getInstance().execute(new ScanDocRunnable());
    }
    protected void onResume() {
        super.onResume();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean event) {
        int type = event.Type;
    }

    private void toSettingsView() {
        // list1 is cleared and refilled by the worker below under its lock, which the search
        // worker also takes, so it is not read in between.
        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (list1) {
                list1.clear();
                list1.addAll(App.vlist);
                // Sorts descending by time: compare(5, 9) returns 1, so the bean with time 9 comes
                // first.
                if (list1.size() > 0) Collections.sort(list1, new Comparator<VoiceBean>() {
                    @Override
                    public int compare(VoiceBean o1, VoiceBean o2) {
                        if (o1.time < o2.time) {
                            return 1;
                        } else if (o1.time == o2.time) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
                // Each derived tab is rebuilt from the already-sorted list1, so it keeps the
                // newest-first order.
                SortType5(list2, list1);
                SortType6(list3, list1);
                SortType4(list4, list1);
                }
                runOnUiThread(() -> {
                    binding.loadingView.setVisibility(View.GONE);
                    // After a scan list1 is shown regardless of file_type, and the empty-state
                    // text appears when it has no entries.
                    binding.scanView.setRecycleList(list1);
                    int size=list1.size();
                    binding.nullTv.setVisibility(size==0?View.VISIBLE:View.GONE);
                });
            }
        });
    }

    /**
     * Keeps beans whose lowercased path contains none of the four substrings, so the match ignores
     * letter case. filePath must be non-null or toLowerCase throws.
     */
    private void SortType4(List<VoiceBean> list, List<VoiceBean> alist) {
        list.clear();
        for (VoiceBean bean : alist) {
            String lowerCase = bean.filePath.toLowerCase();
            if (!lowerCase.contains("tencent") && !lowerCase.contains("weixin/") && !lowerCase.contains("qqmusic") && !lowerCase.contains("qqfile_recv")) {
                list.add(bean);
            }
        }
    }
    /**
     * Keeps beans whose lowercased path contains either of the two folder substrings; this fills
     * list2.
     */
    private void SortType5(List<VoiceBean> list, List<VoiceBean> alist) {
        list.clear();
        for (VoiceBean bean : alist) {
            String lowerCase = bean.filePath.toLowerCase();
            if (lowerCase.contains("weixin/") || lowerCase.contains("micromsg/")) {
                list.add(bean);
            }
        }
    }
    /**
     * Keeps beans whose lowercased path contains either substring, each ending in a slash so it
     * matches a folder segment; this fills list3.
     */
    private void SortType6(List<VoiceBean> list, List<VoiceBean> alist) {
        list.clear();
        for (VoiceBean bean : alist) {
            String lowerCase = bean.filePath.toLowerCase();
            if (lowerCase.contains("qqmusic/") || lowerCase.contains("qqfile_recv/")) {
                list.add(bean);
            }
        }
    }

    /**
     * Posted by the search watcher. It moves the filtering onto a worker thread and then returns
     * to the UI thread to show the result for the active tab.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            ThreadManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // Takes list1's lock so filtering never overlaps toSettingsView rebuilding
                    // list1 through list4.
                    synchronized (list1) {
                    SortType(listS1, list1);
                    SortType(listS2, list2);
                    SortType(listS3, list3);
                    SortType(listS4, list4);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // file_type is set by setView to a value from 1 to 4; any other value
                            // leaves the shown list unchanged.
                            if (file_type == 1) {
                                setSortView(list1, 1,listS1);
                            } else if (file_type == 2) {
                                setSortView(list2, 2,listS2);
                            } else if (file_type == 3) {
                                setSortView(list3, 3,listS3);
                            } else if (file_type == 4) {
                                setSortView(list4, 4,listS4);
                            }
                        }
                    });
                }
            });
        }
    };

    /**
     * Shows the full tab list when the search box is empty and otherwise the listSn computed by
     * the last mRunnable run. It also records the search text in msg and highlights the tab.
     */
    private void setSortView(ArrayList<VoiceBean> alist,int fileType, ArrayList<VoiceBean> localList) {
        binding.importView.setVisibility(View.GONE);
        msg=binding.searchEdit.getText().toString();
        if(TextUtils.isEmpty(msg)){
            binding.scanView.setRecycleList(alist);
            binding.nullTv.setVisibility(alist.size()==0?View.VISIBLE:View.GONE);
        }else{
            binding.scanView.setRecycleList(localList);
            binding.nullTv.setVisibility(localList.size()==0?View.VISIBLE:View.GONE);
        }
        setView(fileType);
    }
    /**
     * Same as setSortView, but on Android 11 and later it also reveals importView when the full
     * tab list is empty, since the direct folder scan is skipped there. Tabs 2 and 3 use it.
     */
    private void setSortView2(ArrayList<VoiceBean> alist,int fileType, ArrayList<VoiceBean> localList) {
        binding.importView.setVisibility(View.GONE);
        msg=binding.searchEdit.getText().toString();
        if(TextUtils.isEmpty(msg)){
            binding.scanView.setRecycleList(alist);
            binding.nullTv.setVisibility(alist.size()==0?View.VISIBLE:View.GONE);
        }else{
            binding.scanView.setRecycleList(localList);
            binding.nullTv.setVisibility(localList.size()==0?View.VISIBLE:View.GONE);
        }
        // Checks the unfiltered list, so an empty search result alone does not reveal importView.
        if(alist.size() == 0)if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ){
            //Android 11
            binding.importView.setVisibility(View.VISIBLE);
        }
        setView(fileType);
    }
    /**
     * Matching is a case-sensitive substring test on the name: the key "Rep" matches "Report.pdf"
     * but not "report.pdf". An empty key copies all of alist. An exception, such as a null name,
     * is caught and leaves localList only partly filled.
     */
    private void SortType(ArrayList<VoiceBean> localList, ArrayList<VoiceBean> alist) {
        try {
            localList.clear();
            String key=binding.searchEdit.getText().toString();
            if(TextUtils.isEmpty(key)){
                localList.addAll(alist);
            }else{
                for (VoiceBean bean : alist){
                    if(bean.name.contains(key)){
                        localList.add(bean);
                    }
                }
            }
        } catch (Exception e) {e.printStackTrace();}
    }
    /**
     * Holds the last search text read by setSortView or setSortView2.
     */
    String msg;
    private void toClick() {
        binding.backBtn.setOnClickListener(v -> finish());
        // Opens the system file picker; the choice comes back in onActivityResult with request
        // code 110.
        binding.allBtn.setOnClickListener(v->{
            if (Utils.isFastClick(300)) return;
            selectAudio(110);
        });
        binding.lay1.setOnClickListener(v->{
            if (Utils.isFastClick(300)) return;
            setSortView(list1, 1,listS1);
        });
        binding.lay2.setOnClickListener(v->{
            if (Utils.isFastClick(300)) return;
            setSortView2(list2, 2,listS2);
        });
        binding.lay3.setOnClickListener(v->{
            if (Utils.isFastClick(300)) return;
            setSortView2(list3, 3,listS3);
        });
        binding.lay4.setOnClickListener(v->{
            if (Utils.isFastClick(300)) return;
            setSortView(list4, 4,listS4);
        });

        // Batch flags need a non-empty App.slist, while flags 3 and 11 need App.curBean. A flag
        // outside these branches, such as 2, does nothing. A false return from the login/VIP check
        // stops the action in every branch.
        binding.nextBtn.setOnClickListener(v-> {
            if (Utils.isFastClick(300)) return;
            if (App.docFlag == 1 || App.docFlag == 4||App.docFlag == 5||App.docFlag == 6
                    ||App.docFlag==7||App.docFlag==8||App.docFlag==9||App.docFlag==10) {
                StatisticsManager.INSTANCE.statistics("document", Utils.getDocNode());
                if(!Utils.isLoginVipDialog(this, Utils.getDocNode()))return;
                if(App.slist.isEmpty())return;
                // App.curBean is passed even in batch mode; the batch choices travel in the static
                // App.slist.
                toActivity(App.curBean, PdfToWordActivity.class);
            } else if (App.docFlag == 3) {
                StatisticsManager.INSTANCE.statistics("document", "PDF_Pic_show");
                if(!Utils.isLoginVipDialog(this, "PDF_Pic_show"))return;
                if (App.curBean != null)toActivity(App.curBean, PdfToPicActivity.class);
            }else if(App.docFlag==11){
                StatisticsManager.INSTANCE.statistics("document", "PDF_split_show");
                if(!Utils.isLoginVipDialog(this, "PDF_split_show"))return;
                if (App.curBean != null)toActivity(App.curBean, PdfSplitActivity.class);
            }
        });
    }
    /**
     * The openable category asks for Uris that can be opened as a stream, which FileUtil.copy
     * later reads. isAll is set here and cleared by ParseUri's worker after a parse that throws no
     * exception.
     */
    private void selectAudio(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
        isAll=true;
    }
    /**
     * Records the active tab in file_type, which mRunnable reads, and gives only that tab the
     * highlighted background.
     */
    private void setView(int type) {
        file_type=type;
        binding.lay1.setBackgroundResource(type==1?R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay2.setBackgroundResource(type==2?R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay3.setBackgroundResource(type==3?R.drawable.a_sty7_2:R.drawable.a_sty7);
        binding.lay4.setBackgroundResource(type==4?R.drawable.a_sty7_2:R.drawable.a_sty7);
    }
    int file_type=1;
    /**
     * putExtra needs VoiceBean to be Serializable or Parcelable. Finishing here means the back
     * button does not return to this picker.
     */
    private void toActivity(VoiceBean bean, Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra("data", bean);
        startActivity(intent);
        finish();
    }
    boolean isAll=false;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                try {
                    // Get the Uri of the selected file
                    Uri uri = data.getData();
                    if (uri != null) {
                        ParseUri(uri);
                    } else {
                        // Some pickers return the file in ClipData instead of getData; only the
                        // first item is used.
                        if (data.getClipData() != null) {
                            ClipData clipdata = data.getClipData();
                            ClipData.Item item = clipdata.getItemAt(0);
                            if (item != null)ParseUri(item.getUri());
                        }
                    }
                } catch (Exception e) {e.printStackTrace();}
            }
        }
        // super is called for every request code, including ones this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending mRunnable stops a delayed search from starting after the activity
        // is gone.
        list1.clear();
        EventBusUtil.unregister(this);
        App.mHandler.removeCallbacks(mRunnable);
    }
    /**
     * Resolves the display name, checks its extension against docFlag, and copies the file into
     * FileUtil.filePath only if no file of that name exists there. A second pick of "a.pdf" reuses
     * the cached copy but still adds another entry to list1. The dialog is dismissed after both
     * success and failure because that call follows the try/catch.
     */
    private void ParseUri(Uri uri) {
        showLoadingDialog("解析中...");
        ThreadManager.getInstance().execute(()->{
            try {
                String fileName=Utils.getFileRealNameFromUri(this,uri);
                if(getEndBool(fileName)){
                    final String newName = FileUtil.filePath + fileName;
                    File cacheFile = new File(newName);
                    // A name such as "../x.pdf" resolves outside the cache folder; the copy is
                    // then skipped and the failure toast is shown.
                    boolean inFolder = isInsideFolder(FileUtil.filePath, cacheFile);
                    if(inFolder && !cacheFile.exists()) FileUtil.copy(this, uri, newName);
                    if (inFolder && cacheFile.exists()) {
                        VoiceBean bean = new VoiceBean(cacheFile.length(), newName, cacheFile.getName(), cacheFile.lastModified(), 0);
                        runOnUiThread(()->{
                            list1.add(0, bean);
                            setSortView(list1, 1,listS1);
                        });
                    }else {
                        ToastUtils.showHandlerToast("地址解析失败，请重试");
                    }
                }else {
                    ToastUtils.showHandlerToast("请选择正确的文档格式！");
                }
                isAll=false;
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showHandlerToast( "地址解析失败，请重试");
            }
            runOnUiThread(()->dismissDialog());
        });
    }

    /**
     * Canonical paths resolve ".." and symbolic links. Adding a trailing separator stops base
     * "/a/b" from accepting "/a/bc/f.pdf", since the prefix becomes "/a/b/".
     */
    private boolean isInsideFolder(String base, File file) throws IOException {
        String basePath = new File(base).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * The default query selects rows whose MIME type is application/pdf. Projection order fixes
     * the cursor indexes getAll_Audio reads: 0 name, 1 path, 2 size, 3 modified time.
     */
    class ScanDocRunnable implements Runnable {
        String[] projection = new String[]{MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED};
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + " = ?";
        String[] selectionArgs = new String[]{"application/pdf"};
        @Override
        public void run() {
            long time_s=System.currentTimeMillis();
            // App.vlist and App.pathSet are shared statics, so a rescan starts empty. pathSet lets
            // the folder scan skip paths the media store already returned.
            App.vlist.clear();
            App.pathSet.clear();
            getAll_Audio();
            //只适用于Android 11以下
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ) {
                //微信
                getSearch(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm/MicroMsg/Download/");
                //QQ
                getSearch(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/");
            }
            // toSettingsView submits its own worker task; posting it here only starts that task
            // from the UI thread.
            runOnUiThread(()->toSettingsView());
            LogUtil.show("time-"+(System.currentTimeMillis()-time_s));
        }

        // Queries the media store for documents matching the current doc flag
        private void getAll_Audio() {
            try {
                Cursor cursor;
                // Flags 4, 6 and 8 match the substring anywhere in the display name, for example
                // "docs_list.txt" for doc. That is why these rows are checked again with
                // getEndBool before being kept.
                if(App.docFlag == 4){
                    String[] selectionArgs = new String[]{"%" + "doc" + "%"};
                    String selection = MediaStore.Files.FileColumns.DISPLAY_NAME + " like ?";
                    cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
                }else if(App.docFlag == 6){
                    String[] selectionArgs = new String[]{"%" + "xls" + "%"};
                    String selection = MediaStore.Files.FileColumns.DISPLAY_NAME + " like ?";
                    cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
                }else if(App.docFlag == 8){
                    String[] selectionArgs = new String[]{"%" + "ppt" + "%"};
                    String selection = MediaStore.Files.FileColumns.DISPLAY_NAME + " like ?";
                    cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
                }else cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
                // If the query returns a null cursor, this throws into the outer catch and nothing
                // is added.
                while (cursor.moveToNext()) {
                    try {
                        String name = cursor.getString(0);
                        String path = cursor.getString(1);
                        long length = cursor.getLong(2);
                        // DATE_MODIFIED is stored in seconds, so 1,234 becomes 1,234,000 ms, the
                        // same unit as File.lastModified in the folder scan.
                        long timeMillis = cursor.getLong(3) * 1000;
                        if(App.docFlag == 4||App.docFlag == 6||App.docFlag == 8){
                            if (getEndBool(path)) {
                                App.vlist.add(new VoiceBean(length, path, name, timeMillis, 0));
                                App.pathSet.add(path);
                            }
                        }else {
                            App.vlist.add(new VoiceBean(length, path, name, timeMillis, 0));
                            App.pathSet.add(path);
                        }
                    } catch (Exception e) {e.printStackTrace();}
                }
                cursor.close();
            } catch (Exception e) {e.printStackTrace();}
        }

        //只适用于Android 11以下
        private void getSearch(final String path) {
            // The filter is used only for its side effects: it recurses into subdirectories,
            // records matching files, and returns false so the array is empty. A missing folder
            // makes listFiles return null, which is ignored.
            new File(path).listFiles((dir, filename) -> {
                File file2 = new File(dir, filename);
                final String filePath = file2.getAbsolutePath();
                if (file2.isDirectory()) {//是文件夹就要递归
                    getSearch(filePath);
                } else {//是文件才搜索
                    try {
                        final long length = file2.length();
                        // Files of 1 byte or less are skipped, as are paths already in pathSet
                        // from the media store or an earlier match.
                        if (length > 1 && getEndBool(filePath)&&!App.pathSet.contains(filePath)) {
                            App.pathSet.add(filePath);
                            App.vlist.add(new VoiceBean(length, filePath, filename, file2.lastModified(), 0));
                        }
                    } catch (Exception e) {e.printStackTrace();}
                }
                return false;
            });
        }
    }
    /**
     * Uses a prefix test on the suffix, so "docx", "xlsx" and "pptx" pass for flags 4, 6 and 8.
     * Every other flag requires a suffix starting with pdf.
     */
    private boolean getEndBool(String filePath) {
        String extension = Utils.getFileSuffix(filePath);
        if(App.docFlag==4){
            return extension.startsWith("doc");
        }else if(App.docFlag==6){
            return extension.startsWith("xls");
        }else if(App.docFlag==8){
            return extension.startsWith("ppt");
        }else {
            return extension.startsWith("pdf");
        }
    }
}
