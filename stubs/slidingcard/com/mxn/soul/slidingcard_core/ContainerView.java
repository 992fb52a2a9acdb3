/*
 * Stand-in for ContainerView of the outside library slidingcard_core (com.mxn.soul), which no
 * package registry serves. Written from the app's calls alone (fragment/HomeFragment2), not from
 * the library: it has only what the app uses.
 */
package com.mxn.soul.slidingcard_core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A stack of three SlidingCards. The top card is dragged sideways; let go past a third of the
 * width it flies out, exChangeCard() is called, and the card goes to the bottom of the stack,
 * filled again through initCard(card, 2). Mostly vertical moves are left to the scrollable
 * groups, which are kept from taking a sideways drag once it has begun.
 */
public class ContainerView extends FrameLayout {

    public interface ContainerInterface {
        /** Fills a card with the data at index, 0 being the top card. */
        void initCard(SlidingCard card, int index);

        /** The top card was swiped away. */
        void exChangeCard();
    }

    private static final int CARDS = 3;

    private ContainerInterface containerInterface;
    private ViewGroup[] scrollableGroups = new ViewGroup[0];
    private float downX, downY;
    private boolean dragging;
    private final int touchSlop;
    private final float step;

    public ContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        step = 8 * getResources().getDisplayMetrics().density;
    }

    public void setScrollableGroups(ViewGroup... groups) {
        scrollableGroups = groups;
    }

    public void initCardView(ContainerInterface containerInterface, int layoutId, int contentViewId) {
        this.containerInterface = containerInterface;
        for (int i = CARDS - 1; i >= 0; i--) {
            SlidingCard card = new SlidingCard(getContext(), layoutId, contentViewId);
            containerInterface.initCard(card, i);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Room below for the lower cards to show.
            params.bottomMargin = (int) (step * (CARDS - 1));
            addView(card, params);
        }
        stackCards();
    }

    /** Lower cards sit a little smaller and lower. */
    private void stackCards() {
        for (int i = 0; i < getChildCount(); i++) {
            int depth = getChildCount() - 1 - i;
            View card = getChildAt(i);
            card.setScaleX(1 - 0.05f * depth);
            card.setTranslationY(step * depth);
        }
    }

    private SlidingCard topCard() {
        return (SlidingCard) getChildAt(getChildCount() - 1);
    }

    /** Starts a drag once the finger has moved sideways more than up or down. */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (!dragging && getChildCount() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            for (ViewGroup group : scrollableGroups) {
                group.requestDisallowInterceptTouchEvent(true);
            }
            // Ends this view's own press, so the drag is no click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            startDrag(ev);
        }
        if (!dragging) {
            super.onTouchEvent(ev);
            return true;
        }
        View content = topCard().contentView;
        if (action == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            content.setTranslationX(dx);
            content.setRotation(15 * dx / getWidth());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            release(topCard());
        }
        return true;
    }

    private void release(final SlidingCard card) {
        final View content = card.contentView;
        float dx = content.getTranslationX();
        if (Math.abs(dx) < getWidth() / 3) {
            content.animate().translationX(0).rotation(0).setDuration(200).setListener(null);
            return;
        }
        content.animate().translationX(Math.signum(dx) * getWidth() * 1.5f).setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        content.animate().setListener(null);
                        removeView(card);
                        content.setTranslationX(0);
                        content.setRotation(0);
                        containerInterface.exChangeCard();
                        containerInterface.initCard(card, CARDS - 1);
                        addView(card, 0);
                        stackCards();
                    }
                });
    }
}
