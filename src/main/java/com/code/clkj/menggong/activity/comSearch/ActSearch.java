/*
 * Shows keyword search results in a three-column paged grid and acts as the view for the search
 * presenter. On start it reads the searchKey intent extra and loads pages for that key. Tapping
 * the search text or icon swaps the list's load callback, so later pages and refreshes use
 * whatever is typed in the edit box. Presenter results come back through the ViewActSearchI
 * methods, which either append a page or replace the list and update the list's loading state.
 */
package com.code.clkj.menggong.activity.comSearch;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.code.clkj.menggong.R;
import com.code.clkj.menggong.adapter.ListBaseAdapter;
import com.code.clkj.menggong.adapter.holder.SearchLiveAdapter;
import com.code.clkj.menggong.base.TempRecyclerView;
import com.code.clkj.menggong.response.RespGetSearchByKey;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.code.clkj.menggong.util.TempDataUtils;
import com.lf.tempcore.tempActivity.TempActivity;
import com.umeng.socialize.utils.ContextUtil;

public class ActSearch extends TempActivity implements ViewActSearchI{


    @Bind(R.id.act_search_rcy)
    TempRecyclerView act_search_rcy;
    @Bind(R.id.toolbar_top)
    Toolbar toolbar_top;

    @Bind(R.id.toolbar_back)
    ImageView toolbar_back;
    @Bind(R.id.toolbar_search_tx)
    TextView toolbar_search_tx;
    @Bind(R.id.toolbar_search_ed)
    EditText toolbar_search_ed;

    private PreActSearchI mPreI;
    private SearchLiveAdapter mSearchLiveAdapter;

    /**
     * Key passed in by the opening screen; it is null when the intent has no such extra, and it is
     * forwarded to the request as it is.
     */
    private String searchKey;



    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_act_search);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void bindValues() {

        searchKey=getIntent().getStringExtra("searchKey");

        // The presenter must exist before initAdapter runs, because the load started there calls
        // mPreI.
        mPreI = new PreActSearchImpl(this);
        initAdapter();

    }

    private void initAdapter() {
        mSearchLiveAdapter = new SearchLiveAdapter(this);
        act_search_rcy.setLayoutManager(new GridLayoutManager(ContextUtil.getContext(),3));
        act_search_rcy.setAdapter(mSearchLiveAdapter);
        // Page number and size are turned into strings with + "" because the presenter takes all
        // paging values as strings; page 2 with size 10 is sent as "2" and "10".
        act_search_rcy.setRefreshing(new TempRecyclerView.initDataListener() {
            @Override
            public void initDataData(int currentPage, int pageSize) {
                mPreI.getSearchByKey(searchKey, currentPage + "", pageSize + "");
            }

        });

        mSearchLiveAdapter.setOnItemClickListener(new ListBaseAdapter.OnItemClickListener<RespGetSearchByKey.ResultBean.SourseBean>() {
            @Override
            public void OnItemClick(View itemView, int position, RespGetSearchByKey.ResultBean.SourseBean sourseBean) {

            }
        });
        act_search_rcy.forceToRefresh();
        act_search_rcy.refreshing();
    }

    @Override
    @OnClick({R.id.toolbar_back,R.id.act_home_icon_search_detail,R.id.toolbar_search_tx})
    protected void OnViewClicked(View v) {
        switch (v.getId()){
            case  R.id.toolbar_back:
                finish();
                break;
            case R.id.act_home_icon_search_detail:
                // The listener is replaced before refreshing() is called, and it reads the edit
                // box on every page request, so the typed text is sent instead of the original
                // searchKey.
                act_search_rcy.setRefreshing(new TempRecyclerView.initDataListener() {
                    @Override
                    public void initDataData(int currentPage, int pageSize) {
                        mPreI.getSearchByKey(toolbar_search_ed.getText().toString(), currentPage + "", pageSize + "");
                    }

                });
                act_search_rcy.refreshing();
                break;
            // Same as the search icon case: both controls run a search for the typed text.
            case R.id.toolbar_search_tx:

                act_search_rcy.setRefreshing(new TempRecyclerView.initDataListener() {
                    @Override
                    public void initDataData(int currentPage, int pageSize) {
                        mPreI.getSearchByKey(toolbar_search_ed.getText().toString(), currentPage + "", pageSize + "");
                    }

                });
                act_search_rcy.refreshing();
                break;
        }
    }

    @Override
    public void onLoadFinish() {
        act_search_rcy.executeOnLoadFinish();
    }

    @Override
    public void onLoadDataError(ExceptionEngine.ApiException e) {
        act_search_rcy.executeOnLoadDataError();
    }

    @Override
    public void onLoadDataSuccess() {
        act_search_rcy.executeOnLoadDataSuccess();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void getSearchByKeySuccess(RespGetSearchByKey data) {
        // isMore separates a next-page load from a first-page load: a next page is appended to the
        // adapter, and otherwise the new results replace the whole list.
        if (act_search_rcy.isMore()) {
            mSearchLiveAdapter.addAll(data.getResult().getSourse());
        } else {
            mSearchLiveAdapter.setDataList(data.getResult().getSourse());
        }
        // The list's total count is taken from the result's pageSize string, converted by
        // TempDataUtils.string2Int.
        act_search_rcy.setTotalCount(TempDataUtils.string2Int(data.getResult().getPageSize()));
    }
}
