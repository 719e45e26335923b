package com.code.clkj.menggong.shop;

import com.code.clkj.menggong.StubServerRule;
import com.code.clkj.menggong.response.RespActAddress;
import com.lf.tempcore.tempConfig.TempLoginConfig;

import java.util.Map;

import stubserver.StubServer;

import static com.code.clkj.menggong.wallet.Wallet.api;
import static org.junit.Assert.assertEquals;

/** Shop test helpers: addresses and orders made through the server's calls, server state. */
final class Shop {

    /** Saves an address through the server and returns its msadId. */
    static String address(String name, boolean isDefault) {
        assertEquals(1, api().saveAddress(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(),
                "13800000000", name, "广东省 深圳市 南山区", name + "路1号", isDefault ? "1" : "0").toBlocking().first().getFlag());
        for (RespActAddress.ResultBean.SourceBean a : api().addressList(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(),
                TempLoginConfig.sf_getOnlineTag(), 1).toBlocking().first().getResult().getSource())
            if (a.getMsadReceiverName().equals(name)) return a.getMsadId();
        throw new AssertionError("address not saved");
    }

    /** An order of the logged-in user made by saveMallOrder, then moved to the given status on the server. */
    static String order(String mgooId, int num, String addressId, String status) {
        String mordId = api().saveMallOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), mgooId, String.valueOf(num), addressId, "")
                .toBlocking().first().getResult().getMordId();
        order(mordId).put("mordStatus", status);
        return mordId;
    }

    /** Pays the order from the wallet through the server's payOrder (the user gets a pay password and enough balance). */
    static void pay(StubServer.User u, String mordNo) {
        synchronized (StubServerRule.server()) {
            u.payPassword = "123456";
            u.balance += 1000;
        }
        assertEquals(1, api().payOrder(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), "3", mordNo,
                "2018-01-12 10:00:00", mordNo, "123456").toBlocking().first().getFlag());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> order(String mordId) {
        return (Map<String, Object>) StubServerRule.server().data("orders").get(mordId);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> goods(String mgooId) {
        return (Map<String, Object>) ((Map<String, Object>) StubServerRule.server().data("shop").get("goods")).get(mgooId);
    }
}
