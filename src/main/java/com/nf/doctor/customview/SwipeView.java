/*
 * Lets a row's content be dragged left by up to the delete view's width, with the delete view
 * moving in step, and snaps it fully open or shut on release. A ViewDragHelper does the dragging:
 * the touch overrides feed it events, its callback clamps positions and moves the other child
 * along, and slideTo with the settle runnable animates the snap frame by frame. swipeStatus is
 * shared state that the drag-state callback sets and onLayout reads, so an open row stays open
 * across a relayout.
 */
package com.nf.doctor.customview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Row container that swipes left to reveal a delete view. The first child is the content, the
 * second the delete view, laid out just right of the content.
 */
public class SwipeView extends FrameLayout {

    /**
     * Swiping holds from a drag's start until the helper goes idle, then becomes Open or Close by
     * where the content stopped.
     */
    public enum SwipeStatus { Open, Close, Swiping }

    public interface OnSwipeStatusChangeListener {
        void onSwiping(SwipeView swipeView);

        void onOpen(SwipeView swipeView);

        void onClose(SwipeView swipeView);
    }

    /**
     * Taken from the inflated children, so the row needs at least two children before its first
     * layout.
     */
    private View contentView;
    private View deleteView;
    /**
     * Set on each layout from the delete view's measured width; before the first layout it is 0,
     * giving a drag range and clamp span of 0.
     */
    private int deleteWidth;
    private SwipeStatus swipeStatus = SwipeStatus.Close;
    private OnSwipeStatusChangeListener listener;
    private final ViewDragHelper dragHelper;

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Either child can start a drag, so a touch on the revealed delete view can also
                // pull the row shut.
                return child == contentView || child == deleteView;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return deleteWidth;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // With deleteWidth 200 and a row 1000 wide, the content is kept in -200..0 and the
                // delete view in 800..1000; a drag to -250 gives -200.
                int min = child == contentView ? -deleteWidth : getWidth() - deleteWidth;
                return Math.max(min, Math.min(left, min + deleteWidth));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // Content and delete view move together.
                (changedView == contentView ? deleteView : contentView).offsetLeftAndRight(dx);
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Integer half of the width decides: with deleteWidth 200 the threshold is -100,
                // so a release at -120 opens to -200 and one at -80 closes to 0.
                slideTo(contentView.getLeft() < -deleteWidth / 2 ? -deleteWidth : 0);
            }

            @Override
            public void onViewDragStateChanged(int state) {
                // onOpen and onClose fire only once the view has settled, so callers may loop
                // over their open rows while closing them.
                if (state == ViewDragHelper.STATE_DRAGGING) {
                    swipeStatus = SwipeStatus.Swiping;
                    // Once a drag starts, the parent may no longer take the gesture, for example
                    // as a list scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (listener != null) {
                        listener.onSwiping(SwipeView.this);
                    }
                } else if (state == ViewDragHelper.STATE_IDLE) {
                    // Only a content left of exactly 0 counts as closed; any other settled
                    // position is Open.
                    swipeStatus = contentView.getLeft() == 0 ? SwipeStatus.Close : SwipeStatus.Open;
                    if (listener != null) {
                        if (swipeStatus == SwipeStatus.Close) {
                            listener.onClose(SwipeView.this);
                        } else {
                            listener.onOpen(SwipeView.this);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        deleteView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        deleteWidth = deleteView.getMeasuredWidth();
        int contentLeft = swipeStatus == SwipeStatus.Open ? -deleteWidth : 0;
        contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        // The delete view starts at the content's right edge, so with content as wide as the row
        // it sits just off-screen when closed and fills the last deleteWidth pixels when open.
        deleteView.layout(contentView.getRight(), 0, contentView.getRight() + deleteWidth, deleteView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides: it takes the gesture from the children once it sees a drag on a
        // capturable child.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here, so the helper sees the whole
        // drag.
        return true;
    }

    /** Steps the slide once a frame until the content has settled. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            // continueSettling returns true while the view is still moving; reposting on each
            // animation frame keeps stepping until it stops, and the idle state then fires onOpen
            // or onClose.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeView.this, this);
            }
        }
    };

    private void slideTo(int left) {
        // When the content is already at left, nothing is posted and no onOpen or onClose follows.
        if (dragHelper.smoothSlideViewTo(contentView, left, 0)) {
            // Drops any pending step so that a slide started mid-settle never has two runnables
            // stepping the helper.
            removeCallbacks(settle);
            ViewCompat.postOnAnimation(this, settle);
        }
    }

    /**
     * Slides the content back; onClose follows when it has settled.
     */
    public void close() {
        slideTo(0);
    }

    public SwipeStatus getSwipeStatus() {
        return swipeStatus;
    }

    public void setOnSwipeStatusChangeListener(OnSwipeStatusChangeListener listener) {
        this.listener = listener;
    }
}
