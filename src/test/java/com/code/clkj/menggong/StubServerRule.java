package com.code.clkj.menggong;

import stubserver.StubServer;

/** One stub server for the whole test JVM; points the app's base URL at it. */
public final class StubServerRule {
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("menggong.baseUrl", server.baseUrl());
        }
        return server;
    }
}
