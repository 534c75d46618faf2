/*
 * Shows past results for the season picked in a spinner. Each selection starts a ParserFootball
 * task for "<selection>.csv", and the parsed rows come back through OnGetData, which fills the
 * list through Adapter_history. Creation also loads a banner and an interstitial, but only the
 * banner is shown on this screen.
 */
package com.dalbelio.footballparser;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.dalbelio.adapter.Adapter_history;
import com.dalbelio.worldcupfootballresult.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends Activity implements ParserFootball.onCompleteNotify {
	ListView mListView;
	AdControllerPanel_test mAdControllerPanel_test;
	/**
	 * Backing list for the adapter. It is cleared and rebuilt on every load.
	 */
	ArrayList<String[]> mList = new ArrayList<String[]>();
	private void refreshaddview() {
		final LinearLayout view = (LinearLayout) findViewById(R.id.addview);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_main);
		mAdControllerPanel_test = new AdControllerPanel_test();
		mAdControllerPanel_test.LoadFullScreenAddClass(this);
		refreshAddView();
	}
	private void refreshAddView() {
		RelativeLayout adcon = (RelativeLayout) findViewById(R.id.layout_add_view1);
		mAdControllerPanel_test.LoadBanner(this, adcon);
		mListView = (ListView) findViewById(R.id.listView_group_table);
		refreshaddview();
		final Spinner spn = (Spinner) findViewById(R.id.spinner_years);
		spn.setVisibility(View.VISIBLE);
		spn.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Android normally calls this once when the spinner is first laid out, so the
				// initially selected season loads without a tap.
				new ParserFootball(HistoryActivity.this, HistoryActivity.this, spn.getSelectedItem().toString() + ".csv").execute(HistoryActivity.this);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public void OnGetData(final List<String[]> rows) {
		// ParserFootball calls back from its background thread, so the list and the adapter are
		// changed only on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mList.clear();
				if (rows == null || rows.size() == 0) {
					Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
				} else {
					// Drops the first CSV row before the rows are copied.
					rows.remove(0);
					// rows with an empty first column take the value of the row above
					String privious = "";
					for (String[] ss : rows) {
						// For example, first cells "A", "", "" become "A", "A", "A". A leading
						// empty cell stays empty because privious starts as "".
						if(ss[0].length() > 0)
							privious = ss[0];
						else
							ss[0] = privious;
						mList.add(ss);
					}
				}
				// Runs even when there is no data, so a failed load clears the rows shown before.
				mListView.setAdapter(new Adapter_history(getApplicationContext(), mList));
			}
		});
	}
}
