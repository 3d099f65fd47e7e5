/*
 * Animates a progress bar that creeps toward completion until the caller reports that loading has
 * finished. A single Runnable, posted by start(), re-posts itself every 100 ms while the view is
 * shown. On each tick it adds speed to current and caps it at 95% of len. Once loadingDone(true)
 * is set, it snaps to len and shows 100%, then calls the listener's onDone on the following tick.
 * setSpeedAdd rescales len and resets state, and setCurrent lets real progress, given as a
 * percentage, push the bar forward but never back. start() needs initViews to have created the
 * binding.
 */
package com.galvirex.factory.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.galvirex.factory.app.databinding.DialogLoadingEdit2Binding;

import java.text.DecimalFormat;

/**
 * Description: 加载进度
 */

public class LoadDView extends SimpleLinearLayout {

    private DialogLoadingEdit2Binding binding;
    private OkListener listener;
    private int current=0;
    /**
     * Default length and step per tick, used until setSpeedAdd replaces them.
     */
    private int len=10241;
    private  int speed=1024;
    private boolean isLoading=false;
    private DecimalFormat df = new DecimalFormat("#0.0");
    public LoadDView(Context context) {
        super(context);
    }

    public LoadDView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding = DialogLoadingEdit2Binding.inflate(LayoutInflater.from(mContext),this,true);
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
        // The total is shrunk to bar units; for example, len=1,000,000 gives 1,000,000/100/2 =
        // 5000, which also becomes the seek bar maximum, so speed is counted in these units.
        this.len= (int) (len/100/2);
        this.speed=speed;
        binding.seekBar.setMax(this.len);
    }
    public void loadingDone(boolean isLoading){
        this.isLoading=isLoading;
    }
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            // Finishing takes two ticks: the first sets current to len and reschedules, and the
            // second finds current==len, calls onDone and stops posting.
            if (isLoading){
                //数据加载完成
                if (current!=len){
                    current=len;
                    binding.seekBar.setProgress(current);
                    binding.progressTv.setText("100%");
                    if (isShown()){
                        postDelayed(this,100);
                    }
                }else {
                    if (listener!=null){
                        listener.onDone();
                    }
                }
            }else {
                //数据未结束
                current+=speed;
                // The simulated bar stalls just short of the end; with len=5000 the cap is 4750
                // (95%) until loadingDone(true) arrives.
                int ms= (int) (len*0.95);
                if (current>ms){
                    current=ms;
                }
                binding.seekBar.setProgress(current);
                // The label is a percentage of len with one decimal; for example, current=2500 and
                // len=5000 give "50.0%".
                float pp=current*100f/len;
                binding.progressTv.setText(df.format(pp)+"%");
                // Ticks continue only while the view is on screen; once hidden, the loop stops
                // until start() is called again.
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

    public void setCurrent(int current){
        // The percentage is converted to bar units and only moves progress forward; with len=5000,
        // setCurrent(40) gives 2000, applied only if current is below it.
        int cu=len*current/100;
        if (cu>this.current){
            this.current=cu;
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
