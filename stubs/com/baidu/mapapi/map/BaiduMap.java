/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no map tiles, no map service. */
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/** The map of a MapView: keeps its centre and shows one info window at a time over the view's middle. */
public class BaiduMap {

    private final MapView mapView;
    private LatLng center;
    private InfoWindow infoWindow;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void clear() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.target;
    }

    public void showInfoWindow(InfoWindow window) {
        clear();
        infoWindow = window;
        if (window.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.view.getParent()).removeView(window.view);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.bottomMargin = window.yOffset;
        mapView.addView(window.view, params);
    }
}
