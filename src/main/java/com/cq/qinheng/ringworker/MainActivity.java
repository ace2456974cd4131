/*
 * Builds the launcher's two-page swipeable screen: its ViewPager gets an adapter that supplies
 * HomeFragment for page 0 and HandleFragment for page 1.
 */
package com.cq.qinheng.ringworker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The launcher: one paged screen whose section 1 is HomeFragment and section 2 is HandleFragment.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields HandleFragment, so getCount must change with
                // any new page; the number passed is one above the position.
                return position == 0 ? HomeFragment.newInstance(1) : HandleFragment.newInstance(2);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }
}
