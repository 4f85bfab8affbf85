/*
 * Shows a row of full-width banner images in a ViewPager, with one dot per image, and moves to the
 * next image every 5 seconds. upData filters the bean's ads into imageUrls. initUI then rebuilds
 * one ImageView and one dot per URL and refreshes the adapter, and startPlay posts the
 * self-reposting advance runnable. The page listener keeps currentItem and the dots matched to the
 * shown page, stops the timer while the user drags and restarts it when scrolling goes idle.
 * imageViewsList, dotViewsList and imageUrls are read by the same index, so initUI must leave them
 * the same length; detaching removes pending ticks.
 */
package com.mirero.ffeducation.module.main.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ff.framework.imageload.FImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.home.FFBannerBean;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FFBanner extends RelativeLayout {
    private ViewPager viewPager;
    private Context mContext;
    private List<ImageView> imageViewsList;
    private List<View> dotViewsList;
    private MyPagerAdapter mPagerAdapter;
    private RelativeLayout mRlBanner;
    private FFBannerBean mbean;
    /**
     * Each entry is the bean's image prefix joined to one ad's image name; its size sets the page
     * count and the modulus used by the play loop.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();// 定义数组来存放图片的地址
    private ArrayList<String> targetParam = new ArrayList<String>();
    private ArrayList<Integer> urlSorts = new ArrayList<Integer>();
    /**
     * Index of the page being shown; onPageSelected and the play runnable both write it, so a tick
     * advances from wherever the user left off.
     */
    private int currentItem = 0; //当前图片的索引号
    /**
     * Height in pixels passed to upData and applied to the rl_banner container in initUI.
     */
    private int mHeight=0;
    /**
     * Set when a tick chain is posted so startPlay does not post a second one; cleared when the
     * list empties or the view detaches.
     */
    private boolean isPlayStarted;
    private static final boolean isAutoPlay = true;// 是否自动轮播
    //使用Handler的postDelayed实现自动轮播
    private Handler handler = new Handler() {
        // Runs only for Messages sent to this handler; the Runnable posted with postDelayed does
        // not pass through here and calls setCurrentItem itself.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            viewPager.setCurrentItem(currentItem);// 切换当前显示的图片
        }
    };

    private Runnable mPlayRunnable = new Runnable() {

        @Override
        public void run() {
            // An empty list would make the modulus below divide by zero, so the chain ends here
            // and the flag is cleared so a later startPlay can post again.
            if (imageUrls.size() == 0) {
                isPlayStarted = false;
                return;
            }
            // Wraps to the first page: with 3 images, (2 + 1) % 3 = 0.
            currentItem = (currentItem + 1) % imageUrls.size();
            viewPager.setCurrentItem(currentItem);// 切换当前显示的图片
            // Reposts itself, so the loop keeps going until removeCallbacks runs on detach or when
            // a drag starts, or until no image is left.
            handler.postDelayed(mPlayRunnable, 5000);//循环播放
        }
    };

    public FFBanner(Context context) {
        super(context);
        mContext =context;
        initData();

    }

    /**
     * 开始播放
     */
    public void startPlay() {
        if (!isAutoPlay) {//不自行播放 返回
            return ;
        }
        // With zero or one image there is nothing to rotate, so no timer is posted.
        if (imageUrls.size() <= 1) {//图片仅一张 返回
            return ;
        }

        if (!isPlayStarted) {//没有开始播放 则进行播放 防止重复播放
            isPlayStarted = true;
            // The first advance comes 5000 ms after this call, not immediately.
            handler.postDelayed(mPlayRunnable, 5000);
        }

    }
    /**
     * Inflates R.layout.banner into this view and attaches the adapter; it runs in the constructor
     * because upData, initUI and the listener all use viewPager.
     */
    private void initData() {
        imageViewsList=new ArrayList<ImageView>();
        dotViewsList = new ArrayList<View>();
        LayoutInflater.from(mContext).inflate(R.layout.banner, this, true);
        mPagerAdapter=new MyPagerAdapter();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Keeps up to six pages on each side of the current one instantiated.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(mPagerAdapter);

    }
    /**
     * Rebuilds the banner from a new bean: clears old data, keeps the height, rebuilds the URL
     * list, then the views, then restarts play; the bean's ad list must be non-null.
     */
    public void upData(FFBannerBean bannerBeanList,int height){
        imageViewsList.clear();
        imageUrls.clear();
        targetParam.clear();
        mHeight=height;
        mbean=bannerBeanList;

        for (int i = 0; i < bannerBeanList.getAdResourceList().size(); i++) {
           // An ad is kept only when its link URL and the bean's image prefix are both non-null,
           // so skipped ads shift later pages down by one.
           if(bannerBeanList.getAdResourceList().get(i).getLinkUrl()!=null&&bannerBeanList.getImagePrefix()!=null){
               imageUrls.add(bannerBeanList.getImagePrefix()+bannerBeanList.getAdResourceList().get(i).getImageName());
           }
        }
        Log.d("JOHNDOE_234234::",imageUrls.toString());
        // initUI must run before startPlay so the pages exist before the first tick changes the
        // page.
        initUI(mContext);
        startPlay();
    }
    private void initUI(Context context) {

        // When no URL passed the filter, the pages and dots are emptied and playback is not started.
        if (imageUrls == null || imageUrls.size() == 0) {
            dotViewsList.clear();
            ((LinearLayout) findViewById(R.id.dotLayout)).removeAllViews();
            mPagerAdapter.notifyDataSetChanged();
            return;
        }
        mRlBanner =(RelativeLayout)findViewById(R.id.rl_banner);
        // Full width and mHeight pixels tall.
        RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mHeight);
        mRlBanner.setLayoutParams(param);

        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
        // Old dots are removed first so repeated upData calls do not stack dot rows.
        dotLayout.removeAllViews();

        // 热点个数与图片特殊相等
        imageViewsList.clear();
        dotViewsList.clear();
        for (int i = 0; i < imageUrls.size(); i++) {

            ImageView view = new ImageView(context);
            LinearLayout.LayoutParams paramspic = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(paramspic);
            imageViewsList.add(view);
            ImageView dotView = new ImageView(context);
            // A single image gets a dot with no background, so no indicator shows; with several,
            // dot 0 starts selected to match page 0.
            if (imageUrls.size() > 1) {
                if (i == 0) {
                    dotView.setBackgroundResource(R.mipmap.banner_dot_current);//设置第一个小圆点选中状态
                } else {
                    dotView.setBackgroundResource(R.mipmap.banner_dot_idle);
                }
            }
            AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 4 on each side puts 8 between neighbouring dots.
            params.leftMargin = 4;
            params.rightMargin = 4;
            dotLayout.addView(dotView, params);

            dotViewsList.add(dotView);
        }
        // getItemPosition returns POSITION_NONE, so this makes the pager drop and re-instantiate
        // every page from the new lists.
        mPagerAdapter.notifyDataSetChanged();
        viewPager.setFocusable(true);
        // Clearing first keeps one listener across rebuilds; otherwise each scroll would update
        // the dots and repost the timer once per listener.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new MyPageChangeListener());

    }

    /**
     * Multiplies by screen density and rounds half up: 3 dip at density 1.5 gives 4.5 + 0.5 = 5
     * pixels.
     */
    public int DipToPixels(Context context, int dip) {
        float SCALE = context.getResources().getDisplayMetrics().density;
        float valueDips = dip;
        int valuePixels = (int) (valueDips * SCALE + 0.5f);
        return valuePixels;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting runnable from moving the pager after the view leaves the
        // window; clearing the flag lets startPlay post again later.
        handler.removeCallbacks(mPlayRunnable);
        isPlayStarted = false;
    }

    /**
     * 填充ViewPager的页面适配器
     */
    private class MyPagerAdapter extends PagerAdapter {

        /**
         * Returns the prebuilt ImageView for this position after starting its image load and
         * adding it to the pager; that same object is the page key tested in isViewFromObject.
         */
        @Override
        public Object instantiateItem(View container, final int position) {
            View child = imageViewsList.get(position);
            ImageView imageView = (ImageView) child;
            Log.d("JOHNDOE_123123::",imageUrls.toString());
                FImageLoader.getInstance().loadImage(imageUrls.get(position),imageView);
            // The listener only reports the click to the tracing engine and takes no other action.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ((ViewPager) container).addView(imageViewsList.get(position));
            return imageViewsList.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        /**
         * 不能让PagerAdapter停止新加页面，只能不停的添加新页面，
         * 或者返回POSITION_NONE,然后重新setAdapter以刷新数据
         * @param object
         * @return
         */
        @Override
        public int getItemPosition(Object object) {
            Log.d("JOHNDOE_789789::",imageUrls.toString());
            // Returning POSITION_NONE for every page makes each notifyDataSetChanged rebuild all
            // pages.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Follows imageViewsList, which initUI fills to the size of imageUrls.
            return imageViewsList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }


    @NBSInstrumented
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Shadows the outer constant; it tracks the last scroll phase: false after a drag starts,
         * true once the pager settles.
         */
        boolean isAutoPlay = false;

        @Override
        public void onPageScrollStateChanged(int state) {
            // 1, 2 and 0 are the ViewPager states for dragging, settling and idle.
            switch (state) {
                case 1:// 手势滑动，空闲中
                    isAutoPlay = false;
                    // Stops the timer while a finger is down.
                    handler.removeCallbacks(mPlayRunnable);
                    break;
                case 2:// 界面切换中
                    isAutoPlay = true;
                    break;
                case 0:// 滑动结束，即切换完毕或者加载完毕
                    // Remove then post restarts the 5-second countdown from the moment scrolling
                    // stops and leaves only one chain pending.
                    handler.removeCallbacks(mPlayRunnable);
                    handler.postDelayed(mPlayRunnable, 5000);
                    // 当前为最后一张，此时从右向左滑，则切换到第一张
                    if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1 && !isAutoPlay) {
                        viewPager.setCurrentItem(0);
                    }
                    // 当前为第一张，此时从左向右滑，则切换到最后一张
                    else if (viewPager.getCurrentItem() == 0 && !isAutoPlay) {
                        viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            // Keeping currentItem here makes the next tick continue from the page the user chose.
            currentItem = position;
            // 设置热点的背景
            for (int i = 0; i < dotViewsList.size(); i++) {//遍历小圆点
                if (i == position) {
                    dotViewsList.get(position).setBackgroundResource(R.mipmap.banner_dot_current);
                } else {
                    dotViewsList.get(i).setBackgroundResource(R.mipmap.banner_dot_idle);
                }
            }
            NBSEventTraceEngine.onPageSelectedExit();
        }

    }

}
