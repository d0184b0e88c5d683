/*
 * Home screen frame built on BaseAdsActivity: it lays out base_activity, fills a category list
 * from DrawerAdapter and lets the action bar's home button show or hide that list. Tapping a
 * category hides the list and starts HomeActivity with the category's id, file, name and content
 * type as extras. startUpFragment must be set before this onCreate runs, or nothing is placed in
 * contentFrame.
 */
package com.zenritia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import valtanex.videogiaitri.cliphay.R;

import com.zenritia.app.adapter.DrawerAdapter;
import com.zenritia.app.model.Category;

/**
 * Home screen frame: shows startUpFragment, the category menu (opened by the action bar's home
 * button) and the ad area.
 */
public class BaseActivity extends BaseAdsActivity {
	protected Fragment startUpFragment;
	private ListView drawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_activity);
		// The up arrow makes the home item reach onOptionsItemSelected, which toggles the list.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		drawerList = (ListView) findViewById(R.id.drawerList);
		drawerList.setAdapter(new DrawerAdapter(this, R.layout.drawer_item));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's items must be Category objects, or this cast throws.
				Category category = (Category) parent.getItemAtPosition(position);
				// Hidden before the new activity starts, so the list is closed on return.
				drawerList.setVisibility(View.GONE);
				Intent i = new Intent(BaseActivity.this, HomeActivity.class);
				i.putExtra("catId", category.getId());
				i.putExtra("file", category.getFile());
				i.putExtra("catName", category.getName());
				i.putExtra("type", category.getContentType());
				startActivity(i);
			}
		});

		// Replaces any fragment that the system restored after recreating this activity.
		if (startUpFragment != null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.contentFrame, startUpFragment).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Pressing home again closes the list; picking an item closes it too.
			drawerList.setVisibility(drawerList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
