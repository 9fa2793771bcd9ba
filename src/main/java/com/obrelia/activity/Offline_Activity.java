/*
 * Shows the offline review screen titled 线下审核, which only closes itself when the head_finish
 * button is tapped.
 */
package com.obrelia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.obrelia.BaseActivity;
import com.obrelia.R;

public class Offline_Activity extends BaseActivity {
	private ImageButton head_finish;//回退键

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_offline);
		head_finish = (ImageButton) findViewById(R.id.head_finish);


		setTitle("线下审核");

		head_finish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Offline_Activity.this.finish();
			}
		});

	}
}
