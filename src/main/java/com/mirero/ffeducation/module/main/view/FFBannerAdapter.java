/*
 * Adapts banner ad items to the framework BannerAdapter, loading each ad's image from imagePrefix
 * joined to its image name, and shows no tip text.
 */
package com.mirero.ffeducation.module.main.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.ff.framework.banner.BannerAdapter;
import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.http.bean.home.FFBannerBean;

import java.util.List;

/**
 * viewPager初始化适配器
 */
public class FFBannerAdapter extends BannerAdapter<FFBannerBean.AdResourceListBean> {

    private String imagePrefix;


    public FFBannerAdapter(List<FFBannerBean.AdResourceListBean> datas) {
        super(datas);

    }

    public String getImagePrefix() {
        return imagePrefix;
    }

    public void setImagePrefix(String imagePrefix) {
        this.imagePrefix = imagePrefix;
    }

    /**
     * setImagePrefix must be called before images bind, because the URL is the plain string join
     * of the prefix and the ad's image name.
     */
    @Override
    public void bindImage(ImageView imageView, final FFBannerBean.AdResourceListBean network) {
        FImageLoader.getInstance().loadImage(imagePrefix+network.getImageName(), imageView);
    }

    @Override
    protected void bindTips(TextView tv, final FFBannerBean.AdResourceListBean network) {}
}
