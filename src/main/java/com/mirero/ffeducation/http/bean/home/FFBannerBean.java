/*
 * Holds banner entries as an image prefix and a list of ads, each with an image name, a link URL
 * and a name.
 */
package com.mirero.ffeducation.http.bean.home;

import java.util.List;

/**
 * 首页banner
 */
public class FFBannerBean {

    private String imagePrefix;
    /**
     * Null when the data has no adResourceList; each entry's imageName is stored separately from
     * imagePrefix.
     */
    private List<AdResourceListBean> adResourceList;

    public String getImagePrefix() {
        return imagePrefix;
    }

    public List<AdResourceListBean> getAdResourceList() {
        return adResourceList;
    }

    public static class AdResourceListBean {

        private String imageName;
        private String linkUrl;
        private String name;

        public String getImageName() {
            return imageName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }
    }
}
