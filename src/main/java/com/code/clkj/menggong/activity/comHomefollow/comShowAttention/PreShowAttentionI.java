/*
 * Presenter contract requesting one page of followed items, with coordinates and paging passed as
 * strings.
 */
package com.code.clkj.menggong.activity.comHomefollow.comShowAttention;

public interface PreShowAttentionI {
    void getMuseFollow(String lng, String lat, String currentPage, String pageSize);
}
