/* Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: no map tiles, no map service. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng);
    }
}
