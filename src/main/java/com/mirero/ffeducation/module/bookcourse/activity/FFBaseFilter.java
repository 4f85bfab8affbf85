/*
 * Base for filters that build request parameters for a page and reset their own state. It also
 * offers helpers over FFTitleBean lists, where a bean's show flag marks it as selected.
 */
package com.mirero.ffeducation.module.bookcourse.activity;

import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;

import java.util.List;
import java.util.Map;

public abstract class FFBaseFilter {

    /**
     * Separator placed between the positions joined by getMapVaules.
     */
    public final String sign = ",";


    public FFBaseFilter() {
    }

    public abstract Map<String, Object> getParamsToSend(int page);

    public abstract void resetAllData();

    /**
     * 返回拼接的字段
     *
     * @param list
     * @return
     */
    public String getMapVaules(List<FFTitleBean> list) {
        // If the first entry is shown, only its position is returned. Otherwise the positions of
        // the shown entries are joined. For example, entries 1 and 2 shown with positions 3 and 5
        // give "3,5,", and the trailing sign is cut to "3,5". No shown entry gives "".
        StringBuffer select = new StringBuffer();

        for (FFTitleBean bean : list) {

            int pos = list.indexOf(bean);
            if (!bean.isShow()) {
                continue;
            }
            if (pos == 0) {
                select.append(bean.getPosition() + sign);
                break;
            }
            select.append(bean.getPosition() + sign);
        }
        if (select.length() == 0) {
            return "";
        }
        return select.toString().substring(0, select.length() - 1);
    }

    /**
     * 重置集合数据
     *
     * @param list
     */
    public void resetList(List<FFTitleBean> list) {
        // Marks the entry indexOf places at 0 as shown and every other entry as hidden, so after a
        // reset the first entry is selected.
        for (FFTitleBean bean : list) {
            int pos = list.indexOf(bean);
            if (pos == 0) {
                bean.setShow(true);
                continue;
            }
            bean.setShow(false);
        }
    }

    /**
     * 返回选中的值
     *
     * @param ffTitleBeanList
     * @return
     */
    public String getElementValues(List<FFTitleBean> ffTitleBeanList) {

        // Returns the category name of the first shown entry, or "" when none is shown or the list
        // is empty.
        String categoryName = "";
        for (FFTitleBean bean : ffTitleBeanList) {
            if (bean.isShow()) {
                categoryName = bean.getCategoryName();
                break;
            }
        }
        return categoryName;
    }
}
