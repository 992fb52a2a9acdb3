/*
 * Sets up the welcome pager. Each of the four pages is a new WelcomeFragment, told which page it
 * is through the "type" argument, 0 to 3.
 */
package com.nf.doctor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.nf.doctor.R;
import com.nf.doctor.fragment.WelcomeFragment;
import com.nf.doctor.util.ViewUtil;

/**
 * First-run guide: the four WelcomeFragment pages in a ViewPager. The last page's buttons store
 * isGuide and leave this screen.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.activity_welcome);
        ViewPager viewPager = ViewUtil.getView(this, R.id.vp_welcome);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                WelcomeFragment fragment = new WelcomeFragment();
                Bundle bundle = new Bundle();
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position yet, so each page gets its argument once.
                bundle.putInt("type", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                // Fixed page count: getItem receives positions 0 to 3, so WelcomeFragment has to
                // handle each of these types.
                return 4;
            }
        });
    }
}
