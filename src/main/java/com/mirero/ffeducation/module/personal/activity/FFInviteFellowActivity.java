/*
 * Lists the friends the signed-in user has invited. On start it sets up a vertical RecyclerView
 * with an empty FFInviteFellowAdapter, then asks FFInviteFellowModel for the current customer's
 * invitations. When the reply arrives, the image prefix and the list are handed to the adapter. A
 * failure only shows the server message.
 */
package com.mirero.ffeducation.module.personal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFInviteFellowBean;
import com.mirero.ffeducation.module.FFBaseActivity;
import com.mirero.ffeducation.module.login.activity.FFLoginManager;
import com.mirero.ffeducation.module.personal.model.FFInviteFellowModel;
import com.mirero.ffeducation.module.personal.view.FFInviteFellowAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 我邀请的好友
 */
public class FFInviteFellowActivity extends FFBaseActivity implements FFIInviteFellowActivity {

    @Bind(R.id.rv_invite_fellow_record)
    RecyclerView mRvInviteFellowRecord;

    private FFInviteFellowAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_invite_fellow;
    }

    @Override
    protected View getLoadingView() {
        return null;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        initTitle(R.mipmap.back, R.string.personal_invite_fellow_title, 0);
        mTitleLeftIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRvInviteFellowRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any data exists, so the list is empty until the reply
        // arrives.
        mAdapter = new FFInviteFellowAdapter(mRvInviteFellowRecord, R.layout.item_invite_fellow, this);
        mRvInviteFellowRecord.setAdapter(mAdapter);
        Map<String, String> params = new HashMap<>();
        // The request is keyed by the logged-in customer number from FFLoginManager.
        params.put("customerNumber", FFLoginManager.getCustomerID());
        new FFInviteFellowModel(this).getInviteFellow(params, this);
    }

    @Override
    public void onGetInviteFellowSuccess(FFInviteFellowBean inviteFellowBean) {
        // The prefix is set before the data, so rows bound by setData can already build full image
        // paths.
        mAdapter.setImgPrefix(inviteFellowBean.getImagePrefix());
        mAdapter.setData(inviteFellowBean.getCustomerInvitations());
    }

    @Override
    public void onGetInviteFellowFailed(int retcode, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
