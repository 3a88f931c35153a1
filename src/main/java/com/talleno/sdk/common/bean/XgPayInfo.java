package com.talleno.sdk.common.bean;

/**
 * What the game asks to pay: the amount and a value passed through to the server.
 */
public class XgPayInfo {

    private int payment;
    private String extend;

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
