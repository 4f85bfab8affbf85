/*
 * Shows a paged, pull-to-refresh list of entries under a three-tab filter header, inside a parent
 * FFBookCourseFragment. onInit wires up the list and asks FFTeachModule for filter data.
 * getFilterOnSuccess then labels tab 1 and loads page 1, and each list response comes back through
 * getTeachListOnSuccess or getTeachListFailed, which replace or extend listBeenBook, the list the
 * adapter draws. The page field is shared by every load: sendToModuleInit resets it to 1, pull-up
 * increments it, and an empty or failed later page steps it back. Tab 1 opens a single-choice
 * category popup, tab 2 turns on rank ordering, tab 3 opens a filter popup, and the parent gets
 * two callbacks to close those popups and to scroll or reload the list.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fteach;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeachBean;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.FFBookCourseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFSearchTeachAdapter;
import com.mirero.ffeducation.module.bookcourse.module.fteach.FFTeachModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.bookcourse.view.FFCustomPopupWindow;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;
import com.mirero.ffeducation.module.bookcourse.view.FFTeachFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 選教
 */
public class FFTeachFragment extends FFBaseFragment implements FFITeachFragment {
    /**
     * These eight fields are filled by the generated ViewBinder and set to null again by its
     * unbind.
     */
    @Bind(R.id.rl_bg)
    LinearLayout rl_bg;
    @Bind(R.id.ll_tab1)
    LinearLayout ll_tab1;
    @Bind(R.id.ll_tab2)
    LinearLayout ll_tab2;
    @Bind(R.id.ll_tab3)
    LinearLayout ll_tab3;
    @Bind(R.id.tv_tab1)
    TextView tv_tab1;
    @Bind(R.id.tv_tab2)
    TextView tv_tab2;
    @Bind(R.id.tv_tab3)
    TextView tv_tab3;
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    /**
     * This is the same list object handed to the adapter in onInit, so clearing or adding to it
     * and then calling notifyDataSetChanged is how the screen updates.
     */
    List<FFTeachBean.PageBeanBean.ListBean> listBeenBook = new ArrayList<>();
    private FFBookCourseFragment ffBookCourseFragment;

    /**
     * Holds the 1-based page of the last request. For example, with page 2 loaded, a pull-up asks
     * for 3; if page 3 comes back empty or fails, page returns to 2, so the next pull-up asks for
     * 3 again.
     */
    private int page = 1;
    /**
     * Both popups are created lazily on the first click of their tab and then reused, keeping
     * their selection state between openings.
     */
    private FFCustomPopupWindow ffCustomPopupWindowTab1;
    private FFTeachFilterPopupWindow ffTeachFilterPopupWindow;
    FFSearchTeachAdapter ffSearchTeachAdapter;
    private FFTeachModule ffTeachModule;

    /**
     * This constructor sets the parent fragment, which onInit, the popups and setDrawableToRight
     * all dereference. One that the system rebuilds looks it up in onInit.
     */
    @SuppressLint("ValidFragment")
    public FFTeachFragment(FFBookCourseFragment ffBookCourseFragment) {
        this.ffBookCourseFragment = ffBookCourseFragment;
    }

    public FFTeachFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_book_course_teach;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        // A fragment the system rebuilt with the no-argument constructor finds its parent by the
        // tag the main screen gives it.
        if (ffBookCourseFragment == null) {
            ffBookCourseFragment = (FFBookCourseFragment) getFragmentManager().findFragmentByTag(FFBookCourseFragment.class.toString());
        }
        // The field initializer for changStatusHead has already run before onInit, so a non-null
        // callback is registered with the parent.
        ffBookCourseFragment.setChangStatusHead(changStatusHead);
        // The result callbacks swap these in as the list's empty view: emptyView when a load
        // leaves no rows, errorView when a first-page load fails with no rows shown.
        emptyView = new FFEmptyView(getContext(), R.mipmap.icon_teachempty, getString(R.string.empty_teach));
        errorView = new FFErrorView(getContext());
        // errorView is only shown after a page-1 failure, and page stays 1 then, so this retry
        // asks for the first page again.
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                sendToModule();
            }
        });
        ffSearchTeachAdapter = new FFSearchTeachAdapter(getContext(), listBeenBook, R.layout.fragment_book_course_teach_listitem);
        pullToRefreshListView.setAdapter(ffSearchTeachAdapter);
        // Only pull-down is enabled at first; getTeachListOnSuccess switches to BOTH once a first
        // page arrives and back to pull-down when the list ends up empty.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

        setListeners();
        ffTeachModule = new FFTeachModule(this,getContext());
        // No list request is made here; the first list load starts from getFilterOnSuccess once
        // the filter data arrives.
        ffTeachModule.getTeachFilter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A reset status of 0 is consumed by setting it to -1 before resetting, so this block runs
        // once per 0 and later resumes skip it.
        if(ffTeachModule.getFfTeachFilter()!=null&&FFUtilsBookCourse.getResetDataStatus(getActivity()) == 0){
            FFUtilsBookCourse.setResetDataStatus(getActivity(),-1);
            ffTeachModule.getFfTeachFilter().resetAllData();
            // After the reset, tab 1's label and colours are restored to the state
            // closeOtherPopupWindow(0) gives them, and the list reloads from page 1.
            tv_tab1.setText(ffTeachModule.getFfTeachFilter().getElementValues(ffTeachModule.getFfTeachFilter().getListTab1Names()));
            tv_tab1.setTextColor(ContextCompat.getColor(getContext(),R.color.color_title_text_select));

            tv_tab2.setTextColor(ContextCompat.getColor(getContext(),R.color.color_title_text));

            sendToModuleInit();
        }

    }

    /**
     * 初始化设置点击事件
     */
    private void setListeners() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                sendToModuleInit();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is raised before the request; getTeachListOnSuccess (on an empty page) or
                // getTeachListFailed lowers it again.
                page++;
                sendToModule();
            }
        });

        pullToRefreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getContext(), FFTeachInfoActivity.class);
                // position counts the pull-to-refresh library's header row ahead of the data, so
                // adapter item 0 is at position 1. The customer number is passed as a String.
                intent.putExtra("customerNumber",ffSearchTeachAdapter.getmDatas().get(position-1).getCustomerNumber() +"");
                getContext().startActivity(intent);
            }
        });
    }

    private void sendToModule() {
        // Every list request passes through here with the current page; sendToModuleInit is the
        // variant that starts over at page 1.
        ffTeachModule.getParamsFormFilter(page);
    }

    private void sendToModuleInit() {
        page = 1;
        sendToModule();
    }

    @Override
    public void reloadData() {

    }

    @OnClick(R.id.ll_tab1)
    public void onClickTab1(){
        // The other tab's popup is closed and tab 1 highlighted before this tab's popup is
        // toggled.
        closeOtherPopupWindow(0);
        if(ffTeachModule.getFfTeachFilter()!=null){
            // Clicking tab 1 while rank ordering is on clears it and reloads page 1 right away,
            // whether or not a category is then chosen.
            if(ffTeachModule.getFfTeachFilter().isRank()){
                ffTeachModule.getFfTeachFilter().setRank(false);
                sendToModuleInit();
            }

            if(ffCustomPopupWindowTab1 == null){
                // Built once from the filter's tab 1 list. An item click marks only that row as
                // selected, relabels tab 1 with its name and reloads from page 1, leaving the
                // popup open.
                ffCustomPopupWindowTab1 =  new FFCustomPopupWindow<FFTitleBean>(getActivity(),
                        ffTeachModule.getFfTeachFilter().getListTab1Names(), R.layout.popupwindow_up_tab_list_item,
                        new FFCustomPopupWindow.PopupListOnItemClick<FFTitleBean>() {
                            @Override
                            public void onItemClick(FFTitleBean title,int position) {
                                ffCustomPopupWindowTab1.changSelectSingleStatus(ffTeachModule.getFfTeachFilter().getListTab1Names(),position);
                                ffCustomPopupWindowTab1.adapter.notifyDataSetChanged();

                                tv_tab1.setText(title.getCategoryName());
                                sendToModuleInit();
                            }
                        }) {
                    @Override
                    public void setListElement(FViewHolderHelper helper, FFTitleBean item) {
                        TextView tv_select_name = helper.getView(R.id.tv_select_name);
                        ImageView img_icon = helper.getView(R.id.img_icon);
                        tv_select_name.setText(item.getCategoryName());

                        // isShow marks the selected row, which gets the visible tick icon and the
                        // highlight colour; the other rows get neither.
                        if(item.isShow()){
                            img_icon.setVisibility(View.VISIBLE);
                            tv_select_name.setTextColor(ContextCompat.getColor(getContext(),R.color.color_title_text_select));
                        }else{
                            img_icon.setVisibility(View.GONE);
                            tv_select_name.setTextColor(ContextCompat.getColor(getContext(),R.color.color_title_text));
                        }
                    }

                    // Whichever path dismisses the popup, this override turns the arrow back down
                    // and tells the parent it is closed.
                    @Override
                    public void dismiss() {
                        setDrawableToRight(false,tv_tab1);
                        super.dismiss();
                    }
                };
            }

            if(ffCustomPopupWindowTab1.isShowing()){
                setDrawableToRight(false,tv_tab1);

                ffCustomPopupWindowTab1.dismiss();
            }else{
                setDrawableToRight(true,tv_tab1);

                // The popup is shown relative to rl_bg and the parent's title bar rl_title, so
                // ffBookCourseFragment must be set by now.
                ffCustomPopupWindowTab1.showTopPopupWindow(rl_bg,ffBookCourseFragment.rl_title);

            }
        }
    }
    @OnClick(R.id.ll_tab2)
    public void onClickTab2(){
        closeOtherPopupWindow(1);
        if(ffTeachModule.getFfTeachFilter()!=null) {
            // Tab 2 has no popup: it always turns rank ordering on and reloads page 1, even when
            // rank was already on.
            ffTeachModule.getFfTeachFilter().setRank(true);
            sendToModuleInit();
        }
    }
    @OnClick(R.id.ll_tab3)
    public void onClickTab3(){
        closeOtherPopupWindow(2);
        if(ffTeachModule.getFfTeachFilter()!=null) {

            if (ffTeachFilterPopupWindow == null) {
                // Built once around the shared filter object, so options chosen in the popup are
                // read by the next request; submit reloads from page 1.
                ffTeachFilterPopupWindow = new FFTeachFilterPopupWindow(getActivity(), new FFTeachFilterPopupWindow.IOptionCallBack() {
                    @Override
                    public void submit() {
                        sendToModuleInit();

                        closeOtherPopupWindow(3);
                    }

                    @Override
                    public void reset() {
                    }

                }, ffTeachModule.getFfTeachFilter()) {
                    @Override
                    public void dismiss() {
                        // Any dismissal restores tab 3's down arrow and tells the parent the popup
                        // is closed, mirroring the branch below.
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_arr_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_tab3.setCompoundDrawables(null, null, drawable, null);
                        ffBookCourseFragment.imgBackSwitch(false, closeToPopupWindow);
                        super.dismiss();
                    }
                };
            }
            if (ffTeachFilterPopupWindow.isShowing()) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_arr_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_tab3.setCompoundDrawables(null, null, drawable, null);
                ffBookCourseFragment.imgBackSwitch(false, closeToPopupWindow);
                ffTeachFilterPopupWindow.dismiss();
            } else {
                // Opening uses icon_arr_up_greg, while tab 1 uses icon_arr_up through
                // setDrawableToRight.
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_arr_up_greg);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_tab3.setCompoundDrawables(null, null, drawable, null);
                ffBookCourseFragment.imgBackSwitch(true, closeToPopupWindow);
                ffTeachFilterPopupWindow.showTopPopupWindow(rl_bg, ffBookCourseFragment.rl_title);

            }
        }
    }
    /**
     * 点击某个 关闭其他的popupwindow
     * @param position
     */
    protected void closeOtherPopupWindow(int position) {
        // Positions 0, 1 and 2 match the three tabs: 0 closes the filter popup and highlights tab
        // 1, 1 closes both popups and highlights tab 2, and 2 only closes tab 1's popup and leaves
        // the colours. Any other value does nothing.
        switch (position){
            case 0://第一个
                if(ffTeachFilterPopupWindow!=null){
                    ffTeachFilterPopupWindow.dismiss();
                }
                tv_tab1.setTextColor(ContextCompat.getColor(getContext(),R.color.color_title_text_select));

                tv_tab2.setTextColor(ContextCompat.getColor(getContext(),R.color.color_title_text));


                break;
            case 1://第二个
                if(ffTeachFilterPopupWindow!=null){
                    ffTeachFilterPopupWindow.dismiss();
                }
                if(ffCustomPopupWindowTab1!=null){
                    ffCustomPopupWindowTab1.dismiss();
                }
                tv_tab1.setTextColor(ContextCompat.getColor(getContext(),R.color.color_title_text));

                tv_tab2.setTextColor(ContextCompat.getColor(getContext(),R.color.color_title_text_select));
                break;
            case 2://第三个
                if(ffCustomPopupWindowTab1!=null){
                    ffCustomPopupWindowTab1.dismiss();
                }
                break;
        }
    }

    /**
     * 设置drawable属性到右边
     * @param flag false朝下 true朝上
     * @param textView
     */

    protected void setDrawableToRight(boolean flag, TextView textView) {
        // Both branches pass the same flag and closeToPopupWindow to the parent's imgBackSwitch,
        // so the parent is told each time a tab 1 popup opens or closes.
        if(flag){
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_arr_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            ffBookCourseFragment.imgBackSwitch(flag,closeToPopupWindow);
        }else{

            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_arr_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
            ffBookCourseFragment.imgBackSwitch(flag,closeToPopupWindow);
        }
    }
    /**
     * 关闭所有popupwindow，bookcoursefragment调用
     */
    public   FFBookCourseFragment.ICloseToPopupWindow closeToPopupWindow = new FFBookCourseFragment.ICloseToPopupWindow() {
        @Override
        public void closeToPosition() {
            // Each dismiss goes through the popup's overridden dismiss, so the tab arrows and the
            // parent's state are reset as well.
            if(ffCustomPopupWindowTab1!=null){
                ffCustomPopupWindowTab1.dismiss();
            }
            if(ffTeachFilterPopupWindow!=null){
                ffTeachFilterPopupWindow.dismiss();
            }
        };




    };
    /**
     * 改变筛选头部，bookcoursefragment调用
     */
    public FFBookCourseFragment.IChangStatusHead changStatusHead = new FFBookCourseFragment.IChangStatusHead() {
        @Override
        public void changHeadView() {

            // A non-null adapter means onInit has run and the list exists, so this only scrolls to
            // the top; otherwise it starts a first-page load.
            if(ffSearchTeachAdapter!=null){


               pullToRefreshListView.getRefreshableView().setSelection(0);

            }else{
                sendToModuleInit();
            }

        }
    };

    @Override
    public void getTeachListOnSuccess(FFTeachBean ffTeachBean) {
        ffSearchTeachAdapter.setUrlhead(ffTeachBean.getImagePrefix());
        // A first page replaces all rows, enables pull-up for more pages, and scrolls back to the
        // top through changHeadView.
        if(page == 1){
            listBeenBook.clear();
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            listBeenBook.addAll(ffTeachBean.getPageBean().getList());
            ffSearchTeachAdapter.notifyDataSetChanged();
            changStatusHead.changHeadView();
        }else{
            // An empty later page undoes the page++ from pull-up, so the same page is asked for
            // again next time.
            if(ffTeachBean.getPageBean().getList().size()==0){
                page--;
            }
            listBeenBook.addAll(ffTeachBean.getPageBean().getList());
            ffSearchTeachAdapter.notifyDataSetChanged();
        }
        // onRefreshComplete ends the refresh indicator on both paths, first page or later page.
        pullToRefreshListView.onRefreshComplete();
        // With no rows at all, the empty view is shown and pull-up is turned off again.
        if(listBeenBook.size() == 0){
            pullToRefreshListView.setEmptyView(emptyView);
            pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void getTeachListFailed(String msg) {
        // A first-page failure shows errorView only when no rows are present, so rows from an
        // earlier load stay visible; a later-page failure undoes the page++.
        if(page == 1){
            if(ffSearchTeachAdapter.getmDatas().size() == 0){

                pullToRefreshListView.setEmptyView(errorView);
            }
        }else{
            page--;
        }
        pullToRefreshListView.onRefreshComplete();
    }

    @Override
    public void getFilterOnSuccess(FFTeachFilter ffTeachFilter) {

        // Tab 1 is labelled with the first category, so the filter's tab 1 list needs at least one
        // entry; page 1 is then loaded.
        tv_tab1.setText(ffTeachFilter.getListTab1Names().get(0).getCategoryName());
        sendToModuleInit();
    }

    @Override
    public void getFilterFailed(String msg) {
        // On filter failure only the refresh indicator stops; no list request is made.
        pullToRefreshListView.onRefreshComplete();
    }
}
