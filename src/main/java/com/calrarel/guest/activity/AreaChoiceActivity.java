/*
 * Walks the user through a three-step pick of province, city and district, showing one list panel
 * at a time, and returns the choice to the caller. The level field records which panel is visible
 * (1 province, 2 city, 3 district) and is kept in step with the visibility of root, city and area.
 * Item clicks move forward and the Up button moves back one level. Choosing a district ends the
 * screen with result code 202 and the chosen names in the returned intent.
 */
package com.calrarel.guest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.calrarel.guest.R;
import com.calrarel.guest.adapter.AreaListAdapter;
import com.calrarel.guest.presenter.WeakViewPresenter;
import com.calrarel.guest.utils.AreaDataUtils;

import java.util.List;

public class AreaChoiceActivity extends BaseActivity {
  @InjectView(R.id.title) TextView title;
  @InjectView(R.id.toolbar) Toolbar toolbar;
  @InjectView(R.id.root_listview) ListView rootListview;
  @InjectView(R.id.city_listview) ListView cityListview;
  @InjectView(R.id.area_listview) ListView areaListview;
  @InjectView(R.id.root_popupwindow) LinearLayout root;
  @InjectView(R.id.city_popupwindow) LinearLayout city;
  @InjectView(R.id.area_popupwindow) LinearLayout area;
  private AreaListAdapter cityAdapter, areaAdapter;
  private String selectedProvince, selectedCity;
  /**
   * level runs from 1 to 3 and must match the visible panel, because the Up handler decides from
   * it alone whether to step back or finish.
   */
  private int level = 1, selectedIndex;
  /**
   * Read from the launching intent. When it is false, the district list gets an extra first entry.
   */
  private boolean isHouse;

  @Override
  protected WeakViewPresenter createPresenter() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_area_choice);
    ButterKnife.inject(this);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }
    title.setText("地区选择");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: // Respond to the action bar's Up/Home button
        // From the province list, Up closes the screen. From deeper levels it only shows the
        // previous panel, whose list and selection are still in place.
        if (level == 1) {
          finish();
        } else if (level == 2) {
          level = 1;
          root.setVisibility(View.VISIBLE);
          city.setVisibility(View.GONE);
          area.setVisibility(View.GONE);
        } else if (level == 3) {
          level = 2;
          root.setVisibility(View.GONE);
          city.setVisibility(View.VISIBLE);
          area.setVisibility(View.GONE);
        }

        break;
    }
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The lists are rebuilt on every resume, so returning to this screen always restarts at the
    // province level with new adapters.
    setupLists();
  }

  private void setupLists() {
    isHouse = getIntent().getBooleanExtra("isHouse", false);
    root.setVisibility(View.VISIBLE);
    city.setVisibility(View.GONE);
    area.setVisibility(View.GONE);
    level = 1;
    final AreaListAdapter provinceAdapter = new AreaListAdapter(this);
    cityAdapter = new AreaListAdapter(this);
    areaAdapter = new AreaListAdapter(this);
    rootListview.setAdapter(provinceAdapter);
    provinceAdapter.addAll(AreaDataUtils.getProvinces());
    rootListview.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            provinceAdapter.setSelectedPosition(position);
            provinceAdapter.notifyDataSetInvalidated();
            selectedIndex = position;
            level = 2;
            root.setVisibility(View.GONE);
            city.setVisibility(View.VISIBLE);
            area.setVisibility(View.GONE);
            selectedProvince = provinceAdapter.getItem(position);
            ArrayMap<String, List<String>> map = AreaDataUtils.getCities(selectedProvince);
            if (map != null && map.size() > 0) {
              cityAdapter.setSelectedPosition(-1);
              // Cities come back keyed by province name, so the entry for selectedProvince is the
              // list shown. The selection mark is reset so that a highlight from an earlier
              // province does not carry over.
              cityAdapter.clearAndAddAll(map.get(selectedProvince));
              cityListview.setAdapter(cityAdapter);
              cityAdapter.notifyDataSetInvalidated();
            }
          }
        });

    cityListview.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            cityAdapter.setSelectedPosition(position);
            cityAdapter.notifyDataSetInvalidated();
            selectedIndex = position;
            root.setVisibility(View.GONE);
            city.setVisibility(View.GONE);
            area.setVisibility(View.VISIBLE);
            level = 3;
            selectedCity = cityAdapter.getItem(position);
            ArrayMap<String, List<String>> map = AreaDataUtils.getAreas(selectedProvince, selectedCity);
            if (map != null && map.size() > 0) {
              List<String> areaList = map.get(selectedCity);
              // Inserted at index 0, so when isHouse is false, position 0 is this entry and the
              // real districts start at 1.
              if (!isHouse) areaList.add(0, "所有区域");

              areaAdapter.clearAndAddAll(areaList);
              areaListview.setAdapter(areaAdapter);
              areaAdapter.notifyDataSetInvalidated();
            }
          }
        });

    areaListview.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String areaName = areaAdapter.getItem(position);
            Intent i = new Intent();
            // For province P, city C and district D, this returns area "CD", areaInfo "PCD" and
            // city "C". The names are joined with no separator.
            i.putExtra("area", selectedCity + areaName);
            i.putExtra("areaInfo", selectedProvince + selectedCity + areaName);
            i.putExtra("city", selectedCity);
            setResult(202, i);
            finish();
          }
        });
  }
}
