/*
 * Connects the widgets of the book detail screen to fields of an FFBookInfoActivity, using
 * ButterKnife's Finder to look up each view by resource id. bind must run once the layout holding
 * every listed id is in place, because each lookup is required and fails when its id is absent.
 * Clickable views get a DebouncingOnClickListener, and every one of these listeners forwards to
 * the activity's single onClick method. unbind later clears the stored field references, but the
 * listeners stay attached to the views.
 */
package com.mirero.ffeducation.module.bookcourse.activity.fbook;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mirero.ffeducation.R;

/**
 * T is bounded by the activity class, so the field assignments below compile against that
 * activity's members and any subclass of it can be bound with the same binder.
 */
public class FFBookInfoActivity$$ViewBinder<T extends com.mirero.ffeducation.module.bookcourse.activity.fbook.FFBookInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom, one view at a time, so a missing or mistyped view stops binding at that
     * point and leaves the later fields unset; source is handed through unchanged to each Finder
     * call, which decides how to search it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every view that also needs a listener, so each listener
        // must be attached before the next lookup overwrites it.
        View view;
        // The description text appears only in the error raised when the id is missing; it names
        // both the field and the onClick method, so the message points at everything that relies
        // on this view.
        view = finder.findRequiredView(source, R.id.ll_contact_call, "field 'mLlContactCall' and method 'onClick'");
        // castView checks the found view against the field's type and reports a mismatch with the
        // given description instead of failing later with a bare cast error.
        target.mLlContactCall = finder.castView(view, R.id.ll_contact_call, "field 'mLlContactCall'");
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a fast double tap on this or any other bound button calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All listeners pass the clicked view itself, so the activity's onClick has to
                // tell the buttons apart by the view it receives, typically by its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_navigation, "field 'mIvNavigation' and method 'onClick'");
        target.mIvNavigation = finder.castView(view, R.id.iv_navigation, "field 'mIvNavigation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that take no clicks are only looked up and cast; no listener is set on them.
        view = finder.findRequiredView(source, R.id.lv_bookinfo_list, "field 'lvBookinfoList'");
        target.lvBookinfoList = finder.castView(view, R.id.lv_bookinfo_list, "field 'lvBookinfoList'");
        view = finder.findRequiredView(source, R.id.linear_bookinfo, "field 'linearBookinfo'");
        target.linearBookinfo = finder.castView(view, R.id.linear_bookinfo, "field 'linearBookinfo'");
        // The lookup and the cast are nested in one statement here, so the shared view local is
        // left holding the previous clickable view.
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.ll_im, "field 'll_im' and method 'onClick'");
        target.ll_im = finder.castView(view, R.id.ll_im, "field 'll_im'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here the pattern repeats for plain display views; each line needs both a matching
        // id in the layout and a field of a compatible type on the activity.
        target.img_collect = finder.castView((View) finder.findRequiredView(source, R.id.img_collect, "field 'img_collect'"), R.id.img_collect, "field 'img_collect'");
        target.tv_bookname = finder.castView((View) finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'"), R.id.tv_bookname, "field 'tv_bookname'");
        target.tv_pay_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tv_pay_money'"), R.id.tv_pay_money, "field 'tv_pay_money'");
        target.tv_pay_money_old = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_money_old, "field 'tv_pay_money_old'"), R.id.tv_pay_money_old, "field 'tv_pay_money_old'");
        target.tv_intro = finder.castView((View) finder.findRequiredView(source, R.id.tv_intro, "field 'tv_intro'"), R.id.tv_intro, "field 'tv_intro'");
        target.tv_book_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_book_time, "field 'tv_book_time'"), R.id.tv_book_time, "field 'tv_book_time'");
        target.tv_book_adder = finder.castView((View) finder.findRequiredView(source, R.id.tv_book_adder, "field 'tv_book_adder'"), R.id.tv_book_adder, "field 'tv_book_adder'");
        target.tv_book_msg = finder.castView((View) finder.findRequiredView(source, R.id.tv_book_msg, "field 'tv_book_msg'"), R.id.tv_book_msg, "field 'tv_book_msg'");
        target.tv_subject_tag = finder.castView((View) finder.findRequiredView(source, R.id.tv_subject_tag, "field 'tv_subject_tag'"), R.id.tv_subject_tag, "field 'tv_subject_tag'");
        target.img_bg = finder.castView((View) finder.findRequiredView(source, R.id.img_bg, "field 'img_bg'"), R.id.img_bg, "field 'img_bg'");
        // The field name and the layout id differ here, so renaming either one means editing this
        // line and the matching line in unbind.
        target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.listview_comment, "field 'recyclerview'"), R.id.listview_comment, "field 'recyclerview'");
        // Another clickable row: field assignment and listener attachment use the same looked-up
        // view, so both refer to one widget.
        view = finder.findRequiredView(source, R.id.rl_comment_more, "field 'rl_comment_more' and method 'onClick'");
        target.rl_comment_more = finder.castView(view, R.id.rl_comment_more, "field 'rl_comment_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only bound here, never given a listener; whatever shows or hides it is up to the
        // activity's own code.
        target.ll_comment_emptyview = finder.castView((View) finder.findRequiredView(source, R.id.ll_comment_emptyview, "field 'll_comment_emptyview'"), R.id.ll_comment_emptyview, "field 'll_comment_emptyview'");
        target.tv_comment_num = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'"), R.id.tv_comment_num, "field 'tv_comment_num'");
        target.recyclerview_tag = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_tag, "field 'recyclerview_tag'"), R.id.recyclerview_tag, "field 'recyclerview_tag'");
        target.tv_team_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_team_name, "field 'tv_team_name'"), R.id.tv_team_name, "field 'tv_team_name'");
        target.img_header = finder.castView((View) finder.findRequiredView(source, R.id.img_header, "field 'img_header'"), R.id.img_header, "field 'img_header'");
        target.img_sex = finder.castView((View) finder.findRequiredView(source, R.id.img_sex, "field 'img_sex'"), R.id.img_sex, "field 'img_sex'");
        target.ratingbar = finder.castView((View) finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'"), R.id.ratingbar, "field 'ratingbar'");
        target.ll_teach_info = finder.castView((View) finder.findRequiredView(source, R.id.ll_teach_info, "field 'll_teach_info'"), R.id.ll_teach_info, "field 'll_teach_info'");
        target.tv_teachingAge = finder.castView((View) finder.findRequiredView(source, R.id.tv_teachingAge, "field 'tv_teachingAge'"), R.id.tv_teachingAge, "field 'tv_teachingAge'");
        target.tv_book = finder.castView((View) finder.findRequiredView(source, R.id.tv_book, "field 'tv_book'"), R.id.tv_book, "field 'tv_book'");
        // The same lookup, cast and forwarding sequence applies to every clickable view, and the
        // order among them does not affect behavior except that an earlier failure skips the rest.
        view = finder.findRequiredView(source, R.id.rl_teach_team_info, "field 'rl_teach_team_info' and method 'onClick'");
        target.rl_teach_team_info = finder.castView(view, R.id.rl_teach_team_info, "field 'rl_teach_team_info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_timetable = finder.castView((View) finder.findRequiredView(source, R.id.tv_timetable, "field 'tv_timetable'"), R.id.tv_timetable, "field 'tv_timetable'");
        target.tv_divider_timetable = finder.castView((View) finder.findRequiredView(source, R.id.tv_divider_timetable, "field 'tv_divider_timetable'"), R.id.tv_divider_timetable, "field 'tv_divider_timetable'");
        target.recyclerview_timetable = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_timetable, "field 'recyclerview_timetable'"), R.id.recyclerview_timetable, "field 'recyclerview_timetable'");
        target.ll_top_timetable = finder.castView((View) finder.findRequiredView(source, R.id.ll_top_timetable, "field 'll_top_timetable'"), R.id.ll_top_timetable, "field 'll_top_timetable'");
        // Purchase and ordering buttons are bound like the others; their click meaning is decided
        // entirely inside onClick.
        view = finder.findRequiredView(source, R.id.tv_bookbuy, "field 'tv_bookbuy' and method 'onClick'");
        target.tv_bookbuy = finder.castView(view, R.id.tv_bookbuy, "field 'tv_bookbuy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up but with no click handling.
        target.ll_body = finder.castView((View) finder.findRequiredView(source, R.id.ll_body, "field 'll_body'"), R.id.ll_body, "field 'll_body'");
        view = finder.findRequiredView(source, R.id.tv_orderpay, "field 'tv_orderpay' and method 'onClick'");
        target.tv_orderpay = finder.castView(view, R.id.tv_orderpay, "field 'tv_orderpay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_book_minmax = finder.castView((View) finder.findRequiredView(source, R.id.tv_book_minmax, "field 'tv_book_minmax'"), R.id.tv_book_minmax, "field 'tv_book_minmax'");
        target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_tag = finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tv_tag'"), R.id.tv_tag, "field 'tv_tag'");
        target.tv_topay_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_topay_money, "field 'tv_topay_money'"), R.id.tv_topay_money, "field 'tv_topay_money'");
        target.ll_pay_money_old = finder.castView((View) finder.findRequiredView(source, R.id.ll_pay_money_old, "field 'll_pay_money_old'"), R.id.ll_pay_money_old, "field 'll_pay_money_old'");
        target.tv_money_old = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_old, "field 'tv_money_old'"), R.id.tv_money_old, "field 'tv_money_old'");
        target.tv_total_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'"), R.id.tv_total_money, "field 'tv_total_money'");
        target.tv_select_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_select_time, "field 'tv_select_time'"), R.id.tv_select_time, "field 'tv_select_time'");
        // The two clickable text views that follow are bound one after the other, each with its
        // own listener forwarding to onClick.
        view = finder.findRequiredView(source, R.id.tv_student, "field 'tv_student' and method 'onClick'");
        target.tv_student = finder.castView(view, R.id.tv_student, "field 'tv_student'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_teach, "field 'tv_teach' and method 'onClick'");
        target.tv_teach = finder.castView(view, R.id.tv_teach, "field 'tv_teach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display only, with no listener.
        target.tv_totalnum = finder.castView((View) finder.findRequiredView(source, R.id.tv_totalnum, "field 'tv_totalnum'"), R.id.tv_totalnum, "field 'tv_totalnum'");
        view = finder.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onClick'");
        target.img_left = finder.castView(view, R.id.img_left, "field 'img_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
        target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining clickable views in this group are handled exactly like the earlier ones.
        view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'onClick'");
        target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The next three views are display only: each is found, cast and stored, with no listener.
        target.ll_1v1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_1v1, "field 'll_1v1'"), R.id.ll_1v1, "field 'll_1v1'");
        target.ic_1v1 = finder.castView((View) finder.findRequiredView(source, R.id.ic_1v1, "field 'ic_1v1'"), R.id.ic_1v1, "field 'ic_1v1'");
        target.scrollview = finder.castView((View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
        // view_top takes part in both field binding and click handling.
        view = finder.findRequiredView(source, R.id.view_top, "field 'view_top' and method 'onClick'");
        // Stored without castView, so no type check is made against the field; the raw View is
        // assigned as is.
        target.view_top = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last field binding; any view after this is wired for clicks only.
        target.ll_popup_body = finder.castView((View) finder.findRequiredView(source, R.id.ll_popup_body, "field 'll_popup_body'"), R.id.ll_popup_body, "field 'll_popup_body'");
        // img_back has no field, so only the listener keeps a link to it, and unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Same as img_back: a required lookup whose only effect is forwarding clicks to onClick,
        // so the layout must still contain this id or binding fails.
        view = finder.findRequiredView(source, R.id.img_share, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets every field that bind filled back to null so the activity no longer holds these
     * widgets; views bound only for clicks have no field and are skipped, and the listeners
     * attached in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        // The clears follow the same order as the assignments in bind, which makes it easier to
        // check that each bound field has a matching null line.
        target.mLlContactCall = null;
        target.mIvNavigation = null;
        target.lvBookinfoList = null;
        target.linearBookinfo = null;
        target.tv_title = null;
        target.ll_im = null;
        target.img_collect = null;
        target.tv_bookname = null;
        target.tv_pay_money = null;
        target.tv_pay_money_old = null;
        target.tv_intro = null;
        target.tv_book_time = null;
        target.tv_book_adder = null;
        target.tv_book_msg = null;
        target.tv_subject_tag = null;
        target.img_bg = null;
        target.recyclerview = null;
        target.rl_comment_more = null;
        target.ll_comment_emptyview = null;
        target.tv_comment_num = null;
        target.recyclerview_tag = null;
        target.tv_team_name = null;
        target.img_header = null;
        target.img_sex = null;
        target.ratingbar = null;
        target.ll_teach_info = null;
        target.tv_teachingAge = null;
        target.tv_book = null;
        target.rl_teach_team_info = null;
        target.tv_timetable = null;
        target.tv_divider_timetable = null;
        target.recyclerview_timetable = null;
        target.ll_top_timetable = null;
        target.tv_bookbuy = null;
        target.ll_body = null;
        target.tv_orderpay = null;
        target.tv_book_minmax = null;
        target.tv_name = null;
        target.tv_tag = null;
        target.tv_topay_money = null;
        target.ll_pay_money_old = null;
        target.tv_money_old = null;
        target.tv_total_money = null;
        target.tv_select_time = null;
        target.tv_student = null;
        target.tv_teach = null;
        target.tv_totalnum = null;
        target.img_left = null;
        target.img_right = null;
        target.ll_top = null;
        target.ll_1v1 = null;
        target.ic_1v1 = null;
        target.scrollview = null;
        target.view_top = null;
        // A field added to bind also needs a line here, or that reference stays set after unbind.
        target.ll_popup_body = null;
    }
}
