/*
 * One node of a region tree: a number, a name and child nodes of the same type, so the levels
 * nest. childCityRegions stays null unless it is filled, so check it at the leaves.
 */
package com.mirero.ffeducation.http.bean.personal;

import java.util.List;

/**
 * 省、市、区（递归）
 */
public class FFRegionBean {

    private int regionNumber;
    private String regionName;
    private List<FFRegionBean> childCityRegions;

    public int getRegionNumber() {
        return regionNumber;
    }

    public String getRegionName() {
        return regionName;
    }

    public List<FFRegionBean> getChildCityRegions() {
        return childCityRegions;
    }
}
