/* Stand-in for the Qd SDK (a sign-in and billing service), which no registry serves: called members only. */
package cn.obvifen.sdk.pay.entity;

public class PayCallbackInfo {
    public double money;
    public int statusCode;
}
