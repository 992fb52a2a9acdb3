/*
 * fillData adds the first three items' cards bottom-first, so the child order is the reverse of
 * the data order and topCard is the last child. Touch handling turns a mostly horizontal move past
 * the touch slop into a drag of that card. On release the card either animates back or flies off.
 * When the fly-off ends, the card is removed, shownIndex advances, the next item's card is
 * inserted at the bottom and the stack is laid out again. The listener hears about each new top
 * card, each card that leaves, and each click.
 */
package com.nf.doctor.card;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A stack of up to three cards, one per data item. The top card is dragged sideways; let go past
 * a third of the width it flies out and the next item comes up, otherwise it springs back.
 */
public class CardSlidePanel extends FrameLayout {

    public interface CardSwitchListener {
        /** A card became the top card. */
        void onShow(int index);

        /** The top card left; type 0 to the left, 1 to the right. */
        void onCardVanish(int index, int type);

        /**
         * Receives the clicked card view and that card's index in the data list.
         */
        void onItemClick(View cardImageView, int index);
    }

    /**
     * At most this many cards exist as child views at one time.
     */
    private static final int VISIBLE_CARDS = 3;
    /**
     * Per-depth offset in dp, converted with the display density; the bottom margin each card
     * leaves for the cards beneath is also built from it.
     */
    private static final int STEP_DP = 8;

    private CardSwitchListener cardSwitchListener;
    private List<CardDataItem> dataList;
    /** Index of the top card in dataList. */
    private int shownIndex;
    /**
     * Both onInterceptTouchEvent and onTouchEvent record these, because a gesture can start in
     * either one.
     */
    private float downX, downY;
    /**
     * True from the move that passes startDrag's test until the finger lifts or the gesture is
     * cancelled.
     */
    private boolean dragging;
    private final int touchSlop;

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    public void fillData(List<CardDataItem> dataList) {
        this.dataList = dataList;
        shownIndex = 0;
        removeAllViews();
        // Counts down so that the first item's card is added last and drawn on top: with 5 items
        // it adds cards 2, 1, 0 in that order. An empty list adds no card.
        for (int i = Math.min(VISIBLE_CARDS, dataList.size()) - 1; i >= 0; i--) {
            addView(createCard(i));
        }
        stackCards();
        // onShow(0) is sent only when a card exists.
        if (!dataList.isEmpty() && cardSwitchListener != null) {
            cardSwitchListener.onShow(0);
        }
    }

    private View createCard(final int index) {
        TextView card = new TextView(getContext());
        card.setGravity(Gravity.CENTER);
        card.setBackgroundColor(Color.WHITE);
        card.setTextColor(Color.BLACK);
        card.setText(dataList.get(index).getUserName());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Room below for the lower cards to show.
        params.bottomMargin = (int) (STEP_DP * (VISIBLE_CARDS - 1) * getResources().getDisplayMetrics().density);
        card.setLayoutParams(params);
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardSwitchListener != null) {
                    // index is the card's position in dataList, fixed when the card was created,
                    // not its child position.
                    cardSwitchListener.onItemClick(v, index);
                }
            }
        });
        return card;
    }

    /** Lower cards sit a little smaller and lower. */
    private void stackCards() {
        float step = STEP_DP * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            // depth is 0 for the last child, the top card, and 2 for the first when three exist.
            // At density 2 the bottom card is scaled to 0.9 and moved 32 px down, and the middle
            // one to 0.95 and 16 px.
            int depth = getChildCount() - 1 - i;
            View card = getChildAt(i);
            card.setScaleX(1 - 0.05f * depth);
            card.setScaleY(1 - 0.05f * depth);
            card.setTranslationY(step * depth);
        }
    }

    private View topCard() {
        // Null when the panel has no children; startDrag checks for that before a drag can begin.
        return getChildAt(getChildCount() - 1);
    }

    /** Starts a drag once the finger has moved sideways more than up or down. */
    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // Both tests must pass: a move of 20 px across and 30 px down never starts a drag,
        // whatever the touch slop.
        if (!dragging && topCard() != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // From here on the parent can no longer take over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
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
        // The gesture is taken from the card, which would otherwise see a click, only once a drag
        // starts; down and up events still reach the cards.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (startDrag(ev)) {
                float dx = ev.getX() - downX;
                topCard().setTranslationX(dx);
                // The tilt grows with the offset: dragging half the width tilts the card 7.5
                // degrees.
                topCard().setRotation(15 * dx / getWidth());
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                release(topCard());
                dragging = false;
            }
            break;
        }
        // Returning true while cards exist keeps the following events of the gesture coming to
        // this view.
        return getChildCount() > 0;
    }

    private void release(final View card) {
        float dx = card.getTranslationX();
        // Integer division: on a 1080 px wide panel the threshold is 360 px, so a release at 300
        // px springs back.
        if (Math.abs(dx) < getWidth() / 3) {
            ViewCompat.animate(card).translationX(0).rotation(0).setDuration(200);
            return;
        }
        final int type = dx < 0 ? 0 : 1;
        // The card flies out to 1.5 widths in the direction it was dragged.
        ViewCompat.animate(card).translationX(Math.signum(dx) * getWidth() * 1.5f).setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The card is removed only when the animation ends, so for those 200 ms it
                        // is still topCard and can be touched again.
                        removeView(card);
                        if (cardSwitchListener != null) {
                            // shownIndex still names the card that left when onCardVanish runs.
                            cardSwitchListener.onCardVanish(shownIndex, type);
                        }
                        shownIndex++;
                        // Adds the card that becomes third from the top. With 5 items, after the
                        // first fling shownIndex is 1 and item 3 is added; after the third fling,
                        // 3 + 2 = 5 is not below 5, so no card is added.
                        if (shownIndex + VISIBLE_CARDS - 1 < dataList.size()) {
                            // Index 0 puts it beneath the other cards, so the last child stays the
                            // top card.
                            addView(createCard(shownIndex + VISIBLE_CARDS - 1), 0);
                        }
                        stackCards();
                        // After the last card leaves, shownIndex equals the list size and onShow
                        // is not called.
                        if (shownIndex < dataList.size() && cardSwitchListener != null) {
                            cardSwitchListener.onShow(shownIndex);
                        }
                    }
                });
    }
}
