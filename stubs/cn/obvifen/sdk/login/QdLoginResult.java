/* Stand-in for the Qd SDK (a sign-in and billing service), which no registry serves: called members only. */
package cn.obvifen.sdk.login;

public class QdLoginResult {
}
