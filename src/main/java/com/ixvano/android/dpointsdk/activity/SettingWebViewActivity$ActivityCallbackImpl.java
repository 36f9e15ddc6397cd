/*
 * Empty class implementing the activity's empty callback interface; it adds no behaviour.
 */
package com.ixvano.android.dpointsdk.activity;

public class SettingWebViewActivity$ActivityCallbackImpl  implements SettingWebViewActivity.ActivityCallback  {
}
