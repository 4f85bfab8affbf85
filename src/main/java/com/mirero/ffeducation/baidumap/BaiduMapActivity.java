/*
 * Shows the address passed in the launching Intent on a Baidu map and offers driving directions in
 * the Baidu Map app. onInit reads the "address" extra and starts an asynchronous geocode.
 * onGetGeoCodeResult stores the found latitude and longitude, centres the map and puts an info
 * window with the address and a navigation label at that point. Tapping that label opens a bottom
 * popup. Its Baidu option launches a direction URI built from the stored coordinates, or shows a
 * download dialog when the client's data directory is absent. The activity forwards its lifecycle
 * calls to the map view.
 */
package com.mirero.ffeducation.baidumap;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ff.framework.helper.FLog;
import com.ff.framework.view.dialog.FDialog;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.AnalyticsConfig;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

/**
 * [百度地图]
 *
 */
@NBSInstrumented
public class BaiduMapActivity extends FFBaseActivity implements OnGetGeoCoderResultListener, TraceFieldInterface {

    @Bind(R.id.bmapView)
    MapView mBmapView;
    @Bind(R.id.ll_all)
    AutoLinearLayout mLlAll;

    BaiduMap mBaiduMap = null;
    GeoCoder mSearch = null;
    // 地址
    private String maddress;
    /**
     * Region part of the direction URI. Nothing here assigns it, so the URI starts with "region="
     * followed directly by "&origin".
     */
    private String mcity = "";

    /**
     * The popup is created on the first navigation tap and reused after that. onDestroy dismisses
     * it and drops it.
     */
    private PopupWindow mPopupWindow;
    private FDialog mDialog;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_baidu_map;
    }

    private static final String basemapUrl = "baidumap://map/direction?region=";

    /**
     * Destination coordinates as strings. They stay empty until a geocode succeeds, and the Baidu
     * option launches directions only when both are non-empty.
     */
    private String endlat = "", endlng = "";

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // The Baidu SDK is initialised with the application context before the map and geocoder
        // below are used.
        SDKInitializer.initialize(getApplicationContext());
        initTitle(R.mipmap.back, getResources().getString(R.string.map));
        maddress = getIntent().getStringExtra("address");

        mBaiduMap = mBmapView.getMap();
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // The listener is registered just above, before the request, so the result reaches
        // onGetGeoCodeResult. The city is empty, so the lookup relies on the address text alone.
        mSearch.geocode(new GeoCodeOption().city("").address(maddress));


        // The back icon only closes the activity. The enter and exit calls bracket the click for
        // the trace engine, as in every click handler here.
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        FLog.i("maddress "+maddress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume, pause and destroy forwarded to it.
        mBmapView.onResume();
        AnalyticsConfig.getLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBmapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBmapView != null) {
            mBmapView.onDestroy();
        }
        // The popup and the dialog are dismissed so their windows do not outlive the activity.
        if(mPopupWindow != null){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if(mDialog != null){
            mDialog.dismiss();
        }
    }

    /**
     * 地理编码
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result or any error code shows a toast and leaves endlat and endlng empty, so the
        // Baidu option will not launch directions.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //详细地址有误，返回null，而result的error字段的错误信息
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // Clears earlier overlays so that only the info window for this result remains.
        mBaiduMap.clear();
        // String.valueOf stores the double as text. For example, 39.9 becomes "39.9" for the URI.
        endlat= String.valueOf(result.getLocation().latitude);
        endlng= String.valueOf(result.getLocation().longitude);
        marketText(result.getLocation().latitude, result.getLocation().longitude);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        String strInfo = String.format("纬度：%f 经度：%f",
                result.getLocation().latitude, result.getLocation().longitude);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * 位置标注
     */
    public void marketText(double lat, double log) {

        // Each call inflates a fresh view showing the address and a navigation label. The y offset
        // of 0 anchors the info window right at the point.
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_baidumap_tips, null);
        TextView name = (TextView) inflate.findViewById(R.id.tv_place);
        TextView navi = (TextView)inflate.findViewById(R.id.tv_navi);

        name.setText(maddress);
        navi.setText(getResources().getString(R.string.navi));

        LatLng pt = new LatLng(lat, log);
        InfoWindow mInfoWindow = new InfoWindow(inflate, pt, 0);
        mBaiduMap.showInfoWindow(mInfoWindow);

        navi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                initPopup();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    private void initPopup(){
        FLog.i("initPopup");
        View inflate = LayoutInflater.from(this).inflate(R.layout.baidu_map_popwindow,null);

        // The PopupWindow object is reused, but its content is re-inflated on every tap, so the
        // listeners below attach to the new view.
        if(mPopupWindow == null){
            mPopupWindow = new PopupWindow(this);
        }
        mPopupWindow.setContentView(inflate);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Setting a background drawable together with focusable and outside-touchable lets a touch
        // outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // The popup fills the screen and is anchored to the root layout at the bottom.
        mPopupWindow.showAtLocation(mLlAll, Gravity.BOTTOM,0,0);

        TextView baidumap = (TextView)inflate.findViewById(R.id.tv_baidumap);

        baidumap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (isInstallByread()) {
                    try{
                        Intent intent =new   Intent();
                        String url = basemapUrl+mcity+"&origin=我的位置&destination=name:"+maddress+"|latlng:"+endlat+","+endlng+"&mode=driving";
                        intent.setData(Uri.parse(url));
                        // Launches only when a geocode has filled both coordinates. Failures from
                        // parsing or from starting the activity, such as no matching handler, are
                        // caught and printed.
                        if(!TextUtils.isEmpty(endlat) && !TextUtils.isEmpty(endlng)){
                            startActivity(intent);
                        }
                        FLog.i(url);
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                } else {
                    initDialog();
                }

                // The popup is dismissed after both branches, whether directions were launched or
                // the dialog was shown.
                if(mPopupWindow != null){
                    mPopupWindow.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        TextView cancle = (TextView)inflate.findViewById(R.id.tv_cancle);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(mPopupWindow != null){
                    mPopupWindow.dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void initDialog(){
        // Each call builds a new dialog and replaces the reference, so onDestroy dismisses only
        // the latest one.
        mDialog = new FDialog(this);
        mDialog.setCustomTitleText(getResources().getString(R.string.map_tip));
        // Two buttons. The first opens the web page below with a VIEW intent and closes the
        // dialog. The second only closes it.
        mDialog.setButton(FDialog.BUTTON_MODE.TWO_BUTTON,new String[]{getResources().getString(R.string.go_download),getResources().getString(R.string.later_look)}, new View.OnClickListener[]{
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://map.baidu.com/zt/client/index/");
                        intent.setData(content_url);
                        startActivity(intent);

                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                },
                new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if(mDialog != null){
                            mDialog.dismiss();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }
        });
        mDialog.show();
    }


    /**
     * 判断百度地图客户端是否存在
     */
    private boolean isInstallByread() {
        // The client counts as installed when its app data directory exists on the device. No
        // package query is made.
        return new File("/data/data/com.baidu.BaiduMap").exists();
    }

    /**
     * Each of these four overrides reports the class name to the trace hooks first and then calls
     * the superclass method.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());//结束时长统计
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());//结束时长统计
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());//开始时长统计
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());//结束时长统计
        super.onStop();
    }
}
