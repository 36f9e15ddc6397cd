/*
 * Finishes itself right after creation, so it never stays on screen and only hands the screen back
 * to whatever lies beneath it. Each overridden lifecycle, touch and configuration callback first
 * passes the activity to q_2 and then calls super; onCreate through onDestroy each pass their own
 * int code.
 */
package com.lanretix.android.ast.client.login;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.appdynamics.eumagent.runtime.d_2;
import com.appdynamics.eumagent.runtime.q_2;

public class BackToChildActivity extends Activity {

    static {
        try {
            // Runs once when the class loads: it sets d_2.a if it is still false, and any
            // Throwable raised doing so is swallowed.
            if (!d_2.a) {
                d_2.a = true;
            }
        } catch (Throwable e) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	q_2.i(this, 0);  super.onCreate(savedInstanceState);
        // Calling finish() inside onCreate makes Android go straight to onDestroy, so onStart and
        // onResume are not reached for this launch.
        finish();
    }
 
    
    @Override
    public void onDestroy() {
    	q_2.i(this, 6);  super.onDestroy();
    }
 
 
 
    @Override
    public void onPause() {
    	q_2.i(this, 3);  super.onPause();
    }
 
 
 
    @Override
    public void onRestart() {
    	q_2.i(this, 5);  super.onRestart();
    }
 
 
 
    @Override
    public void onStart() {
    	q_2.i(this, 1);  super.onStart();
    }
 
 
 
    @Override
    public void onStop() {
    	q_2.i(this, 4);  super.onStop();
    }
 
 
 
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	q_2.a(this, ev);  return super.dispatchTouchEvent(ev);
    }
 
 
 
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	q_2.f(this, newConfig);  super.onConfigurationChanged(newConfig);
    }



	@Override
	public void onResume() {
		q_2.h(this);  super.onResume();
	}

}
