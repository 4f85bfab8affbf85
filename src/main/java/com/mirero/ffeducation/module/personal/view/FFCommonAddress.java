package com.mirero.ffeducation.module.personal.view;

import android.content.Context;

import com.mirero.ffeducation.http.bean.personal.FFRegionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 容器地址
 */
public class FFCommonAddress {

    /**
     * Holds the region tree (province, then city, then district) as name arrays. Cities are keyed
     * by province name and districts by province name plus city name, since cities in different
     * provinces may share a name. The mCurrent fields hold the selection.
     */
    public String[] mProvinceDatas;
    public Map<String, String[]> mCitisDatasMap = new HashMap<>();
    public Map<String, String[]> mDistrictDatasMap = new HashMap<>();

    List<FFRegionBean> mRegions;
    public int mCurrentProviceNum;
    public int mCurrentCityNum;
    public int mCurrentDistrictNum;
    public String mCurrentProviceName;
    public String mCurrentCityName;
    public String mCurrentDistrictName = "";
    private Context mContext;

    /**
     * regions must be non-empty, because initProvinceDatas reads element 0 straight away.
     */
    public FFCommonAddress(Context context, List<FFRegionBean> regions) {
        mContext = context;
        mRegions = regions;
        initProvinceDatas();
    }

    /**
     * 解析省市区数据
     */
    protected void initProvinceDatas() {
        //第一组数据
        mCurrentProviceName = mRegions.get(0).getRegionName();
        // The default selection is the first province, first city and first district. If a level
        // has no children, that level's fields keep their defaults: 0, null, or "" for the
        // district name.
        mCurrentProviceNum = mRegions.get(0).getRegionNumber();
        if (mRegions.get(0).getChildCityRegions() != null && !mRegions.get(0).getChildCityRegions().isEmpty()) {
            mCurrentCityName = ((FFRegionBean) mRegions.get(0).getChildCityRegions().get(0)).getRegionName();
            mCurrentCityNum = ((FFRegionBean) mRegions.get(0).getChildCityRegions().get(0)).getRegionNumber();
            if (((FFRegionBean) mRegions.get(0).getChildCityRegions().get(0)).getChildCityRegions() != null
                    && !((FFRegionBean) mRegions.get(0).getChildCityRegions().get(0)).getChildCityRegions().isEmpty()) {
                mCurrentDistrictName = ((FFRegionBean) ((FFRegionBean) mRegions.get(0).getChildCityRegions().get(0)).getChildCityRegions().get(0)).getRegionName();
                mCurrentDistrictNum = ((FFRegionBean) ((FFRegionBean) mRegions.get(0).getChildCityRegions().get(0)).getChildCityRegions().get(0)).getRegionNumber();
            }
        }

        //省的名称的组
        mProvinceDatas = new String[mRegions.size()];
        // Both maps are keyed by name. A later province with the same name, or a later city with
        // the same name in the same province, replaces the earlier entry.
        for (int i = 0; i < mRegions.size(); i++) {
            //获取省的名字
            mProvinceDatas[i] = mRegions.get(i).getRegionName();
            //获取市的数量
            if (mRegions.get(i).getChildCityRegions() == null) {
                // A province with null children gets no mCitisDatasMap entry, so looking it up
                // returns null. An empty child list has the same result, because the put happens
                // only inside the city loop.
                continue;
            }
            String[] cityNames = new String[mRegions.get(i).getChildCityRegions().size()];
            for (int j = 0; j < mRegions.get(i).getChildCityRegions().size(); j++) {
                //获取市的名字
                cityNames[j] = ((FFRegionBean) mRegions.get(i).getChildCityRegions().get(j)).getRegionName();
                //获取区的数量
                if (((FFRegionBean) mRegions.get(i).getChildCityRegions().get(j)).getChildCityRegions() != null){
                    String[] distrinctNameArray = new String[((FFRegionBean) mRegions.get(i).getChildCityRegions().get(j)).getChildCityRegions().size()];
                    for (int k = 0; k < ((FFRegionBean) mRegions.get(i).getChildCityRegions().get(j)).getChildCityRegions().size(); k++) {
                        distrinctNameArray[k] = ((FFRegionBean) ((FFRegionBean) mRegions.get(i).getChildCityRegions().get(j)).getChildCityRegions().get(k)).getRegionName();
                    }
                    mDistrictDatasMap.put(mProvinceDatas[i] + cityNames[j], distrinctNameArray);
                }



                // This runs once per city with the same array. The net effect is one entry per
                // province that has at least one city.
                mCitisDatasMap.put(mProvinceDatas[i], cityNames);
            }

        }
    }


}
