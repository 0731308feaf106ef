/* Stand-in for the Qd SDK (a sign-in and billing service), which no registry serves: called members only. */
package cn.obvifen.sdk.login;

public interface QdLoginCallback {
    void callback(int statusCode, String message, QdLoginResult loginResult);
}
