/*
 * Screen where the user writes a review for one order, shown beneath the order's picture. The
 * order id and picture path come from the starting Intent. On submit, the trimmed text and the
 * order id are packed into one JSON object, and its string form is sent through the presenter
 * together with the login id and password. A server success shows a toast and closes the screen. A
 * rejection or an error shows a message and leaves the text in place so the user can try again.
 */
package com.code.clkj.menggong.activity.comLiveMyOrder;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.activity.comLiveMyOrder.comMyOrderEvaluate.PreMyOrderEvaluateI;
import com.code.clkj.menggong.activity.comLiveMyOrder.comMyOrderEvaluate.PreMyOrderEvaluateImpl;
import com.code.clkj.menggong.activity.comLiveMyOrder.comMyOrderEvaluate.ViewMyOrderEvaluateI;
import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempResponse.TempResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价订单: 订单号放在 comment 里一起提交
 */
public class ActMyOrderEvaluateActivity extends TempActivity implements ViewMyOrderEvaluateI {
    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private ImageView evaluate_goods_img;
    private EditText evaluate_content;
    private Button evaluate_submit_btn;
    private PreMyOrderEvaluateI mPreI;
    /**
     * Read from the "mgcoOrderId" Intent extra in bindValues; it is null if the caller did not set
     * that extra.
     */
    private String mgcoOrderId;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_order_evaluate);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        evaluate_goods_img = (ImageView) findViewById(R.id.evaluate_goods_img);
        evaluate_content = (EditText) findViewById(R.id.evaluate_content);
        evaluate_submit_btn = (Button) findViewById(R.id.evaluate_submit_btn);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
        toolbar_title.setText("评价");
        toolbar_title.setTextSize(18);
    }

    @Override
    protected void setListeners() {
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        evaluate_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnViewClicked(v);
            }
        });
    }

    @Override
    protected void bindValues() {
        // The presenter is created here rather than in findViews, so the submit listener relies on
        // bindValues having run before any click.
        mPreI = new PreMyOrderEvaluateImpl(this);
        mgcoOrderId = getIntent().getStringExtra("mgcoOrderId");
        // The "order_image" extra holds a path; makeImageUrl turns it into a full address before
        // ImageLoader fetches and shows the picture.
        ImageLoader.getInstance().displayImage(BaseUriConfig.makeImageUrl(getIntent().getStringExtra("order_image")), evaluate_goods_img);
    }

    @Override
    protected void OnViewClicked(View v) {
        // Trimming makes input of only spaces or line breaks count as empty, so the check below
        // catches it.
        String content = evaluate_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价内容");
            return;
        }
        // Example: order id "A1" and text "good" give a JSON string holding mgcoOrderId "A1" and
        // mgcoContent "good"; the key order in the string is not fixed.
        JSONObject comment = new JSONObject();
        try {
            comment.put("mgcoOrderId", mgcoOrderId);
            comment.put("mgcoContent", content);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is sent and the user sees no message.
            return;
        }
        // Only the id and password travel with the comment; no online tag is sent on this request.
        mPreI.saveMgooComment(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), comment.toString());
    }

    @Override
    public void saveMgooCommentSuccess(TempResponse tempResponse) {
        showToast("评价成功");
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
        // Server rejection messages arrive here; the progress dialog is closed by the presenter's
        // onCompleted, not by this method.
        showToast(msg);
    }
}
