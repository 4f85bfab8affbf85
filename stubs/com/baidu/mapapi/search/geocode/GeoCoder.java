/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no map tiles, no map service. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No geocoding service can be reached: the coder knows the places of the backend stand-in's data
 * (districts first, then cities) and answers a query, on the main looper, with the location of the
 * most specific one named in the address, or "result not found" when it names none.
 */
public class GeoCoder {

    private static final Map<String, LatLng> PLACES = new LinkedHashMap<>();

    static {
        PLACES.put("徐汇区", new LatLng(31.1885, 121.4365));
        PLACES.put("浦东新区", new LatLng(31.2215, 121.5447));
        PLACES.put("静安区", new LatLng(31.2290, 121.4480));
        PLACES.put("黄浦区", new LatLng(31.2317, 121.4846));
        PLACES.put("东城区", new LatLng(39.9288, 116.4163));
        PLACES.put("朝阳区", new LatLng(39.9215, 116.4434));
        PLACES.put("上海市", new LatLng(31.2304, 121.4737));
        PLACES.put("北京市", new LatLng(39.9042, 116.4074));
    }

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (Map.Entry<String, LatLng> place : PLACES.entrySet()) {
            if (option.address != null && option.address.contains(place.getKey())) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.location = place.getValue();
                break;
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
