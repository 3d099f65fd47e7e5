/*
 * Shows voice-template categories as swipeable pages, with a row of up to twelve tab labels above
 * them. The category list comes from the App.AiTemplates cache. When that cache is null, it comes
 * from ApiService.getAiVoiceTemplates instead, and the parsed result is stored back into the
 * cache. initBanner builds one Item4Fragment per run of equal category names and labels the tabs
 * in order. It then wires the ViewPager so that a page change pauses the previous fragment,
 * refreshes the new one and re-highlights the tabs. The activity stays registered with the event
 * bus from onCreate until onDestroy.
 */
package com.galvirex.factory.app.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.adapter.TabFragmentPagerAdapter;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActiveTextTimbreBinding;
import com.galvirex.factory.app.fragment.Item4Fragment;
import com.galvirex.factory.app.model.AiTemplatesBean;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.PYBusBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.JsonUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextTimbreActivity extends BaseActivity {


    private TabFragmentPagerAdapter adapterV;
    /**
     * Pages in tab order, and every element is an Item4Fragment. The pager adapter, the
     * page-change listener and onEvent all index into this list.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Holds the last category name seen by initBanner. Only a name that differs from it starts a
     * new page.
     */
    private String name = "";
    /**
     * Index of the next tab slot to label. initBanner increments it once per page created.
     */
    private int j = 0;
    /**
     * Position of the page currently shown. onPageSelected uses it to pause that page before
     * switching.
     */
    private int current = 0;
    private ActiveTextTimbreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActiveTextTimbreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This registration pairs with the unregister call in onDestroy. onEvent only receives
        // BaseBusBean posts between those two points.
        EventBusUtil.register(TextTimbreActivity.this);
        init();
    }


    private void init() {
        toTextModel();
        toClick();
    }


    /**
     * Only consecutive duplicates are merged, because each name is compared with the previous one
     * rather than with all earlier ones. For example, categories A, A, B, A give three pages
     * labelled A, B, A in tab slots 0, 1 and 2.
     */
    private void initBanner(List<AiTemplatesBean.CategoryListdata> data) {
        list.clear();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            AiTemplatesBean.CategoryListdata bean = data.get(i);
            if (!TextUtils.equals(bean.CategoryName, name)) {
                name = bean.CategoryName;
                list.add(Item4Fragment.newInstance(name));
                setHorTvName(j, name);
                j++;
            }
        }

        // The adapter is built over the same list instance that the listener below reads from.
        adapterV = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        binding.Vpager.setAdapter(adapterV);
        binding.Vpager.setCurrentItem(0);
        binding.Vpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // current still holds the old position here, so the old page is paused before
                // current moves to i.
                Item4Fragment fragment = (Item4Fragment) list.get(current);
                fragment.setOnPause();
                current = i;
                Item4Fragment fragment2 = (Item4Fragment) list.get(i);
                fragment2.RefreshView();
                // setHorTv numbers tabs from 1, hence i + 1.
                setHorTv(i + 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void toTextModel() {
        // When the cache is filled, the request is skipped and pages are built straight away.
        if (App.AiTemplates != null) {
            initBanner(App.AiTemplates.data.category_list);
        } else {
            ApiService.getAiVoiceTemplates(new ApiService.ApiListener() {
                @Override
                public void onSuccess(String json, int code) {
                    final AiTemplatesBean bean = JsonUtil.parseJsonToBean(json, AiTemplatesBean.class);
                    if (bean == null || bean.code != 200 || bean.data == null) {
                        ToastUtils.showToast("获取主播配音失败！");
                        return;
                    }
                    // The result is cached before the binding check, so it is kept even if
                    // onDestroy has already nulled binding. In that case initBanner is skipped.
                    App.AiTemplates = bean;
                    if (binding == null) {
                        return;
                    }
                    initBanner(bean.data.category_list);

                }

                @Override
                public void onFailure(String msg, int code) {
                    ToastUtils.showToast("请检查网络状态！");
                }
            });
        }

    }


    /**
     * Slots 0 to 11 map to lay1/horTv1 through lay12/horTv12. Any other index changes nothing, so
     * pages past the twelfth get no tab.
     */
    private void setHorTvName(int i, String name) {
        if (i == 0) {
            binding.lay1.setVisibility(View.VISIBLE);
            binding.horTv1.setText(name);
        } else if (i == 1) {
            binding.lay2.setVisibility(View.VISIBLE);
            binding.horTv2.setText(name);
        } else if (i == 2) {
            binding.lay3.setVisibility(View.VISIBLE);
            binding.horTv3.setText(name);
        } else if (i == 3) {
            binding.lay4.setVisibility(View.VISIBLE);
            binding.horTv4.setText(name);
        } else if (i == 4) {
            binding.lay5.setVisibility(View.VISIBLE);
            binding.horTv5.setText(name);
        } else if (i == 5) {
            binding.lay6.setVisibility(View.VISIBLE);
            binding.horTv6.setText(name);
        } else if (i == 6) {
            binding.lay7.setVisibility(View.VISIBLE);
            binding.horTv7.setText(name);
        } else if (i == 7) {
            binding.lay8.setVisibility(View.VISIBLE);
            binding.horTv8.setText(name);
        } else if (i == 8) {
            binding.lay9.setVisibility(View.VISIBLE);
            binding.horTv9.setText(name);
        } else if (i == 9) {
            binding.lay10.setVisibility(View.VISIBLE);
            binding.horTv10.setText(name);
        } else if (i == 10) {
            binding.lay11.setVisibility(View.VISIBLE);
            binding.horTv11.setText(name);
        } else if (i == 11) {
            binding.lay12.setVisibility(View.VISIBLE);
            binding.horTv12.setText(name);
        }
    }

    private void setHorTv(int j) {
        // j is 1-based. Above 3, the strip scrolls to (j - 3) * 380 pixels; for example, j = 5
        // scrolls to 760. For 1 to 3 it scrolls back to 0. Afterwards only the tab whose number
        // equals j is highlighted, and none is highlighted outside 1 to 12.
        if (j > 3) {
            binding.horScroll.smoothScrollTo((j - 3) * 380, 0);
        } else {
            binding.horScroll.smoothScrollTo(0, 0);
        }
        setHorTv2(binding.horTv1, binding.line1, j == 1);
        setHorTv2(binding.horTv2, binding.line2, j == 2);
        setHorTv2(binding.horTv3, binding.line3, j == 3);
        setHorTv2(binding.horTv4, binding.line4, j == 4);
        setHorTv2(binding.horTv5, binding.line5, j == 5);
        setHorTv2(binding.horTv6, binding.line6, j == 6);
        setHorTv2(binding.horTv7, binding.line7, j == 7);
        setHorTv2(binding.horTv8, binding.line8, j == 8);
        setHorTv2(binding.horTv9, binding.line9, j == 9);
        setHorTv2(binding.horTv10, binding.line10, j == 10);
        setHorTv2(binding.horTv11, binding.line11, j == 11);
        setHorTv2(binding.horTv12, binding.line12, j == 12);
    }

    /**
     * The selected tab gets main_color and a visible underline. Other tabs get color_333 and an
     * INVISIBLE underline, which still keeps its space in the layout.
     */
    private void setHorTv2(TextView tv, View v, boolean is_ok) {
        tv.setTextColor(getResources().getColor(is_ok ? R.color.main_color : R.color.color_333));
        v.setVisibility(is_ok ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 数据变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean bean) {
        // Type 221 closes the screen, and type 1238 refreshes only the first page. If 1238 arrives
        // before any page exists, list.get(0) throws IndexOutOfBoundsException.
        if (bean.Type == 221) {
            finish();
        } else if (bean.Type == 1238) {
            Item4Fragment fragment0 = (Item4Fragment) list.get(0);
            fragment0.RefreshView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Nulling binding is what makes the pending template callback skip initBanner.
        binding = null;
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(view -> back());
        binding.lay1.setOnClickListener(view -> binding.Vpager.setCurrentItem(0));
        binding.lay2.setOnClickListener(view -> binding.Vpager.setCurrentItem(1));
        binding.lay3.setOnClickListener(view -> binding.Vpager.setCurrentItem(2));
        binding.lay4.setOnClickListener(view -> binding.Vpager.setCurrentItem(3));
        binding.lay5.setOnClickListener(view -> binding.Vpager.setCurrentItem(4));
        binding.lay6.setOnClickListener(view -> binding.Vpager.setCurrentItem(5));
        binding.lay7.setOnClickListener(view -> binding.Vpager.setCurrentItem(6));
        binding.lay8.setOnClickListener(view -> binding.Vpager.setCurrentItem(7));
        binding.lay9.setOnClickListener(view -> binding.Vpager.setCurrentItem(8));
        binding.lay10.setOnClickListener(view -> binding.Vpager.setCurrentItem(9));
        binding.lay11.setOnClickListener(view -> binding.Vpager.setCurrentItem(10));
        binding.lay12.setOnClickListener(view -> binding.Vpager.setCurrentItem(11));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back(), so it posts the same event as the back button. Other
        // keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        // Posts a PYBusBean of type 236 with no payload before finishing.
        EventBusUtil.sendEvent(new PYBusBean(236, null));
        finish();
    }


}
