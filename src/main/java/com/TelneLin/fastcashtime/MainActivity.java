/*
 * A tap-counter screen where each tap on the cube plays a sound, lowers a displayed counter,
 * raises a point tally and briefly swaps the cube image. Counter and points are loaded from two
 * SharedPreferences files in onCreate and written back in onStop. Every 6000 points triggers a
 * StartApp interstitial and resets the tally, while the "more" button shows an ad only when the
 * adshow flag allows it.
 */
package com.TelneLin.fastcashtime;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class MainActivity extends AppCompatActivity {
    /**
     * Default used only when no "num" value has been saved yet.
     */
    int countdown = 10000000;
    boolean adshow = true;
    ImageView cube, more;
    TextView number;
    MediaPlayer mediaPlayer;
    SharedPreferences mPrefs, pointPrefs;
    /**
     * Taps since the last cube-triggered ad.
     */
    int point = 0;
    String TAG = "facebook ads";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

            setContentView(R.layout.activity_main);
            Log.d(TAG, "Interstitial ad clicked!");

            StartAppAd.enableAutoInterstitial();


            cube = findViewById(R.id.cube);
            hideActionBar();


            number = findViewById(R.id.number); //number text
            mPrefs = getSharedPreferences("label", MODE_PRIVATE);
            // A saved value replaces the default, so the first launch shows 10000000.
            countdown = mPrefs.getInt("num", countdown);
            number.setText(countdown + "");


            pointPrefs = getSharedPreferences("test", MODE_PRIVATE);
            point = pointPrefs.getInt("points", point);


            more = findViewById(R.id.more);

            cube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new player is made on every tap and released by its own completion
                    // listener, so quick taps can overlap.
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.cubesound);
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mediaPlayer.release();

                        }
                    });
                    countdown--;
                    number.setText(countdown + "");
                    // Runs after the decrement, so the displayed number is already updated when an
                    // ad may appear.
                    clicked();

                }
            });

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    moreClicked();

                }
            });

    }
        //hide actionbar here code
        private void hideActionBar() {
            if(getSupportActionBar() != null){
                getSupportActionBar().hide();
            }
        }

        @Override
        protected void onStop() {
            super.onStop();
            // Both values are saved only here, using apply, which writes in the background.
            mPrefs.edit().putInt("num", countdown).apply();
            pointPrefs.edit().putInt("points", point).apply();
        }

    public void clicked(){
        cube.setImageResource(R.drawable.cube2);
        point++;
        showCubeAd();
        // Restores cube1 after 90 ms, giving a short pressed look.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cube.setImageResource(R.drawable.cube1);
            }
        },90);
    }

    /**
     * After showAd, further taps only toast. The tap that shows the ad schedules the reset of adshow
     * 180000 ms (3 minutes) later.
     */
    public void moreClicked(){
        if(adshow==true) {
            showAd();
        }else{
            Toast.makeText(this,"Wait Few Momont too fast.....",Toast.LENGTH_SHORT).show();
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adshow=true;
            }
        },180000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /* StartApp ads */
    public void showCubeAd() {
        // On the 6000th tap point goes from 5999 to 6000, the check passes, the ad shows and point
        // returns to 0.
        if(point > 5999) {
            StartAppAd.showAd(this);
            point=0;
        }
    }

    public void showAd(){
            StartAppAd.showAd(this);
            // While false, moreClicked only toasts until its delayed reset sets it back to true.
            adshow=false;
    }

}
