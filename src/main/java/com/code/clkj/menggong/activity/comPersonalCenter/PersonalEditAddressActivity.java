package com.code.clkj.menggong.activity.comPersonalCenter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.code.clkj.menggong.R;

/**
 * 类名：PersonalEditAddressActivity
 * 功能描述：编辑收货地址
 */
public class PersonalEditAddressActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, since AppCompatActivity sets up its
        // window there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit_address_layout);
    }
}
