// Stand-in for the unserved RongCloud IMKit: only the members this app calls; keeps the connection state in memory.
package io.rong.imkit;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private String token;
    private boolean connected;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void connect(String token) {
        this.token = token;
        connected = true;
    }

    public void logout() {
        token = null;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getToken() {
        return token;
    }
}
