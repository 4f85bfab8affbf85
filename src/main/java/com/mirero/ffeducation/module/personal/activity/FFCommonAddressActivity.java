/*
 * Edits the user's usual address: a province/city/county region chosen from a wheel popup, plus a
 * street line. On start it shows the region name and street passed in through the intent, then
 * loads region data. If the intent holds a region number it loads by that city, otherwise all
 * cities. Save sends the address to the server through FFCommonAddressModel. On success the page
 * returns addressKey and address_detail to its caller with RESULT_OK and closes.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.ff.framework.tools.JsonUtils;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFCustomerBaseInfoBean;
import com.mirero.ffeducation.http.bean.personal.FFRegionBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.model.FFCommonAddressModel;
import com.mirero.ffeducation.module.personal.view.FFCommonAddressPopWindow;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常用地址：选择省市区并填写街道，保存到个人信息后带回 addressKey / address_detail
 */
public class FFCommonAddressActivity extends FFBaseActivity implements FFICommonAddressActivity,
        IFFWheelViewPopListener, View.OnClickListener {

    @Bind(R.id.lv_address)
    AutoLinearLayout lvAddress;
    @Bind(R.id.tv_common_area)
    TextView mTv_commonAddress;
    @Bind(R.id.et_common_address_detail)
    EditText mEtCommonAddressDetail;

    private FFCommonAddressModel mCommonAddressModel;
    private List<FFRegionBean> mRegions;
    private FFCustomerBaseInfoBean.Address mAddress;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_common_address;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.personal_common_address, 0, R.string.personal_pmn_save);
        mTitleLeftIV.setOnClickListener(this);
        mTitleRightTV.setOnClickListener(this);
        mTv_commonAddress.setOnClickListener(this);
        // Prefills the form from the caller's extras. A missing extra leaves the field empty.
        mTv_commonAddress.setText(getIntent().getStringExtra("regionSpliceName"));
        mEtCommonAddressDetail.setText(getIntent().getStringExtra("stree"));
        mCommonAddressModel = new FFCommonAddressModel(this);
        String regionNumber = getIntent().getStringExtra("regionNumber");
        // An empty or absent regionNumber loads the full city dictionary. Otherwise only the
        // regions for that city are requested.
        if (TextUtils.isEmpty(regionNumber)) {
            mCommonAddressModel.getAllCityRegionDictionary(this);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("regionNumber", regionNumber);
            mCommonAddressModel.getRegionByCityNum(this, params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftIV:
                finish();
                break;
            case R.id.tv_common_area:
                // The picker opens only after the region list has arrived and is non-empty. Until
                // then the tap does nothing.
                if (mRegions != null && !mRegions.isEmpty()) {
                    new FFCommonAddressPopWindow(this, mRegions, null, this).showAtLocation(lvAddress, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.titleRightTV:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // Both fields are required. The region field's hint is reused as the warning toast.
        if (TextUtils.isEmpty(mTv_commonAddress.getText()) || TextUtils.isEmpty(mEtCommonAddressDetail.getText())) {
            Toast.makeText(this, mTv_commonAddress.getHint(), Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerNumber", FFLoginManager.getCustomerID());
        map.put("regionSpliceName", mTv_commonAddress.getText().toString());
        map.put("stree", mEtCommonAddressDetail.getText().toString());
        // The province, city and county numbers are sent only after a region has been picked in
        // this session. A region that was only prefilled is sent as its name alone.
        if (mAddress != null) {
            map.put("provinceNumber", String.valueOf(mAddress.getProvinceNumber()));
            map.put("cityNumber", String.valueOf(mAddress.getCityNumber()));
            map.put("countyNumber", String.valueOf(mAddress.getCountyNumber()));
        }
        // The loading dialog is dismissed in both update callbacks.
        showLoadingDialog(null);
        mCommonAddressModel.updatePersonalInfo(this, map);
    }

    @Override
    public void getSexSelect(String sex, int number) {
    }

    @Override
    public void getAreaSelect(FFCustomerBaseInfoBean.Address companyAddress) {
        // Keeping the picked Address is what supplies the region numbers to save.
        mAddress = companyAddress;
        mTv_commonAddress.setText(companyAddress.getRegionSpliceName());
    }

    @Override
    public void onGetCommonAddressSuccess(String result) {
        // Stores the parsed list, which the next tap on the region field uses to open the picker.
        mRegions = JsonUtils.getList(result, FFRegionBean.class);
    }

    @Override
    public void onGetCommonAddressFailed(int retcode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetOnlineConfigSuccess(String result) {
    }

    @Override
    public void onGetOnlineConfigFailed(int retcode, String msg) {
    }

    @Override
    public void onUpdateCustomerAddressSuccess() {
        dismissLoadingDialog();
        Intent data = new Intent();
        // The caller reads the new region name and street from these two extras.
        data.putExtra("addressKey", mTv_commonAddress.getText().toString());
        data.putExtra("address_detail", mEtCommonAddressDetail.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onUpdateCustomerAddressFailed(int retcode, String msg) {
        dismissLoadingDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
