/*
 * Lets the user choose background music for VoiceDubActivity, either from categorised online lists
 * or from a local audio file, and reports the choice as a ModelBusBean event of type 225. The
 * catalogue JSON is fetched through ApiService and cached in Storage under "text_musc_url"; later
 * launches parse the cache instead, and an unusable cache is cleared so a later launch fetches
 * again. initBanner fills up to eight tab labels plus a ViewPager with one TextMusicRecyclerView
 * page per category; tapping a tab moves the pager, and a page change restyles the tabs. Choosing
 * "none" sends an event with an empty path, while picking a file sends its absolute path and name
 * and then finishes.
 */
package com.galvirex.factory.app.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityTextMusicBinding;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.ModelBusBean;
import com.galvirex.factory.app.model.NewMusicBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.JsonUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.Storage;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.TextMusicRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicBgActivity extends BaseActivity {

    private ActivityTextMusicBinding binding;

    /**
     * Created in initBanner once the catalogue parses; it stays null if loading fails.
     */
    private MusicAdapter adapterV;
    /**
     * Value of the "isMsg" extra handed to each page's list adapter; null when the extra is
     * absent.
     */
    private String isMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityTextMusicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toInit();
    }

    private void toInit() {
        isMsg = getIntent().getStringExtra("isMsg");
        toLoadModel();
        // The "none" tick shows only while VoiceDubActivity.bgUrl is empty.
        binding.noIcSelect.setVisibility(TextUtils.isEmpty(VoiceDubActivity.bgUrl)?View.VISIBLE:View.GONE);
        toClick();
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(v->finish());

        binding.noLayout.setOnClickListener(v->{
            // Sends event 225 with an empty path and keeps the screen open, unlike picking a file.
            binding.noIcSelect.setVisibility(View.VISIBLE);
            EventBusUtil.sendEvent(new ModelBusBean(225,"","背景音乐"));
        });

        // 120 is the request code that onActivityResult matches.
        binding.addLayout.setOnClickListener(v->selectAudio(120));

        // The eight fixed tab layouts map to pages 0 to 7; categories beyond eight still get pages
        // but no tab.
        binding.lay1.setOnClickListener(v->binding.vPager.setCurrentItem(0));
        binding.lay2.setOnClickListener(v->binding.vPager.setCurrentItem(1));
        binding.lay3.setOnClickListener(v->binding.vPager.setCurrentItem(2));
        binding.lay4.setOnClickListener(v->binding.vPager.setCurrentItem(3));
        binding.lay5.setOnClickListener(v->binding.vPager.setCurrentItem(4));
        binding.lay6.setOnClickListener(v->binding.vPager.setCurrentItem(5));
        binding.lay7.setOnClickListener(v->binding.vPager.setCurrentItem(6));
        binding.lay8.setOnClickListener(v->binding.vPager.setCurrentItem(7));
    }

    /**
     * The system picker returns an openable audio content URI, delivered to onActivityResult under
     * the given request code.
     */
    private void selectAudio(int REQUESTCODE_WECHAT_SINGLE_IMAGE) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");// 设置类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUESTCODE_WECHAT_SINGLE_IMAGE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception here shows a toast and the screen stays open. It also stays open when the
        // resolved file does not exist.
        if (requestCode == 120 && resultCode == Activity.RESULT_OK) {
            try {
                // FileUtil.getPath turns the content URI into a filesystem path; an empty result
                // is reported before a File is built.
                String path = FileUtil.getPath(this, data.getData());
                if (TextUtils.isEmpty(path)) {
                    ToastUtils.showToast("地址解析失败，请重试");
                    return;
                }
                File file = new File(path);
                if (file.exists()) {
                    // Subscribers receive the absolute path and the file name, and the screen then
                    // closes.
                    EventBusUtil.sendEvent(new ModelBusBean(225,file.getAbsolutePath(),file.getName()));
                    finish();
                }
                LogUtil.show("fragment Url = " + path);
            } catch (Exception e) {
                ToastUtils.showToast("地址解析失败，请重试");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initBanner(List<NewMusicBean.CategoryListBean> musicBeans) {

        // Each category's tab is made visible and labelled before the adapter is attached.
        int categorySize = musicBeans.size();

        for (int i = 0; i < categorySize; i++) {
            NewMusicBean.CategoryListBean categoryListBean = musicBeans.get(i);
            setHorTvName(i, categoryListBean.categoryName, categoryListBean.list.size());
        }

        adapterV = new MusicAdapter(this, musicBeans);
        binding.vPager.setAdapter(adapterV);
        binding.vPager.setCurrentItem(0);
        binding.vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are 0-based and setHorTv numbers tabs from 1, hence the +1.
                setHorTv(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setHorTvName(int i, String categoryName, int size) {
        if (i == 0) {
            binding.lay1.setVisibility(View.VISIBLE);
            binding.horTv1.setText(categoryName);
        } else if (i == 1) {
            binding.lay2.setVisibility(View.VISIBLE);
            binding.horTv2.setText(categoryName);
        } else if (i == 2) {
            binding.lay3.setVisibility(View.VISIBLE);
            binding.horTv3.setText(categoryName);
        } else if (i == 3) {
            binding.lay4.setVisibility(View.VISIBLE);
            binding.horTv4.setText(categoryName);
        } else if (i == 4) {
            binding.lay5.setVisibility(View.VISIBLE);
            binding.horTv5.setText(categoryName);
        } else if (i == 5) {
            binding.lay6.setVisibility(View.VISIBLE);
            binding.horTv6.setText(categoryName);
        } else if (i == 6) {
            binding.lay7.setVisibility(View.VISIBLE);
            binding.horTv7.setText(categoryName);
        } else if (i == 7) {
            binding.lay8.setVisibility(View.VISIBLE);
            binding.horTv8.setText(categoryName);
        }
    }

    private void setHorTv(int position) {
        if (position > 3) {
            // Example: position 5 scrolls the tab strip to x = (5 - 3) * 380 = 760 px, while
            // positions 1 to 3 scroll back to 0.
            binding.horScroll.smoothScrollTo((position - 3) * 380, 0);
        } else {
            binding.horScroll.smoothScrollTo(0, 0);
        }
        // Exactly one tab gets the selected style; a position outside 1 to 8 leaves every tab
        // unselected.
        setHorTv2(binding.horTv1, position == 1);
        setHorTv2(binding.horTv2, position == 2);
        setHorTv2(binding.horTv3, position == 3);
        setHorTv2(binding.horTv4, position == 4);
        setHorTv2(binding.horTv5, position == 5);
        setHorTv2(binding.horTv6, position == 6);
        setHorTv2(binding.horTv7, position == 7);
        setHorTv2(binding.horTv8, position == 8);
    }

    private void setHorTv2(TextView textView, boolean position) {
        // Selected tabs get dark 15sp text and the others light grey 13sp.
        textView.setTextColor(Color.parseColor(position ? "#333333" : "#aeaeae"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, position ? 15 : 13);
    }

    /**
     * Builds one page per category, with the categories kept in images.
     */
    class MusicAdapter extends PagerAdapter {

        private Context context;
        private List<NewMusicBean.CategoryListBean> images = new ArrayList<>();
        private boolean isPay = false;

        public MusicAdapter(Context context, List<NewMusicBean.CategoryListBean> data) {
            this.context = context;
            this.images = data;
        }

        public void setData(List<NewMusicBean.CategoryListBean> images) {
            this.images = images;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent, then added to the container with MATCH_PARENT so it fills
            // the pager.
            View view = LayoutInflater.from(context).inflate(R.layout.item_music_settting, null);
            TextMusicRecyclerView scanView = view.findViewById(R.id.scan_view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // A null or empty list leaves the page without a filled list.
            if (images == null || images.size() <= 0) {
                return view;
            }
            NewMusicBean.CategoryListBean bands = images.get(position);
            // Each page's list receives isMsg and closes this screen when its OK callback fires.
            scanView.adapter.setMsg(isMsg);
            scanView.setRecycleList(bands.list);
            scanView.adapter.setOkClick(() -> {
                finish();
            });

            return view;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page whenever the data set changes, so
            // new data from setData is never shown on stale pages.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page view itself.
            return view == object;
        }
    }

    private void toLoadModel() {
        // This key holds the whole catalogue JSON response; the cached and network branches must
        // use the same key.
        String musicUrl = Storage.getString(this, "text_musc_url");
        if (TextUtils.isEmpty(musicUrl)) {
            showLoadingDialog("loading......");
            ApiService.getqianMusic(new ApiService.ApiListener() {
                @Override
                public void onSuccess(String result, int tag) {
                    // The response is cached before validation; an invalid cache fails in the
                    // cached branch on the next launch and is cleared there, so the launch after
                    // that fetches again.
                    Storage.saveString(MusicBgActivity.this, "text_musc_url", result);
                    NewMusicBean models = JsonUtil.parseJsonToBean(result, NewMusicBean.class);
                    // A usable catalogue needs a successful parse, code 200 and non-null data and
                    // categoryList.
                    if (models != null && models.code == 200 && models.data != null && models.data.categoryList != null) {
                        initBanner(models.data.categoryList);
                    } else {
                        ToastUtils.showToast("获取背景音乐失败！");
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(String msg, int tag) {
                    ToastUtils.showToast("请检查网络状态！");
                    dismissDialog();
                }
            });
        } else {
            NewMusicBean models = JsonUtil.parseJsonToBean(musicUrl, NewMusicBean.class);
            if (models != null && models.code == 200 && models.data != null && models.data.categoryList != null) {
                initBanner(models.data.categoryList);
            } else {
                // Clearing the cache makes the next launch fetch from the network; no dialog is
                // involved because this branch does no async work.
                Storage.saveString(this, "text_musc_url", "");
                ToastUtils.showToast("获取背景音乐失败！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

}
