/*
 * Drives a buzzer through native PWM calls: Play opens PWM channel 2, writes period and duty cycle
 * from the two text fields, then enables output, each step running only if the one before did not
 * fail, and Stop disables output. Toasts report which step failed.
 */
package com.example.serial;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BuzzerActivity extends AppCompatActivity {

    private Button play, stop;
    private EditText period;
    private EditText duty_cycle;
    private String periodBuf;
    private String dutyBuf;
    private BuzzerControl buzzerControl;
    /**
     * Holds the latest native return code, shared by both handlers: 1 means a permission problem,
     * 2 an invalid value for pwmConfig, negative a failure, anything else success.
     */
    private int rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buzzer);
        buzzerControl = new BuzzerControl();
        play = findViewById(R.id.play);
        period = findViewById(R.id.period);
        duty_cycle = findViewById(R.id.duty_cycle);
        stop = findViewById(R.id.stop);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                periodBuf = period.getText().toString();
                dutyBuf = duty_cycle.getText().toString();

                // If either field is empty both are replaced by their hints, discarding a value
                // typed in the other field, and the hints are written back so the screen shows
                // what is sent.
                if (periodBuf.isEmpty() || dutyBuf.isEmpty()) {
                    periodBuf = period.getHint().toString();
                    dutyBuf = duty_cycle.getHint().toString();
                    period.setText(periodBuf);
                    duty_cycle.setText(dutyBuf);
                }

                // The string is the channel passed to the native open; the messages below name
                // sysfs files under pwmchip2, with pwm0 configured. Open is called again on every
                // Play press.
                rv = buzzerControl.pwmOpen("2");
                if (rv == 1) {
                    Toast.makeText(BuzzerActivity.this, "请添加/sys/class/pwm/pwmchip2/export的权限", Toast.LENGTH_SHORT).show();
                } else if (rv < 0) {
                    Toast.makeText(BuzzerActivity.this, "打开PWM失败", Toast.LENGTH_SHORT).show();
                } else {
                    // Period is written before duty cycle and enable comes last, so a value
                    // rejected earlier stops the chain before output is turned on.
                    rv = buzzerControl.pwmConfig("period", periodBuf);
                    if (rv == 1) {
                        Toast.makeText(BuzzerActivity.this, "请添加/sys/class/pwm/pwmchip2/pwm0/period的权限", Toast.LENGTH_SHORT).show();
                    } else if (rv == 2) {
                        Toast.makeText(BuzzerActivity.this, "周期的值无效，请重新输入", Toast.LENGTH_SHORT).show();
                    } else if (rv < 0) {
                        Toast.makeText(BuzzerActivity.this, "设置周期失败", Toast.LENGTH_SHORT).show();
                    } else {
                        rv = buzzerControl.pwmConfig("duty_cycle", dutyBuf);
                        if (rv == 1) {
                            Toast.makeText(BuzzerActivity.this, "请添加/sys/class/pwm/pwmchip2/pwm0/duty_cycle的权限", Toast.LENGTH_SHORT).show();
                        } else if (rv == 2) {
                            Toast.makeText(BuzzerActivity.this, "占空比的值无效，请重新输入", Toast.LENGTH_SHORT).show();
                        } else if (rv < 0) {
                            Toast.makeText(BuzzerActivity.this, "设置占空比失败", Toast.LENGTH_SHORT).show();
                        } else {
                            rv = buzzerControl.pwmConfig("enable", "1");
                            if (rv == 1) {
                                Toast.makeText(BuzzerActivity.this, "请添加/sys/class/pwm/pwmchip2/pwm0/enable的权限", Toast.LENGTH_SHORT).show();
                            } else if (rv < 0) {
                                Toast.makeText(BuzzerActivity.this, "使能PWM失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BuzzerActivity.this, "打开PWM, 正在播放", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });

        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes 0 to enable without checking that Play succeeded; codes 1, 2 and any
                // negative value all give the same failure toast.
                rv = buzzerControl.pwmConfig("enable", "0");
                if (rv < 0 || rv == 1 || rv == 2) {
                    Toast.makeText(BuzzerActivity.this, "禁止PWM失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(BuzzerActivity.this, "禁止PWM，暂停播放", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
