// Stand-in for the unserved openinstall SDK: a request result (status, code, message, the server's answer).
package com.fm.openinstall.c;

public class b {

    private final c status;
    private final int code;
    private final String data;
    private String message;

    public b(c status, int code) {
        this(status, code, null);
    }

    public b(c status, int code, String data) {
        this.status = status;
        this.code = code;
        this.data = data;
    }

    public void b(String message) {
        this.message = message;
    }

    public c a() {
        return status;
    }

    /**
     * The server's answer (null when there is none).
     */
    public String e() {
        return data;
    }

    @Override
    public String toString() {
        return status + " " + code + (message == null ? "" : " " + message);
    }
}
