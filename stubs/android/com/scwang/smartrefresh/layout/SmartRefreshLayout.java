/*
 * Stand-in for SmartRefreshLayout 1.0.x (the "Loadmore" spelling), which no registry here serves.
 * Holds only the members the app calls. A container for one content view: pulling the content down
 * from its top (by at least 60dp) starts a refresh, pulling it up from its end starts a load-more
 * (so does scrolling the content to its end while auto load-more is on); the listeners are called,
 * and finishRefresh/finishLoadmore end them. No header or footer is drawn: the content follows the
 * finger while it is pulled.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Tracks one RefreshState: touch moves it from None through the pull states to Refreshing or
 * Loading, each change going to onStateChanged, and only the finish call matching the current
 * state returns it to None. A drag starts once the finger passes the touch slop, no refresh or
 * load is running, and the content cannot scroll further that way; the content then moves by half
 * the pull. Releasing at or beyond the 60dp trigger calls the multi-purpose released callback,
 * then the plain listener, then the multi-purpose onRefresh or onLoadmore; a shorter pull goes
 * back to None.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;

    private final ViewTreeObserver.OnScrollChangedListener autoLoad = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getChildAt(0);
            if (enableLoadmore && enableAutoLoadmore && state == RefreshState.None && content != null
                    && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(null, success);
            }
        }
    }

    public void finishLoadmore() {
        finishLoadmore(true);
    }

    public void finishLoadmore(boolean success) {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterFinish(null, success);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(autoLoad);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(autoLoad);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(dy);
                if (dragging) {
                    pull(pullingDown ? Math.max(0, dy) : Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulled(float dy) {
        if (dragging || state != RefreshState.None || Math.abs(dy) <= touchSlop) {
            return;
        }
        View content = getChildAt(0);
        if (dy > 0) {
            dragging = enableRefresh && (content == null || !content.canScrollVertically(-1));
        } else {
            dragging = enableLoadmore && (content == null || !content.canScrollVertically(1));
        }
        pullingDown = dy > 0;
    }

    private void pull(float offset) {
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationY(offset / 2);
        }
        boolean far = Math.abs(offset) >= triggerDistance;
        float percent = Math.abs(offset) / triggerDistance;
        if (pullingDown) {
            setState(far ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (multiPurposeListener != null) {
                // SmartRefreshLayout passes its header object to this callback and to the other
                // header and footer callbacks; this stub passes null there, so a listener that
                // reads that argument gets null.
                multiPurposeListener.onHeaderPulling(null, percent, (int) offset, triggerDistance, triggerDistance);
            }
        } else {
            setState(far ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            if (multiPurposeListener != null) {
                multiPurposeListener.onFooterPulling(null, percent, (int) -offset, triggerDistance, triggerDistance);
            }
        }
    }

    private void release() {
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationY(0);
        }
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadmore();
        } else {
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderReleased(null, triggerDistance, triggerDistance);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        setState(RefreshState.Loading);
        if (multiPurposeListener != null) {
            multiPurposeListener.onFooterReleased(null, triggerDistance, triggerDistance);
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadmore(this);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState != newState) {
            state = newState;
            if (multiPurposeListener != null) {
                multiPurposeListener.onStateChanged(this, oldState, newState);
            }
        }
    }
}
