/*
 * Pull-to-refresh runs entirely in onTouchEvent. Once the list sits at its very top, a downward
 * move sets the top padding to half the finger's travel. On release the padding is either held at
 * refreshHeight while onRefresh is called, or dropped to zero. dispatchDraw paints the matching
 * status text into that padding. Load-more fires onLoadMore once and then waits for
 * completeLoadMore; a refresh ends with completeRefresh, which removes the padding.
 */
package com.nf.doctor.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. The pull opens a top padding with its state drawn
 * in it, so no header view shifts the item positions; load-more is a footer, triggered when the
 * list comes to rest at its end or the footer is tapped.
 */
public class DragListView extends ListView {

    public interface onRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private onRefreshAndLoadMoreListener listener;
    /**
     * refreshing and loadingMore block new requests until completeRefresh and completeLoadMore
     * clear them.
     */
    private boolean refreshable, loadMoreable, refreshing, loadingMore;
    private final TextView footer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 50 dp: the pull needed to start a refresh and the padding held while it runs. At density 2
     * that is 100 px, reached after a 200 px finger move.
     */
    private final int refreshHeight;
    /** Y where the pull began, -1 while not at the top. */
    private float startY = -1;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        refreshHeight = (int) (50 * density);
        paint.setColor(Color.GRAY);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, refreshHeight / 3, 0, refreshHeight / 3);
        footer.setText("加载更多");
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the footer, so this fires when scrolling stops with the last
                // row, which is the footer when one is shown, in view.
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setRefreshableAndLoadMoreable(boolean refreshable, boolean loadMoreable) {
        this.refreshable = refreshable;
        this.loadMoreable = loadMoreable;
        // The footer is added only if no footer exists yet, so a repeated call with true does not
        // add it twice.
        if (loadMoreable && getFooterViewsCount() == 0) {
            // Not selectable, so a tap on it never reaches the item click listener.
            addFooterView(footer, null, false);
        } else if (!loadMoreable) {
            removeFooterView(footer);
        }
    }

    public void setOnRefreshAndLoadMoreListener(onRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Safe to call when no refresh is running. */
    public void completeRefresh() {
        refreshing = false;
        setTopPadding(0);
    }

    public void completeLoadMore() {
        loadingMore = false;
        footer.setText("加载更多");
    }

    private void loadMore() {
        // loadMoreable stops taps and scroll stops from loading while the footer is switched off.
        if (loadMoreable && !loadingMore && listener != null) {
            loadingMore = true;
            footer.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    private void setTopPadding(int top) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While a refresh runs, or when no listener is set, the list scrolls as usual and no pull
        // is tracked.
        if (!refreshable || refreshing || listener == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_MOVE:
            // A pull starts only when the first row is shown and its top is not above the list's
            // top. startY is taken at that move, not at ACTION_DOWN, so travel is measured from
            // where the list reached its top.
            if (startY < 0 && getFirstVisiblePosition() == 0
                    && (getChildCount() == 0 || getChildAt(0).getTop() >= 0)) {
                startY = ev.getY();
            }
            // Half the finger's travel: a 120 px drag opens 60 px of padding.
            int pull = startY < 0 ? 0 : (int) (ev.getY() - startY) / 2;
            if (pull > 0) {
                // Only the first move that opens padding sends the cancel.
                if (getPaddingTop() == 0) {
                    // The list stops tracking this gesture, so the pull can't end in an item click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                setTopPadding(pull);
                // Consumed so that the list does not scroll while the padding grows.
                return true;
            }
            // Moving back up past startY closes the padding and lets the list scroll again; startY
            // stays set until the finger lifts.
            setTopPadding(0);
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            startY = -1;
            if (getPaddingTop() > 0) {
                // At or past refreshHeight the padding settles at exactly refreshHeight and stays
                // there until completeRefresh.
                if (getPaddingTop() >= refreshHeight) {
                    refreshing = true;
                    setTopPadding(refreshHeight);
                    listener.onRefresh();
                } else {
                    setTopPadding(0);
                }
                // Consuming the release keeps it from ending as a click or a fling.
                return true;
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int top = getPaddingTop();
        if (top > 0) {
            String text = refreshing ? "正在刷新..." : top >= refreshHeight ? "松开刷新" : "下拉刷新";
            // The text is centred in the padding strip: x at mid-width, baseline at half the
            // padding plus a third of the text size.
            canvas.drawText(text, getWidth() / 2f, top / 2f + paint.getTextSize() / 3, paint);
        }
    }
}
