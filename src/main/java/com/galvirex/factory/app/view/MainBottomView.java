/*
 * Runs a four-tab bottom navigation bar. Each tab click calls ChangeTextView with its index: 0 for
 * home, 1 for bendi, 2 for wen and 3 for me. ChangeTextView first reports the index to the
 * listener, then gives the chosen tab its selected icon and color_333 text, and gives the others
 * their normal icon and color_999. ChangeDoc selects tab 1 from code. setListerner must be called
 * before any tab is selected.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.databinding.LayoutMainBottomBinding;

public class MainBottomView extends SimpleLinearLayout {

    private LayoutMainBottomBinding binding;
    private BottomListener listener;

    public MainBottomView(Context context) {
        super(context);
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding = LayoutMainBottomBinding.inflate(LayoutInflater.from(mContext), this, true);
        binding.home.setOnClickListener(v -> {
            ChangeTextView(0);
        });
        binding.bendi.setOnClickListener(v -> {
            ChangeTextView(1);
        });
        binding.wen.setOnClickListener(v -> {
            ChangeTextView(2);
        });
        binding.me.setOnClickListener(v -> {
            ChangeTextView(3);
        });

    }

    /**
     * This must be set before any tab click or ChangeDoc call, because ChangeTextView calls the
     * listener without a null check.
     */
    public void setListerner(BottomListener li) {
        this.listener = li;
    }


    public void ChangeDoc() {
        ChangeTextView(1);
    }

    /**
     * An index outside 0–3 is still passed to the listener but leaves every tab in its normal
     * style.
     */
    public void ChangeTextView(int type) {
        // The listener runs before the icons and colors change, so it sees the previous highlight
        // still on screen.
        listener.onType(type);
        Drawable d1, d2, d3, d4;
        // Each tab compares its own index with type; the drawable whose name ends in 1 is the
        // selected variant.
        d1 = type == 0 ? getResources().getDrawable(R.mipmap.shouye1) : getResources().getDrawable(R.mipmap.shouye);
        d2 = type == 1 ? getResources().getDrawable(R.mipmap.bendi1) : getResources().getDrawable(R.mipmap.bendi);
        d3 = type == 2 ? getResources().getDrawable(R.mipmap.wen1) : getResources().getDrawable(R.mipmap.wen);
        d4 = type == 3 ? getResources().getDrawable(R.mipmap.wo1) : getResources().getDrawable(R.mipmap.wo);
        // Icons are set as top compound drawables with intrinsic bounds, so each sits above its
        // label at its natural size.
        binding.home.setCompoundDrawablesWithIntrinsicBounds(null, d1, null, null);
        binding.home.setTextColor(type == 0 ? getResources().getColor(R.color.color_333) : getResources().getColor(R.color.color_999));
        binding.bendi.setCompoundDrawablesWithIntrinsicBounds(null, d2, null, null);
        binding.bendi.setTextColor(type == 1 ? getResources().getColor(R.color.color_333) : getResources().getColor(R.color.color_999));
        binding.wen.setCompoundDrawablesWithIntrinsicBounds(null, d3, null, null);
        binding.wen.setTextColor(type == 2 ? getResources().getColor(R.color.color_333) : getResources().getColor(R.color.color_999));
        binding.me.setCompoundDrawablesWithIntrinsicBounds(null, d4, null, null);
        binding.me.setTextColor(type == 3 ? getResources().getColor(R.color.color_333) : getResources().getColor(R.color.color_999));
    }

    public interface BottomListener {
        void onType(int type);
    }

}
