/*
 * Toggles three LEDs through the native LedControl calls and tints a matching image to show each
 * one's state. Creation opens the device, briefly lights and clears index 1, attaches a toggle
 * listener per button, then switches all three LEDs off. Each click flips its tag and calls
 * ledCtrl with the LED's index (0 red, 1 yellow, 2 green) and value 0 to light or 1 to switch off.
 * On success it tints the image; on failure it restores the tag and shows a toast.
 */
package com.example.serial;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class LedActivity extends AppCompatActivity {
    /**
     * These tags hold the state the screen shows for each LED. Each tag is flipped before the
     * native call is made, and flipped back when the call fails.
     */
    private boolean redTag = false;
    private boolean greenTag = false;
    private boolean yellowTag = false;
    private LedControl ledControl;
    private Button ledRed = null;
    private Button ledGreen = null;
    private Button ledYellow = null;
    private ImageView imageRed, imageGreen, imageYellow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);
        // initView must run first, as initData uses the buttons and ledControl it sets.
        initView();
        initData();
    }
    private void initView(){
        ledRed      = findViewById(R.id.red);
        ledYellow   = findViewById(R.id.yellow);
        ledGreen    = findViewById(R.id.green);
        imageRed    = findViewById(R.id.imageRed);
        imageYellow = findViewById(R.id.imageYellow);
        imageGreen  = findViewById(R.id.imageGreen);
        // Creating the instance loads LedControl's native libraries before ledOpen and any ledCtrl
        // call.
        ledControl = new LedControl();
        ledControl.ledOpen();
        // 先打开黄灯，短暂等待后再关闭
        ledControl.ledCtrl(1,0);
        try {
            // This 1 ms wait between the on and off commands runs on the UI thread; an interrupt
            // is rethrown unchecked.
            Thread.sleep(1);
            ledControl.ledCtrl(1,1);

        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
    public void initData(){
        ledRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is flipped first so it names the state being asked for.
                redTag = !redTag;
                if(redTag == true){
                    // 点亮红灯
                    int ret = ledControl.ledCtrl(0,0);
                    // A negative return means failure; flipping the tag back keeps it on the shown
                    // state, so if redTag was false, a failed ledCtrl(0,0) leaves it false and the
                    // next click asks to light again.
                    if(ret < 0){
                        redTag = !redTag;
                        Toast.makeText(LedActivity.this,"点亮红灯失败",Toast.LENGTH_SHORT).show();
                    }else{
                        // 设置红色为ImageView图片
                        imageRed.setColorFilter(getResources().getColor(android.R.color.holo_red_light),
                                PorterDuff.Mode.SRC_IN);
                    }
                }else{
                    // Value 1 switches the red LED off.
                    int ret =ledControl.ledCtrl(0,1);
                    if(ret < 0){
                        redTag = !redTag;
                        Toast.makeText(LedActivity.this,"关闭红灯失败",Toast.LENGTH_SHORT).show();
                    }else{
                        // SRC_IN paints the image gray while keeping its shape, marking the LED as
                        // off.
                        imageRed.setColorFilter(getResources().getColor(android.R.color.darker_gray),
                                PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        });
        ledYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as red, with index 1 and an orange tint when lit.
                yellowTag = !yellowTag;
                if(yellowTag == true){
                    // 点亮黄灯
                    int ret = ledControl.ledCtrl(1,0);
                    // On failure the tag is restored and the image keeps its colour.
                    if(ret < 0){
                        yellowTag = !yellowTag;
                        Toast.makeText(LedActivity.this,"点亮黄灯失败!",Toast.LENGTH_SHORT).show();
                    }else {
                        imageYellow.setColorFilter(getResources().getColor(android.R.color.holo_orange_light),
                                PorterDuff.Mode.SRC_IN);
                    }
                }else{
                    int ret =ledControl.ledCtrl(1,1);
                    if(ret < 0){
                        yellowTag = !yellowTag;
                        Toast.makeText(LedActivity.this,"关闭黄灯失败!",Toast.LENGTH_SHORT).show();
                    }else
                        imageYellow.setColorFilter(getResources().getColor(android.R.color.darker_gray),
                                PorterDuff.Mode.SRC_IN);
                }
            }
        });
        ledGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as red, with index 2 and a green tint when lit.
                greenTag = !greenTag;
                if(greenTag == true){
                    // 点亮绿灯
                    int ret = ledControl.ledCtrl(2,0);
                    if(ret < 0){
                        greenTag = !greenTag;
                        Toast.makeText(LedActivity.this,"打开绿灯失败",Toast.LENGTH_SHORT).show();
                    }else {
                        imageGreen.setColorFilter(getResources().getColor(android.R.color.holo_green_light),
                                PorterDuff.Mode.SRC_IN);
                    }
                }else{
                    // Value 1 switches the green LED off.
                    int ret =ledControl.ledCtrl(2,1);
                    if(ret < 0){
                        greenTag = !greenTag;
                        Toast.makeText(LedActivity.this,"关闭绿灯失败",Toast.LENGTH_SHORT).show();
                    }else {
                        imageGreen.setColorFilter(getResources().getColor(android.R.color.darker_gray),
                                PorterDuff.Mode.SRC_IN);
                    }

                }
            }
        });// 结束时关闭灯
        // Runs once at creation, after the listeners are set; switching every LED off matches the
        // hardware to the tags, which all start false.
        ledControl.ledCtrl(0,1);
        ledControl.ledCtrl(1,1);
        ledControl.ledCtrl(2,1);
    }
}
