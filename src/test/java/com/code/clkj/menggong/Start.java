package com.code.clkj.menggong;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stubserver.StubServer;

/**
 * The README's start command: starts the server stand-in on 127.0.0.1, points the app at it and opens the launcher
 * (ActHome) under Robolectric through {@link StartRun}, which prints the first screen's text and writes a screenshot.
 */
public class Start {

    public static void main(String[] args) {
        StubServer server = StubServer.start(0);
        System.setProperty("menggong.baseUrl", server.baseUrl());
        Result result = JUnitCore.runClasses(StartRun.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
