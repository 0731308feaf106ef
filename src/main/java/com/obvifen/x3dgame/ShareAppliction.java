/*
 * Application class whose onCreate only calls its SDK base class.
 */
package com.obvifen.x3dgame;

import com.obvifen.platinfo.api.QdCommonSDKApplication;

public class ShareAppliction extends QdCommonSDKApplication{
   @Override
   public void onCreate(){
	 super.onCreate();
   }
}
