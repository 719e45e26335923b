/*
 * Lets the user choose how to pay an order or a top-up, then carries out the payment. Intent
 * extras supply the amount, the title and a state code, and that code decides which extra holds
 * the order number. Presenters fetch the pay type list, the wallet balance and the settings for
 * two pay helpers, and each success callback fills views or builds a helper. Row taps set the
 * shared type field through upCheckBox, and the pay button routes on type either to a password
 * dialog for the wallet or to a helper. Helper results return through mHandler, and isPayed
 * reaches the caller under result code 2020.
 */
package com.code.clkj.menggong.activity.comMyWallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.code.clkj.menggong.R;
import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.activity.comAnchorStore.ActAnchorStoreActivity;
import com.code.clkj.menggong.activity.comMyWallet.comCheckBalance.PreCheckBalanceI;
import com.code.clkj.menggong.activity.comMyWallet.comCheckBalance.PreCheckBalanceImpl;
import com.code.clkj.menggong.activity.comMyWallet.comCheckBalance.ViewCheckBalanceI;
import com.code.clkj.menggong.activity.comMyWallet.comPaymentMethod.PreActPaymentMethodActivityI;
import com.code.clkj.menggong.activity.comMyWallet.comPaymentMethod.PreActPaymentMethodActivityImpl;
import com.code.clkj.menggong.activity.comMyWallet.comPaymentMethod.ViewActPaymentMethodActivityI;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.response.RespActPassWord;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespCheckLS;
import com.code.clkj.menggong.response.RespGetAlipayInfo;
import com.code.clkj.menggong.response.RespGetWxpayInfo;
import com.code.clkj.menggong.response.RespPayOrder;
import com.code.clkj.menggong.response.RespQueryAppOrderPayMentType;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.Util;
import com.lf.PayAndShare.tempALiPay.PayResult;
import com.lf.PayAndShare.tempALiPay.TempAliPayHelper;
import com.lf.PayAndShare.tempWXPay.TempWXPayHelper;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *    desc:支付方式
 */
public class ActPaymentMethodActivity1 extends TempActivity implements ViewActPaymentMethodActivityI,ViewCheckBalanceI,PayPwdView.InputCallBack{
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.act_pay_wechat)
    CheckBox act_pay_wechat;
    @Bind(R.id.act_pay_zhifubao_image)
    ImageView act_pay_zhifubao_image;
    @Bind(R.id.act_pay_zhifubao_frame)
    LinearLayout act_pay_zhifubao_frame;
    @Bind(R.id.act_pay_zhifubao_tx)
    TextView act_pay_zhifubao_tx;
    @Bind(R.id.act_pay_alipay)
    CheckBox act_pay_alipay;
    @Bind(R.id.act_pay_weixin_image)
    RelativeLayout act_pay_weixin_image;
    @Bind(R.id.act_pay_weixin_frame)
    LinearLayout mActPayWeixinFrame;
    @Bind(R.id.act_pay_yinlian_image)
    ImageView act_pay_yinlian_image;
    @Bind(R.id.act_pay_yinlian_frame)
    LinearLayout act_pay_yinlian_frame;
    @Bind(R.id.act_pay_yinlian_tx)
    TextView act_pay_yinlian_tx;
    @Bind(R.id.act_pay_bank)
    CheckBox act_pay_bank;
    @Bind(R.id.act_pay_dzWallet_image)
    ImageView act_pay_dzWallet_image;
    @Bind(R.id.act_pay_dianzi_ly)
    LinearLayout act_pay_dianzi_ly;
    @Bind(R.id.act_pay_dzWallet_tx)
    TextView act_pay_dzWallet_tx;
    @Bind(R.id.dianzi_banlance_tx)
    TextView dianzi_banlance_tx;
    @Bind(R.id.act_pay_dianzi)
    CheckBox act_pay_dianzi;
    @Bind(R.id.act_pay_layout)
    LinearLayout act_pay_layout;
    @Bind(R.id.act_pay_fukuan_btn)
    Button act_pay_fukuan_btn;
    @Bind(R.id.act_pay_yue)
    CheckBox act_pay_yue;
    @Bind(R.id.act_pay_yue_frame)
    LinearLayout act_pay_yue_frame;
    @Bind(R.id.pay_shengyu)
    TextView pay_shengyu;
    @Bind(R.id.toolbar_top)
    Toolbar toolbarTop;
    @Bind(R.id.jine)
    LinearLayout jine;
    @Bind(R.id.dzqb)
    TextView dzqb;
    @Bind(R.id.act_pay_ls)
    CheckBox actPayLs;
    @Bind(R.id.act_pay_ls_image)
    ImageView actPayLsImage;
    @Bind(R.id.act_tv_ls)
    TextView actTvLs;
    @Bind(R.id.act_pay_ls_frame)
    LinearLayout actPayLsFrame;

    /**
     * The wallet password dialog is replaced with a new instance on every wallet attempt in
     * initpop. payByWallet's failure branch reads it, so that branch needs initpop to have run.
     */
    private PayFragment fragment;
    private PayPwdView payPwdView;
    private PayErrorCallBack payError;
    /**
     * Holds the password from the last finished input. payByWallet sends it unchanged.
     */
    String dianziPsw;

    /**
     * Stays null until getWxpayInfoSuccess runs. While it is null, pay() re-enables the button
     * instead of paying.
     */
    private TempWXPayHelper tempWXPayHelper;//微信支付帮忙类
    private TempAliPayHelper tempAliPayHelper;//支付宝帮助类
    private PreActPaymentMethodActivityI mPreI;//支付方式列表查询接口
    private PreCheckBalanceI mBanlanceI;
    private static final String TAG = "ActPayment";
    /**
     * Passed to both helpers as their title and body. findViews replaces an empty or missing
     * KEY_GOODS_TITLE extra with a fixed title.
     */
    private String mObject = "";
    private String mOrderNo = "1";
    private String mSuccess = "支付成功";
    String mPrice="";
    private String total_price_number;//价格
    /**
     * For "1" and "3" bindValues takes the order number from tradeNo, and for "2" from OderMordNo.
     * Any other value, or null, keeps the mordNo extra.
     */
    private String state;//订单状态
    private String mordNo;
    private String OderMordNo;
    List<RespQueryAppOrderPayMentType.ResultBean> mPayTypeList;
    /**
     * Only the isSetPayPwd check in setListeners sets this to true. While it is false, a finished
     * password entry shows a toast and does not pay.
     */
    private boolean hasSetPwd = false;
    private String flag;

    /**
     * upCheckBox assigns 1 to 6: the dianzi row gives 1, zhifubao 2, yinlian 3, weixin 4, yue 5
     * and ls 6. pay() acts only on 1, 2 and 3.
     */
    private int type = 1;//选择的支付方式  1 店子钱包支付   2 支付宝支付  3 微信支付
    /**
     * Serves both as the message what value handed to TempAliPayHelper and as the only case
     * mHandler matches.
     */
    private static final int SDK_PAY_FLAG = 1;//支付宝支付标记
    @Override
    protected void setContentView(Bundle savedInstanceState) {
        super.setContentView(R.layout.act_payment_layout);
    }

    @Override
    protected void findViews() {
        // Styles the toolbar with direct findViewById lookups, so this step does not depend on the
        // bound fields.
        initData();
        mPrice=getIntent().getStringExtra("KEY_GOODS_PRICE");
        mObject=getIntent().getStringExtra("KEY_GOODS_TITLE");
        // TextUtils.isEmpty is true for both null and "", so either one gets the fallback title.
        if(TextUtils.isEmpty(mObject)){
            mObject="充值";
        }
        OderMordNo = getIntent().getStringExtra("OderMordNo");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // OnViewClicked disables the pay button on every payment tap. Re-enabling it here lets the
        // user try again after coming back from another screen.
        act_pay_fukuan_btn.setEnabled(true);

    }

    private void initData() {
        Toolbar toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(getResources().getColor(R.color.toolbar_top_color));
        TextView toolbar_title = (TextView) toolbar_top.findViewById(R.id.toolbar_title);
        toolbar_title.setText("请选择支付方式");
        toolbar_title.setTextColor(Color.parseColor("#505050"));
        toolbar_title.setTextSize(20);
    }

    @Override
    protected void setListeners() {
        // The check runs only when state is non-empty and not "3". If state has not yet been set
        // by bindValues, nothing is checked and hasSetPwd stays false.
        if(!TextUtils.isEmpty(state)) {
            if(!state.equals("3")){
                TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .isSetPayPwd(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPwd(),TempLoginConfig.sf_getOnlineTag() ),
                        new TempRemoteApiFactory.OnCallBack<RespActPassWord>() {
                            @Override
                            public void onSucceed(RespActPassWord data) {
                                // A flag of 1 means the request succeeded. A result of "0" is
                                // treated as no pay password, so the button is disabled; any other
                                // result marks the password as set.
                                if (data.getFlag() == 1) {

                                    if (data.getResult().equals("0")){
                                        toast("请先设置支付密码");
                                        act_pay_fukuan_btn.setEnabled(false);
                                    } else {
                                        hasSetPwd = true;
                                        act_pay_fukuan_btn.setEnabled(true);
                                    }
                                } else {
                                    toast(data.getMsg());
                                }
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parse failures only show the message and leave
                                // hasSetPwd false.
                                toast(e.getMessage());
                            }
                        });
            }
        }
    }

    boolean isPayed = false;
    @Override
    protected void onStop() {
        super.onStop();
        // The result is set again on every stop, so the caller receives the latest isPayed, for
        // example false if the user leaves without paying.
        setResult(2020,new Intent().putExtra("isPayed",isPayed));
    }

    @Override
    protected void bindValues() {
        total_price_number = getIntent().getStringExtra("total_price_number");
        state =  getIntent().getStringExtra("state");
        mordNo = getIntent().getStringExtra("mordNo");
        // These checks are independent ifs, and each known state replaces mordNo from a different
        // extra.
        if (state!= null) {
            if (state.equals("1")) {
                mordNo = getIntent().getStringExtra("tradeNo");
            }
            if (state.equals("2")) {
                mordNo = getIntent().getStringExtra("OderMordNo");
            }
            // State "3" hides the wallet row and preselects the zhifubao checkbox with type 2. The
            // wallet is then never the default choice here.
            if(state.equals("3")){
                mordNo = getIntent().getStringExtra("tradeNo");
                dzqb.setVisibility(View.GONE);
                act_pay_dianzi_ly.setVisibility(View.GONE);
                act_pay_alipay.setChecked(true);
                type = 2;
            }
        }

        //支付方式列表查询
        mPreI = new PreActPaymentMethodActivityImpl(this);
        // Presenter results arrive through the View interface callbacks below: the pay type list
        // in queryAppOrderPayMentTypeSuccess and the balance in getMuseEpurseSuccee.
        mPreI.queryAppOrderPayMentType(TempLoginConfig.sf_getSueid(),TempLoginConfig.sf_getPwd());

        //查询店子钱包余额
        mBanlanceI = new PreCheckBalanceImpl(this);
        mBanlanceI.getMuseEpurse();

        // Helper settings are requested only when logged in. Otherwise both helpers stay null, and
        // types 2 and 3 only re-enable the button.
        if (TempLoginConfig.sf_getLoginState()) {
            mPreI.getAlipayInfo(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd());
            mPreI.getWxpayInfo(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd());
        }
    }

    @Override
    @OnClick({R.id.act_pay_yue_frame, R.id.act_pay_weixin_frame, R.id.act_pay_dianzi_ly, R.id.act_pay_zhifubao_frame, R.id.act_pay_yinlian_frame, R.id.act_pay_ls_frame, R.id.act_pay_fukuan_btn})
    protected void OnViewClicked(View v) {
        // Row taps only change the selection. Only the pay button starts a payment, and it must
        // first pass the login and type checks.
        switch (v.getId()) {
            case R.id.act_pay_yue_frame:
                upCheckBox(5);
                break;
            case R.id.act_pay_weixin_frame:
                upCheckBox(4);
                break;
            case R.id.act_pay_dianzi_ly:
                upCheckBox(1);
                break;
            case R.id.act_pay_zhifubao_frame:
                upCheckBox(2);
                break;
            case R.id.act_pay_yinlian_frame:
                upCheckBox(3);
                break;
                case R.id.act_pay_ls_frame:
                    upCheckBox(6);
                    break;
            case R.id.act_pay_fukuan_btn:
                if (!TempLoginConfig.sf_getLoginState()){
                    showToast("您未登录");
                    return;
                }
                if(type==0){
                    showToast("请选择支付方式");
                    return;
                }
                // The button is disabled before pay() so a repeat tap cannot start a second
                // payment. pay() or onResume turns it back on.
                act_pay_fukuan_btn.setEnabled(false);
                pay();
                break;
        }
    }


    /**
     * Every checkbox is cleared before one is checked, so at most one is checked at a time. A
     * value outside 1 to 6 is still stored in type but leaves all of them unchecked.
     */
    private void upCheckBox(int checkedType) {
        act_pay_dianzi.setChecked(false);
        act_pay_alipay.setChecked(false);
        act_pay_bank.setChecked(false);
        act_pay_wechat.setChecked(false);
        act_pay_yue.setChecked(false);
        actPayLs.setChecked(false);
        type = checkedType;
        switch (checkedType){
            case 1:
                act_pay_dianzi.setChecked(true);
                break;
            case 2:
                act_pay_alipay.setChecked(true);
                break;
            case 3:
                act_pay_bank.setChecked(true);
                break;
            case 4:
                act_pay_wechat.setChecked(true);
                break;
            case 5:
                act_pay_yue.setChecked(true);
                break;
                case 6:
                    actPayLs.setChecked(true);
                    break;
        }
    }

    private void pay() {

        switch (type){
            case 1:
                // Stores the amount with a currency sign prefix in the "price" preferences. For
                // example, total_price_number "12.50" is saved as "¥ 12.50".
                SharedPreferences sp = getSharedPreferences("price", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("price","\u00a5 "+total_price_number);
                editor.apply();
                initpop();
                // the password dialog covers the button; once it is closed the button takes taps again
                act_pay_fukuan_btn.setEnabled(true);
                break;
            case 2:
                // The helper exists only after getAlipayInfoSuccess. Before that, the tap just
                // re-enables the button.
                if (tempAliPayHelper != null){
                    tempAliPayHelper.pay();
                } else {
                    act_pay_fukuan_btn.setEnabled(true);
                }
                break;
            case 3:
                if (tempWXPayHelper!=null){
                    tempWXPayHelper.pay();
                } else {
                    act_pay_fukuan_btn.setEnabled(true);
                }
                break;
            // Types 4 and 5 neither pay nor re-enable the button, so it stays disabled until
            // onResume.
            case 4:
                break;
            case 5:
                break;
            // Type 6 lands here and only shows a toast. The button stays disabled until onResume.
            default:
                showToast("请选择支付方式");
                break;
        }
    }



    private void initpop() {
        // setPaySuccessCallBack receives this activity. The activity implements
        // PayPwdView.InputCallBack, and onInputFinish receives the entered password.
        fragment = new PayFragment();
        fragment.setPaySuccessCallBack(this);
        fragment.show(getSupportFragmentManager(),"Pay");
    }

    @Override
    public void onInputFinish(String result) {
        // Stores the password before the hasSetPwd check. A later attempt overwrites it.
        dianziPsw = result;

        if (hasSetPwd) {
            payByWallet();
        } else {
            toast("熊孩子,别闹");
        }
    }

    void payByWallet(){
        // Refreshes the timestamp for each attempt, in the yyyy-MM-dd HH:mm:ss pattern and the
        // device's default locale.
        date = sDateFormat.format(new Date());
        // Sends pay type code "3" with mordNo in two argument positions, then the timestamp and
        // the password. The handler sends "1" or "2" in the same position.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .payOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), "3",mordNo, date, mordNo, dianziPsw),
                new TempRemoteApiFactory.OnCallBack<RespPayOrder>() {
                    @Override
                    public void onSucceed(RespPayOrder data) {
                        // On success, both paid flags are set and the result is set before
                        // navigating. finish() then closes this screen after any activity
                        // back2place has started.
                        if (data.getFlag() == 1) {
                            isPayed = true;
                            isPayed2 = true;
                            showToast(data.getMsg());
                            setResult(2020,new Intent().putExtra("isPayed",isPayed));
                            back2place();
                            finish();
                        } else {
                            toast(data.getMsg());
                            // On failure, this stores a payError flag in the default preferences
                            // and hands the dialog's PayPwdView to setPayError. That view must
                            // therefore also be a PayErrorCallBack, whose whenPayErrorCallBack is
                            // then called.
                            PreferenceManager.getDefaultSharedPreferences(ActPaymentMethodActivity1.this).edit().putBoolean("payError", true).apply();
                            payPwdView = fragment.getPayPwdObj();
                            setPayError(payPwdView);
                            payError.whenPayErrorCallBack();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a toast is shown. The dialog and the payError flag are left as they
                        // were.
                        toast(ExceptionEngine.handleException(e).message);

                    }
                });
    }

    /**
     * Reads back2Place from the "BackToPlace" preferences. "fromActMyWallet" clears it and opens
     * the wallet. "fromPLVideoView" opens the anchor store with museId and clears the key only
     * when museId is non-empty. Any other value does nothing.
     */
    private void back2place() {
        //页面跳转中转缓存 重置
        SharedPreferences sp = getSharedPreferences("BackToPlace", MODE_PRIVATE);
        String fromWhere = sp.getString("back2Place","");
        if (fromWhere.equals("fromActMyWallet")){
            sp.edit().putString("back2Place","").apply();
            startActivity(new Intent(this,ActMyWalletActivity.class));
        }else if (fromWhere.equals("fromPLVideoView")){
            String museId = sp.getString("museId","");
            if (!TextUtils.isEmpty(museId)){
                sp.edit().putString("back2Place","").apply();
                startActivity(new Intent(this,ActAnchorStoreActivity.class).putExtra("museId",museId));
            }
        }
    }


    /**
     * Stores the error receiver that payByWallet's failure branch calls right after setting it.
     */
    public void setPayError(PayErrorCallBack payError) {
        this.payError = payError;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens right after the superclass onCreate. Bound fields are null before this
        // line.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private boolean isPayed2;
    @Override
    public void payOrderSuccess(RespPayOrder data) {
        isPayed = true;
        isPayed2 = true;
        showToast(data.getMsg());
        setResult(2020,new Intent().putExtra("isPayed",isPayed));
        //页面跳转中转缓存 重置
        SharedPreferences sp = getSharedPreferences("BackToPlace", MODE_PRIVATE);
        String fromWhere = sp.getString("back2Place","");
        if (fromWhere.equals("fromActMyWallet")){
            sp.edit().putString("back2Place","").apply();
            startActivity(new Intent(this,ActMyWalletActivity.class));
        }else if (fromWhere.equals("fromPLVideoView")){
            sp.edit().putString("back2Place","").apply();
            String museId = sp.getString("museId","");
            if (!TextUtils.isEmpty(museId)){
                startActivity(new Intent(this,ActAnchorStoreActivity.class).putExtra("museId",museId));
            }
        }
        finish();
    }

    @Override
    public void queryAppOrderPayMentTypeSuccess(RespQueryAppOrderPayMentType data) {
        mPayTypeList = data.getResult();
        if(data.getResult().get(0).getOptyId().equals("1")){
            Glide.with(this).load(BaseUriConfig.makeImageUrl(data.getResult().get(0).getOptyImage())).into(act_pay_zhifubao_image);
            act_pay_zhifubao_tx.setText(data.getResult().get(0).getOptyName());
        }
        if(data.getResult().get(1).getOptyId().equals("2")){
            Glide.with(this).load(BaseUriConfig.makeImageUrl(data.getResult().get(1).getOptyImage())).into(act_pay_yinlian_image);
            act_pay_yinlian_tx.setText(data.getResult().get(1).getOptyName());
        }
        if(data.getResult().get(2).getOptyId().equals("3")){
            // Only the wallet icon has a placeholder. It shows until the download finishes or when
            // it fails.
            Glide.with(this).load(BaseUriConfig.makeImageUrl(data.getResult().get(2).getOptyImage())).placeholder(R.mipmap.tb_19).into(act_pay_dzWallet_image);
            act_pay_dzWallet_tx.setText(data.getResult().get(2).getOptyName());
        }
    }

    /**
     * These fields copy the response for later reads. The helper below is built from the response
     * directly, not from them.
     */
    String optyPublicKey = "";
    String optyNotifyUrl = "";
    String optyMchId = "";
    String optyAppKey = "";
    String optyPrivateKey = "";
    String optyAppId = "";
    @Override
    public void getAlipayInfoSuccess(RespGetAlipayInfo data) {
        optyPublicKey = data.getResult().getOptyPublicKey();
        optyNotifyUrl = data.getResult().getOptyNotifyUrl();
        optyMchId = data.getResult().getOptyMchId();
        optyAppKey = data.getResult().getOptyAppKey();
        optyPrivateKey = data.getResult().getOptyPrivateKey();
        optyAppId = data.getResult().getOptyAppId();
        // The helper receives mObject, total_price_number and mordNo as they are at this moment.
        // Reassigning those fields later does not reach this helper.
        tempAliPayHelper = new TempAliPayHelper(this,
                mHandler, SDK_PAY_FLAG, mObject, mObject, this.total_price_number,
                data.getResult().getOptyMchId(),data.getResult().getOptyAppId(),this.mordNo,data.getResult().getOptyNotifyUrl(),
                data.getResult().getOptyPrivateKey());
    }

    @Override
    public void getWxpayInfoSuccess(RespGetWxpayInfo data) {
        // These lines only log values and have no effect on payment.
        Debug.error("----data.getResult().getOptyAppId()(--"+data.getResult().getOptyAppId());
        Debug.error("----data.getResult().getOptyMchId()(--"+data.getResult().getOptyMchId());
        Debug.error("----data.getResult().getOptyNotifyUrl()(--"+data.getResult().getOptyNotifyUrl());
        WeChatoptyMchId = data.getResult().getOptyMchId();
        WeChatoptyAppKey = data.getResult().getOptyAppKey();
        WeChatoptyAppId = data.getResult().getOptyAppId();
        WeChatoptyNotifyUrl = data.getResult().getOptyNotifyUrl();
        // Unlike the helper in getAlipayInfoSuccess, this one is not given mHandler or
        // SDK_PAY_FLAG.
        tempWXPayHelper = new TempWXPayHelper(this,
                data.getResult().getOptyAppId(), data.getResult().getOptyAppKey(), data.getResult().getOptyMchId()
                , data.getResult().getOptyNotifyUrl(),
                this.total_price_number, mObject, mObject,mordNo);
    }

    String WeChatoptyNotifyUrl = "";
    String WeChatoptyMchId = "";
    String WeChatoptyAppKey = "";
    String WeChatoptyAppId = "";
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Set when the activity is created and replaced at the start of each payByWallet call.
     * mHandler formats its own local date instead.
     */
    String date = sDateFormat.format(new Date());
    @Override
    public void onLoadFinish() {
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
    }

    @Override
    public void onLoadDataSuccess() {
    }

    /**
     * The Handler is created with the activity on the main thread, so handleMessage runs there and
     * can safely show toasts.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be the raw result string from the pay SDK for PayResult to
                    // parse.
                    PayResult payResult = new PayResult((String) msg.obj);
                    Debug.error("payResult.toString()"+payResult.toString());
                    String resultInfo = payResult.getResult();
                    Debug.error(resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    Debug.error(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Debug.error("支付成功");
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        String date = sDateFormat.format(new Date());
                        Debug.error("payResult.toString()"+payResult.toString());
                        Debug.error("---------支付时间 date--------"+date);

                        showToast(mSuccess);
                        // type picks the pay type code for payOrder: "1" when type is 2 and "2"
                        // when type is 3. Any other type shows the success toast but reports
                        // nothing.
                        if (type == 2){
                            //支付宝支付回调
                            mPreI.payOrder(TempLoginConfig.sf_getSueid(),
                                    TempLoginConfig.sf_getPwd(),
                                    "1",mordNo,date,mordNo,"");
                        }
                        if (type == 3){
                           //微信支付回调
                            mPreI.payOrder(TempLoginConfig.sf_getSueid(),
                                    TempLoginConfig.sf_getPwd(),
                                    "2",mordNo,date,mordNo,"");
                        }
                    } else if(TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(ActPaymentMethodActivity1.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    }
                    else {

                        Toast.makeText(ActPaymentMethodActivity1.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Returning false tells Handler that this callback did not fully handle the message,
            // so Handler's own handleMessage also runs.
            return false;
        }
    });

    @Override
    public void toast(String message) {
        // Presenter messages are shown through the activity's shared toast helper.
        showToast(message);
    }

    @Override
    public void getMuseEpurseSuccee(RespCheckBalance data) {
        // Util.getMoney formats the balance, and a unit suffix is appended. The text size is
        // raised to 18 after the first successful load.
        dianzi_banlance_tx.setText(Util.getMoney(data.getResult().getEpurse())+"元");
        dianzi_banlance_tx.setTextSize(18);
    }

    @Override
    public void getMuseEpurseLogSuccee(RespCheckLS data) {
    }
}
