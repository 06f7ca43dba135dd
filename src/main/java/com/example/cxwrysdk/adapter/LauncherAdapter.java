/*
 * Binds a list of LauncherBean rows to the item_cxw_launcher layout for an AdapterView, each row
 * showing an optional icon, a title and a text. The layout and every view id are looked up by name
 * at runtime through AppConfig.resourceId, so the adapter needs no compile-time R references to
 * these resources.
 */
package com.example.cxwrysdk.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cxwrysdk.config.AppConfig;
import com.example.cxwrysdk.model.LauncherBean;

import java.util.List;

/** Rows of the permission list in BeforePermissionDialog: icon, title, text. */
public class LauncherAdapter extends BaseAdapter {

	private final Activity activity;
	private final List<LauncherBean> data;

	/**
	 * The list is kept by reference, not copied, so later changes to it show up once
	 * notifyDataSetChanged is called.
	 */
	public LauncherAdapter(Activity activity, List<LauncherBean> data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when there is no recycled one, with attachToRoot false
		// because the AdapterView adds the row itself.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					AppConfig.resourceId(activity, "item_cxw_launcher", "layout"), parent, false);
		}
		LauncherBean bean = data.get(position);
		ImageView icon = convertView.findViewById(AppConfig.resourceId(activity, "cxw_launcher_item_icon", "id"));
		TextView title = convertView.findViewById(AppConfig.resourceId(activity, "cxw_launcher_item_title", "id"));
		TextView text = convertView.findViewById(AppConfig.resourceId(activity, "cxw_launcher_item_text", "id"));
		// Both branches set visibility because a recycled row may still hold another bean's icon
		// state. An iconResID of 0 means no icon, so the view becomes GONE and takes no space.
		if (bean.getIconResID() != 0) {
			icon.setImageResource(bean.getIconResID());
			icon.setVisibility(View.VISIBLE);
		} else {
			icon.setVisibility(View.GONE);
		}
		title.setText(bean.getTitle());
		text.setText(bean.getText());
		return convertView;
	}
}
