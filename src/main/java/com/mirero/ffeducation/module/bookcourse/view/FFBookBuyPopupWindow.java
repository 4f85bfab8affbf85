/*
 * Shows a course-booking sheet and, on confirm, either starts login or opens FFOrderBookActivity.
 * The constructor inflates the layout, finds the views, configures the window, fills course name,
 * type tag and lesson count, then attaches listeners. totalNum is shared by the count field's text
 * watcher, the minus and plus buttons and the order intent; isTeachToDoor is set by the two mode
 * tags. The window dismisses after a confirm tap, a tap on the top area, or a touch released above
 * pop_layout.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.book.FFBookInfoBean;
import com.mirero.ffeducation.module.bookcourse.activity.order.FFOrderBookActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginAgent;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.zhy.autolayout.AutoLinearLayout;

@NBSInstrumented
public class FFBookBuyPopupWindow extends FFBasePopupWindow implements View.OnClickListener {
    private View mMenuView;
    private TextView tv_orderpay, tv_name, tv_tag,tv_pay_money,tv_money_old,tv_total_money,tv_select_time,tv_student,tv_teach;
    private EditText tv_totalnum;
    private ImageView img_left,img_right;
    private AutoLinearLayout ll_top;
    private FFBookInfoBean ffBookInfoBean;
    /**
     * Lesson count sent as bookHour: starts at the lesson list size or 1, the minus button stops
     * at 1, the plus button has no upper limit, and typing sets it only for one or two characters.
     */
    private int totalNum;
    private AutoLinearLayout ll_1v1,ic_1v1;
    /**
     * false means the student tag is chosen, true the teach tag; initView resets it to false.
     */
    private boolean isTeachToDoor;
    private Activity context;
    public FFBookBuyPopupWindow(Activity context, FFBookInfoBean ffBookInfoBean) {
        super(context);
        this.context=context;
        this.ffBookInfoBean=ffBookInfoBean;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_bookbuy,null);
        tv_orderpay = (TextView) mMenuView.findViewById(R.id.tv_orderpay);
        tv_name= (TextView) mMenuView.findViewById(R.id.tv_name);
        tv_tag= (TextView) mMenuView.findViewById(R.id.tv_tag);
        tv_pay_money= (TextView) mMenuView.findViewById(R.id.tv_pay_money);
        tv_money_old= (TextView) mMenuView.findViewById(R.id.tv_money_old);
        tv_total_money= (TextView) mMenuView.findViewById(R.id.tv_total_money);
        tv_select_time= (TextView) mMenuView.findViewById(R.id.tv_select_time);
        tv_student= (TextView) mMenuView.findViewById(R.id.tv_student);
        tv_teach= (TextView) mMenuView.findViewById(R.id.tv_teach);
        tv_totalnum= (EditText) mMenuView.findViewById(R.id.tv_totalnum);
        img_left= (ImageView) mMenuView.findViewById(R.id.img_left);
        img_right= (ImageView) mMenuView.findViewById(R.id.img_right);
        ll_top= (AutoLinearLayout) mMenuView.findViewById(R.id.ll_top);
        ll_1v1= (AutoLinearLayout) mMenuView.findViewById(R.id.ll_1v1);
        ic_1v1= (AutoLinearLayout) mMenuView.findViewById(R.id.ic_1v1);
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the count EditText receive keyboard input inside the popup.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.pupop_anim);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context,R.color.color_transparent_80));
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        // Only an ACTION_UP whose y lies above pop_layout's top dismisses, so the area above the
        // content acts as a close zone; returning true consumes every touch reaching the root
        // view.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        dismiss();
                    }
                }
                return true;
            }
        });
        // initView runs before setListeners, so its setText on the count field does not yet reach
        // the text watcher and totalNum keeps the lesson-list value.
        initView();
        setListeners();
    }

    private void setListeners() {
        ll_top.setOnClickListener(this);
        tv_orderpay.setOnClickListener(this);
        tv_student.setOnClickListener(this);
        tv_teach.setOnClickListener(this);
        img_left.setOnClickListener(this);
        img_right.setOnClickListener(this);
        tv_totalnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Clearing the field resets the count to 1 and writes "1" back, which calls this
                // method again with a one-character text that parses to 1.
                if (s == null || s.length() == 0) {
                    totalNum=1;
                    tv_totalnum.setText(totalNum+"");
                } else {
                    // Only texts of one or two characters are parsed, so typing gives 0 to 99; a
                    // longer text leaves totalNum as it was. A typed 0 sets the count to 0.
                    if (s.toString().length() <= 2) {
                        totalNum=Integer.parseInt(s.toString());
                        changTextMoney(totalNum);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    int before_text;
    private void initView() {
        isTeachToDoor=false;
        tv_name.setText(ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCourseName());
        // Type 0 labels the course as a class and type 2 as an audition; type 1 shows the two 1v1
        // rows and hides the tag and lesson-time text. Other values keep the layout's defaults.
        switch (ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCourseType()){
            case 0:
                tv_tag.setText(context.getString(R.string.book_class));
                break;
            case 1:
                ll_1v1.setVisibility(View.VISIBLE);
                ic_1v1.setVisibility(View.VISIBLE);
                tv_tag.setVisibility(View.GONE);
                tv_select_time.setVisibility(View.GONE);
                break;
            case 2:
                tv_tag.setText(context.getString(R.string.book_audition));
                break;
        }
        // A missing or empty lesson list gives one lesson; otherwise the count equals the list
        // size, e.g. 3 lessons show "3课时" and "3" in the field.
        if (ffBookInfoBean.getCourseLessonsList() == null || ffBookInfoBean.getCourseLessonsList().getCourseLessons()==null||ffBookInfoBean.getCourseLessonsList().getCourseLessons().size() == 0) {
            totalNum = 1;
            tv_select_time.setText(totalNum + "课时");
            tv_totalnum.setText(totalNum + "");
        }else{
            totalNum=ffBookInfoBean.getCourseLessonsList().getCourseLessons().size();
            tv_select_time.setText(totalNum + "课时");
            tv_totalnum.setText(totalNum + "");
        }
        tv_money_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void changTextMoney(int totalNum) {
        if (ffBookInfoBean.getCourseBaseInfo().getCourseInfo().getCourseType() != 1) {
        }
    }

    @Override
    public void onClick(View view) {
        // The trace engine's enter and exit calls bracket the whole switch, so the exit runs after
        // any branch.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ll_top:
                dismiss();
                break;
            // The two mode tags act as one choice: the tapped one gets white text and the selected
            // background, the other gets the filter text color and the unselected image.
            case R.id.tv_student:
                isTeachToDoor=false;
                tv_student.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_student.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_book_tag));
                tv_teach.setTextColor(ContextCompat.getColor(context, R.color.color_filter_text));
                tv_teach.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_unselect));
                break;
            case R.id.tv_teach:
                isTeachToDoor=true;
                tv_student.setTextColor(ContextCompat.getColor(context, R.color.color_filter_text));
                tv_student.setBackgroundDrawable(context.getResources().getDrawable(R.mipmap.icon_unselect));
                tv_teach.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_teach.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_book_tag));
                break;
            case R.id.img_left:
                if(totalNum>1){
                    totalNum--;
                    tv_totalnum.setText(totalNum+"");
                    changTextMoney(totalNum);
                }
                break;
            // Plus can pass 99; writing "100" makes the watcher skip parsing, but totalNum was
            // already incremented here.
            case R.id.img_right:
                totalNum++;
                tv_totalnum.setText(totalNum+"");
                changTextMoney(totalNum);
                break;
            case R.id.tv_orderpay:
                // When login is needed, FFLoginManager.run gets an agent whose execute does
                // nothing, so the order page is not opened from here in that case; the popup is
                // dismissed either way.
                if(FFLoginManager.needLogin()){
                    FFLoginManager.run(context, new FFLoginAgent() {
                        @Override
                        public void execute() {}
                    });
                }else{
                    Intent intent=new Intent();
                    intent.setClass(context, FFOrderBookActivity.class);
                    Bundle bundle=new Bundle();
                    // The course bean, lesson count and mode travel to the order page under the
                    // keys "info", "bookHour" and "isTeachToDoor".
                    bundle.putSerializable("info",ffBookInfoBean);
                    intent.putExtras(bundle);
                    intent.putExtra("bookHour",totalNum);
                    intent.putExtra("isTeachToDoor",isTeachToDoor);
                    context.startActivity(intent);
                }
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
