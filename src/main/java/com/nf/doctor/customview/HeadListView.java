package com.nf.doctor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView for adapters with pinned section headers. Only the adapter contract is used: no
 * screen sets a header, so no pinned header is drawn.
 */
public class HeadListView extends ListView {

    public interface HeaderAdapter {
        /** 0: hidden, 1: visible, 2: pushed up by the next section. */
        int getHeaderState(int position);

        void configureHeader(View header, int position, int alpha);
    }

    public HeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
