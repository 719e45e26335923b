// Stand-in for the unserved RongCloud IMKit: only the members this app calls; keeps the connection state in memory.
package io.rong.imkit;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private String token;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void connect(String token) {
        this.token = token;
    }

    public void logout() {
        token = null;
    }

    public String getToken() {
        return token;
    }
}
