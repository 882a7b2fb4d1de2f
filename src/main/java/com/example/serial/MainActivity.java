/*
 * Menu screen whose five buttons share one click listener that maps the clicked view's id to an
 * activity and starts it. The same layout and routing appear in MenuActivity.
 */
package com.example.serial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    private Button mBtnRS485;
    private Button mBtnLed;
    private Button mBtnCan;
    private Button mBtnBuzzer;
    private Button mBtnAdc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_menu);
         mBtnBuzzer = findViewById(R.id.btn_buzzer);
         mBtnAdc    = findViewById(R.id.btn_adc);
         mBtnCan    = findViewById(R.id.btn_can);
         mBtnLed    = findViewById(R.id.btn_led);
         mBtnRS485  = findViewById(R.id.btn_rs485);
         // Listeners are attached only after every button has been looked up, since setListener
         // uses all five fields.
         setListener();
    }
    private void setListener(){
        // One instance serves all five buttons and picks the target activity by view id.
        OnClick onClick = new OnClick();
        mBtnRS485.setOnClickListener(onClick);
        mBtnLed.setOnClickListener(onClick);
        mBtnCan.setOnClickListener(onClick);
        mBtnBuzzer.setOnClickListener(onClick);
        mBtnAdc.setOnClickListener(onClick);
    }

    private class OnClick implements View.OnClickListener{
        @Override
        public void onClick(View v){
            // Each of the five registered buttons matches one branch, so intent is set before
            // startActivity.
            Intent intent = null;
            if(v.getId() == R.id.btn_rs485){
                intent = new Intent(MainActivity.this, RS485Activity.class);
            }else if(v.getId() == R.id.btn_can){
                intent = new Intent(MainActivity.this, CanActivity.class);
            }else if(v.getId() == R.id.btn_buzzer){
                intent = new Intent(MainActivity.this, BuzzerActivity.class);
            }else if(v.getId() == R.id.btn_led){
                intent = new Intent(MainActivity.this, LedActivity.class);
            }else if(v.getId() == R.id.btn_adc){
                intent = new Intent(MainActivity.this, AdcActivity.class);
            }
            // The menu is not finished, so it stays underneath the opened screen and Back returns
            // to it.
            startActivity(intent);
        }
    }
}
