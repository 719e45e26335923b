/*
 * Keeps one process-wide instance holding a string map in memory; closeDB empties that map and
 * keeps the same instance.
 */
package com.code.clkj.menggong.app;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地用户信息缓存(用户 id → 昵称/头像), 退出登录时关闭清空。
 */
public class SealUserInfoManager {
    private static final SealUserInfoManager instance = new SealUserInfoManager();
    private final Map<String, String> userInfos = new HashMap<>();

    public static SealUserInfoManager getInstance() {
        return instance;
    }

    public void closeDB() {
        userInfos.clear();
    }
}
