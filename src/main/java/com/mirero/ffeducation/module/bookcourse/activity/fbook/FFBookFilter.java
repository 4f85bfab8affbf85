/*
 * Builds the request parameter map for a course search from the current selections: page, sort,
 * course type, category and level, price and class time. A pending filter stored through
 * FFUtilsBookCourse is used only once. On that call it resets the other selections, picks the
 * category whose number equals the stored id, and then clears the stored value, so later calls use
 * the user's own choices. setListSelect1 has to run before getParamsToSend because it seeds
 * categoryNumber and level. The Context comes only from the single-argument constructor.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.content.Context;

import com.ff.framework.helper.FLog;
import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;
import com.mirero.ffeducation.http.bean.home.FFCourseBallBean;
import com.mirero.ffeducation.module.bookcourse.activity.FFBaseFilter;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFBookFilter extends FFBaseFilter {

    /**
     * These strings are the keys of the returned map, so changing their spelling changes the
     * parameter names the caller receives.
     */
    private final String ORDER = "sort";
    private final String COURSETYPE = "courseType";
    private final String COURSECATEGORYNNUMBER = "courseCategoryNnumber";
    private final String COUSEPRICE = "couseprice";
    private final String CLASSTIME = "classTime";
    private final String CATEGORYLEVEL = "categoryLevel";
    private final String PAGENO = "pageNo";

    private Context context;

    //排序
    private List<FFTitleBean> listTab1Names;
    //课程类型
    private List<FFTitleBean> listTab2Names;
    //年级、科目
    private List<FFTitleBean> listSelect1;
    //价格
    private List<FFTitleBean> listSelect2;
    //课时
    private List<FFTitleBean> listSelect3;

    //左联动,默认第一个条目
    public int categoryNumber;
    public int level;

    /**
     * A single map is reused and cleared on each call, so a map returned earlier changes when
     * getParamsToSend runs again.
     */
    private Map<String, Object> map;


    public FFBookFilter(Context mContext) {

        this.context=mContext;
    }

    public FFBookFilter(List<FFTitleBean> listTab1Names, List<FFTitleBean> listTab2Names) {
        this.listTab1Names = listTab1Names;
        this.listTab2Names = listTab2Names;
    }

    public List<FFTitleBean> getListTab1Names() {
        return listTab1Names;
    }

    public void setListTab1Names(List<FFTitleBean> listTab1Names) {
        this.listTab1Names = listTab1Names;
    }

    public List<FFTitleBean> getListTab2Names() {
        return listTab2Names;
    }

    public void setListTab2Names(List<FFTitleBean> listTab2Names) {
        this.listTab2Names = listTab2Names;
    }

    public List<FFTitleBean> getListSelect1() {
        return listSelect1;
    }

    /**
     * Marks the first item as selected and copies its number and level; an empty list makes get(0)
     * throw.
     */
    public void setListSelect1(List<FFTitleBean> listSelect1) {
        this.listSelect1 = listSelect1;
        this.listSelect1.get(0).setShow(true);
        categoryNumber = this.listSelect1.get(0).getCategoryNumber();
        level = this.listSelect1.get(0).getLevel();
    }

    public List<FFTitleBean> getListSelect2() {
        return listSelect2;
    }

    public void setListSelect2(List<FFTitleBean> listSelect2) {
        this.listSelect2 = listSelect2;
    }

    public List<FFTitleBean> getListSelect3() {
        return listSelect3;
    }

    public void setListSelect3(List<FFTitleBean> listSelect3) {
        this.listSelect3 = listSelect3;
    }


    @Override
    public Map<String, Object> getParamsToSend(int currentPageNum) {
        // Reuses the existing map instead of allocating a new one on each page request.
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        map.put(PAGENO, currentPageNum + "");

        // When a pending filter exists, the sort, type, price and class-time lists are reset
        // first; listSelect1 is left alone because setFilterTab3 sets its flags itself.
        if (!FFUtilsBookCourse.getBookFilter(context).equals("")){
            resetList(listTab1Names);
            resetList(listTab2Names);
            resetList(listSelect2);
            resetList(listSelect3);
        }

        // The order matters: setFilterTab3 clears the stored filter, so the emptiness check above
        // must run before it.
        setFilterTab1(map);
        setFilterTab2(map);
        setFilterTab3(map);

        FLog.e("-----------------------课程筛选条件 =" + map.toString());
        return map;
    }

    public void setFilterTab1(Map<String, Object> map) {
        //遍历选出当前选中的条目
        for (FFTitleBean bean : listTab1Names) {
            // If several items are marked shown, the last one overwrites ORDER; if none is shown,
            // no ORDER key is added.
            if (bean.isShow()) {
                map.put(ORDER, bean.getPosition());
            }
        }
    }

    public void setFilterTab2(Map<String, Object> map) {
        //有预设筛选参数时默认选中最后一项
        if (FFUtilsBookCourse.getBookFilterParams(context)){

            FFUtilsBookCourse.setBookFilterParams(context,false);//清空状态
            for (FFTitleBean bean : listTab2Names) {
                if (listTab2Names.indexOf(bean)==(listTab2Names.size()-1)){
                    bean.setShow(true);
                    map.put(COURSETYPE, bean.getPosition());
                }else {
                    bean.setShow(false);
                }
            }

        }else {

            //遍历选出当前选中的条目
            for (FFTitleBean bean : listTab2Names) {
                if (bean.isShow()) {
                    map.put(COURSETYPE, bean.getPosition());
                }
            }
        }

    }

    public void setFilterTab3(Map<String, Object> map) {
        // The stored filter is JSON parsed into FFCourseBallBean, and its id is compared with each
        // category number.
        if (!FFUtilsBookCourse.getBookFilter(context).equals("")){
            //取其中id
            FFCourseBallBean responseBean= JsonUtils.getJsonBean(FFUtilsBookCourse.getBookFilter(context),FFCourseBallBean.class);

            //当一次设置后就清空标识
            FFUtilsBookCourse.setBookFilter(context,"");

            // If no category matches, every item is deselected, no category key is added, and
            // categoryNumber and level keep their previous values.
            for (FFTitleBean bean : listSelect1) {
                if (bean.getCategoryNumber() == responseBean.getId()) {
                    categoryNumber = bean.getCategoryNumber();
                    bean.setShow(true);
                    map.put(COURSECATEGORYNNUMBER, categoryNumber);
                    level = bean.getLevel();
                } else {
                    bean.setShow(false);
                }
            }

        }else {
             // Without a pending filter, the category chosen earlier (or seeded from the first
             // item) is sent.
             map.put(COURSECATEGORYNNUMBER, categoryNumber);
        }

        // Level is always added, even when the category key was skipped because nothing matched.
        map.put(CATEGORYLEVEL, level);
        // Price and class time are collected from their lists through the base class's
        // getMapVaules.
        map.put(COUSEPRICE, getMapVaules(listSelect2));
        map.put(CLASSTIME, getMapVaules(listSelect3));
    }

    @Override
    public void resetAllData() {

        // Resets all five selection lists, then re-seeds categoryNumber and level from the first
        // category, as setListSelect1 does.
        resetList(listTab1Names);
        resetList(listTab2Names);

        resetList(listSelect1);
        resetList(listSelect2);
        resetList(listSelect3);

        //左联动,默认第一个条目
        categoryNumber = listSelect1.get(0).getCategoryNumber();
        level = listSelect1.get(0).getLevel();

    }
}
