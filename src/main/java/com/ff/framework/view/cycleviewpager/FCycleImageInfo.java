/*
 * Plain holder pairing an image URL with its associated link.
 */
package com.ff.framework.view.cycleviewpager;

/**
 * Description：图片链接
 *
 */
public class FCycleImageInfo {
    public String url;  //图片Url
    public String link;
}
