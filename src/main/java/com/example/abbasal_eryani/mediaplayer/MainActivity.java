/*
 * Streams one song at a time from a fixed list of remote MP3 addresses, with a banner ad and an
 * interstitial ad shown over the list. Tapping a row resets the one static MediaPlayer, points it
 * at the address with the same index as the row, and prepares it in the background. The prepared
 * callback then starts playback. The pause, resume and stop buttons act directly on that same
 * player, whatever song it holds. The player outlives any single activity instance and is released
 * and replaced only when the activity finishes for good.
 */
package com.example.abbasal_eryani.mediaplayer;

import android.app.ListActivity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

/**
 * As a ListActivity it fills its rows through setListAdapter and getListView. The layout set in
 * onCreate must therefore hold the ListView with the android list id that ListActivity looks for,
 * alongside the three buttons and the banner.
 */
public class MainActivity extends ListActivity {

    /**
     * Static, so every instance of this activity drives the same player, including one rebuilt
     * after rotation, and a song keeps playing across the rebuild. onDestroy reassigns this field,
     * so code should read it at the moment of use rather than keep its own reference.
     */
    public static MediaPlayer mp = new MediaPlayer();
    /**
     * Indexed by list row position: row 0 plays the first entry and row 47 the last. The trailing
     * numbers count from 1. The Songs string array shown in the list must keep the same order and
     * have no more entries than this array.
     */
    public static String[] songs ={"http://sheelat.com/uploads/songs/shylt_yawyl_7aly.mp3"                                     //1
            ,"http://sheelat.com/uploads/songs/shylt_al7yah_drws.mp3"                                                           //2
            ,"http://sheelat.com/uploads/songs/shylt_ala_yazyn.mp3"                                                             //3
            ,"http://sheelat.com/uploads/songs/shylt_ksry_ally_fy_5myry.mp3"                                                    //4
            ,"http://sheelat.com/uploads/songs/shylt_ghram_alskakyr.mp3"                                                        //5
            ,"http://sheelat.com/uploads/songs/shylt_yalbyh.mp3"                                                                //6
            ,"http://sheelat.com/uploads/songs/shylt_yawgwdy.mp3"                                                               //7
            ,"http://sheelat.com/uploads/songs/shylt_alhnwf_341.mp3"                                                            //8
            ,"http://sheelat.com/uploads/songs/shylt_ala_yaayn_abwy_alayn.mp3"                                                   //9
            ,"http://sheelat.com/uploads/songs/shylt_watl_klby.mp3"                                                              //10
            ,"http://sheelat.com/uploads/songs/shylt_fy_s7abh.mp3"                                                               //11
            ,"http://sheelat.com/uploads/songs/shylt_ksrh_thlathyn_mly.mp3"                                                      //12
            ,"http://sheelat.com/uploads/songs/shylh_kasb_al6alh.mp3"                                                            //13
            ,"http://sheelat.com/uploads/songs/shylt_mayaysh_allash.mp3"                                                         //14
            ,"http://sheelat.com/uploads/songs/shylt_yaarwsh_alfkr_6wfy.mp3"                                                     //15
            ,"http://sheelat.com/uploads/songs/shylt_kd_7drwny_la_tgy_alwady.mp3"                                                //16
            ,"http://sheelat.com/uploads/songs/shylt_alfkr_llgzl_wrady.mp3"                                                      //17
            ,"http://sheelat.com/uploads/songs/shylt_al6antyn.mp3"                                                               //18
            ,"http://sheelat.com/uploads/songs/shylt_ythyrny_swtk.mp3"                                                           //19
            ,"http://sheelat.com/uploads/songs/shylt_labty_yalabty.mp3"                                                          //20
            ,"http://sheelat.com/uploads/songs/shylt_yawylk_ya6hran.mp3"                                                         //21
            ,"http://sheelat.com/uploads/songs/shylt_ykwlwn_ly_fyha_kwrwna.mp3"                                                  //22
            ,"http://sheelat.com/uploads/songs/shylt_yabry_7aly.mp3"                                                             //23
            ,"http://sheelat.com/uploads/songs/shylt_yal7byb.mp3"                                                                //24
            ,"http://sheelat.com/uploads/songs/shylt_lyh_algfa.mp3"                                                              //25
            ,"http://sheelat.com/uploads/songs/shylt_awgatny.mp3"                                                                //26
            ,"http://sheelat.com/uploads/songs/shylh_mshtak_lk_bal7yl.mp3"                                                       //27
            ,"http://sheelat.com/uploads/songs/shylt_skm_7aly.mp3"                                                               //28
            ,"http://sheelat.com/uploads/songs/shylt_zwl_almha.mp3"                                                              //29
            ,"http://sheelat.com/uploads/songs/shylt_swd_allyaly.mp3"                                                            //30
            ,"http://sheelat.com/uploads/songs/shylt_alayd_frsh.mp3"                                                             //31
            ,"http://sheelat.com/uploads/songs/shylt_kdny_mak_132.mp3"                                                           //32
            ,"http://sheelat.com/uploads/songs/shylt_dwnh_7yaty_mmlh.mp3"                                                        //33
            ,"http://sheelat.com/uploads/songs/shylt_bry_7aly_189.mp3"                                                           //34
            ,"http://sheelat.com/uploads/songs/shylt_alrsail.mp3"                                                                //35
            ,"http://sheelat.com/uploads/songs/shylt_mwt_alm7bt.mp3"                                                             //36
            ,"http://sheelat.com/uploads/songs/shylt_swtk_ykfyny.mp3"                                                            //37
            ,"http://sheelat.com/uploads/songs/shylt_alr7yl.mp3"                                                                 //38
            ,"http://sheelat.com/uploads/songs/shylt_alaywn_alsahrt.mp3"                                                         //39
            ,"http://sheelat.com/uploads/songs/shylt_7by_alawl.mp3"                                                              //40
            ,"http://sheelat.com/uploads/songs/shylt_aldyar_algnwbyt.mp3"                                                        //41
            ,"http://sheelat.com/uploads/songs/shylt_yally_trd_alkbr.mp3"                                                        //42
            ,"http://sheelat.com/uploads/songs/shylt_7y_mn_ykdm.mp3"                                                             //43
            ,"http://sheelat.com/uploads/songs/shylt_wakbdy.mp3"                                                                 //44
            ,"http://sheelat.com/uploads/songs/shylt_almfark_145.mp3"                                                            //45
            ,"http://sheelat.com/uploads/songs/shylt_ala_shan_mklwk.mp3"                                                         //46
            ,"http://sheelat.com/uploads/songs/shylt_ndrt_aywnk.mp3"                                                             //47
            ,"http://sheelat.com/uploads/songs/shylt_yaadwl_alm7bh.mp3"};                                                        //48

    private InterstitialAd interstitial;
    /**
     * Passed to the interstitial before it loads; the banner sets no unit id in this code.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, because those views exist only once this
        // layout is inflated.
        setContentView(R.layout.activity_main);


        //----------------------- Pause button -----------------------

        Button btnpause = findViewById(R.id.button2);
        btnpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player keeps its position, so Resume continues the song from where it was
                // paused.
                mp.pause();
            }
        });
        //----------------------- Resume button ------------------------------------

        Button btnresume = findViewById(R.id.button3);
        btnresume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start() also continues after a pause from the saved position. After Stop, only a
                // new row tap prepares the player again.
                mp.start();
            }
        });


        AdView adView = findViewById(R.id.adView);
         // The banner loads by itself and has no listener; its result does not affect playback.
         AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
          adView.loadAd(adRequest);

//------------------------interstitial popup---------------
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID);

        // Create ad request.
      AdRequest adRequestpop = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequestpop);

        // Runs right after loadAd has begun, so it shows an ad only if one has already loaded. The
        // listener set next covers the usual case, where loading finishes later.
        displayInterstitial();

        // Set the adListener.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the interstitial as soon as loading completes. onCreate loads only one
                // interstitial, so at most one is shown for each creation of this activity.
                displayInterstitial();
            }
        });



//-------------------------------------------------------------
        setListAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.Songs) ));


        // The rows show names from the Songs resource, while playback uses the songs array. The
        // two are linked only by position.
        ListView lv = getListView();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id)
            {

                // Shown on every tap before preparing starts, because a stream can take a while to
                // fetch before any sound begins.
                Toast.makeText(getApplicationContext(),"جاري تشغيل الأغنية"
                        ,Toast.LENGTH_LONG).show();



                // Play the audio.
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    // The parameter hides the static field but is the same player that has just
                    // finished preparing. Starting must happen here, because prepareAsync returns
                    // before the stream is ready.
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Start playing!
                        mp.start();
                    }
                });
                // The stream could not be fetched or played: say so, as nothing will play.
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Toast.makeText(getApplicationContext(), R.string.cannot_play, Toast.LENGTH_LONG).show();
                        // Returning true marks the error as handled, so the player does not go on
                        // to call an OnCompletionListener.
                        return true;
                    }
                });
                try {
                    // reset() returns the player to idle from any state, whether playing, stopped
                    // or failed, and setDataSource needs that state. Without it, a second tap
                    // would fail because a source is already set.
                    mp.reset();
                    // Example: a tap on the third row passes position 2 and loads the third
                    // address.
                    mp.setDataSource(songs [ position]);
                    // Returns at once. The outcome arrives through the two listeners above, which
                    // each tap replaces with equal ones.
                    mp.prepareAsync();
                } catch (IOException e) {
                    // Only IOException from setDataSource is caught here. The song is then not
                    // prepared, so nothing plays for this tap, and the user is told.
                    Log.v(getString(R.string.app_name), e.getMessage());
                    Toast.makeText(getApplicationContext(), R.string.cannot_play, Toast.LENGTH_LONG).show();
                }

            }

        });

//--------------------- Stop Button-----------------------------------------
        Button btnstop = findViewById(R.id.button);
        btnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // stop() leaves the song set but unprepared, so Resume cannot restart it. Any
                    // exception is printed and the tap is otherwise ignored.
                    mp.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void displayInterstitial() {
        // Does nothing until an ad has loaded. It is called once during creation and again from
        // the load listener.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the list for good releases the shared player, so the song stops and its stream
        // is let go, and a fresh player serves the next start. A screen rebuilt on rotation keeps it.
        if (isFinishing()) {
            mp.release();
            // The new player has no source and no listeners. The next row tap sets both before
            // anything plays.
            mp = new MediaPlayer();
        }
    }

    }
