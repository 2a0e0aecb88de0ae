/*
 * Shows a seven-page swipeable introduction the first time the app runs, and otherwise sends the
 * user straight to Luko_FirstActivity. onCreate sets a full-screen, untitled window and then calls
 * setupViewPager. That method reads the first-launch flag from SettingsStore. On a first launch it
 * attaches GuidePagerAdapter and a CircleIndicator to the pager and clears the flag, so later
 * launches take the redirect path. Pressing back during the guide also opens Luko_FirstActivity
 * and closes this screen.
 */
package rich.alwaysondisplay.app.Luko_activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import components.GuidePageFive;
import components.GuidePageFour;
import components.GuidePageOne;
import components.GuidePageSeven;
import components.GuidePageSix;
import components.GuidePageThree;
import components.GuidePageTwo;
import me.relex.circleindicator.CircleIndicator;
import prefs.SettingsStore;
import rich.alwaysondisplay.app.R;

/**
 * Handles introduction page activity for first launch of application.
 */
public class Luko_GuideActivity extends android.support.v7.app.AppCompatActivity {

    private ViewPager viewPager;
    private GuidePagerAdapter pagerAdapter;
    SettingsStore settings;

    /** Open core activity. **/
    public void openFirstActivity(){
        // finish removes the guide from the back stack, so pressing back on the main screen does
        // not return here.
        Intent gotoFirst = new Intent(Luko_GuideActivity.this, Luko_FirstActivity.class);
        startActivity(gotoFirst);
        finish();
    }

    /** Initialize available fragments. **/
    public void setupViewPager(){

        // The layout is set in both branches, even when the activity immediately redirects.
        setContentView(R.layout.activity_guide_alt);
        // True means the guide has not been shown yet; the flag is cleared below once the pager is
        // set up.
        boolean welcomeShown = settings.isFirstLaunch();

        if (welcomeShown) {
            // Get the view pager.
            viewPager = (ViewPager) findViewById(R.id.viewPager);

            CircleIndicator indicatorLayout = (CircleIndicator) findViewById(R.id.indicator);

            // Create pager adapter.
            pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());

            // Set the adapter.
            viewPager.setAdapter(pagerAdapter);

            indicatorLayout.setViewPager(viewPager);

            settings.setFirstLaunch(false);

        } else {

            openFirstActivity();
        }
    }

    @Override
    public void onBackPressed(){
        Intent gotoFirst = new Intent(Luko_GuideActivity.this, Luko_FirstActivity.class);
        startActivity(gotoFirst);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window requests must come before setupViewPager calls setContentView, because
        // Android rejects feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        settings = new SettingsStore(Luko_GuideActivity.this);

        setupViewPager();
    }

    // Implement adapter class for guide fragment list.
    public class GuidePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        /**
         * Must match the number of cases in getItem; any position outside 0 to 6 makes it return null.
         */
        int pageCount = 7;

        public GuidePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int pageNo) {
            // FragmentPagerAdapter asks only for positions 0 to getCount minus one, so with
            // pageCount at 7 every request matches a case; for example, position 3 yields
            // GuidePageFour.
            switch (pageNo) {
                case 0:
                    return new GuidePageOne();
                case 1:
                    return new GuidePageTwo();
                case 2:
                    return new GuidePageThree();
                case 3:
                    return new GuidePageFour();
                case 4:
                    return new GuidePageFive();
                case 5:
                    return new GuidePageSix();
                case 6:
                    return new GuidePageSeven();
            }
            return null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
