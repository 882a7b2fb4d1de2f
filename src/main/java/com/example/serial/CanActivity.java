/*
 * Sends CAN frames and polls received ones through the native CanControl calls, showing each in a
 * scrolling, timestamped log. A send click checks the ID and DLC fields, passes the typed strings
 * and the bus chosen in the spinner to sendMessage, and on success appends a line to the send log.
 * A receive click sets status to "recv" and starts a worker thread that calls receiveMessage every
 * 10 ms and posts each result to the receive log. The loop runs until status changes, which a send
 * click, the receive clear button or onDestroy does; canName and status are the state shared with
 * that worker.
 */
package com.example.serial;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CanActivity extends AppCompatActivity {

    private Button mBtnSend, mBtnRecv, mBtnSendClear, mBtnRecvClear;
    private TextView mTvSend, mTvRecv;
    private EditText mEdId,mEdDlc,mEdData;
    private Spinner mSpCan;
    private CanControl canControl;
    /**
     * Hold the field text of the last send; the posted log update reads these fields when it runs,
     * not when it is posted.
     */
    private String canId,dlc,data;
    /**
     * The value of status drives the receive loop, which keeps polling only while it equals
     * "recv". It and canName are volatile, as the receive worker reads what the UI thread sets.
     */
    private volatile String canName,status;
    private volatile boolean receiving;     // 标识是否正在接收数据
    /**
     * The polling worker, kept so startReceiving can tell whether one is still alive.
     */
    private Thread receiveThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Starting at "send" means no receive loop runs until the receive button sets "recv".
        status = "send";
        receiving = false;
        canControl = new CanControl();
        setContentView(R.layout.activity_can);
        mBtnSend       = findViewById(R.id.can_send);
        mBtnRecv       = findViewById(R.id.can_recv);
        mBtnSendClear  = findViewById(R.id.can_send_clear);
        mBtnRecvClear  = findViewById(R.id.can_recv_clear);
        mTvSend        = findViewById(R.id.can_tv_send);
        mTvRecv        = findViewById(R.id.can_tv_recv);
        mEdId          = findViewById(R.id.can_ed_id);
        mEdDlc         = findViewById(R.id.can_ed_dlc);
        mEdData        = findViewById(R.id.can_ed_data);
        mSpCan         = findViewById(R.id.sp_can);
        // 设置TextView可滚动
        mTvSend.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvRecv.setMovementMethod(ScrollingMovementMethod.getInstance());
        //设置下拉框适配器
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.can_name, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        mSpCan.setAdapter(adapter);
        mSpCan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the can_name array, the same resource that filled the
                // adapter, so canName gets the text of the chosen item.
                canName =getResources().getStringArray(R.array.can_name)[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setListener();
    }
    private void setListener(){
        // One listener serves all four buttons and picks its branch by the clicked view id.
        OnClick onClick = new OnClick();
        mBtnRecv.setOnClickListener(onClick);
        mBtnRecvClear.setOnClickListener(onClick);
        mBtnSend.setOnClickListener(onClick);
        mBtnSendClear.setOnClickListener(onClick);
    }

    private class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.can_send) {
                // Leaving "recv" here also makes a running receive loop exit at its next status
                // check.
                status = "send";
                if (canName == null)    Toast.makeText(CanActivity.this,"请选择CAN！",Toast.LENGTH_SHORT).show();
                canId = mEdId.getText().toString();
                dlc = mEdDlc.getText().toString();
                data = mEdData.getText().toString();
                int id = -1, len = -1;
                try {
                    // Both values are parsed as decimal, so "4095" gives an ID that passes while
                    // "4096" or "0x100" does not; if the ID parses and the DLC does not, id keeps
                    // its value and len stays -1, so the DLC message is shown.
                    id = Integer.parseInt(canId);
                    len = Integer.parseInt(dlc);
                } catch (NumberFormatException e) {
                    // An empty or non-numeric field stays at -1 and is rejected as out of range.
                }
                if(id > 4095 || id < 0){
                    Toast.makeText(CanActivity.this,"请输入正确的ID！",Toast.LENGTH_SHORT).show();
                }else {
                    // The DLC is accepted in the range 0 to 8, the bytes a CAN frame carries.
                    if (len > 8 || len < 0)    Toast.makeText(CanActivity.this,"请输入正确的DLC！",Toast.LENGTH_SHORT).show();
                    else {
                        // A new formatter is made per send and fixed to GMT+8, so the log time
                        // does not follow the device's time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        final String currentTime = sdf.format(new Date());
                        // The field strings are passed as typed, not the parsed id and len; a
                        // negative return is treated as failure.
                        int ret = canControl.sendMessage(canId,dlc,data,canName);
                        if (ret < 0) {
                            Log.e("Send", "Send failed");
                            Toast.makeText(CanActivity.this,"发送失败，检查网络是否连接！",Toast.LENGTH_SHORT).show();
                        } else {
                            // 将数据添加到TextView
                            mTvSend.post(()->{
                                // For ID 256, DLC 2 and data 0102 this appends, on a new line, the
                                // time, a tab, then "ID=256 DLC=2 Data=0102".
                                String newText = currentTime + "\tID=" + canId + " DLC=" +  dlc + " Data=" + data;
                                mTvSend.append("\n" + newText);
                            });
                        }
                    }
                }
            }else if(v.getId() == R.id.can_send_clear){
                mTvSend.setText("");
            }
            else if(v.getId() == R.id.can_recv){
                if (canName == null)    Toast.makeText(CanActivity.this,"请选择CAN！",Toast.LENGTH_SHORT).show();
                // status must be "recv" before the worker starts, since it checks the value on its
                // first pass and would exit at once otherwise.
                status = "recv";
                startReceiving();
            }else if(v.getId() == R.id.can_recv_clear){
                // The loop stops at its next check, so a result it has already posted can still
                // appear after the text is cleared.
                status = "stopRecv";                // 停止接收数据
                mTvRecv.setText("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The worker is not interrupted; it ends after its current pass, when it next reads
        // status.
        status = "stopRecv";                    // 关闭时停止接收数据
        super.onDestroy();
    }

    public void startReceiving(){
        // A worker that is still alive sees status back at "recv" and goes on polling.
        if (receiveThread != null && receiveThread.isAlive()) return;
        receiving = true;
        Log.d("TAG", "startReceiving: " + status);
        receiveThread = new Thread(() -> {
            Log.d("TAG", "startReceiving: " + status);
            // status is volatile, so a value set on the UI thread is seen here on the next pass.
            while (status.equals("recv")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                final String currentTime = sdf.format(new Date());
                // canName is read on each pass, so choosing another bus in the spinner changes
                // where the next poll reads.
                String buffer = canControl.receiveMessage(canName);
                // A failed read is logged and still posted; string concatenation turns the null
                // into the text "null" in the receive log.
                if(buffer == null){
                    Log.e("Recv", "Receive failed");
                } else {
                    Log.d("Recv", buffer);
                }
                // 将数据添加到TextView
                // Views must only be touched on the UI thread, so the update is posted instead of
                // set from this worker.
                mTvRecv.post(() -> {
                    String newText = currentTime + "\t" + buffer;
                    // Each result makes the whole log text be read and set again, so the log grows
                    // until the clear button empties it.
                    String txtCurr = mTvRecv.getText().toString(); // 获取当前文本
                    String result = txtCurr + "\n" + newText;
                    mTvRecv.setText(result);
                });
                try {
                    // The 10 ms pause sets the poll rate; an interrupt is printed and the loop
                    // goes on.
                    Thread.sleep(10); // 适当调整休眠时间
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        });
        receiveThread.start();
    }
}
