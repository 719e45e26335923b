/*
 * Screen for entering a new delivery address, handing the work to PreAddAddressImpl and receiving
 * results through the ViewAddAddressI callbacks. Choosing the area is a loop: each area result
 * shows a dialog, and each pick stores the name and asks for the next level. An empty level writes
 * the stored names into the area field. Saving sends the form; on success the screen shows the
 * server message and closes.
 */
package com.code.clkj.menggong.activity.comAddress.comAddAddress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempResponse.TempResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收货地址: 地区逐级选择(从 aId "0" 的第一级开始, 直到没有下级)
 */
public class ActAddAddress extends TempActivity implements ViewAddAddressI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private EditText address_name;
    private EditText address_phone;
    private TextView address_area;
    private EditText address_detail;
    private CheckBox address_default;
    /**
     * Created in setListeners, so no click handler that uses it can run before it exists.
     */
    private PreAddAddressI mPreI;
    /**
     * Names picked so far in the current area chain. It is cleared whenever a new chain starts.
     */
    private List<String> mAreaNames = new ArrayList<>();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_add_address);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        address_name = (EditText) findViewById(R.id.address_name);
        address_phone = (EditText) findViewById(R.id.address_phone);
        address_area = (TextView) findViewById(R.id.address_area);
        address_detail = (EditText) findViewById(R.id.address_detail);
        address_default = (CheckBox) findViewById(R.id.address_default);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("添加收货地址");
    }

    @Override
    protected void setListeners() {
        mPreI = new PreAddAddressImpl(this);
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        address_area.setOnClickListener(clickListener);
        findViewById(R.id.address_save).setOnClickListener(clickListener);
    }

    @Override
    protected void bindValues() {
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OnViewClicked(v);
        }
    };

    @Override
    protected void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.address_area:
                // Clearing before querying the root stops a restarted selection from appending to
                // the names picked in an earlier chain.
                mAreaNames.clear();
                mPreI.queryAreaCity("0");
                break;
            case R.id.address_save:
                // The area text is sent untrimmed while the other fields are trimmed. The default
                // checkbox becomes "1" or "0".
                mPreI.saveAddress(address_phone.getText().toString().trim(), address_name.getText().toString().trim(),
                        address_area.getText().toString(), address_detail.getText().toString().trim(),
                        address_default.isChecked() ? "1" : "0");
                break;
        }
    }

    @Override
    public void queryAreaCitySuccee(RespQueryAreaCity data) {
        final List<RespQueryAreaCity.ResultBean> list = data.getResult();
        // A null or empty list means the last pick had no children. For example, picks "A" then
        // "B" followed by an empty result set the field to "A B".
        if (list == null || list.isEmpty()) {
            address_area.setText(TextUtils.join(" ", mAreaNames));
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = list.get(i).getAName();
        // If the dialog is dismissed without a pick, the chain stops and the area field keeps its
        // previous text.
        new AlertDialog.Builder(this).setTitle("选择地区").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The name is recorded before the next query, so the final join includes every
                // level chosen.
                mAreaNames.add(list.get(which).getAName());
                mPreI.queryAreaCity(list.get(which).getAId());
            }
        }).show();
    }

    @Override
    public void saveAddressSuccee(TempResponse data) {
        // Runs only when the presenter reports success: it shows the server's message and then
        // closes the screen.
        showToast(data.getMsg());
        finish();
    }

    @Override
    public void showPro() {
        showProgressDialog(false);
    }

    @Override
    public void disPro() {
        dismissProgressDialog();
    }

    @Override
    public void showConntectError(ExceptionEngine.ApiException e) {
        showToast(e.message);
    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }
}
