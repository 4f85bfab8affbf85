/*
 * Builds an alert-style dialog with a title, an optional message and zero to three buttons, all
 * set through chained setters. The setters only store values in fields. initView turns them into
 * views once, during onCreate, so settings must be made before the dialog is first shown.
 * setButton must have been called by then because its mode drives the button switch. Only the
 * title setter also updates a view that is already built.
 */
package com.ff.framework.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ff.framework.R;

public class FDialog extends Dialog {

    TextView mTvDialogTitle;
    LinearLayout mRlDialogTitle;
    LinearLayout mllDialogContent;
    TextView mBtnDialogLeft;
    TextView mBtnDialogRight;
    LinearLayout mLlButtonLayout,mllthreebtn;
    TextView mBtnOne;
    TextView mBtnTwo;
    TextView mBtnThree;
    TextView mTvDialogContent;
    View mButtonDividerLine;
    private Context mContext;
    /**
     * Read by the switch in initView, so it has to be set through setButton before onCreate runs.
     */
    private BUTTON_MODE mBUTTON_mode;
    private View mContentView;
    /**
     * Set only by setCustomDialogContent; while false the whole message container is GONE, so the
     * message never appears.
     */
    private boolean showDiaglofContent = false;
    private String mTitleHint = "";
    private String mDialogContent;
    /**
     * Indexed by button position, 0 to 2, and must hold at least as many entries as the chosen
     * mode has buttons.
     */
    private String[] mButtonHints;
    /**
     * Set by the two-argument constructor; true makes the content container full width, false
     * centres the message text instead.
     */
    private boolean isCouponRule = false;
    /**
     * The array itself must not be null for modes with buttons, but single entries may be null.
     */
    private View.OnClickListener[] mButtonListeners;
    private LinearLayout mLlMainContainter;


    public FDialog(Context context) {
        super(context,R.style.Dialog);
        mContext = context;
        // Touches outside the window do not cancel the dialog.
        setCanceledOnTouchOutside(false);
    }


    public FDialog(Context context, boolean iscoupon) {
        super(context,R.style.Dialog);
        mContext = context;
        isCouponRule = iscoupon;
        setCanceledOnTouchOutside(false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        initView();
    }


    private void initView() {
        // Inflated without a parent, so the root's own layout_ attributes in the XML are not
        // applied.
        mLlMainContainter = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.f_custom_dialog, null);
        mTvDialogTitle = mLlMainContainter.findViewById(R.id.tv_dialog_title);
        mRlDialogTitle = mLlMainContainter.findViewById(R.id.rl_dialog_title);
        mllDialogContent = mLlMainContainter.findViewById(R.id.ll_dialog_content);
        mllthreebtn = mLlMainContainter.findViewById(R.id.ll_three_btn);
        mBtnDialogLeft = mLlMainContainter.findViewById(R.id.btn_dialog_left);
        mBtnDialogRight = mLlMainContainter.findViewById(R.id.btn_dialog_right);
        mLlButtonLayout = mLlMainContainter.findViewById(R.id.ll_button_layout);
        mBtnOne = mLlMainContainter.findViewById(R.id.btn_one);
        mBtnTwo = mLlMainContainter.findViewById(R.id.btn_two);
        mBtnThree= mLlMainContainter.findViewById(R.id.btn_three);
        mBtnThree = mLlMainContainter.findViewById(R.id.btn_three);
        mTvDialogContent = mLlMainContainter.findViewById(R.id.tv_dialog_content);
        mButtonDividerLine = mLlMainContainter.findViewById(R.id.button_divider_line);

        if (isCouponRule) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mllDialogContent.setLayoutParams(layoutParams);
        } else {
            mTvDialogContent.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        // A transparent window background lets the layout's own background show, and dimAmount 0
        // leaves the screen behind undimmed.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        lp.dimAmount = 0;
        dialogWindow.setAttributes(lp);

        if (showDiaglofContent) {
            mllDialogContent.setVisibility(View.VISIBLE);
        } else {
            mllDialogContent.setVisibility(View.GONE);
        }
        mTvDialogTitle.setText(mTitleHint);
        // Switching on a null enum throws NullPointerException, so a mode is required here.
        switch (mBUTTON_mode) {
            case NO_BUTTON:
                mTvDialogContent.setText(mDialogContent);
                mLlButtonLayout.setVisibility(View.GONE);

                break;
            // The right button and the divider are hidden, so hint and listener 0 drive the left
            // button alone in the accent colour.
            case SINGLE_BUTTON:
                mButtonDividerLine.setVisibility(View.GONE);
                mBtnDialogRight.setVisibility(View.GONE);
                mTvDialogContent.setText(mDialogContent);
                mBtnDialogLeft.setTextColor(mContext.getResources().getColor(R.color._ffad00));
                mBtnDialogLeft.setText(mButtonHints[0]);
                // A null listener leaves the button with no click handler attached.
                if (mButtonListeners[0] != null) {
                    mBtnDialogLeft.setOnClickListener(mButtonListeners[0]);
                }
                break;
            // The left button takes index 0 in the muted colour, and the right button takes index
            // 1 in the accent colour.
            case TWO_BUTTON:

                mBtnDialogLeft.setTextColor(mContext.getResources().getColor(R.color._99a09d));
                mBtnDialogRight.setTextColor(mContext.getResources().getColor(R.color._ffad00));
                mBtnDialogLeft.setText(mButtonHints[0]);
                mTvDialogContent.setText(mDialogContent);
                mBtnDialogRight.setText(mButtonHints[1]);
                if (mButtonListeners[0] != null) {
                    mBtnDialogLeft.setOnClickListener(mButtonListeners[0]);
                }
                if (mButtonListeners[1] != null) {
                    mBtnDialogRight.setOnClickListener(mButtonListeners[1]);
                }
                break;
            // Uses the separate ll_three_btn row and hides the two-button row; entries 0, 1 and 2
            // map to btn_one, btn_two and btn_three.
            case THREE_BUTTON:
                mllthreebtn.setVisibility(View.VISIBLE);
                mLlButtonLayout.setVisibility(View.GONE);
                mBtnOne.setTextColor(mContext.getResources().getColor(R.color._ffad00));
                mBtnTwo.setTextColor(mContext.getResources().getColor(R.color._ffad00));
                mBtnThree.setTextColor(mContext.getResources().getColor(R.color._ffad00));
                mBtnOne.setText(mButtonHints[0]);
                mTvDialogContent.setText(mDialogContent);
                mBtnTwo.setText(mButtonHints[1]);
                mBtnThree.setText(mButtonHints[2]);
                if (mButtonListeners[0] != null) {
                    mBtnOne.setOnClickListener(mButtonListeners[0]);
                }
                if (mButtonListeners[1] != null) {
                    mBtnTwo.setOnClickListener(mButtonListeners[1]);
                }
                if (mButtonListeners[2] != null) {
                    mBtnThree.setOnClickListener(mButtonListeners[2]);
                }
                break;
            default:
                break;
        }
        // The root is attached only after every child is configured.
        setContentView(mLlMainContainter);

    }

    /**
     * Only stores the message and enables its container; because onCreate runs once per dialog, a
     * call after the first show changes nothing visible.
     */
    public FDialog setCustomDialogContent(String content) {
        showDiaglofContent = true;
        mDialogContent = content;
        return this;
    }

    /**
     * Also writes to the title view once initView has run, so unlike the other setters it still
     * works after the dialog is shown.
     */
    public FDialog setCustomTitleText(String text) {
        mTitleHint = text;
        if (mTvDialogTitle != null) {
            mTvDialogTitle.setText(mTitleHint);
        }
        return this;
    }

    /**
     * Keeps references to the given arrays; for example, TWO_BUTTON with hints {"Cancel","OK"}
     * labels the left button Cancel and the right button OK.
     */
    public FDialog setButton(BUTTON_MODE mode, String[] buttonHint, View.OnClickListener[] listeners) {
        mBUTTON_mode = mode;
        mButtonListeners = listeners;
        mButtonHints = buttonHint;
        return this;
    }

    public enum BUTTON_MODE {NO_BUTTON, SINGLE_BUTTON, TWO_BUTTON,THREE_BUTTON,}
}
