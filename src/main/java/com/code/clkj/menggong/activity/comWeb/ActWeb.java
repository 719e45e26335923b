/*
 * Shows a web page in a WebView under a toolbar with a back button. The page's title and address
 * come from the intent extras "title" and "url", which ActCommonProblemActivity sets when a help
 * topic is tapped. The extras are read in bindValues, and TempWebHelper does the loading.
 * findViews must run first so that toolbar_title and web_view exist.
 */
package com.code.clkj.menggong.activity.comWeb;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.code.clkj.menggong.R;
import com.lf.tempcore.tempActivity.TempActivity;
import com.lf.tempcore.tempModule.tempWebComponment.TempWebHelper;

/*
* 网页: extras title(标题), url(地址)
* */
public class ActWeb extends TempActivity {

    private Toolbar toolbar_top;
    private TextView toolbar_title;
    private WebView web_view;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.act_web);
    }

    @Override
    protected void findViews() {
        toolbar_top = (Toolbar) findViewById(R.id.toolbar_top);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        web_view = (WebView) findViewById(R.id.web_view);
        toolbar_top.setNavigationIcon(R.mipmap.back);
        toolbar_top.setBackgroundColor(Color.parseColor("#cccccc"));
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
    }

    @Override
    protected void bindValues() {
        // The title is taken from the extras each time bindValues runs. A missing extra passes
        // null to setText.
        toolbar_title.setText(getIntent().getStringExtra("title"));
        // A new helper is created for each bind and is given both the WebView and this activity.
        new TempWebHelper(web_view, this).loadWeb(getIntent().getStringExtra("url"));
    }

    @Override
    protected void OnViewClicked(View v) {
    }
}
