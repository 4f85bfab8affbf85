/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, the maker's fork), which no registry serves: a LinearLayout holding the real inner view. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_DOWN_TO_REFRESH, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final int IDLE = 0, PULLING_DOWN = 1, PULLING_UP = 2;

    protected final T mRefreshableView;
    protected final FrameLayout mWrapper;
    private final TextView mHeaderIndicator;
    private final TextView mFooterIndicator;
    private Mode mMode = Mode.PULL_DOWN_TO_REFRESH;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private int mState = IDLE;
    private final int mTouchSlop;
    private final int mPullThreshold;
    private float mDownY;
    private boolean mDragging;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            // layouts give app:ptrMode (res/values/stubs_attrs.xml): 1 pull down, 3 both
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("ptrMode".equals(attrs.getAttributeName(i))) {
                    // Only the value 3 gives BOTH here; any other value, including 0 (disabled)
                    // and 2 (pull from the end only), falls back to pull-down-only in this stub,
                    // unlike the library, which honours those modes.
                    mMode = attrs.getAttributeIntValue(i, 1) == 3 ? Mode.BOTH : Mode.PULL_DOWN_TO_REFRESH;
                }
            }
        }
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mRefreshableView = createRefreshableView(context, attrs);
        mHeaderIndicator = createIndicator(context, "正在刷新…");
        mFooterIndicator = createIndicator(context, "正在加载…");
        mWrapper = new FrameLayout(context);
        mWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addIndicators(mHeaderIndicator, mFooterIndicator);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    private static TextView createIndicator(Context context, String text) {
        TextView indicator = new TextView(context);
        indicator.setText(text);
        indicator.setGravity(android.view.Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        indicator.setPadding(0, pad, 0, pad);
        indicator.setVisibility(GONE);
        return indicator;
    }

    /** Places the indicators around the inner view; the list puts them in its own header and footer rows instead. */
    protected void addIndicators(View header, View footer) {
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(mWrapper, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public boolean isRefreshing() {
        return mState != IDLE;
    }

    public void onRefreshComplete() {
        mState = IDLE;
        mHeaderIndicator.setVisibility(GONE);
        mFooterIndicator.setVisibility(GONE);
    }

    /** The fork's addition: shows the refreshing state and starts a pull-down refresh, as if the user pulled. */
    public void autoRefresh() {
        startRefresh(PULLING_DOWN);
    }

    private void startRefresh(int state) {
        if (mState != IDLE) {
            return;
        }
        mState = state;
        (state == PULLING_DOWN ? mHeaderIndicator : mFooterIndicator).setVisibility(VISIBLE);
        if (mOnRefreshListener2 != null) {
            if (state == PULLING_DOWN) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private boolean isReadyForPullDown() {
        if (mRefreshableView instanceof AbsListView) {
            AbsListView list = (AbsListView) mRefreshableView;
            return list.getVisibility() != VISIBLE || list.getChildCount() == 0
                    || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
        }
        return mRefreshableView.getScrollY() <= 0;
    }

    private boolean isReadyForPullUp() {
        if (mRefreshableView instanceof AbsListView) {
            AbsListView list = (AbsListView) mRefreshableView;
            Adapter adapter = list.getAdapter();
            if (list.getVisibility() != VISIBLE || list.getChildCount() == 0 || adapter == null) {
                return true;
            }
            View last = list.getChildAt(list.getChildCount() - 1);
            return list.getLastVisiblePosition() >= adapter.getCount() - 1
                    && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
        }
        View content = mRefreshableView instanceof ViewGroup && ((ViewGroup) mRefreshableView).getChildCount() > 0
                ? ((ViewGroup) mRefreshableView).getChildAt(0) : null;
        return content == null || mRefreshableView.getScrollY() >= content.getHeight() - mRefreshableView.getHeight();
    }

    /** A pull: vertical distance from the touch down; positive pulls down. */
    private boolean isPull(float dy) {
        return mState == IDLE && (dy > mTouchSlop && isReadyForPullDown()
                || mMode == Mode.BOTH && dy < -mTouchSlop && isReadyForPullUp());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = isPull(event.getY() - mDownY);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || isPull(dy);
                return true;
            case MotionEvent.ACTION_UP:
                // In this stub nothing moves or shows during the drag; a refresh starts only on
                // release after at least 60 dp of pull, and only then does the indicator text
                // appear. This is unlike the library, whose header slides out with the finger.
                if (mDragging && Math.abs(dy) >= mPullThreshold && isPull(dy)) {
                    startRefresh(dy > 0 ? PULLING_DOWN : PULLING_UP);
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
