/*
 * Shows and edits one customer's profile. onInit requests it for the customer number from the
 * launching intent, and onGetPersonalDetailSuccess fills the rows. Nickname, real name, invite
 * code and address are edited in other screens started for a result, and onActivityResult writes
 * the returned text straight into the row. Gender and birthday come from a bottom wheel popup
 * through getSexSelect, which sends a one-field update. An avatar image is picked through
 * FFEasyCamera, uploaded, and its file name saved as a field update, while mUpdating remembers the
 * pending field so the success callback knows which row to refresh.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ff.framework.imageload.FImageLoader;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFCustomerBaseInfoBean;
import com.mirero.ffeducation.http.bean.personal.FFPersonalInfoBean;
import com.mirero.ffeducation.http.bean.personal.FFileUploadInfoBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.personal.model.FFPersonalDetailModel;
import com.mirero.ffeducation.module.personal.view.FFDateBirthPopWindow;
import com.mirero.ffeducation.module.personal.view.FFEasyCamera;
import com.mirero.ffeducation.module.personal.view.FFEasyPickListener;
import com.mirero.ffeducation.module.personal.view.FFSlideFromBottomPopup;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人资料：头像、昵称、真实姓名、性别、生日、常用地址、邀请码
 */
public class FFPersonalDetailActivity extends FFBaseActivity implements FFIPersonalDetailActivity,
        IFFWheelViewPopListener, View.OnClickListener {

    /**
     * Used both as the intent extra name and as the request parameter name, so the two always
     * match.
     */
    private static final String CUSTOMER_NUMBER = "customerNumber";
    /**
     * Request codes let onActivityResult tell the child screens apart. Any other code, including
     * the picker's, falls through to FFEasyCamera.
     */
    private static final int REQUEST_NICKNAME = 1;
    private static final int REQUEST_REAL_NAME = 2;
    private static final int REQUEST_INVITE_CODE = 3;
    private static final int REQUEST_ADDRESS = 4;

    @Bind(R.id.rl_pd_nickname_layout)
    AutoRelativeLayout mRlPdNicknameLayout;
    @Bind(R.id.rl_personal_avatar_layout)
    AutoRelativeLayout mRlPersonalAvatarLayout;
    @Bind(R.id.ll_pd_personal_tag_layout)
    AutoLinearLayout mLlPdPersonalTagLayout;
    @Bind(R.id.rl_pd_mobile_layout)
    AutoRelativeLayout mRlPdMobileLayout;
    @Bind(R.id.rl_pd_real_name_layout)
    AutoRelativeLayout mRlPdRealNameLayout;
    @Bind(R.id.rl_pd_gender_layout)
    AutoRelativeLayout mRlPdGenderLayout;
    @Bind(R.id.rl_pd_birthday_layout)
    AutoRelativeLayout mRlPdBirthdayLayout;
    @Bind(R.id.rl_pd_fua_layout)
    AutoRelativeLayout mRlPdFuaLayout;
    @Bind(R.id.ll_pd_personal_detail_layout)
    AutoLinearLayout mLlPdPersonalDetailLayout;
    @Bind(R.id.rl_pd_ic_layout)
    AutoRelativeLayout mRlPdIcLayout;
    @Bind(R.id.iv_pd_avatar)
    ImageView mIvPdAvatar;
    @Bind(R.id.tv_pd_pnn_title)
    TextView tvPdPnnTitle;
    @Bind(R.id.iv_pd_pnn_jump)
    ImageView ivPdPnnJump;
    @Bind(R.id.tv_pd_pnn)
    TextView tvPdPnn;
    @Bind(R.id.tv_pd_pa_title)
    TextView tvPdPaTitle;
    @Bind(R.id.iv_pd_pa_jump)
    ImageView ivPdPaJump;
    @Bind(R.id.iv_personal_tag_to_detail_divider)
    ImageView ivPersonalTagToDetailDivider;
    @Bind(R.id.tv_pd_pm_title)
    TextView tvPdPmTitle;
    @Bind(R.id.tv_pd_pm)
    TextView tvPdPm;
    @Bind(R.id.tv_pd_rn_title)
    TextView tvPdRnTitle;
    @Bind(R.id.iv_pd_rn_jump)
    ImageView ivPdRnJump;
    @Bind(R.id.tv_pd_rn)
    TextView tvPdRn;
    @Bind(R.id.tv_pd_gender_title)
    TextView tvPdGenderTitle;
    @Bind(R.id.iv_pd_gender_jump)
    ImageView ivPdGenderJump;
    @Bind(R.id.tv_pd_gender)
    TextView tvPdGender;
    @Bind(R.id.tv_pd_birthday_title)
    TextView tvPdBirthdayTitle;
    @Bind(R.id.iv_pd_birthday_jump)
    ImageView ivPdBirthdayJump;
    @Bind(R.id.tv_pd_birthday)
    TextView tvPdBirthday;
    @Bind(R.id.tv_pd_fua_title)
    TextView tvPdFuaTitle;
    @Bind(R.id.iv_pd_fua_jump)
    ImageView ivPdFuaJump;
    @Bind(R.id.tv_pd_fua)
    TextView tvPdFua;
    @Bind(R.id.iv_personal_detail_to_invitation_code_divider)
    ImageView ivPersonalDetailToInvitationCodeDivider;
    @Bind(R.id.tv_pd_ic_title)
    TextView tvPdIcTitle;
    @Bind(R.id.iv_pd_ic_jump)
    ImageView ivPdIcJump;
    @Bind(R.id.tv_pd_ic)
    TextView tvPdIc;
    @Bind(R.id.ll_pd_main)
    LinearLayout llPdMain;
    @Bind(R.id.tv_invite_code_note)
    TextView mTvInviteCodeNote;

    private FFPersonalDetailModel mPersonalDetailModel;
    private String mCustomerNumber;
    /**
     * Joined with a head image name to build the avatar URL. It is set from the profile, then
     * replaced by the upload's path prefix after a new avatar is uploaded.
     */
    private String mImagePrefix;
    /**
     * Kept apart so the address editor can be reopened with both parts, while the row shows them
     * joined. They start as "" so an editor opened before the profile loads gets empty strings
     * rather than null.
     */
    private String mRegionSpliceName = "", mStree = "";
    /** 正在保存的一项（key → value），保存成功后显示 */
    private Map<String, String> mUpdating;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_personal_detail;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.personal_detail_title, 0);
        mTitleLeftIV.setOnClickListener(this);
        mCustomerNumber = getIntent().getStringExtra(CUSTOMER_NUMBER);
        mPersonalDetailModel = new FFPersonalDetailModel(this);
        // Dismissed by onGetPersonalDetailSuccess or onGetPersonalDetailFailed.
        showLoadingDialog(null);
        Map<String, String> params = new HashMap<>();
        params.put(CUSTOMER_NUMBER, mCustomerNumber);
        mPersonalDetailModel.getPersonalDetailInfo(this, params);
    }

    /**
     * The title's back button also reaches this method through the listener set in onInit, which
     * is why titleLeftIV has a case here. The mobile row and the detail layout are bound but have
     * no case, so clicks on them do nothing.
     */
    @OnClick({R.id.rl_pd_nickname_layout, R.id.rl_personal_avatar_layout, R.id.rl_pd_mobile_layout, R.id.rl_pd_real_name_layout,
            R.id.rl_pd_gender_layout, R.id.rl_pd_birthday_layout, R.id.rl_pd_fua_layout, R.id.ll_pd_personal_detail_layout, R.id.rl_pd_ic_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
            case R.id.rl_pd_nickname_layout:
                // Types 1 to 3 tell the editor which field it edits, and the text pre-fills it
                // with the row's current value.
                modifyItem(1, tvPdPnn.getText().toString(), REQUEST_NICKNAME);
                break;
            case R.id.rl_pd_real_name_layout:
                modifyItem(2, tvPdRn.getText().toString(), REQUEST_REAL_NAME);
                break;
            case R.id.rl_pd_ic_layout:
                // 填写邀请人的邀请码，只能填写一次（服务器拒绝第二次）
                modifyItem(3, "", REQUEST_INVITE_CODE);
                break;
            case R.id.rl_personal_avatar_layout:
                new FFSlideFromBottomPopup(this).showAtLocation(llPdMain, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_pd_gender_layout:
                // Gender and birthday use the same popup class in two wheel modes, and the choice
                // comes back through getSexSelect with the wheel type as its number.
                new FFDateBirthPopWindow(this, FFDateBirthPopWindow.WHEEL_TYPE_SEX, null, this).showAtLocation(llPdMain, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_pd_birthday_layout:
                new FFDateBirthPopWindow(this, FFDateBirthPopWindow.WHEEL_TYPE_DATE_BIRTH, null, this).showAtLocation(llPdMain, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_pd_fua_layout:
                // The editor starts from the saved address, as booking opens it.
                startActivityForResult(new Intent(this, FFCommonAddressActivity.class).putExtra("regionNumber", "310100")
                        .putExtra("regionSpliceName", mRegionSpliceName).putExtra("stree", mStree), REQUEST_ADDRESS);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the editor the field type, the starting text and the customer number. The requestCode
     * is what routes the editor's reply back to the right row.
     */
    private void modifyItem(int type, String text, int requestCode) {
        Intent intent = new Intent(this, FFModifySingleItemActivity.class);
        intent.putExtra("modify_type", type);
        intent.putExtra("modify_item_text", text);
        intent.putExtra(CUSTOMER_NUMBER, mCustomerNumber);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled here, and each known code returns at once.
        // Cancelled results, results without data and unknown codes go on to the picker handler
        // below.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_NICKNAME:
                    // The row shows whatever text the editor returns, without reloading the
                    // profile.
                    tvPdPnn.setText(data.getStringExtra("modify_item_text"));
                    return;
                case REQUEST_REAL_NAME:
                    tvPdRn.setText(data.getStringExtra("modify_item_text"));
                    return;
                case REQUEST_ADDRESS:
                    mRegionSpliceName = data.getStringExtra("addressKey");
                    mStree = data.getStringExtra("address_detail");
                    // The parts are joined with no separator, so a region "A" and a street "B"
                    // show as "AB".
                    tvPdFua.setText(mRegionSpliceName + mStree);
                    return;
                default:
                    break;
            }
        }
        // Only a picked image starts an upload. The Uri is turned back into a file and sent as an
        // image/jpeg multipart part named "file" that carries the file's own name.
        FFEasyCamera.from(this).handleActivityResult(requestCode, resultCode, data, new FFEasyPickListener() {
            @Override
            public void onImagePicked(Bitmap bitmap, Uri uri) {
                File file = FFEasyCamera.getFileForUri(uri);
                RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
                // This dialog stays up through the upload and the field update that follows it. It
                // is dismissed only by the update's callbacks or by an upload failure.
                showLoadingDialog(null);
                mPersonalDetailModel.uploadUserAvatar(FFPersonalDetailActivity.this,
                        MultipartBody.Part.createFormData("file", file.getName(), body));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission drops the request. An empty grantResults array passes this
        // loop unchanged.
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Once granted, the action that needed the permission is started again.
        if (requestCode == FFEasyCamera.REQUEST_PERMISSION_CAMERA) {
            FFEasyCamera.from(this).openCamera();
        } else if (requestCode == FFEasyCamera.REQUEST_PERMISSION_ALBUM) {
            FFEasyCamera.from(this).openAlbum();
        }
    }

    @Override
    public void getSexSelect(String sex, int number) {
        if (TextUtils.isEmpty(sex)) {
            return;
        }
        updateItem(number == FFDateBirthPopWindow.WHEEL_TYPE_SEX ? "sex" : "birthday", sex);
    }

    @Override
    public void getAreaSelect(FFCustomerBaseInfoBean.Address companyAddress) {
    }

    /**
     * A new map is built on every call, so only the latest pending field is remembered. The map
     * holds the customer number plus exactly one field.
     */
    private void updateItem(String key, String value) {
        mUpdating = new HashMap<>();
        mUpdating.put(CUSTOMER_NUMBER, mCustomerNumber);
        mUpdating.put(key, value);
        showLoadingDialog(null);
        mPersonalDetailModel.updatePersonalInfo(this, mUpdating);
    }

    @Override
    public void onGetPersonalDetailSuccess(FFPersonalInfoBean personalInfoBean) {
        dismissLoadingDialog();
        // This must be set before showAvatar, because showAvatar builds the image URL from it.
        mImagePrefix = personalInfoBean.getImagePrefix();
        FFCustomerBaseInfoBean info = personalInfoBean.getCustomerBaseInfo();
        showAvatar(info.getHeadImageName());
        tvPdPnn.setText(info.getNickName());
        tvPdPm.setText(info.getCellphoneNumber());
        tvPdRn.setText(info.getRealName());
        tvPdGender.setText(info.getSex());
        showBirthday(info.getBirthday());
        tvPdIc.setText(info.getInviteCode());
        // Null parts become "" so the row never shows the text "null" that string concatenation
        // would produce.
        mRegionSpliceName = info.getRegionSpliceName() == null ? "" : info.getRegionSpliceName();
        mStree = info.getStree() == null ? "" : info.getStree();
        tvPdFua.setText(mRegionSpliceName + mStree);
    }

    private void showAvatar(String headImageName) {
        // An empty name leaves the image that is already shown.
        if (!TextUtils.isEmpty(headImageName)) {
            FImageLoader.getInstance().loadCircleImage(mImagePrefix + headImageName, mIvPdAvatar);
        }
    }

    private void showBirthday(String birthday) {
        // The value must be an epoch-millisecond digit string, formatted in the device's default
        // time zone; for example, "0" shows 1970-01-01 in any zone at or ahead of UTC. Empty or
        // non-digit text, including a leading minus sign, leaves the row unchanged.
        if (!TextUtils.isEmpty(birthday) && TextUtils.isDigitsOnly(birthday)) {
            tvPdBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.valueOf(birthday))));
        }
    }

    @Override
    public void onGetPersonalDetailFailed(int retcode, String msg) {
        dismissLoadingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdatePersonalInfoSuccess() {
        dismissLoadingDialog();
        // mUpdating holds one field besides the customer number, so at most one of these keys
        // matches. The keys are checked in the order gender, birthday, then avatar.
        if (mUpdating.containsKey("sex")) {
            tvPdGender.setText(mUpdating.get("sex"));
        } else if (mUpdating.containsKey("birthday")) {
            showBirthday(mUpdating.get("birthday"));
        } else if (mUpdating.containsKey("headImageName")) {
            showAvatar(mUpdating.get("headImageName"));
        }
    }

    @Override
    public void onUpdatePersonalInfoFailed(int retcode, String msg) {
        dismissLoadingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadUserAvatarSuccess(FFileUploadInfoBean bean) {
        // The upload's prefix replaces the profile's, so the avatar URL built after the update
        // points to where the new file was stored.
        mImagePrefix = bean.getFilePathPrefix();
        // An upload alone does not change the profile: the returned file name is saved as
        // headImageName. The loading dialog is not dismissed here because updateItem goes straight
        // on to that request.
        updateItem("headImageName", bean.getFileName());
    }

    @Override
    public void onUploadUserAvatarFailed(int retcode, String msg) {
        dismissLoadingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
