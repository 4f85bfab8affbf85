/*
 * Shows each teacher certificate as one row, with the certificate name put into the row's tv_name
 * text view.
 */
package com.mirero.ffeducation.module.bookcourse.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ff.framework.adapter.recycler.FRecyclerViewAdapter;
import com.ff.framework.adapter.recycler.FViewHolderHelper;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.bookcourse.FFTeachInfoBean;

public class FFTeachInfoCertificatesAdapter extends FRecyclerViewAdapter<FFTeachInfoBean.CertificatesBean> {
    public FFTeachInfoCertificatesAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }
    @Override
    protected void fillData(FViewHolderHelper viewHolderHelper, int position, FFTeachInfoBean.CertificatesBean model) {
        // getView is cast to TextView, so the item layout's tv_name must be a TextView.
        TextView tv_name=(TextView) viewHolderHelper.getView(R.id.tv_name);
        tv_name.setText(model.getCertificationName());
    }
}
