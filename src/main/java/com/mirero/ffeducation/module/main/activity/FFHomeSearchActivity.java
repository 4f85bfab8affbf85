/*
 * Runs a keyword search against one of three kinds of result and shows the pages in a
 * pull-to-refresh list. search() records the requested page in mPageNum and sends the keyword and
 * page to the matching FFHomeSearchModel call. Each success callback reads mPageNum to decide
 * whether to start a fresh list and attach its adapter (page 1) or to append. showResult and
 * onSearchFailed roll the page back when a later page brings nothing or fails. Keyboard search,
 * pull-down, the error view and a change of kind all restart at page 1, while pull-up asks for the
 * next page.
 */
package com.mirero.ffeducation.module.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.seach.FFEsCourseBean;
import com.mirero.ffeducation.http.bean.seach.FFEsOrgBean;
import com.mirero.ffeducation.http.bean.seach.FFEsTeacherBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.bookcourse.view.FFEmptyView;
import com.mirero.ffeducation.module.bookcourse.view.FFErrorView;
import com.mirero.ffeducation.module.main.model.FFHomeSearchModel;
import com.mirero.ffeducation.module.main.view.FFResultCourseAdapter;
import com.mirero.ffeducation.module.main.view.FFResultOrgAdapter;
import com.mirero.ffeducation.module.main.view.FFResultTeacherAdapter;
import com.mirero.ffeducation.module.main.view.FFSearchMenuPopup;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页搜索：按关键字搜索老师(0)、课程(1)、机构(2)，上拉加载下一页
 */
public class FFHomeSearchActivity extends FFBaseActivity implements FFIHomeSearchActivity, FFSearchMenuPopup.OnSearchMenuItemSelectListener {

    @Bind(R.id.tv_home_search_cancel)
    TextView mTvHomeSearchCancel;
    @Bind(R.id.iv_home_clear)
    ImageView mIvHomeClear;
    @Bind(R.id.et_home_search)
    EditText mEtHomeSearch;
    @Bind(R.id.ll_search_menu)
    AutoLinearLayout mLlSearchMenu;
    @Bind(R.id.tv_search_item)
    TextView mTvSearchItem;
    @Bind(R.id.lv_search_result)
    PullToRefreshListView mLvSearchResult;

    /**
     * Set by the menu: 0 searches teachers, 1 courses, and any other value organisations.
     */
    private int mType;
    /**
     * The last page requested. It is set before the request goes out and stepped back when that
     * page returns nothing or fails: if page 3 has a total of 0 it goes back to 2, so the next
     * pull-up asks for page 3 again.
     */
    private int mPageNum = 1;
    private FFHomeSearchModel mSearchModel;
    private FFSearchMenuPopup mSearchMenuPopup;
    private FFResultTeacherAdapter mTeacherAdapter;
    private FFResultCourseAdapter mCourseAdapter;
    private FFResultOrgAdapter mOrgAdapter;
    /**
     * Course and organisation results build up in these lists, which the adapters were created on;
     * page 1 empties them before adding.
     */
    private List<FFEsCourseBean.PageBeanBean.ListBean> mCourseList = new ArrayList<>();
    private List<FFEsOrgBean.PageBeanBean.ListBean> mOrgList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_home_search;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle bundle) {
        mSearchModel = new FFHomeSearchModel(this);
        mTeacherAdapter = new FFResultTeacherAdapter(this);
        mCourseAdapter = new FFResultCourseAdapter(this, mCourseList, R.layout.fragment_book_course_book_listitem);
        mOrgAdapter = new FFResultOrgAdapter(this, mOrgList, R.layout.fragment_book_course_team_listitem);
        emptyView = new FFEmptyView(this, R.mipmap.icon_bookempty, getString(R.string.home_search_empty));
        errorView = new FFErrorView(this);
        errorView.setOnClickBack(new FFErrorView.OnClickBack() {
            @Override
            public void callBack() {
                // Retrying from the error view starts again at page 1.
                search(1);
            }
        });
        // The menu's starting choice comes from the "type" extra, or 0 if it is absent.
        mSearchMenuPopup = new FFSearchMenuPopup(this, getIntent().getIntExtra("type", 0), this);
        mEtHomeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftInput();
                    search(1);
                    return true;
                }
                return false;
            }
        });
        // BOTH allows pull-down to reload page 1 and pull-up to load the next page.
        mLvSearchResult.setMode(PullToRefreshBase.Mode.BOTH);
        mLvSearchResult.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                search(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                search(mPageNum + 1);
            }
        });
    }

    private void search(int pageNum) {
        String words = mEtHomeSearch.getText().toString().trim();
        // A blank keyword ends any running pull so the spinner does not hang, shows a prompt and
        // sends nothing, leaving mPageNum as it was.
        if (TextUtils.isEmpty(words)) {
            mLvSearchResult.onRefreshComplete();
            Toast.makeText(this, R.string.home_search_input, Toast.LENGTH_SHORT).show();
            return;
        }
        mPageNum = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("words", words);
        map.put("pageNum", String.valueOf(pageNum));
        if (mType == 0) {
            mSearchModel.getTeachByWords(this, map);
        } else if (mType == 1) {
            mSearchModel.getCourseByWords(this, map);
        } else {
            mSearchModel.getOrgByWords(this, map);
        }
    }

    @OnClick({R.id.tv_home_search_cancel, R.id.iv_home_clear, R.id.ll_search_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_search_cancel:
                finish();
                break;
            case R.id.iv_home_clear:
                mEtHomeSearch.setText("");
                break;
            case R.id.ll_search_menu:
                mSearchMenuPopup.showPopupMenu(v);
                break;
        }
    }

    @Override
    public void onSelectChanged(String title, int pos) {
        mTvSearchItem.setText(title);
        mType = pos;
        // Changing the kind reruns the search from page 1 only when a keyword is already typed;
        // otherwise it only changes which call the next search uses.
        if (mEtHomeSearch != null && !TextUtils.isEmpty(mEtHomeSearch.getText().toString().trim())) {
            search(1);
        }
    }

    /**
     * 第一页没有结果时显示空布局
     */
    private void showResult(int total) {
        mLvSearchResult.onRefreshComplete();
        // Only an empty first page replaces the list with the empty view; removing the adapter
        // clears results left over from an earlier keyword or kind.
        if (mPageNum == 1 && total == 0) {
            mLvSearchResult.setAdapter(null);
            mLvSearchResult.setEmptyView(emptyView);
        } else if (total == 0) {
            mPageNum--;
        }
    }

    @Override
    public void onSearchTeacherSuccess(FFEsTeacherBean esModel) {
        showResult(esModel.getPageBean().getTotal());
        if (esModel.getPageBean().getTotal() > 0) {
            mTeacherAdapter.setTeachInfos(esModel);
            // The adapter is attached only for page 1, which also swaps it in after a change of
            // kind; later pages reuse the one already attached.
            if (mPageNum == 1) {
                mLvSearchResult.setAdapter(mTeacherAdapter);
            }
            mTeacherAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSearchCourseSuccess(FFEsCourseBean esModel) {
        showResult(esModel.getPageBean().getTotal());
        if (esModel.getPageBean().getTotal() > 0) {
            if (mPageNum == 1) {
                // Cleared before adding, so a new keyword or a reload of page 1 does not append to
                // old results; the image prefix and keywords are taken from the first page only.
                mCourseList.clear();
                mCourseAdapter.setImagePrefix(esModel.getImagePrefix());
                mCourseAdapter.setWordsBean(esModel.getWords());
            }
            mCourseList.addAll(esModel.getPageBean().getList());
            if (mPageNum == 1) {
                mLvSearchResult.setAdapter(mCourseAdapter);
            }
            mCourseAdapter.notifyDataSetChanged(mCourseList);
        }
    }

    @Override
    public void onSearchOrgSuccess(FFEsOrgBean esModel) {
        showResult(esModel.getPageBean().getTotal());
        if (esModel.getPageBean().getTotal() > 0) {
            if (mPageNum == 1) {
                mOrgList.clear();
                mOrgAdapter.setImagePrefix(esModel.getImagePrefix());
                mOrgAdapter.setWordsBean(esModel.getWords());
            }
            mOrgList.addAll(esModel.getPageBean().getList());
            if (mPageNum == 1) {
                mLvSearchResult.setAdapter(mOrgAdapter);
            }
            mOrgAdapter.notifyDataSetChanged(mOrgList);
        }
    }

    @Override
    public void onSearchFailed(int code, String error) {
        mLvSearchResult.onRefreshComplete();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        // A failed later page is rolled back, so the next pull-up retries it and the rows already
        // loaded stay; a failed first page swaps the list for the error view.
        if (mPageNum > 1) {
            mPageNum--;
        } else {
            mLvSearchResult.setAdapter(null);
            mLvSearchResult.setEmptyView(errorView);
        }
    }
}
