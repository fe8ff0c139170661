/*
 * Shows the reward layout and adds no behaviour of its own.
 */
package com.TelneLin.fastcashtime;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Reward extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward);
    }
}
