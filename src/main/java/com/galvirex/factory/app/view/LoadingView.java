/*
 * Animates a progress bar that creeps toward completion until loading is reported as finished. A
 * Runnable, posted by start(), re-posts itself every 100 ms while the view is shown and adds speed
 * to current, capped at 95% of len. After loadingDone(true), it snaps to len and shows 100%, then
 * calls onDone after a 500 ms pause. setSpeedAdd rescales len and resets state, and setCurrent
 * moves progress forward in raw bar units.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.galvirex.factory.app.databinding.DialogLoadingEditBinding;

import java.text.DecimalFormat;

/**
 * Description: 加载进度
 */

public class LoadingView extends SimpleLinearLayout {

    private DialogLoadingEditBinding binding;
    private OkListener listener;
    private int current=0;
    private int len=10241;
    private  int speed=1024;
    private boolean isLoading=false;
    private DecimalFormat df = new DecimalFormat("#0.0");
    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding = DialogLoadingEditBinding.inflate(LayoutInflater.from(mContext),this,true);
        binding.seekBar.setProgress(0);
        binding.seekBar.setMax(100);
    }
    public void start(){
        removeCallbacks(runnable);
        post(runnable);
    }
    public void cancel(){
        removeCallbacks(runnable);
    }
    public void setListener(OkListener listener){
        this.listener=listener;
    }
    public void setSpeedAdd(long len,int speed){
        current=0;
        isLoading=false;
        // The length is divided by 1024 to get bar units; for example, 2,097,152 becomes 2048,
        // which is also the seek bar maximum.
        this.len= (int) (len/1024);
        this.speed=speed;
        binding.seekBar.setMax(this.len);
    }
    public void loadingDone(boolean isLoading){
        this.isLoading=isLoading;
    }
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Completion takes two ticks: the first snaps to len and waits 500 ms so that 100%
            // stays visible, and the second calls onDone without rescheduling.
            if (isLoading){
                //数据加载完成
                if (current!=len){
                    current=len;
                    binding.seekBar.setProgress(current);
                    binding.progressTv.setText("100%");
                    if (isShown()){
                        postDelayed(this,500);
                    }
                }else {
                    if (listener!=null){
                        listener.onDone();
                    }
                }
            }else {
                //数据未结束
                current+=speed;
                // With len=2048 the cap is (int)1945.6 = 1945, so the bar holds there until
                // loadingDone(true).
                int ms= (int) (len*0.95);
                if (current>ms){
                    current=ms;
                }
                binding.seekBar.setProgress(current);
                // For example, current=1024 and len=2048 show "50.0%".
                float pp=current*100f/len;
                binding.progressTv.setText(df.format(pp)+"%");
                // Ticks stop once the view is hidden and resume only through start().
                if (isShown()){
                    postDelayed(this,100);
                }
            }
        }
    };
    public void setinit(){
        current=0;
        isLoading=false;
    }

    /**
     * The value is in bar units, not a percentage, and is applied only when it exceeds the current
     * progress, so the bar never moves backward.
     */
    public void setCurrent(int current){
        if (current>this.current){
            this.current=current;
        }
    }

    public void setViewProgress(int progress){
        binding.seekBar.setProgress(progress);
        binding.progressTv.setText(progress+"%");
    }
    public interface OkListener{
        void onDone();
    }

}
