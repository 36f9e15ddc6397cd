/*
 * Hosts the login screen. After inflating activity_login, it builds a LoginFragment with a null
 * first argument and true, then passes it with the container id to a fragment transaction.
 */
package jp.co.lorrovia.android;

import android.os.Bundle;

import jp.co.lorrovia.ui.login.LoginFragment;

/**
 * ログイン画面アクティビティ
 */
public class LoginActivity extends jp.co.lorrovia.android.BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_login);
    LoginFragment fragment = LoginFragment.newInstance(null, true);
    getSupportFragmentManager().beginTransaction().a(R.id.container, fragment).c();
  }
}
