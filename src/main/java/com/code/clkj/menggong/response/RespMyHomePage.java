package com.code.clkj.menggong.response;

// 我的动态分页, 与 RespGetynamicPage 同结构
public class RespMyHomePage extends RespGetynamicPage {
}
