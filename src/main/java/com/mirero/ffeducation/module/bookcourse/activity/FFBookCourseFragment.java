/*
 * Book-course screen that switches between three child fragments under one title bar.
 * listTitleNames and listFragment are paired by index: the title entry whose show flag is set
 * names the tab FFTabFragemntController displays, and posUi keeps that index. Tapping the title
 * opens a popup list for changing tabs, and the search icon opens search for the selected index.
 * onResume can jump to a tab when the host activity's intent carries the jump action. The host
 * must be FFMainActivity.
 */
package com.mirero.ffeducation.module.bookcourse.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.ff.framework.tools.JsonUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFTitleBean;
import com.mirero.ffeducation.http.bean.home.FFCourseBallBean;
import com.mirero.ffeducation.module.FFBaseFragment;
import com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookFragment;
import com.mirero.ffeducation.module.bookcourse.activity.fteach.FFTeachFragment;
import com.mirero.ffeducation.module.bookcourse.activity.fteam.FFTeamFragment;
import com.mirero.ffeducation.module.bookcourse.utils.FFUtilsBookCourse;
import com.mirero.ffeducation.module.bookcourse.view.FFCustomPopupWindow;
import com.mirero.ffeducation.module.main.activity.FFHomeSearchActivity;
import com.mirero.ffeducation.module.main.activity.FFMainActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class FFBookCourseFragment extends FFBaseFragment implements FFIBookCourseFragment {

    private static final String TAG = "FFBookCourseFragment";

    @Bind(R.id.rl_title)
    public RelativeLayout rl_title;
    @Bind(R.id.tv_titlename)
    TextView tv_titlename;
    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.img_back)
    ImageView img_back;
    public FFTabFragemntController mTabController;

    /**
     * Titles for indexes 0 to 2, matching listFragment. Index 0 starts shown to match the tab
     * opened in onInit.
     */
    private List<FFTitleBean> listTitleNames = new ArrayList<FFTitleBean>() {
        {
            add(new FFTitleBean("找老师", true));
            add(new FFTitleBean("选课程"));
            add(new FFTitleBean("寻机构"));
        }
    };

    /**
     * Fragment classes by index; positions from the popup and from the jump parameter index this
     * list.
     */
    private List<Class<? extends Fragment>> listFragment = new ArrayList<Class<? extends Fragment>>() {
        {
            add(FFTeachFragment.class);
            add(FFBookFragment.class);
            add(FFTeamFragment.class);
        }

    };
    private FFCustomPopupWindow customPopupWindow;
    /**
     * Index of the displayed tab; 0 means the FFTeachFragment tab.
     */
    private int posUi;
    /**
     * Set when onResume handles a jump and cleared when the fragment is hidden. It lets
     * onHiddenChanged skip the reset that would override the jump.
     */
    private boolean jupInToResume;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_book_course;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {

        tv_titlename.setText(listTitleNames.get(0).getCategoryName());
        // The cast requires the host to be FFMainActivity; tabs live in that activity's fragment
        // manager, inside fl_book_fcontainer.
        mTabController = new FFTabFragemntController(this, ((FFMainActivity) getActivity()).getSupportFragmentManager(), R.id.fl_book_fcontainer);
        //设置所有fragment
        mTabController.addTabViewItem(mTabController.new TabItem(listFragment.get(0), 0));
        // Each TabItem pairs a fragment class with its index in listFragment.
        mTabController.addTabViewItem(mTabController.new TabItem(listFragment.get(1), 1));
        mTabController.addTabViewItem(mTabController.new TabItem(listFragment.get(2), 2));
        //展示位置
        mTabController.setCurrentTab(FFTeachFragment.class);
    }

    @Override
    public void reloadData() {

    }

    @OnClick({R.id.tv_titlename, R.id.img_search, R.id.img_back})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The intent is created once and reused for later clicks, so extras set earlier stay on
        // it.
        if (intent == null) intent = new Intent();
        switch (view.getId()) {
            case R.id.img_search:
                // Starts search for every entry whose flag is set, passing its index as type; for
                // example, 1 when the course entry is selected.
                for (FFTitleBean bean : listTitleNames) {
                    if (bean.isShow()) {
                        //跳转到搜索界面
                        intent.setClass(getContext(), FFHomeSearchActivity.class);
                        intent.putExtra("type", listTitleNames.indexOf(bean));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.img_back:
                // This callback is only set by imgBackSwitch; until then the tap does nothing
                // here.
                if (closeToPopupWindow != null)
                    closeToPopupWindow.closeToPosition();
                break;
            case R.id.tv_titlename:
                if (closeToPopupWindow != null)
                    closeToPopupWindow.closeToPosition();
                // The arrow flips up while the popup is open, and the dismiss override flips it
                // back down. setBounds is needed because setCompoundDrawables draws with the
                // bounds as given.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_head_arr_up);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_titlename.setCompoundDrawables(null, null, drawable, null);//设置图片
                // The popup is built on the first tap and reused; later taps only show it again.
                if (customPopupWindow == null) {
                    customPopupWindow = new FFCustomPopupWindow<FFTitleBean>(getActivity(), listTitleNames, R.layout.popupwindow_up_list_item, new FFCustomPopupWindow.PopupListOnItemClick<FFTitleBean>() {

                        @Override
                        public void onItemClick(FFTitleBean title, int position) {
                            // position indexes both listTitleNames and listFragment, so the two
                            // lists must keep the same order.
                            tv_titlename.setText(title.getCategoryName());
                            mTabController.setCurrentTab(listFragment.get(position));
                            customPopupWindow.changSelectSingleStatus(listTitleNames, position);
                            customPopupWindow.adapter.notifyDataSetChanged();
                            posUi = position;
                        }
                    }

                    ) {
                        @Override
                        public void setListElement(FViewHolderHelper helper, FFTitleBean item) {

                            TextView tv_select_name = (TextView) helper.getView(R.id.tv_select_name);
                            ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
                            tv_select_name.setText(item.getCategoryName());
                            // The selected row shows its icon and the selected text colour; the
                            // other rows hide the icon.
                            if (item.isShow()) {
                                img_icon.setVisibility(View.VISIBLE);
                                tv_select_name.setTextColor(FFBookCourseFragment.this.getContext().getResources().getColor(R.color.color_title_text_select));
                            } else {
                                img_icon.setVisibility(View.GONE);
                                tv_select_name.setTextColor(FFBookCourseFragment.this.getContext().getResources().getColor(R.color.color_title_text));
                            }
                        }

                        @Override
                        public void dismiss() {
                            Drawable drawable = FFBookCourseFragment.this.getResources().getDrawable(R.mipmap.icon_head_arr_down);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tv_titlename.setCompoundDrawables(null, null, drawable, null);
                            // The arrow is restored before the popup itself is dismissed.
                            super.dismiss();
                        }
                    };
                }

                // The popup is anchored to the title layout.
                customPopupWindow.showTopPopupWindow(rl_title);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private Intent intent;

    //设置匹配状态栏
    public void setChangStatusHead(IChangStatusHead changStatusHead) {

        this.changStatusHead = changStatusHead;
    }

    private IChangStatusHead changStatusHead;

    /**
     * 改变标题栏图标
     *
     * @param isShow
     */
    public void imgBackSwitch(boolean isShow, ICloseToPopupWindow closeToPopupWindow) {
        // true locks the title, disabling it and removing its arrow so the popup can't open. false
        // enables it again with the down arrow. img_back is hidden in both branches.
        this.closeToPopupWindow = closeToPopupWindow;
        if (isShow) {
            img_back.setVisibility(View.GONE);
            tv_titlename.setEnabled(false);
            tv_titlename.setCompoundDrawables(null, null, null, null);//设置图片
        } else {
            img_back.setVisibility(View.GONE);
            tv_titlename.setEnabled(true);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_head_arr_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_titlename.setCompoundDrawables(null, null, drawable, null);//设置图片
        }
    }

    /**
     * 当前fragment被覆盖其他fragment显示时候，判断当前匹配状态栏
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding clears the jump flag, so the next show runs the reset below.
            jupInToResume = false;
            return;
        } else {
            // Skips the reset once right after onResume handled a jump, keeping the tab the jump
            // chose.
            if (jupInToResume)
                return;
            // Going back to the teacher tab only when another tab was left: for example, posUi 2
            // switches to FFTeachFragment and sets the title from index 0.
            if (posUi != 0) {
                mTabController.setCurrentTab(FFTeachFragment.class);
                notifToChangTitle(0);
            }
            // changStatusHead is used here without a null check, so setChangStatusHead must have
            // been called before the fragment is shown again.
            changStatusHead.changHeadView();
        }
    }

    private ICloseToPopupWindow closeToPopupWindow;

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when the host intent's action_jump equals the jump constant. The extra is then
        // overwritten with "", so later resumes don't repeat the jump.
        if (getActivity().getIntent().getStringExtra("action_jump") != null && getActivity().getIntent().getStringExtra("action_jump").equals("com.mirero.ffeducation.JUMP_BOOK_COURSE")) {
            int position = getActivity().getIntent().getIntExtra("action_jump_params", 0);
            getActivity().getIntent().putExtra("action_jump", "");
            if (position == 0 && changStatusHead != null) {
                changStatusHead.changHeadView();
            }
            // Positions 0 to 2 open that tab with its reset status set. Position 3 opens the
            // course tab, index 1, with the filter-params flag set. Position 4 opens the course
            // tab with the course_ball bean saved as a JSON filter. For example, params 4 switches
            // to FFBookFragment and titles it from index 1. Values above 4 change no tab.
            if (position < 3) {
                FFUtilsBookCourse.setResetDataStatus(getActivity(), position);
                mTabController.setCurrentTab(listFragment.get(position));
                notifToChangTitle(position);
            } else if (position == 3) {
                FFUtilsBookCourse.setBookFilterParams(getActivity(), true);
                mTabController.setCurrentTab(listFragment.get(1));
                notifToChangTitle(1);
            } else if (position == 4) {
                FFCourseBallBean responseBean = (FFCourseBallBean) getActivity().getIntent().getSerializableExtra("course_ball");
                FFUtilsBookCourse.setBookFilter(getActivity(), JsonUtils.beanToJson(responseBean));
                mTabController.setCurrentTab(listFragment.get(1));
                notifToChangTitle(1);
            }
            // Set after any matching jump, even one that changed no tab.
            jupInToResume = true;
        }

    }

    //更新title
    private void notifToChangTitle(int position) {
        // Keeps posUi, the title text and the show flags in step. Without a popup, the flags are
        // set directly: position 2 gives false, false, true.
        posUi = position;
        tv_titlename.setText(listTitleNames.get(position).getCategoryName());
        if (customPopupWindow != null) {
            customPopupWindow.changSelectSingleStatus(listTitleNames, position);
            customPopupWindow.adapter.notifyDataSetChanged();
        } else {
            for (FFTitleBean bean : listTitleNames) {
                int pos = listTitleNames.indexOf(bean);
                if (position == pos) {
                    bean.setShow(true);
                } else {
                    bean.setShow(false);
                }
            }
        }
    }

    /**
     * Called by the back and title taps to close something before the title popup opens; supplied
     * through imgBackSwitch.
     */
    public interface ICloseToPopupWindow {
        void closeToPosition();
    }

    /**
     * Called when the fragment is shown again, and when a jump targets position 0.
     */
    public interface IChangStatusHead {
        void changHeadView();
    }

}
