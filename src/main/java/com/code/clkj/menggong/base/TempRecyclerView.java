/*
 * Triggers page loads from scrolling: when the list can no longer scroll down and hasMore allows
 * it, the listener is asked for the next page. mLoading blocks further scroll requests until the
 * caller ends the request through one of the execute methods, so a request left unanswered stops
 * scroll paging.
 */
package com.code.clkj.menggong.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 分页列表, 每页 PAGE_SIZE 条。
 * refreshing() 从第 1 页重新加载(调用方用 setDataList 替换); 滑到底部且还有数据时加载下一页(isMore() 为 true, 调用方 addAll)。
 * setTotalCount 为总条数; 未设置时, 最后一页满 PAGE_SIZE 条就认为还有下一页。
 * 调用方在回调里调用 executeOnLoadDataSuccess / executeOnLoadDataError / executeOnLoadFinish 结束本次加载。
 */
public class TempRecyclerView extends RecyclerView {
    public static final int PAGE_SIZE = 10;
    private initDataListener mListener;
    private int mLoadingPage = 1;//正在加载(或最近一次加载)的页
    private int mLoadedPage = 0;//已成功加载到的页
    private int mTotalCount = -1;
    private boolean mLoading;

    public TempRecyclerView(Context context) {
        this(context, null);
    }

    public TempRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom, and also when the content is too
                // short to scroll.
                if (!canScrollVertically(1) && hasMore()) {
                    // Asks for the page after the last successful one, so a page that failed is
                    // requested again on the next scroll.
                    load(mLoadedPage + 1);
                }
            }
        });
    }

    public void setRefreshing(initDataListener listener) {
        mListener = listener;
        mLoading = false;
    }

    /**
     * 回到第一页
     */
    public void forceToRefresh() {
        // Only resets counters and loads nothing. mLoadedPage 0 keeps scrolling from loading until
        // a first page succeeds.
        mLoadedPage = 0;
        mTotalCount = -1;
        mLoading = false;
    }

    /**
     * 加载第一页
     */
    public void refreshing() {
        load(1);
    }

    public boolean isMore() {
        return mLoadingPage > 1;
    }

    public void setTotalCount(int total) {
        mTotalCount = total;
    }

    public void executeOnLoadDataSuccess() {
        mLoadedPage = mLoadingPage;
        mLoading = false;
    }

    public void executeOnLoadDataError() {
        mLoading = false;
    }

    public void executeOnLoadFinish() {
        mLoading = false;
    }

    private boolean hasMore() {
        if (mLoading || mListener == null || mLoadedPage == 0 || getAdapter() == null) {
            return false;
        }
        int count = getAdapter().getItemCount();
        if (mTotalCount >= 0) {
            return count < mTotalCount;
        }
        // Example: one page loaded with 10 items gives 10 >= 10, so page 2 is tried, while 7 items
        // stop paging. With a total of 25, 20 items continue and 25 stop.
        return count >= mLoadedPage * PAGE_SIZE;
    }

    private void load(int page) {
        if (mListener == null) {
            return;
        }
        mLoading = true;
        mLoadingPage = page;
        mListener.initDataData(page, PAGE_SIZE);
    }

    public interface initDataListener {
        void initDataData(int currentPage, int pageSize);
    }
}
