/*
 * Shows a paged list of books that two single-choice tabs and one filter tab narrow down. onInit
 * builds the adapter and module and asks for the filter. getFilterOnSuccess fills the tab labels
 * and requests page 1, and the module's list callbacks then replace or extend listBeenBook. The
 * page field is shared by the pull handlers and those callbacks: it moves forward before a request
 * and steps back when a later page fails or comes back empty. Opening any tab first closes the
 * other popups, and each open or close swaps the tab's arrow icon and notifies the parent
 * fragment.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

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
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookSearchBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.FFBookCourseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.adapter.FFSearchBookAdapter;
import com.mirero.ffeducation.module.bookcourse.module.FFBookModule;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.bookcourse.view.FFBookFilterPopupWindow;
import com.mirero.ffeducation.module.bookcourse.view.FFCustomPopupWindow;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图书界面
 * */
public class FFBookFragment extends FFBaseFragment implements FFIBookFragment{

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
    @Bind(R.id.pullToRefreshListView_book)
    PullToRefreshListView pullToRefreshListView_book;
    /**
     * Parent screen that supplies rl_title as the popup anchor and receives imgBackSwitch calls;
     * every tab handler dereferences it.
     */
    private FFBookCourseFragment ffBookCourseFragment;
    /**
     * Each of the three popups is built lazily on first use of its tab, after the filter exists,
     * and then reused, so its selection state persists between openings.
     */
    private FFCustomPopupWindow ffCustomPopupWindowTab1;
    private FFCustomPopupWindow ffCustomPopupWindowTab2;
    private FFBookFilterPopupWindow ffBookFilterPopupWindow;
    private FFBookModule ffBookModule;
    /**
     * One-based page index sent with each request. A value of 1 means the reply replaces the list,
     * and any higher value means the reply is appended.
     */
    private int page=1;
    /**
     * Backing list shared with ffBookAdapter; callbacks edit it in place and then notify the
     * adapter, so it must never be reassigned.
     */
    private List<FFBookSearchBean.PageBeanBean.ListBean> listBeenBook=new ArrayList<>();
    FFSearchBookAdapter ffBookAdapter;
    public FFBookFragment() {
    }
    /**
     * Instances built here have the parent set. The tab handlers, arrow updates and popup
     * placement all dereference ffBookCourseFragment; one that the system rebuilds looks it up in
     * onInit.
     */
    @SuppressLint("ValidFragment")
    public FFBookFragment(FFBookCourseFragment ffBookCourseFragment) {
        this.ffBookCourseFragment = ffBookCourseFragment;
    }

    @Override
    protected int  getLayoutResource(){ return R.layout.fragment_book_course_book;}

    @Override
    protected void onInit(Bundle savedInstanceState) {
        if(ffBookCourseFragment==null){
            // The tag must be the parent class's toString form, for example "class
            // com.mirero...FFBookCourseFragment", so the parent has to be added under exactly that
            // tag.
            ffBookCourseFragment=(FFBookCourseFragment)getFragmentManager().findFragmentByTag(FFBookCourseFragment.class.toString());
        }
        // emptyView and errorView are only attached to the list later, by the list callbacks,
        // depending on whether the result was empty or failed.
        emptyView= new FFEmptyView(getContext(), R.mipmap.icon_bookempty,getString(R.string.empty_book));
        errorView=new FFErrorView(getContext());
        // Retry reuses the current page value rather than resetting it to 1.
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                sendToModule();
            }
        });
        ffBookAdapter=new FFSearchBookAdapter(getContext(),listBeenBook,R.layout.fragment_book_course_book_listitem);
        pullToRefreshListView_book.setAdapter(ffBookAdapter);
        // Pull-up loading stays off until a first page has arrived; getBookListOnSuccess turns on
        // BOTH modes.
        pullToRefreshListView_book.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        setListeners();
        ffBookModule = new FFBookModule(this,getContext());
        // Nothing loads until this request succeeds: getFilterOnSuccess starts the first list
        // request, and each tab handler does nothing while the filter is null.
        ffBookModule.getBookFilter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Three cases are checked in order, and each one needs the filter loaded. If the stored
        // filter-params flag is set, page 1 reloads and tab 2 shows the last tab-2 name. If a
        // stored filter string is non-empty, page 1 reloads. If the reset status equals 1, it is
        // cleared first so the reset runs only once, the filter is reset, and page 1 reloads.
        if(FFUtilsBookCourse.getBookFilterParams(getContext())&&ffBookModule.getFfBookFilter()!=null){
            sendToModuleInit();
            tv_tab2.setText(ffBookModule.getFfBookFilter().getListTab2Names().get(
                    ffBookModule.getFfBookFilter().getListTab2Names().size()-1).getCategoryName());
        }else if(!FFUtilsBookCourse.getBookFilter(getContext()).equals("")&&ffBookModule.getFfBookFilter()!=null){
            sendToModuleInit();
        }else if(ffBookModule.getFfBookFilter()!=null&&FFUtilsBookCourse.getResetDataStatus(getActivity())==1){
            FFUtilsBookCourse.setResetDataStatus(getActivity(),-1);
            ffBookModule.getFfBookFilter().resetAllData();
            sendToModuleInit();
        }
    }

    @Override
    public void reloadData() {
    }

    private void sendToModule(){
        // The module builds its request from the current filter selections plus this page number,
        // and it answers through the getBookList callbacks.
        ffBookModule.getParamsFormFilter(page);
    }
    private void sendToModuleInit(){
        // Resetting to 1 makes the next success clear the list, scroll to the top and re-enable
        // pull-up.
        page=1;
        sendToModule();
    }
    private void setListeners(){
        pullToRefreshListView_book.setOnRefreshListener(new PullToRefreshBase
                .OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                sendToModule();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page moves forward before the reply. If that page fails or returns no rows,
                // the callbacks step it back; for example, with page at 3, a failed request leaves
                // page at 2, so the next pull-up asks for page 3 again.
                page++;
                sendToModule();
            }
        });
        pullToRefreshListView_book.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(getContext(),FFBookInfoActivity.class);
                // The ListView's position includes the pull-to-refresh header row, so tapping the
                // first book gives position 1 and reads index 0. The course number is passed on as
                // a string.
                intent.putExtra("courseNum",""+ffBookAdapter.getmDatas().get(position-1).getCourseNumber());
                getContext().startActivity(intent);
            }
        });
    }
    @OnClick(R.id.ll_tab1) public void onClickTab1() {
        // The other popups close first, and their dismiss overrides put their own arrows back
        // down.
        closeOtherPopupWindow(0);
        if(ffBookModule.getFfBookFilter()!=null){
            if(ffCustomPopupWindowTab1==null){
                // The popup shows the filter's tab-1 list itself, so the selection flags set here
                // live on the filter that builds the request.
                ffCustomPopupWindowTab1=new FFCustomPopupWindow<FFTitleBean>(getActivity(),
                        ffBookModule.getFfBookFilter().getListTab1Names(), R.layout.popupwindow_up_tab_list_item,
                        new FFCustomPopupWindow.PopupListOnItemClick<FFTitleBean>() {
                            @Override
                            public void onItemClick(FFTitleBean title, int position) {
                                // Updates the selection flags in the tab-1 list, redraws the rows,
                                // shows the chosen name, and then reloads from page 1 with the new
                                // choice.
                                ffCustomPopupWindowTab1.changSelectSingleStatus( ffBookModule.getFfBookFilter().getListTab1Names(),position);
                                ffCustomPopupWindowTab1.adapter.notifyDataSetChanged();
                                tv_tab1.setText(title.getCategoryName());
                                sendToModuleInit();
                            }
                        }) {

                    @Override
                    public void setListElement(FViewHolderHelper helper, FFTitleBean item) {
                        TextView tv_select_name=(TextView)helper.getView(R.id.tv_select_name);
                        ImageView img_icon=(ImageView)helper.getView(R.id.img_icon);
                        tv_select_name.setText(item.getCategoryName());
                        // isShow decides whether a row gets the check icon and the highlighted
                        // text colour.
                        if(item.isShow()){
                            img_icon.setVisibility(View.VISIBLE);
                            tv_select_name.setTextColor(getContext().getResources().getColor(R.color.color_title_text_select));
                        }else{
                            img_icon.setVisibility(View.GONE);
                            tv_select_name.setTextColor(getContext().getResources().getColor(R.color.color_title_text));
                        }
                    }

                    @Override
                    public void dismiss() {
                        setDrawableToRight(false,tv_tab1);
                        super.dismiss();
                    }
                };
            }
            // Tapping the tab again while its popup is open closes it; otherwise it opens,
            // anchored to rl_bg and the parent's title bar.
            if(ffCustomPopupWindowTab1.isShowing()){
                setDrawableToRight(false,tv_tab1);
                ffCustomPopupWindowTab1.dismiss();
            }else{
                setDrawableToRight(true,tv_tab1);
                ffCustomPopupWindowTab1.showTopPopupWindow(rl_bg, ffBookCourseFragment.rl_title);
            }
        }
    }
    @OnClick(R.id.ll_tab2) public void onClickTab2() {
        // Works the same way as tab 1, but on the filter's tab-2 list and label.
        closeOtherPopupWindow(1);
        if(ffBookModule.getFfBookFilter()!=null){
            if(ffCustomPopupWindowTab2==null){
                ffCustomPopupWindowTab2=new FFCustomPopupWindow<FFTitleBean>(getActivity(),
                                                                             ffBookModule.getFfBookFilter().getListTab2Names(), R.layout.popupwindow_up_tab_list_item,
                                                                             new FFCustomPopupWindow.PopupListOnItemClick<FFTitleBean>() {
                                                                                 @Override
                                                                                 public void onItemClick(FFTitleBean title, int position) {
                                                                                     ffCustomPopupWindowTab2.changSelectSingleStatus( ffBookModule.getFfBookFilter().getListTab2Names(),position);
                                                                                     ffCustomPopupWindowTab2.adapter.notifyDataSetChanged();
                                                                                     tv_tab2.setText(title.getCategoryName());
                                                                                     sendToModuleInit();
                                                                                 }
                                                                             }) {

                    @Override
                    public void setListElement(FViewHolderHelper helper, FFTitleBean item) {
                        TextView tv_select_name=(TextView)helper.getView(R.id.tv_select_name);
                        ImageView img_icon=(ImageView)helper.getView(R.id.img_icon);
                        tv_select_name.setText(item.getCategoryName());
                        if(item.isShow()){
                            img_icon.setVisibility(View.VISIBLE);
                            tv_select_name.setTextColor(getContext().getResources().getColor(R.color.color_title_text_select));
                        }else{
                            img_icon.setVisibility(View.GONE);
                            tv_select_name.setTextColor(getContext().getResources().getColor(R.color.color_title_text));
                        }
                    }

                    @Override
                    public void dismiss() {
                        setDrawableToRight(false,tv_tab2);
                        super.dismiss();
                    }
                };
            }
            if(ffCustomPopupWindowTab2.isShowing()){
                setDrawableToRight(false,tv_tab2);
                ffCustomPopupWindowTab2.dismiss();
            }else{
                setDrawableToRight(true,tv_tab2);
                ffCustomPopupWindowTab2.showTopPopupWindow(rl_bg, ffBookCourseFragment.rl_title);
            }
        }
    }
    @OnClick(R.id.ll_tab3) public void onClickTab3() {
        closeOtherPopupWindow(2);
        if(ffBookModule.getFfBookFilter()!=null){
            if(ffBookFilterPopupWindow==null){
                // The reset callback is empty. Submit reloads from page 1 with whatever the filter
                // popup has written into the shared filter.
                ffBookFilterPopupWindow=new FFBookFilterPopupWindow(getActivity(), new FFBookFilterPopupWindow.IOptionCallBack() {
                    @Override
                    public void reset() {

                    }

                    @Override
                    public void submit() {
                        sendToModuleInit();
                        // closeOtherPopupWindow has no case for 3, so this call closes nothing.
                        closeOtherPopupWindow(3);
                    }
                },ffBookModule.getFfBookFilter()){
                    // Tab 3 does not use setDrawableToRight, so this override restores the down
                    // arrow and the parent's back image itself.
                    @Override
                    public void dismiss() {
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_arr_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_tab3.setCompoundDrawables(null, null, drawable, null);
                        ffBookCourseFragment.imgBackSwitch(false,closeToPopupWindow);
                        super.dismiss();
                    }
                };
            }
            if(ffBookFilterPopupWindow.isShowing()){
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_arr_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_tab3.setCompoundDrawables(null, null, drawable, null);
                ffBookCourseFragment.imgBackSwitch(false,closeToPopupWindow);
                ffBookFilterPopupWindow.dismiss();
            }else{
                // Tab 3 opens with its own up-arrow image rather than the one setDrawableToRight
                // uses.
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_arr_up_greg);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_tab3.setCompoundDrawables(null, null, drawable, null);
                ffBookCourseFragment.imgBackSwitch(true,closeToPopupWindow);
                ffBookFilterPopupWindow.showTopPopupWindow(rl_bg, ffBookCourseFragment.rl_title);
            }
        }
    }
    //关闭其他弹出窗口
    protected void closeOtherPopupWindow(int position){
        // The position is the index of the tab being opened, and the other two popups are
        // dismissed. Any value other than 0, 1 or 2 closes nothing.
        switch (position){
            case 0:
                if(ffBookFilterPopupWindow!=null){
                    ffBookFilterPopupWindow.dismiss();
                }
                if(ffCustomPopupWindowTab2!=null){
                    ffCustomPopupWindowTab2.dismiss();
                }
                break;
            case 1:
                if(ffBookFilterPopupWindow!=null){
                    ffBookFilterPopupWindow.dismiss();
                }
                if(ffCustomPopupWindowTab1!=null){
                    ffCustomPopupWindowTab1.dismiss();
                }
                break;
            case 2:
                if(ffCustomPopupWindowTab1!=null){
                    ffCustomPopupWindowTab1.dismiss();
                }
                if(ffCustomPopupWindowTab2!=null){
                    ffCustomPopupWindowTab2.dismiss();
                }
                break;
        }
    }
    /**
     * setCompoundDrawables uses the drawable's bounds as given, so the bounds are first set to the
     * image's minimum size; without them the icon would not be drawn. The parent gets the same up
     * or down state along with closeToPopupWindow so it can close the popups.
     */
    protected void setDrawableToRight(boolean isUp,TextView view){
        if(isUp){
            Drawable drawable = ContextCompat.getDrawable(getContext(),R.mipmap.icon_arr_up );
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
            ffBookCourseFragment.imgBackSwitch(isUp,closeToPopupWindow);
        }else{
            Drawable drawable = ContextCompat.getDrawable(getContext(),R.mipmap.icon_arr_down );
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
            ffBookCourseFragment.imgBackSwitch(isUp,closeToPopupWindow);
        }
    }

    /**
     * Handed to the parent so it can close popups from its side. Covers tab 1, tab 2 and the
     * filter popup.
     */
    public FFBookCourseFragment.ICloseToPopupWindow closeToPopupWindow =new FFBookCourseFragment.ICloseToPopupWindow() {
        @Override
        public void closeToPosition() {
            if(ffCustomPopupWindowTab1!=null){
                ffCustomPopupWindowTab1.dismiss();
            }
            if(ffCustomPopupWindowTab2!=null){
                ffCustomPopupWindowTab2.dismiss();
            }
            if(ffBookFilterPopupWindow!=null){
                ffBookFilterPopupWindow.dismiss();
            }
        }
    };

    @Override
    public void getBookListOnSuccess(FFBookSearchBean ffBookBean) {
        // The tab labels are refreshed from the filter's current selections on every successful
        // load, not just when a tab is clicked.
        tv_tab1.setText(ffBookModule.getFfBookFilter().getElementValues(ffBookModule.getFfBookFilter().getListTab1Names()));
        tv_tab2.setText(ffBookModule.getFfBookFilter().getElementValues(ffBookModule.getFfBookFilter().getListTab2Names()));
        ffBookAdapter.setUrlhead(ffBookBean.getImagePrefix());
        // For a first page, the list is replaced, pull-up is enabled, and the view scrolls to the
        // top. For a later page, the rows are appended. If a later page has no rows, page steps
        // back, for example from 4 to 3, so the next pull-up asks for page 4 again.
        if(page==1){
            listBeenBook.clear();
            pullToRefreshListView_book.setMode(PullToRefreshBase.Mode.BOTH);
            listBeenBook.addAll(ffBookBean.getPageBean().getList());
            ffBookAdapter.notifyDataSetChanged();
            pullToRefreshListView_book.getRefreshableView().setSelection(0);
        }else {
            if(ffBookBean.getPageBean().getList().size()==0){
                page--;
            }
            listBeenBook.addAll(ffBookBean.getPageBean().getList());
            ffBookAdapter.notifyDataSetChanged();
        }
        // The refresh indicator stops before the empty check below.
        pullToRefreshListView_book.onRefreshComplete();
        // When there are no rows at all, the empty view is shown and pull-up is switched off
        // again, leaving pull-down as the only way to retry.
        if(listBeenBook.size()==0){
            pullToRefreshListView_book.setEmptyView(emptyView);
            pullToRefreshListView_book.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        }
    }

    @Override
    public void getBookListFailed(String msg) {
        // If the first page fails while rows from an earlier load remain, those rows stay on
        // screen. The error view with its retry appears only when the list is empty. A later page
        // that fails steps page back by one.
        if(page==1){
            if(ffBookAdapter.getmDatas().size()==0){
                pullToRefreshListView_book.setEmptyView(errorView);
            }
        }else {
            page--;
        }
        pullToRefreshListView_book.onRefreshComplete();
    }

    @Override
    public void getFilterOnSuccess(FFBookFilter ffBookFilter) {
        // The labels start at the index-0 entry of each tab list, and then page 1 loads with those
        // defaults.
        tv_tab1.setText(ffBookFilter.getListTab1Names().get(0).getCategoryName());
        tv_tab2.setText(ffBookFilter.getListTab2Names().get(0).getCategoryName());
        sendToModuleInit();
    }

    @Override
    public void getFilterFailed(String msg) {
        // The filter stays null after this, so the tab handlers and the onResume reloads stay
        // inactive until a filter loads.
        pullToRefreshListView_book.onRefreshComplete();
    }
}
