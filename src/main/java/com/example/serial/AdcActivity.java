/*
 * Lets a user pick serial-port settings and an ADC operation and channel from spinners, open or
 * close that port through native calls, and send a request whose reply is read back at once and
 * appended with a timestamp to a scrolling text view. Each spinner's listener writes its choice
 * into a field, and the button handler reads those fields when pressed. turnFlag records a
 * successful open and guards against repeated open or close.
 */
package com.example.serial;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.serial.databinding.ActivityMainBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AdcActivity extends AppCompatActivity {
    /**
     * Used as the port path until the serial spinner reports a selection; after that it holds the
     * chosen entry of adc_serial_name.
     */
    private String serial = "/dev/ttyS6";
    private long baudRate;
    private int dataBits;
    private int parity;
    private double stopBits;
    private int flowControl;
    private AdcControl adcControl;
    /**
     * Byte count and wait in milliseconds passed to every receive after a send; nothing in this
     * class changes them.
     */
    private int len = 16;
    private int timeout = 1000;
    /**
     * True only after an open returned success and no successful close has followed; the open and
     * close buttons check it before calling native code.
     */
    boolean turnFlag = false;
    private String operate, channel;
    /**
     * Each array is fetched again from resources on every selection of its spinner and is only
     * read at the selected position.
     */
    String[] serialArray;
    String[] baudArray;
    String[] dataArray;
    String[] stopArray;
    String[] parityArray;
    String[] flowArray;
    String[] operateArray;
    String[] channelArray;
    private ActivityMainBinding binding;
    private Spinner mAdcSpSerial;
    private Spinner mAdcSpBaud;
    private Spinner mAdcSpData;
    private Spinner mAdcSpStop;
    private Spinner mAdcSpParity;
    private Spinner mAdcSpFlow;
    private Button mAdcBtnOpen;
    private Button mAdcBtnClose;
    private Button mAdcBtnSend;
    private Button mAdcBtnRecv;
    private TextView mAdcRecv;
    private Spinner mAdcSpOperate;
    private Spinner mAdcSpChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adc);
        adcControl = new AdcControl();
        mAdcSpSerial = findViewById(R.id.adc_sp_serial);
        mAdcSpBaud = findViewById(R.id.adc_sp_baud);
        mAdcSpData = findViewById(R.id.adc_sp_data);
        mAdcSpStop = findViewById(R.id.adc_sp_stop);
        mAdcSpParity = findViewById(R.id.adc_sp_parity);
        mAdcSpFlow = findViewById(R.id.adc_sp_flow);
        mAdcSpOperate = findViewById(R.id.adc_sp_operate);
        mAdcSpChannel = findViewById(R.id.adc_sp_channel);

        mAdcBtnSend = findViewById(R.id.adc_btn_send);
        mAdcBtnOpen = findViewById(R.id.adc_btn_open);
        mAdcBtnClose = findViewById(R.id.adc_btn_close);
        mAdcBtnRecv = findViewById(R.id.adc_btn_recv);

        mAdcRecv = findViewById(R.id.adc_txt_rev);

        setSpinner(mAdcSpSerial);
        setSpinner(mAdcSpBaud);
        setSpinner(mAdcSpData);
        setSpinner(mAdcSpStop);
        setSpinner(mAdcSpParity);
        setSpinner(mAdcSpFlow);
        setSpinner(mAdcSpOperate);
        setSpinner(mAdcSpChannel);
        setListener();

        mAdcRecv.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected void onDestroy() {
        // Closes through the static native call on every destroy, without checking turnFlag.
        AdcControl.closeComport();
        super.onDestroy();
    }

    /**
     * Binds a spinner to the string-array resource picked by its view id, and installs a listener
     * that reads that same array at the chosen position, so adapter and lookup must name the same
     * resource. Any id other than the eight set up in onCreate throws IllegalStateException.
     */
    private void setSpinner(Spinner spinner) {
        ArrayAdapter<CharSequence> adapter;
        int spinnerId = spinner.getId();
        if (spinnerId == R.id.adc_sp_serial) {
            adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.adc_serial_name, android.R.layout.simple_spinner_item);
        } else if (spinnerId == R.id.adc_sp_baud) {
            adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.baud_rate, android.R.layout.simple_spinner_item);
        } else if (spinnerId == R.id.adc_sp_data) {
            adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.data_bits, android.R.layout.simple_spinner_item);
        } else if (spinnerId == R.id.adc_sp_stop) {
            adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.stop_bits, android.R.layout.simple_spinner_item);
        } else if (spinnerId == R.id.adc_sp_parity) {
            adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.parity, android.R.layout.simple_spinner_item);
        } else if (spinnerId == R.id.adc_sp_flow) {
            adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.flow_control, android.R.layout.simple_spinner_item);
        } else if (spinnerId == R.id.adc_sp_operate) {
            adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.adc_operate, android.R.layout.simple_spinner_item);
        } else if (spinnerId == R.id.adc_sp_channel) {
            adapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.adc_channel, android.R.layout.simple_spinner_item);
        } else {
            throw new IllegalStateException("Unexpected value: " + spinner.getId());
        }

        // The drop-down list reuses the closed-spinner item layout rather than a separate
        // drop-down layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);//设置spinnerAdapter
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int selectedId = spinner.getId();
                if (selectedId == R.id.adc_sp_serial) {
                    serialArray = getResources().getStringArray(R.array.adc_serial_name);
                    serial = serialArray[position];
                } else if (selectedId == R.id.adc_sp_baud) {
                    baudArray = getResources().getStringArray(R.array.baud_rate);
                    // Parsed as int and widened to long; a resource entry that is not a whole
                    // number throws NumberFormatException inside this callback.
                    baudRate = Integer.parseInt(baudArray[position]);
                } else if (selectedId == R.id.adc_sp_data) {
                    dataArray = getResources().getStringArray(R.array.data_bits);
                    dataBits = Integer.parseInt(dataArray[position]);
                } else if (selectedId == R.id.adc_sp_stop) {
                    stopArray = getResources().getStringArray(R.array.stop_bits);
                    stopBits = Double.parseDouble(stopArray[position]);
                } else if (selectedId == R.id.adc_sp_parity) {
                    parityArray = getResources().getStringArray(R.array.parity);
                    // Labels are matched by exact text: the even-parity label gives 2, the
                    // odd-parity label 1 and None 0; any other label leaves parity at its previous
                    // value.
                    if (parityArray[position].equals("偶校验")) {
                        parity = 2;
                    } else if (parityArray[position].equals("奇校验")) {
                        parity = 1;
                    } else if (parityArray[position].equals("None")) {
                        parity = 0;
                    }
                } else if (selectedId == R.id.adc_sp_flow) {
                    flowArray = getResources().getStringArray(R.array.flow_control);
                    // The position itself is the code passed to openComport, so the order of
                    // flow_control entries fixes the value: the first entry gives 0, the second 1;
                    // the fetched array is not consulted.
                    flowControl = position;
                } else if (selectedId == R.id.adc_sp_operate) {
                    operateArray = getResources().getStringArray(R.array.adc_operate);
                    // operate and channel stay null until their spinners report a selection, and
                    // are passed to sendToPort as the chosen strings.
                    operate = operateArray[position];
                } else if (selectedId == R.id.adc_sp_channel) {
                    channelArray = getResources().getStringArray(R.array.adc_channel);
                    channel = channelArray[position];
                } else {
                    throw new IllegalStateException("Unexpected value: " + spinner.getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * One shared OnClick instance serves all four buttons and tells them apart by view id.
     */
    private void setListener() {
        OnClick onClick = new OnClick();
        mAdcBtnSend.setOnClickListener(onClick);
        mAdcBtnOpen.setOnClickListener(onClick);
        mAdcBtnClose.setOnClickListener(onClick);
        mAdcBtnRecv.setOnClickListener(onClick);
    }

    /**
     * Open and close are guarded by turnFlag, send always sends and then reads, and the receive
     * button only clears the text view.
     */
    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.adc_btn_open) {
                if (turnFlag) {
                    Toast.makeText(getApplicationContext(), "串口已打开, 不能重复打开", Toast.LENGTH_SHORT).show();
                } else {
                    // Stop bits are narrowed to int here; 1.5 rounds up to 2 (CSTOPB, which is 1.5
                    // stop bits on 5-bit words). Ints from the spinners stay 0 until the matching
                    // spinner fires its first selection.
                    int rv = adcControl.openComport(serial, baudRate, dataBits, parity, (int) Math.ceil(stopBits), flowControl);
                    // A return of 1 means a permission problem on the named device and a negative
                    // value a failure; 0 or any other positive value counts as success and sets
                    // turnFlag.
                    if (rv == 1) {
                        Toast.makeText(getApplicationContext(), "请添加" + serial + "的权限", Toast.LENGTH_SHORT).show();
                    } else if (rv < 0) {
                        Toast.makeText(getApplicationContext(), "打开串口失败", Toast.LENGTH_SHORT).show();
                    } else {
                        turnFlag = true;
                        Toast.makeText(getApplicationContext(), "成功打开串口" + serial, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (viewId == R.id.adc_btn_close) {
                if (!turnFlag) {
                    Toast.makeText(getApplicationContext(), "串口已关闭，不能重复关闭", Toast.LENGTH_SHORT).show();
                } else {
                    int rv = adcControl.closeComport();
                    // On failure turnFlag stays true, so the port is still treated as open and
                    // close can be pressed again.
                    if (rv < 0) {
                        Toast.makeText(getApplicationContext(), "关闭串口失败", Toast.LENGTH_SHORT).show();
                    } else {
                        turnFlag = false;
                        Toast.makeText(getApplicationContext(), "关闭串口", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (viewId == R.id.adc_btn_send) {
                // Not guarded by turnFlag; the receive below runs after either toast, so a failed
                // send still waits for a reply.
                int rv = adcControl.sendToPort(operate, channel);
                if (rv < 0) {
                    Toast.makeText(getApplicationContext(), "发送数据失败！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "发送数据成功", Toast.LENGTH_SHORT).show();
                }
                // The timestamp is taken after the send and before the blocking read, and
                // formatted in a fixed GMT+8 zone whatever the device settings.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                String date = formatter.format(new Date());

                // Reads up to len bytes, waiting up to timeout milliseconds, on the UI thread; the
                // screen stays blocked for as long as this call waits.
                String recv = AdcControl.recvFromPort(len, timeout);
                // A null result appends nothing; otherwise the new line is a newline, the
                // timestamp, a tab, Received: and the text.
                if (recv != null) {
                    String recv_str = date + '\t' + "Received: " + recv;
                    mAdcRecv.append("\n" + recv_str);
                    // Forces a redraw and re-measure so the appended line shows and the scroll
                    // range grows.
                    mAdcRecv.invalidate();
                    mAdcRecv.requestLayout();
                }
            } else if (viewId == R.id.adc_btn_recv) {
                // Replaces all received text with a single space rather than an empty string.
                mAdcRecv.setText(" ");
            }
        }
    }
}
