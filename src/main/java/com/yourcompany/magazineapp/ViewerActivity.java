package com.yourcompany.magazineapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Shows the pages in a WebViewPager with a banner ad, an interstitial every
 * PAGES_BEFORE_INTERSTITIALAD pages, a sessions dialog and a page grid.
 */
public class ViewerActivity extends AppCompatActivity {

    private AlertDialog mAlertSessions;
    private WebViewPager mViewPager;
    //Arraylist to store sessions information
    private ArrayList<Session> sessions;
    //Number of pages to show before showing an ad    
    public static final int PAGES_BEFORE_INTERSTITIALAD = 10;
    //object to control interstitial Ad
    private InterstitialAd mInterstitialAd;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Setting activity content
        setContentView(R.layout.activity_viewer);
        //Get references to UI elements
        mViewPager = findViewById(R.id.viewpager);
        //Instantiate an adapter for the ViewPager
        mViewPager.setAdapter(new ViewerAdapter(this));
        //Create sessions array
        sessions = new ArrayList<Session>();
        // Dialog item i opens sessions.get(i), so the order of these adds is the order shown in
        // the sessions dialog.
        sessions.add(new Session(1, "Cover", 1));
        sessions.add(new Session(2, "Cat Training Basics", 6));
        sessions.add(new Session(3, "Understand Your Cat", 8));
        sessions.add(new Session(4, "Know How To Administer Discipline Correctly", 10));
        sessions.add(new Session(5, "Learning About Resources And How To Use Them", 12));
        sessions.add(new Session(6, "Keeping Kitty Safe", 14));
        sessions.add(new Session(7, "Training For Biting And Scratching", 16));
        sessions.add(new Session(8, "Litter Box Training", 18));
        sessions.add(new Session(9, "The Issues With Not Training Your Cat", 20));
        sessions.add(new Session(10, "Wrapping Up", 22));
        //Instantiate an AdView object
        AdView adView = findViewById(R.id.adView);
        //Load banner Ad
        adView.loadAd(new AdRequest.Builder().build());
        //Instantiate an InterstitialAd object
        mInterstitialAd = new InterstitialAd(this);
        //Set interstitial Ad unit ID
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));       
        /*
        Set an AdListener so that a new interstitial ad is requested
        when the current one is closed.
            */
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial is not shown again, so a new one is requested on close to
                // have one ready for the next trigger page.
                requestNewInterstitial();
            }
        });
        //Request a new interstitial ad        
        requestNewInterstitial();
        /*
        Set a listener to detect when the user browse to a different page. The idea is to try to
        display an interstitial ad every PAGES_BEFORE_INTERSTITIALAD pages. 
        */
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            // A page is counted as position + 1, so with PAGES_BEFORE_INTERSTITIALAD at 10 an ad
            // is tried at pages 10, 20 and so on. The first page never triggers one.
            @Override
            public void onPageSelected(int pagePos) {
                //Calc page number by adding 1 to the position
                int pageNumber = pagePos + 1;
                //Check for display an ad
                if (pageNumber % PAGES_BEFORE_INTERSTITIALAD == 0) {            
                    /*
                    Check if the interstitial ad is ready. Think about this: if the user has to wait for the ad to load,
                    he will probably leave the app to look for something else to do.
                    */
                    if (mInterstitialAd.isLoaded()) {
                        // When the ad has not loaded yet it is skipped, with no retry until the
                        // next multiple of PAGES_BEFORE_INTERSTITIALAD is selected.
                        mInterstitialAd.show();
                    }
                }
            }                       
        });
    }
    
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The title stays visible and the home-as-up arrow is hidden, though onOptionsItemSelected
        // still handles android.R.id.home.
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
    
    
    /**
     * Request code 0 is what onActivityResult receives back, where "page" is read from the result
     * extras.
     */
    private void pickPage() {
        //Garbage collector lets do your work
        System.gc();
        //Call PagesThumbsActivity
        startActivityForResult(new Intent(this, PagesThumbsActivity.class), 0);      
    }   
    
    private void navigateToPage(int page) {
        // Pages are 1-based while ViewPager items are 0-based, so page 6 becomes item 5; the
        // callers keep page above 0.
        mViewPager.setCurrentItem(page - 1);        
    }
    
    
    
    @Override   
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate menu (and converts it to Java code)
        getMenuInflater().inflate(R.menu.viewer_menu, menu);
        //Create item for open Sessions Window from the contextual menu
        MenuItem itemSessions = menu.add(Menu.NONE, R.id.sessions, Menu.NONE, getResources().getString(R.string.sessions));
        //Format MenuItem API 11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {            
            //Show als action (icon in action bar)
            itemSessions.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }       
        //Set icon, from drawable, for sessions MenuItem
        itemSessions.setIcon(R.drawable.ic_class_white_24dp);
        // The sessions item is added in code with R.id.sessions so onOptionsItemSelected can match
        // it alongside the inflated items.
        return super.onCreateOptionsMenu(menu);
    }
    
    /*
    With this method, it is possible to control which item the user chose from the contextual menu.
    */
    @Override
    public boolean onOptionsItemSelected(MenuItem menu_item) { 
        // Items not matched below return false and are not passed to super.
        boolean select = false;
        
        //When ActionBar Home option is selected:
        if (menu_item.getItemId() == android.R.id.home) {             
            //Close this Activity. Therefore , return the user to the previous Activity in this case, ....
            finish();
            //Lets the GS do their work
            System.gc();            
            select =  true;
        }
        /*
        For a session list. To do this, it is only 
        necessary to create an AlertDialog.            
            */
        else if (menu_item.getItemId() == R.id.sessions) {
            //Build dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            //Set dialog title
            builder.setTitle(getResources().getString(R.string.sessions));
            //Sessions title array for associate to Dialog
            CharSequence[] sessions_name = new CharSequence[sessions.size()];
            //For Save Session name to to array
            for (int i = 0; i < sessions.size(); i++) {
                //Save the name of the session in the array
                sessions_name[i] = sessions.get(i).getName();
            }
            //Set dialog items with the names of the sessions
            builder.setItems(sessions_name, new DialogInterface.OnClickListener() {     
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    //Show the page of the specified session
                    navigateToSession(item);
                }               
            });
            //Create window defined Dialog
            mAlertSessions = builder.create();
            //Show dialog
            mAlertSessions.show();
            //Inform that the option was selected
            select = true;
        }
        /*
        When the page grid option is selected
            */
        else if (menu_item.getItemId() == R.id.page_grid) {
            //Opens the page thumbnails to pick a page
            pickPage();
            //Inform that the option was selected
            select = true;
        }
            /*
            When the about option is selected, the AboutActivity is called.
            */ 
        else if (menu_item.getItemId() == R.id.about) {        
            //Calls the about screen
            startActivity(new Intent(this, AboutActivity.class));
            //Inform that the option was selected
            select = true;
        }       
        return select;      
    }   
    
    
    @Override   
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any activity result carrying a "page" extra moves
        // the pager.
        if (resultCode==RESULT_OK) {          
            //If the transmitted data is available
            if (data.getExtras() != null) {
                int page = data.getExtras().getInt("page");
                // getInt returns 0 when "page" is absent, so this guard also skips results that
                // carry no page.
                if (page > 0) {
                    navigateToPage(page);    
                }               
            }                                       
        }       
    }
    
    
    /*
    This method allows the user to navigate to the specified  session. 
    For this, it seeks from the array of session to session, which is sent by parameter the array index.
            It navigates from setting the page number, passed as a parameter to method navigateToPage ().
    */
        
    private boolean navigateToSession(int sessionIndex) {
        //Object for receive a section of ArrayList sessions
        Session session;
        //Flag to indicate success in setting new page
        boolean success = false;
        
        //Get the session of the arraylist 
        session = sessions.get(sessionIndex);
        //If the session is found and the initial page information is available
        if (session != null && session.getInitialPage() != null) {  
            //Go to specific page
            navigateToPage(session.getInitialPage());
            //Sucess returns
            success = true;
        }
        // Returns false when the session or its initial page is null, and the pager is left where
        // it was.
        return success;
    }
    
    
    /**
     * Every interstitial request carries the test device read from the string resources.
     */
    private void requestNewInterstitial() {        
        
        /*
        Builds an AdRequest object, adding the test device
        configured in the string resources.
              */
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.admob_test_device))
                .build());
    }
}
