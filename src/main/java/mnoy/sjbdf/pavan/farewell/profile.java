/*
 * Sets up a two-page ViewPager joined to a TabLayout, which takes its tab titles from
 * getPageTitle. f1data and f2data return the "roll" and "links" extras of the starting intent.
 * They are read afresh on each call and are null when absent.
 */
package mnoy.sjbdf.pavan.farewell;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * A classmate's profile in two tabs: fragment1 shows the picture and text for the "roll" extra,
 * fragment2 the photos of the "links" extra.
 */
public class profile extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when its fragment manager has no
                // fragment for that position yet, so a page's fragment is not rebuilt on every
                // swipe.
                return position == 0 ? new fragment1() : new fragment2();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_profile : R.string.tab_photos);
            }
        });
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    String f1data() {
        return getIntent().getStringExtra("roll");
    }

    String f2data() {
        return getIntent().getStringExtra("links");
    }
}
