/*
 * Binds the views of the FFOrderInfoActivity layout to that activity's fields through
 * ButterKnife's ViewBinder contract. bind runs one step per field: it looks up the view by its
 * resource id in source, casts it to the field's declared type, and stores it on the target.
 * unbind later sets every one of those fields back to null, so the two methods must list the same
 * fields. Any field added to the activity's layout binding needs a line in both methods, or it
 * will either stay unbound or keep a stale view after unbinding.
 */
package com.mirero.ffeducation.module.bookcourse.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.mirero.ffeducation.R;

/**
 * The type bound lets the methods write FFOrderInfoActivity's fields directly, so those fields
 * cannot be private, and subclasses of the activity are accepted too.
 */
public class FFOrderInfoActivity$$ViewBinder<T extends com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each value is only needed until it is cast and
    // stored on the target.
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that error, so a layout missing any of these ids stops binding at that
    // point.
    view = finder.findRequiredView(source, R.id.iv_store_navigation, "field 'mIvStoreNavigation'");
    // castView converts the found view to the field's type; if the layout holds a different widget
    // class under this id, the error again names the field and id.
    target.mIvStoreNavigation = finder.castView(view, R.id.iv_store_navigation, "field 'mIvStoreNavigation'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
    target.tv_buy = finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
    view = finder.findRequiredView(source, R.id.tv_book_money, "field 'tv_book_money'");
    target.tv_book_money = finder.castView(view, R.id.tv_book_money, "field 'tv_book_money'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'order_status'");
    target.order_status = finder.castView(view, R.id.order_status, "field 'order_status'");
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tv_order_title'");
    target.tv_order_title = finder.castView(view, R.id.tv_order_title, "field 'tv_order_title'");
    view = finder.findRequiredView(source, R.id.img_pay, "field 'img_pay'");
    target.img_pay = finder.castView(view, R.id.img_pay, "field 'img_pay'");
    view = finder.findRequiredView(source, R.id.img_finish, "field 'img_finish'");
    target.img_finish = finder.castView(view, R.id.img_finish, "field 'img_finish'");
    // The three divider fields are stored as plain View with no cast, so any widget type under
    // these ids is accepted.
    view = finder.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.view_divider = view;
    view = finder.findRequiredView(source, R.id.view_divider_right, "field 'view_divider_right'");
    target.view_divider_right = view;
    view = finder.findRequiredView(source, R.id.view_divider_in, "field 'view_divider_in'");
    target.view_divider_in = view;
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tv_finish'");
    target.tv_finish = finder.castView(view, R.id.tv_finish, "field 'tv_finish'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_adder, "field 'tv_adder'");
    target.tv_adder = finder.castView(view, R.id.tv_adder, "field 'tv_adder'");
    view = finder.findRequiredView(source, R.id.tv_adder_title, "field 'tv_adder_title'");
    target.tv_adder_title = finder.castView(view, R.id.tv_adder_title, "field 'tv_adder_title'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
    target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
    // cardview_callus goes through castView like the text and image fields, so its layout widget
    // must match the field's declared type.
    view = finder.findRequiredView(source, R.id.cardview_callus, "field 'cardview_callus'");
    target.cardview_callus = finder.castView(view, R.id.cardview_callus, "field 'cardview_callus'");
    view = finder.findRequiredView(source, R.id.tv_createdAt, "field 'tv_createdAt'");
    target.tv_createdAt = finder.castView(view, R.id.tv_createdAt, "field 'tv_createdAt'");
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tv_ordernum'");
    target.tv_ordernum = finder.castView(view, R.id.tv_ordernum, "field 'tv_ordernum'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tv_order_name'");
    target.tv_order_name = finder.castView(view, R.id.tv_order_name, "field 'tv_order_name'");
    view = finder.findRequiredView(source, R.id.tv_unit_money, "field 'tv_unit_money'");
    target.tv_unit_money = finder.castView(view, R.id.tv_unit_money, "field 'tv_unit_money'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.tv_prive, "field 'tv_prive'");
    target.tv_prive = finder.castView(view, R.id.tv_prive, "field 'tv_prive'");
    view = finder.findRequiredView(source, R.id.tv_im, "field 'tv_im'");
    target.tv_im = finder.castView(view, R.id.tv_im, "field 'tv_im'");
	}
	@Override
	public void unbind(T target) {
    target.mIvStoreNavigation = null;
    target.tv_buy = null;
    target.tv_book_money = null;
    target.order_status = null;
    target.tv_order_title = null;
    target.img_pay = null;
    target.img_finish = null;
    target.view_divider = null;
    target.view_divider_right = null;
    target.view_divider_in = null;
    target.tv_pay = null;
    target.tv_finish = null;
    target.tv_name = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_adder = null;
    target.tv_adder_title = null;
    target.tv_class = null;
    target.cardview_callus = null;
    target.tv_createdAt = null;
    target.tv_ordernum = null;
    target.tv_order_name = null;
    target.tv_unit_money = null;
    target.tv_num = null;
    target.tv_total_money = null;
    target.tv_prive = null;
    target.tv_im = null;
	}
}
