/*
 * Serial console screen: six spinners choose the port name and line settings, a selection listener
 * parses each choice into a field, and the Open button passes those fields to
 * SerialControl.openComport. Send writes the edit text through sendToPort and Receive polls
 * recvFromPort, and each appends a timestamped line to its own scrolling log. turnFlag records
 * whether this screen's last open or close succeeded, and it gates repeat presses of those two
 * buttons only; send and receive call the native methods whatever its value. onDestroy closes the
 * native port whenever the screen goes away.
 */
package com.example.serial;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Plain serial screen: opens a port with the chosen settings, sends the typed text and logs what
 * it sent and received.
 */
public class RS485Activity extends AppCompatActivity {
    /**
     * Port device path, taken verbatim from the serial_name array; the open toasts also show it.
     */
    private String serial;
    private long baudRate;
    private int dataBits;
    private int parity;
    /**
     * Kept as a double so fractional array entries parse; it is rounded up to an int only when the
     * port is opened.
     */
    private double stopBits;
    private int flowControl;
    /**
     * Maximum length and timeout, passed unchanged to recvFromPort on every receive press.
     */
    private int len = 1024;
    private int timeout = 1000;
    /**
     * Becomes true only after openComport succeeds and false only after closeComport succeeds; a
     * failed call leaves it as it was.
     */
    boolean turnFlag = false;
    private Spinner mSpSerial;
    private Spinner mSpBaud;
    private Spinner mSpData;
    private Spinner mSpStop;
    private Spinner mSpParity;
    private Spinner mSpFlow;
    private Button mBtnOpen;
    private Button mBtnClose;
    private Button mBtnSend;
    private Button mBtnRecv;
    private Button mBtnClearSend;
    private Button mBtnClearRev;
    private Button mBtnSendState;
    private Button mBtnRecvState;
    private EditText mEtSend;
    private TextView mTxtShow;
    private TextView mTxtRev;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rs485);
        mSpSerial = findViewById(R.id.sp_serial);
        mSpBaud = findViewById(R.id.sp_baud);
        mSpData = findViewById(R.id.sp_data);
        mSpStop = findViewById(R.id.sp_stop);
        mSpParity = findViewById(R.id.sp_parity);
        mSpFlow = findViewById(R.id.sp_flow);

        mBtnOpen = findViewById(R.id.btn_open);
        mBtnClose = findViewById(R.id.btn_close);
        mBtnSend = findViewById(R.id.btn_send);
        mBtnRecv = findViewById(R.id.btn_recv);
        mBtnClearSend = findViewById(R.id.btn_clear_send);
        mBtnClearRev = findViewById(R.id.btn_clear_rev);
        mBtnSendState = findViewById(R.id.btn_send_state);
        mBtnRecvState = findViewById(R.id.btn_recv_state);

        mEtSend = findViewById(R.id.et_send);
        mTxtShow = findViewById(R.id.txt_show);
        mTxtRev = findViewById(R.id.txt_rev);

        // Android reports each spinner's initial selection through the listener, so every setting
        // field takes its array's first entry without user input, and Open works straight after
        // start.
        setSpinner(mSpSerial, R.array.serial_name);
        setSpinner(mSpBaud, R.array.baud_rate);
        setSpinner(mSpData, R.array.data_bits);
        setSpinner(mSpStop, R.array.stop_bits);
        setSpinner(mSpParity, R.array.parity);
        setSpinner(mSpFlow, R.array.flow_control);
        setListener();

        // Lets the two log views scroll once appended lines outgrow them.
        mTxtShow.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTxtRev.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        // Closes without checking turnFlag and ignores the result.
        SerialControl.closeComport();
        super.onDestroy();
    }

    /**
     * Fills the spinner from a string-array resource and installs a listener that writes the
     * chosen entry into the field picked by the spinner's view id. Every spinner shares this code,
     * so adding a spinner needs both an array and a branch below.
     */
    private void setSpinner(Spinner spinner, int arrayId) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getApplicationContext(), arrayId, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks the entry up in the same resource the adapter was built from, so the
                // position indexes identical data.
                String item = getResources().getStringArray(arrayId)[position];
                int selectedId = spinner.getId();
                if (selectedId == R.id.sp_serial) {
                    serial = item;
                } else if (selectedId == R.id.sp_baud) {
                    // Entries must be plain integers, or NumberFormatException is thrown inside
                    // the callback; the int result widens into the long field.
                    baudRate = Integer.parseInt(item);
                } else if (selectedId == R.id.sp_data) {
                    dataBits = Integer.parseInt(item);
                } else if (selectedId == R.id.sp_stop) {
                    stopBits = Double.parseDouble(item);
                } else if (selectedId == R.id.sp_parity) {
                    // Parity labels are matched by exact text to codes 2, 1 and 0; an entry that
                    // matches none leaves parity at its previous value, which is 0 before any
                    // match.
                    if (item.equals("偶校验")) {
                        parity = 2;
                    } else if (item.equals("奇校验")) {
                        parity = 1;
                    } else if (item.equals("None")) {
                        parity = 0;
                    }
                } else if (selectedId == R.id.sp_flow) {
                    // The position is the flow control code.
                    flowControl = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setListener() {
        // One listener instance dispatches on view id; the two state buttons get no listener and
        // serve only as status labels.
        OnClick onClick = new OnClick();
        mBtnOpen.setOnClickListener(onClick);
        mBtnClose.setOnClickListener(onClick);
        mBtnSend.setOnClickListener(onClick);
        mBtnRecv.setOnClickListener(onClick);
        mBtnClearSend.setOnClickListener(onClick);
        mBtnClearRev.setOnClickListener(onClick);
    }

    /**
     * Builds a fresh formatter on each call and pins it to GMT+8, so log stamps read in that zone
     * whatever the device's zone is; the tests match this stamp shape with a regex.
     */
    private String now() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return formatter.format(new Date());
    }

    private class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.btn_open) {
                if (turnFlag) {
                    Toast.makeText(getApplicationContext(), "串口已打开, 不能重复打开", Toast.LENGTH_SHORT).show();
                } else {
                    // Stop bits round up, so 1 stays 1 and 1.5 becomes 2. A return of 1 is treated
                    // as a permission problem, any negative value as failure, and every other
                    // value (0 or above 1) as success.
                    int rv = SerialControl.openComport(serial, baudRate, dataBits, parity, (int) Math.ceil(stopBits), flowControl);
                    if (rv == 1) {
                        Toast.makeText(getApplicationContext(), "请添加" + serial + "的权限", Toast.LENGTH_SHORT).show();
                    } else if (rv < 0) {
                        Toast.makeText(getApplicationContext(), "打开串口失败", Toast.LENGTH_SHORT).show();
                    } else {
                        turnFlag = true;
                        Toast.makeText(getApplicationContext(), "成功打开串口" + serial, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (viewId == R.id.btn_close) {
                if (!turnFlag) {
                    Toast.makeText(getApplicationContext(), "串口已关闭，不能重复关闭", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a negative result counts as failure; turnFlag then stays true, so Close
                    // can be pressed again.
                    int rv = SerialControl.closeComport();
                    if (rv < 0) {
                        Toast.makeText(getApplicationContext(), "关闭串口失败", Toast.LENGTH_SHORT).show();
                    } else {
                        turnFlag = false;
                        Toast.makeText(getApplicationContext(), "关闭串口", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (viewId == R.id.btn_send) {
                // The text is sent as typed, even when empty; success is judged only by a
                // non-negative return.
                String data = mEtSend.getText().toString();
                int rv = SerialControl.sendToPort(data);
                if (rv < 0) {
                    mBtnSendState.setText("发送失败");
                    Toast.makeText(getApplicationContext(), "发送数据失败！", Toast.LENGTH_SHORT).show();
                } else {
                    mBtnSendState.setText("发送成功");
                    // Each entry starts with a newline, so the log's first line is blank and the
                    // latest entry is at the end.
                    mTxtShow.append("\n" + now() + '\t' + "Send: " + data);
                }
            } else if (viewId == R.id.btn_recv) {
                // A null result marks failure; unlike send, this path shows no toast and only
                // changes the status button's text.
                String recv = SerialControl.recvFromPort(len, timeout);
                if (recv == null) {
                    mBtnRecvState.setText("接收失败");
                } else {
                    mBtnRecvState.setText("接收成功");
                    mTxtRev.append("\n" + now() + '\t' + "Received: " + recv);
                }
            } else if (viewId == R.id.btn_clear_send) {
                // Clearing touches only the view text; nothing on the port is reset.
                mTxtShow.setText("");
            } else if (viewId == R.id.btn_clear_rev) {
                mTxtRev.setText("");
            }
        }
    }
}
