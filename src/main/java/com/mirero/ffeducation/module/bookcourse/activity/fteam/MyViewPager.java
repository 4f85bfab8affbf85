/*
 * ViewPager that watches every touch in dispatchTouchEvent and then passes it to the normal
 * ViewPager handling unchanged, so paging still works. It remembers where the finger went down,
 * and on each move it compares the horizontal and vertical distance from that point to set a
 * direction flag. A registered listener is told about down, cancel and up, and on up it also
 * receives the two flags for the finished gesture.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteam;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {
    private static final String TAG = "MyViewPager";
    /**
     * downP is kept from ACTION_DOWN for the whole gesture; curP is overwritten on every event.
     */
    PointF downP = new PointF();
    PointF curP = new PointF();
    private OnViewPagerTouchEvent listener;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both flags are cleared only on ACTION_DOWN and never cleared on a move, so once set they
     * stay set; if the finger reverses direction, both can be true by the time the finger lifts.
     */
    private boolean isLeft = false; //界面是否向左滑动
    private boolean isRight = false; //界面是否向右滑动

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        //每次进行onTouch事件都记录当前的按下的坐标
        curP.x = ev.getX();
        curP.y = ev.getY();
        Log.d(TAG,"curP.x = "+curP.x);
        Log.d(TAG,"curP.y = "+curP.y);
        Log.d(TAG,"action = "+ev.getAction());
        switch (ev.getAction()) {
            //手指按下的时候
            case MotionEvent.ACTION_DOWN:
                //记录按下时候时候的坐标
                isLeft = false;
                isRight = false;
                if (listener != null) {
                    listener.onTouchDown();
                }
                downP.x = ev.getX();
                downP.y = ev.getY();
                break;
            //手指移动的时候
            case MotionEvent.ACTION_MOVE:
                //处理上下滑动时的冲突,获取X、Y方向的位移
                float distanceX = curP.x-downP.x;
                float distanceY = curP.y-downP.y;
                Log.d(TAG,"x = "+downP.x);
                Log.d(TAG,"y = "+downP.y);
                Log.d(TAG,"curP.x = "+curP.x);
                Log.d(TAG,"curP.y= "+curP.y);
                Log.d(TAG,"distanceX = "+distanceX);
                Log.d(TAG,"distanceY = "+distanceY);
                //判断初始方向是上下还是左右
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    //初始方向是左右
                    Log.w(TAG,"distanceX > distanceY");
                    // The sign of the X distance picks the flag: down at x=100 and a move to x=160
                    // with little vertical travel gives distanceX 60, which sets isLeft.
                    if (distanceX > 0) {
                        //手向左滑动
                        Log.e("dev.user","to left");
                        isLeft = true;
                    } else {
                        //手向右滑动
                        Log.e("dev.user","to right");
                        isRight = true;
                    }
                } else {
                    Log.w(TAG,"distanceX < distanceY");
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchCancel();
                }
                break;
            //手指抬起的时候
            case MotionEvent.ACTION_UP:
                // Flags are delivered only on ACTION_UP, after onTouchUp; a cancelled gesture
                // never reports them.
                if (listener != null) {
                    listener.onTouchUp();
                    if (listener != null) {
                        listener.isPageChange(isLeft, isRight);
                    }
                }
                break;


        }
        // The event is not consumed here, so the parent ViewPager still pages as usual.
        return super.dispatchTouchEvent(ev);
    }


    public void setOnViewPagerTouchEventListener(MyViewPager.OnViewPagerTouchEvent onViewPagerTouchEventListener) {
        listener = onViewPagerTouchEventListener;
    }

    public interface OnViewPagerTouchEvent {
        void onTouchDown();
        void onTouchMove();
        void isPageChange(boolean isLeft, boolean isRight); //手指抬起时回调本次触摸的左右滑动方向
        void onTouchCancel();
        void onTouchUp();
    }


}
