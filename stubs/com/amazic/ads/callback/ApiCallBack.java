// Stand-in for the Amazic ads SDK's init callback (com.amazic.ads.callback.ApiCallBack).
package com.amazic.ads.callback;

public class ApiCallBack {
    /** Called once the ads SDK is initialised. */
    public void onReady() {
    }
}
