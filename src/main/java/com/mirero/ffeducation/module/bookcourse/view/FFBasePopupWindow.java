/*
 * Sizes and places a popup just under an anchor view, and keeps the selected flags of option lists
 * consistent. Both show methods subtract the given views' heights and the status bar from the
 * screen height, then go through the overridden showAtLocation, which puts the window directly
 * below the anchor. The selection helpers change FFBaseSelectedBean items in place; in the
 * multi-select one, index 0 acts as the whole-list option.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.ff.framework.util.FScreenUtil;
import com.mirero.ffeducation.http.bean.bookcourse.FFBaseSelectedBean;

import java.util.List;

public class FFBasePopupWindow extends PopupWindow{

    Activity context;
    public FFBasePopupWindow(Activity context) {
        super(context);
        this.context=context;
    }

    /**
     * 计算popupwindow出来的状况
     * @param parent
     */
    public void showTopPopupWindow(View... parent){
        int cutHeight=0;
        for (View view : parent) {
                    cutHeight+=view.getHeight();
        }
        // parent must hold at least one view, since parent[0] is the anchor. Example: a 1920 px
        // screen, views of 100 and 80 px and a 60 px status bar give 1680 px.
        setHeight(FScreenUtil.getScreenHeight(context)-cutHeight- FScreenUtil.getStatusHeight(context));
        showAtLocation(parent[0], Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * 计算popupwindow出来的状况，定位在一个view之下
     *
     * @param parent
     */
    public void showBottomPopupWindow(View mainParent,View... parent) {
        int cutHeight=0;

        for (View view : parent) {
                    cutHeight+=view.getHeight();
        }
        // The given views and the status bar are subtracted, so the popup is as tall as the screen
        // minus those heights.
        setHeight(FScreenUtil.getScreenHeight(context)-cutHeight-FScreenUtil.getStatusHeight(context));
        showAtLocation(mainParent, Gravity.NO_GRAVITY, 0, 0);
    }
    /**
     * The passed x and y are dropped and replaced by the anchor's screen position, with y moved
     * down by its height, so a 96 px tall anchor at (0, 200) opens the popup at (0, 296).
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        int[] location=new int[2];
        parent.getLocationOnScreen(location);
        int locationX=location[0];
        int locationY=location[1];
        int parentHeight = parent.getHeight();
        super.showAtLocation(parent, gravity, locationX, parentHeight+locationY);
    }

    /**
     * 单项选择修改状态
     *
     * @param datas
     * @param position
     * @param <T>
     */
    public <T extends FFBaseSelectedBean> void changSelectSingleStatus(List<T> datas, int position) {
        for (T item :
                datas) {
            // The index comes from indexOf, so equals() decides it; an item equal to an earlier
            // one takes the earlier index.
            int pos=datas.indexOf(item);
            if(pos==position){
                item.setShow(true);
            }else{
                item.setShow(false);
            }

        }
    }

    /**
     * 全部下的状态联动
     * @param datas
     * @param position
     * @param <T>
     */
    public <T extends FFBaseSelectedBean> void changSelectStatus(List<T> datas, int position) {
        // The clicked state is read before index 0 is cleared; position must be a valid index, so
        // an empty list throws here.
        boolean dataSelectStatus=datas.get(position).isShow();
        if(position!=0){
            datas.get(0).setShow(false);
            //条件取反，记录选项被选中个数
            int isSelectedNum=0;
            for (T item :
                    datas) {
                if(item.isShow()) isSelectedNum++;
            }
            //全部选项如果被取消到一个则不可被取消
            if(isSelectedNum==1){
                if(!dataSelectStatus){
                    datas.get(position).setShow(!dataSelectStatus);
                }
            }else{
                datas.get(position).setShow(!dataSelectStatus);
            }
            //检测全部选项
            isSelectedNum=0;
            // Counting stops at the first unselected option after index 0, so it reaches size-1
            // only when all others are selected; then only All stays on, e.g. selecting C while A
            // and B are on in [All, A, B, C].
            for (T item :
                    datas){
                int pos=datas.indexOf(item);
                if(pos!=0){
                    if(item.isShow()){
                        isSelectedNum++;
                    }else{
                        break;
                    }
                }
            }
            //如果除全部外选项都被选中了，其他不是不被选中的
            if(isSelectedNum==(datas.size()-1)){
                for (T item :
                        datas) {
                    int pos = datas.indexOf(item);
                    if (pos == 0) {
                        item.setShow(true);
                    } else {
                        item.setShow(false);
                    }
                }
            }
        }else{
            // Clicking an unselected All selects it and clears the rest; an already selected All
            // changes nothing.
            if(!dataSelectStatus){
                for (T item :
                        datas) {
                    int pos = datas.indexOf(item);
                    if (pos == 0) {
                        item.setShow(true);
                    } else {
                        item.setShow(false);
                    }
                }
            }

        }
    }
}
