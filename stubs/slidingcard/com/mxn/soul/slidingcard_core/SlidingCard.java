/*
 * Stand-in for SlidingCard of the outside library slidingcard_core (com.mxn.soul), which no
 * package registry serves. Written from the app's calls alone (fragment/HomeFragment2), not from
 * the library: it has only what the app uses.
 */
package com.mxn.soul.slidingcard_core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One card of a ContainerView: the card layout inflated into a frame. The view with the content
 * id is the part that slides when the card is swiped.
 */
public class SlidingCard extends FrameLayout {

    final View contentView;

    SlidingCard(Context context, int layoutId, int contentViewId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this);
        contentView = findViewById(contentViewId);
    }
}
