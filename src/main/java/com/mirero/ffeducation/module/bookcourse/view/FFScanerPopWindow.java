/*
 * Shows a full-screen popup with a QR code built from the "verificationCode" entry of the given
 * map, with the scan_logo image in its centre. The constructor inflates layout_scanner, wires the
 * close button and a touch listener, then encodes the code into the img_scan image. Both the close
 * button and a release above or below the scaner_content area dismiss the popup and call
 * setScanerPopClose on the listener passed to the constructor.
 */
package com.mirero.ffeducation.module.bookcourse.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.github.yoojia.qrcode.qrcode.QRCodeEncoder;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.ffeducation.R;
import com.mirero.ffeducation.module.bookcourse.module.scanner.FFIScanerPopListener;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class FFScanerPopWindow extends PopupWindow implements View.OnClickListener {

  private View mView;
  ImageView scanerClose;
  @Bind(R.id.img_scan_ico)
  ImageView imgScanIco;
  private ImageView imgScan;
  private Context mContext;
  private FFIScanerPopListener mFFIScanerPopListener;
  private Map<String, String> map = new HashMap<>();

  /**
   * Neither maps nor ffiScanerPopListener may be null: map.get runs in this constructor, and every
   * close path calls the listener.
   */
  public FFScanerPopWindow(Context context, Map<String, String> maps, FFIScanerPopListener ffiScanerPopListener) {
    mContext = context;
    map = maps;
    this.mFFIScanerPopListener = ffiScanerPopListener;

    LayoutInflater inflater = LayoutInflater.from(context);
    mView = inflater.inflate(R.layout.layout_scanner, null);
    this.setContentView(mView);
    this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    //弹出框背景透明
    this.setBackgroundDrawable(new ColorDrawable());
    //点击屏幕任意位置 关闭该弹出框
    this.setFocusable(true);
    this.setOutsideTouchable(true);
    setClickListener(mView);
    setPopWindowTouchListener();
    imgScan = (ImageView) mView.findViewById(R.id.img_scan);

    Bitmap icon;
    icon = NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(),
        R.mipmap.scan_logo);
    Log.e("verificationCode", "" + map.get("verificationCode"));
    String url = map.get("verificationCode");
    // A missing or empty code falls back to a fixed placeholder text, so the encoder always gets a
    // non-empty string and a QR code is still drawn.
    if (url == null || url.equals("")){
      url="后台数据返回为空！";
    }
    // The code is rendered at 380 by 380 with no padding or margin, and the scan_logo bitmap
    // decoded above is placed in its centre.
    Bitmap qrCode = new QRCodeEncoder.Builder()
        .width(380)
        .height(380)
        .paddingPx(0)
        .marginPt(0)
        .centerImage(icon)
        .build().encode(url);
    imgScan.setImageBitmap(qrCode);
  }

  /**
   * 设置按钮监听
   *
   * @param view
   */
  public void setClickListener(View view) {

    scanerClose = (ImageView) view.findViewById(R.id.scaner_close);
    scanerClose.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    NBSEventTraceEngine.onClickEventEnter(v, this);
    switch (v.getId()) {
      case R.id.scaner_close:
          mFFIScanerPopListener.setScanerPopClose();
          dismiss();
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  /**
   * 点击内容区域之外时关闭弹出框
   */
  private void setPopWindowTouchListener() {
    mView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Top and bottom are read at touch time, so they follow the current layout; with top 200
        // and bottom 900, a release at y 100 or 950 dismisses, while y 500 does nothing.
        int height = mView.findViewById(R.id.scaner_content).getTop();
        int bottomHeight = mView.findViewById(R.id.scaner_content).getBottom();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
          if (y < height || y > bottomHeight) {
            dismiss();
            mFFIScanerPopListener.setScanerPopClose();

          }
        }
        // Returning true consumes every touch that reaches the root view, including touches inside
        // the content area.
        return true;
      }
    });
  }

}
