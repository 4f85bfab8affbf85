/*
 * Holds the selections for a teacher-list filter: the top tab names, a rank flag, four option
 * lists and a chosen category number and level. getParamsToSend turns that state into one reused
 * map holding the page, the sort, the rank flag, three selection values and the category, and logs
 * it. setListSelect4 must run, with a non-empty list, before resetAllData, which reads its first
 * entry. Without rank, listTab1Names must be set before building params, since setFilterTab1
 * iterates over it.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import com.ff.framework.helper.FLog;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;
import com.mirero.ffeducation.module.bookcourse.activity.FFBaseFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FFTeachFilter extends FFBaseFilter {

    private List<FFTitleBean> listTab1Names;
    /**
     * When true, setFilterTab1 sends sort 0 and ignores the tab selection.
     */
    private boolean isRank;

    /**
     * listSelect1 to listSelect3 feed the certification, teaching age and sex keys in
     * setFilterTab3.
     */
    private List<FFTitleBean> listSelect1;

    private List<FFTitleBean> listSelect2;

    private List<FFTitleBean> listSelect3;

    private List<FFTitleBean> listSelect4;

    public FFTeachFilter() {

    }

    public FFTeachFilter(List<FFTitleBean> listTab1Names) {
        this.listTab1Names = listTab1Names;
    }

    public void setRank(boolean rank) {
        isRank = rank;
    }

    public void setListTab1Names(List<FFTitleBean> listTab1Names) {
        this.listTab1Names = listTab1Names;
    }

    public List<FFTitleBean> getListTab1Names() {
        return listTab1Names;
    }

    public boolean isRank() {
        return isRank;
    }

    public List<FFTitleBean> getListSelect1() {
        return listSelect1;
    }

    public List<FFTitleBean> getListSelect2() {
        return listSelect2;
    }

    public List<FFTitleBean> getListSelect3() {
        return listSelect3;
    }

    public List<FFTitleBean> getListSelect4() {
        return listSelect4;
    }

    public void setListSelect1(List<FFTitleBean> listSelect1) {
        this.listSelect1 = listSelect1;
    }

    public void setListSelect2(List<FFTitleBean> listSelect2) {
        this.listSelect2 = listSelect2;
    }

    public void setListSelect3(List<FFTitleBean> listSelect3) {
        this.listSelect3 = listSelect3;
    }

    public void setListSelect4(List<FFTitleBean> listSelect4) {
        this.listSelect4 = listSelect4;

        // The first entry is the default category: it is marked shown and its number and level
        // become the values that are sent; an empty list throws IndexOutOfBoundsException.
        this.listSelect4.get(0).setShow(true);
        categoryNumber = this.listSelect4.get(0).getCategoryNumber();

        categoryLevel = this.listSelect4.get(0).getLevel();
    }

    //分类号码
    public int categoryNumber;
    //分类级别
    public int categoryLevel;

    private final String SORT = "sort";
    private final String RANK = "rank";
    private final String CERTIFICATION = "certification";
    private final String TEACHINGAGE = "teachingAge";
    private final String SEXTYPE = "sexType";
    private final String COURSECATEGORYNUMBERS = "courseCategoryNnumbers";
    private final String CATEGORY_LEVEL = "categoryLevel";

    private final String PAGENO = "pageNo";

    /**
     * The same instance is returned by each call and cleared on the next one, so a caller holding
     * an earlier result sees it change.
     */
    private Map<String, Object> map;

    //获取所有筛选的信息
    public Map<String, Object> getParamsToSend(int page) {
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }

        //1、页数
        map.put(PAGENO, page + "");
        //2、设置老师列表顶部
        setFilterTab1(map);
        //3、设置老师列表下方罗列的选项
        setFilterTab2(map);
        //4、设置老师列表筛选的条件
        setFilterTab3(map);

        FLog.e("-----------------------老师筛选条件 =" + map.toString());
        return map;
    }

    /**
     * 老师列表-设置排名信息
     *
     * @param map
     */
    public void setFilterTab1(Map<String, Object> map) {
        if (isRank) {
            //表示选择了排名
            map.put(SORT, 0);
        } else {

            // If several tabs are shown the last one's position wins; if none is shown, no sort
            // key is sent.
            for (FFTitleBean ffTitleBean : listTab1Names) {
                if (ffTitleBean.isShow()) {
                    map.put(SORT, ffTitleBean.getPosition());
                }
            }
        }
    }

    /**
     * 老师列表-设置老师列表下方罗列的选项
     *
     * @param map
     */
    public void setFilterTab2(Map<String, Object> map) {
        // Rank is sent twice: as sort 0 from setFilterTab1 and as this boolean.
        map.put(RANK, isRank);
    }

    /**
     * 老师列表-设置老师列表筛选的条件 ：IsShow则表示选中该条件
     *
     * @param map
     */
    public void setFilterTab3(Map<String, Object> map) {

        //certification：认证
        map.put(CERTIFICATION, getMapVaules(listSelect1));

        //teachingAge：教学龄
        map.put(TEACHINGAGE, getMapVaules(listSelect2));

        //sexType：性别
        map.put(SEXTYPE, getMapVaules(listSelect3));

        //courseCategoryNnumbers：如果不选，则是大类的号码
        map.put(COURSECATEGORYNUMBERS, categoryNumber);

        // The category values come from setListSelect4 or resetAllData unless a caller has written
        // the public fields directly.
        map.put(CATEGORY_LEVEL, categoryLevel);

    }

    //设置为没有选择的状态
    public void resetAllData() {
        // Clears every selection and the rank flag, then restores the category from the first
        // listSelect4 entry.
        resetList(listTab1Names);

        setRank(false);

        resetList(listSelect1);
        resetList(listSelect2);
        resetList(listSelect3);
        resetList(listSelect4);

        // Unlike setListSelect4, this does not mark the first entry shown again after resetList.
        categoryNumber = listSelect4.get(0).getCategoryNumber();

        categoryLevel = listSelect4.get(0).getLevel();
    }


}
