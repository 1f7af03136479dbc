/*
 * Every request goes through one FabucenterPre, and its reply comes back in success, told apart by
 * request code: 162 for predictions, 161 for geocoding a tapped suggestion and 174 for naming the
 * camera centre. Shared fields carry state between these paths. Every camera idle rewrites lat and
 * lon, and only fill rewrites the place parts and the address. The searched flag makes the idle
 * after a search skip its lookup. The 161 path moves mMap, so the map must be ready before that
 * reply arrives.
 */
package com.dalvirex.dahaiqqz.gaodeditu;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.SearchAddressListBean;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a place for a form: the user searches an address (predictions, then geocoding of the one
 * tapped) or pans the map, whose centre is looked up. 确定 returns result code 2 with lat, lon,
 * address, city, sheng, guojia and jiedao.
 */
public class StoreAddressActivity1 extends YizufangActivity implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    private EditText et_search;
    private ListView lv_address;
    private TextView tv_address;
    private FabucenterPre fabucenterPre;
    private GoogleMap mMap;
    private List<String> predictions = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * All of these start empty, and an empty lat is how the confirm button detects that no place
     * has been set yet.
     */
    private String lat = "", lon = "", address = "", city = "", sheng = "", guojia = "", jiedao = "";
    /** The camera moves to a searched place: its idle keeps that place's address. */
    private boolean searched;
    /** The suggestion tapped last, kept as the address once its geocoding succeeds. */
    private String picked = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_store_address1;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.maps_pick_title));
        fabucenterPre = new FabucenterPre(this);
        et_search = (EditText) findViewById(R.id.et_search);
        lv_address = (ListView) findViewById(R.id.lv_address);
        tv_address = (TextView) findViewById(R.id.tv_address);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, predictions);
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved before the request so that the 161 reply can use the tapped text as the
                // address.
                picked = predictions.get(position);
                showDialog(null);
                fabucenterPre.getMapLatAndLng(picked);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit with non-blank text sends its own prediction request. Clearing the box
                // empties the list locally without sending a request.
                if (s.toString().trim().length() > 0) {
                    fabucenterPre.getMapReturnInfoList(s.toString().trim());
                } else {
                    predictions.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lat stays empty until the first onCameraIdle, so confirming before that shows a
                // hint instead of returning.
                if ("".equals(lat)) {
                    UIUtils.showToastSafe(getString(R.string.maps_search_hint));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("lat", lat);
                intent.putExtra("lon", lon);
                intent.putExtra("address", address);
                intent.putExtra("city", city);
                intent.putExtra("sheng", sheng);
                intent.putExtra("guojia", guojia);
                intent.putExtra("jiedao", jiedao);
                // Uses result code 2, not RESULT_OK, so the caller must check for 2.
                setResult(2, intent);
                finish();
            }
        });
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnCameraIdleListener(this);
        // Starts at the city chosen on the home screen, when there is one.
        String latitue1 = SharePreferenceUtil.getSharedStringData(this, "latitue1");
        String longitude1 = SharePreferenceUtil.getSharedStringData(this, "longitude1");
        if (latitue1 != null && !"".equals(latitue1) && longitude1 != null && !"".equals(longitude1)) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(latitue1), Double.valueOf(longitude1)), 14));
        }
    }

    @Override
    public void onCameraIdle() {
        LatLng target = mMap.getCameraPosition().target;
        // Every idle overwrites lat and lon with the centre, searched or not: 1.5 and 103.8 become
        // "1.5" and "103.8", and a lookup sends "1.5,103.8".
        lat = target.latitude + "";
        lon = target.longitude + "";
        // searched is set just before the camera move in the 161 path. The idle after that move
        // clears it and skips the reverse lookup, so the address from the tapped suggestion is
        // kept. Any later pan looks up the centre again.
        if (searched) {
            searched = false;
        } else {
            fabucenterPre.latName(lat + "," + lon);
        }
    }

    /** Takes the place's parts from a geocoding result; the address is the text given, or the parts. */
    private void fill(LatBean.ResultBean.ResultsBean result, String text) {
        // The parts are cleared first, so a result that has no route does not keep the previous
        // street.
        guojia = sheng = city = jiedao = "";
        StringBuilder parts = new StringBuilder();
        for (LatBean.ResultBean.ResultsBean.AddressComponentsBean part : result.getAddress_components()) {
            List<String> types = part.getTypes();
            if (types.contains("country")) {
                guojia = part.getLong_name();
            } else if (types.contains("administrative_area_level_1")) {
                sheng = part.getLong_name();
            } else if (types.contains("locality") || types.contains("administrative_area_level_2") && "".equals(city)) {
                city = part.getLong_name();
            } else if (types.contains("route")) {
                jiedao = part.getLong_name();
            }
            // Every part is appended, matched or not, separated by ", ", so parts A, B and C give
            // "A, B, C".
            parts.append(parts.length() == 0 ? "" : ", ").append(part.getLong_name());
        }
        // Only the 174 path passes null. The 161 path passes picked, so a searched place shows the
        // suggestion text rather than the joined parts.
        address = text != null ? text : parts.toString();
        tv_address.setText(address);
    }

    @Override
    public void success(Object bean, int requestCode) {
        // dismissDialog runs for every request code, including the prediction requests that never
        // opened the dialog.
        super.success(bean, requestCode);
        dismissDialog();
        switch (requestCode) {
            case 162:
                SearchAddressListBean listBean = (SearchAddressListBean) bean;
                if (listBean.isSuccess()) {
                    // The list is replaced in full, and a reply that is not a success leaves the
                    // old predictions showing.
                    predictions.clear();
                    for (SearchAddressListBean.ResultBean.PredictionsBean p : listBean.getResult().getPredictions()) {
                        predictions.add(p.getDescription());
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 161:
                LatBean latBean = (LatBean) bean;
                // Only the first geocoding result is used. An empty list gets the not-found toast
                // instead of reaching get(0).
                if (latBean.isSuccess() && latBean.getResult().getResults().size() > 0) {
                    LatBean.ResultBean.ResultsBean result = latBean.getResult().getResults().get(0);
                    fill(result, picked);
                    predictions.clear();
                    adapter.notifyDataSetChanged();
                    // Set just before the move, so the idle that follows skips the reverse lookup
                    // that would replace the suggestion text with the joined parts.
                    searched = true;
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(result.getGeometry().getLocation().getLat(),
                            result.getGeometry().getLocation().getLng()), 16));
                } else {
                    // A success with no results shows the fixed not-found text, and a failed reply
                    // shows the server's message.
                    UIUtils.showToastSafe(latBean.isSuccess() ? "没有找到此位置" : latBean.getMsg());
                }
                break;
            case 174:
                LatBean nameBean = (LatBean) bean;
                if (nameBean.isSuccess() && nameBean.getResult().getResults().size() > 0) {
                    // Passing null text makes the address the joined parts of the first result.
                    fill(nameBean.getResult().getResults().get(0), null);
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // On failure the dialog also closes, and all place fields keep their previous values.
        dismissDialog();
    }
}
