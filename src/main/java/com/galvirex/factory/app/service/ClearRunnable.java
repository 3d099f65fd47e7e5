/*
 * Runs in the background to fill App.DyzMap from the bundled asset dyz.json, keyed by each entry's
 * charX, but only when the map holds fewer than 100 entries. After that it empties the cache
 * directory at FileUtil.cachePath.
 */
package com.galvirex.factory.app.service;

import com.google.gson.reflect.TypeToken;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.model.DyzBean;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.JsonUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ClearRunnable implements Runnable {

    @Override
    public void run() {
        if (App.DyzMap.size() < 100) {
            try {
                InputStream inputStream = App.mContext.getAssets().open("dyz.json");
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();
                String json = new String(bytes, "UTF-8");
                ArrayList<DyzBean> b = JsonUtil.parseJsonToList(json, new TypeToken<List<DyzBean>>() {
                }.getType());
                for (DyzBean bean : b) {
                    // If two entries share a charX, the later one replaces the earlier.
                    App.DyzMap.put(bean.charX, bean);
                }
            } catch (Exception e) {
                // A read or parse failure leaves the map partly filled or unchanged, and the cache
                // cleanup below still runs.
                e.printStackTrace();
            }
        }
        ScanFilePicture(FileUtil.cachePath);
    }

    private void ScanFilePicture(String filePath) {
        File file = new File(filePath);
        // The filter deletes each direct child as it is visited and returns false, so the returned
        // array is empty. A subdirectory that is not empty is not removed, and a missing directory
        // makes listFiles return null without calling the filter.
        file.listFiles((dir, name) -> {
            File files = new File(dir, name);
            files.delete();
            return false;
        });
    }
}
