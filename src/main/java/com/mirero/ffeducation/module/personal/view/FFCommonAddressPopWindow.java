/*
 * Shows a three-wheel province, city and district picker in a popup and hands the chosen region to
 * an IFFWheelViewPopListener. The constructor inflates the layout, wires the wheels and buttons to
 * this class, builds an FFCommonAddress name tree from the region list and then fills the wheels.
 * Turning the province wheel refills the city wheel, which in turn refills the district wheel, and
 * each step writes the current names and region numbers into that FFCommonAddress. Done packs
 * those values into an Address; cancel only closes. Wheel indexes are used against both the name
 * arrays and the mRegions children, so both must keep the same order.
 */
package com.mirero.ffeducation.module.personal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.ff.framework.view.commonwheel.wheel.widget.OnWheelChangedListener;
import com.ff.framework.view.commonwheel.wheel.widget.WheelView;
import com.ff.framework.view.commonwheel.wheel.widget.adapters.ArrayWheelAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.http.bean.personal.FFCustomerBaseInfoBean;
import com.mirero.ffeducation.http.bean.personal.FFRegionBean;
import com.mirero.ffeducation.module.personal.activity.IFFWheelViewPopListener;

import java.util.List;

@NBSInstrumented
public class FFCommonAddressPopWindow extends PopupWindow implements OnWheelChangedListener, View.OnClickListener {
    private static final String TAG = "FFCommonAddressPopWindow";
    private Context context;
    /**
     * City names for the current province, or a one-item placeholder array when it has none; this
     * array is what updateAreas receives.
     */
    private String cities[];
    private View mView;
    @Bind(R.id.schedule_listview)
    LinearLayout scheduleListview;
    WheelView mProvinceView;
    WheelView mCityView;
    WheelView mDistrictView;
    TextView mTv_cancel;
    TextView mTv_done;
    /**
     * Holds the current selection that showSelectedResult reads; setUpData builds a separate
     * FFCommonAddress only to supply province names.
     */
    private FFCommonAddress address;
    private List<FFRegionBean> mRegions;
    private IFFWheelViewPopListener mPopListener;

    /**
     * regions must be non-empty, because FFCommonAddress reads its first element while it is being
     * built.
     */
    public FFCommonAddressPopWindow(Activity context, List<FFRegionBean> regions, AdapterView.OnItemClickListener mlistener, IFFWheelViewPopListener wheelViewPopListener) {
        super(context);
        this.context = context;
        mRegions = regions;
        mPopListener = wheelViewPopListener;
        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.popwindow_timetable, null);
        mProvinceView = (WheelView) mView.findViewById(R.id.id_province);
        mCityView = (WheelView) mView.findViewById(R.id.id_city);
        mDistrictView = (WheelView) mView.findViewById(R.id.id_district);
        mTv_cancel = (TextView) mView.findViewById(R.id.tv_common_address_cancel);
        mTv_done = (TextView) mView.findViewById(R.id.tv_common_address_done);
        setUpListener();
        // Must exist before setUpData runs, since updateCities and updateAreas write into this
        // instance.
        address = new FFCommonAddress(context, mRegions);
        setContentView(mView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setFocusable(true);
        //设置动画
        setAnimationStyle(R.style.pupop_anim);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        setUpData(context);
    }

    /**
     * Only the province adapter comes from this local copy; its names match the field's because
     * both are built from the same list in the same order.
     */
    private void setUpData(Activity context) {
        FFCommonAddress address = new FFCommonAddress(context, mRegions);
        mProvinceView.setViewAdapter(new ArrayWheelAdapter<String>(context, address.mProvinceDatas));
        // 设置可见条目数量
        mProvinceView.setVisibleItems(5);
        mCityView.setVisibleItems(5);
        mDistrictView.setVisibleItems(5);
        mCityView.setWheelBackground(R.color.color_ededed);
        mDistrictView.setWheelBackground(R.color.color_ededed);
        mProvinceView.setWheelBackground(R.color.color_ededed);
        updateCities();
        //更新城区
        updateAreas(cities);
    }

    private void setUpListener() {
        // 添加change事件
        mProvinceView.addChangingListener(this);
        // 添加change事件
        mCityView.addChangingListener(this);
        // 添加change事件
        mDistrictView.addChangingListener(this);
        mTv_cancel.setOnClickListener(this);
        mTv_done.setOnClickListener(this);
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        // Example: index 2 takes the third name in mProvinceDatas and the number of
        // mRegions.get(2), then looks up that name's city array; a province without cities gets
        // the placeholder, so the city wheel still shows one blank row.
        int pCurrent = mProvinceView.getCurrentItem();
        address.mCurrentProviceName = address.mProvinceDatas[pCurrent];
        //获取省的id
        address.mCurrentProviceNum = mRegions.get(pCurrent).getRegionNumber();
        cities = address.mCitisDatasMap.get(address.mCurrentProviceName);
        if (cities == null) {
            cities = new String[]{""};
        }
        mCityView.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        // Resetting to the first city keeps the index that updateAreas reads within the new array.
        mCityView.setCurrentItem(0);
        //更新城区
        updateAreas(cities);
    }

    /**
     * 更新区
     */
    private void updateAreas(String[] cites) {
        //上次选到的市
        int pCurrent = mCityView.getCurrentItem();
        // For the placeholder, the city and district names and numbers are cleared. Otherwise the
        // city index is used against both the name array and the region children.
        if (cites[0].equals("")) {
            address.mCurrentCityName = "";
            address.mCurrentDistrictName = "";
            address.mCurrentCityNum = 0;
            address.mCurrentDistrictNum = 0;
        } else {
            //市名称
            address.mCurrentCityName = address.mCitisDatasMap.get(address.mCurrentProviceName)[pCurrent];
            //获取市id
            address.mCurrentCityNum = ((FFRegionBean) mRegions.get(mProvinceView.getCurrentItem()).getChildCityRegions().get(pCurrent)).getRegionNumber();
        }

        // The key is the province name followed directly by the city name, the same way
        // FFCommonAddress built the map; for the placeholder city the key is just the province
        // name.
        String[] areas = address.mDistrictDatasMap.get(address.mCurrentProviceName + address.mCurrentCityName);
        if (areas == null) {
            areas = new String[]{""};
        }
        mDistrictView.setViewAdapter(new ArrayWheelAdapter<String>(context, areas));
        mDistrictView.setCurrentItem(0);
        // A city with an empty or missing district array leaves the district name as "" and the
        // number as 0.
        try {
            if (cites[0].equals("")) {
                address.mCurrentDistrictName = "";
            } else {
                if (areas.length == 0 || areas[0].equals("")) {
                    address.mCurrentDistrictName = "";
                    address.mCurrentDistrictNum = 0;
                } else {
                    // The district wheel was just reset to item 0, so the first district's name
                    // and number become the selection.
                    address.mCurrentDistrictName = areas[0];
                    //获取县id(idtrict)
                    address.mCurrentDistrictNum = ((FFRegionBean) ((FFRegionBean) mRegions.get(mProvinceView.getCurrentItem()).getChildCityRegions().get(mCityView.getCurrentItem())).getChildCityRegions().get(0)).getRegionNumber();
                }
            }
        } catch (java.lang.ArrayIndexOutOfBoundsException e) {

        }
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // A province change cascades through cities to districts, a city change refills only the
        // districts, and a district change only updates the district name and number, using
        // newValue to index the name array.
        if (wheel == mProvinceView) {
            updateCities();
        } else if (wheel == mCityView) {
            updateAreas(cities);
        } else if (wheel == mDistrictView) {
            address.mCurrentDistrictName = address.mDistrictDatasMap.get(address.mCurrentProviceName + address.mCurrentCityName)[newValue];
            address.mCurrentDistrictNum = ((FFRegionBean) ((FFRegionBean) mRegions.get(mProvinceView.getCurrentItem()).getChildCityRegions().get(mCityView.getCurrentItem())).getChildCityRegions().get(mDistrictView.getCurrentItem())).getRegionNumber();
        }

    }


    @Override
    public void onClick(View v) {
        // The tracing engine's enter and exit calls bracket the whole switch, so they stay paired
        // whichever button was clicked.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_common_address_cancel:
                dismiss();
                break;
            // The listener receives the selection before the window is dismissed.
            case R.id.tv_common_address_done:
                //获取当前选中数据,传递出去
                mPopListener.getAreaSelect(showSelectedResult());
                dismiss();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Example: province 1 named A, city 12 named B and no districts give numbers 1, 12 and 0 and
     * the spliced name AB, since the empty district name adds nothing.
     */
    private FFCustomerBaseInfoBean.Address showSelectedResult() {
        FFCustomerBaseInfoBean.Address mAddress = new FFCustomerBaseInfoBean.Address();
        mAddress.setProvinceNumber(address.mCurrentProviceNum);
        mAddress.setCityNumber(address.mCurrentCityNum);
        mAddress.setCountyNumber(address.mCurrentDistrictNum);
        mAddress.setRegionSpliceName(address.mCurrentProviceName + address.mCurrentCityName + address.mCurrentDistrictName);
        return mAddress;
    }


}
