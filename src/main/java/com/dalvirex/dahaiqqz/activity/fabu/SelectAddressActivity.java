/*
 * Shows a Google map centred on the coordinates passed in by the previous publishing screen, lets
 * the user pan it, and forwards the chosen point with the other values it holds to
 * FabuZhizu2Activity. initView copies the incoming extras into fields and requests the map;
 * onMapReady registers this class as the map's listeners and moves the camera to the passed
 * coordinates. Each time the camera stops, onCameraIdle sends the centre point to
 * GoogleDingweiUtils.getAddress and overwrites lat and lng. Tapping the view bound by the
 * ViewBinder calls toWanCheng, which starts the next screen and closes this one. A GoogleApiClient
 * with the location API is connected in onStart and disconnected in onStop.
 */
package com.dalvirex.dahaiqqz.activity.fabu;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.utils.GoogleDingweiUtils;

import java.util.ArrayList;

/**
 * Implements the map, permission and API-client callbacks itself so each registration can pass
 * this; most handlers are empty or return false.
 */
public class SelectAddressActivity extends YizufangActivity implements
        GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback,
        ActivityCompat.OnRequestPermissionsResultCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerClickListener {

    private String title = "";
    private String nation = "";
    private String province = "";
    private String city = "";
    private String county = "";
    private String address = "";
    /**
     * Coordinates are held as decimal strings; these defaults are replaced from the intent in
     * initView and later by the camera target in onCameraIdle.
     */
    private String lng = "0.00";
    private String lat = "0.00";
    private String houseType = "";
    private String bedroomNum = "";
    private String washroomNum = "";
    private String startDate = "";
    private String endDate = "";
    private String money = "";
    private String moneyType = "";
    private String moneyUnit = "";
    private String otherFea = "";
    private String publisherType = "";
    private String contact = "";
    private String contactPhone = "";
    private String wechat = "";
    private String email = "";
    private String facility = "";
    private String checkIn = "";
    private String addContent = "";
    private String houseOwnerId = "";private String access_id="";
    private String headpath = "";
    private String rentTypeListvalue = "";
    /**
     * hidMidCity, like the other hid fields and houseOwnerId, is only copied from the incoming
     * intent into the outgoing one.
     */
    private String hidMidCity;
    private String hidNation = "";
    private String hidProvince = "";
    private String hidCity = "";
    /**
     * These lists are replaced by the intent's lists in initView and passed on unchanged in
     * toWanCheng.
     */
    ArrayList<String> pathList=new ArrayList<>();
    ArrayList<String> fangwulist=new ArrayList<>();
    ArrayList<String> ruzhulist=new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_address;
    }

    /**
     * Set in onMapReady before the idle listener is registered, so it is non-null whenever
     * onCameraIdle reads its camera position.
     */
    private GoogleMap mMap;
    /**
     * Built on the first onStart and reused on later starts.
     */
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;

    @Override
    public void initView() {
        setTitleText("确认位置");
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is delivered later to onMapReady, which parses the lat and lng filled in by the
        // lines below.
        mapFragment.getMapAsync(this);
        // getStringExtra returns null for a missing key, so any field whose extra the caller did
        // not send becomes null instead of its empty default.
        title = getIntent().getStringExtra("title");
        pathList = getIntent().getStringArrayListExtra("images");
        fangwulist = getIntent().getStringArrayListExtra("fangwulist");
        ruzhulist = getIntent().getStringArrayListExtra("ruzhulist");
        Log.e("aaaa",headpath);
        rentTypeListvalue = getIntent().getStringExtra("rentType");
        nation = getIntent().getStringExtra("nation");
        province = getIntent().getStringExtra("province");

        city = getIntent().getStringExtra("city");
        county = getIntent().getStringExtra("county");
        address = getIntent().getStringExtra("address");
        // These must be parseable decimal strings, because onMapReady passes them to
        // Double.valueOf, which throws on null or non-numeric text.
        lng = getIntent().getStringExtra("longitude");
        lat = getIntent().getStringExtra("latitude");

        houseType = getIntent().getStringExtra("houseType");
        bedroomNum = getIntent().getStringExtra("bedroomNum");
        washroomNum = getIntent().getStringExtra("washroomNum");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        money = getIntent().getStringExtra("money");
        moneyType = getIntent().getStringExtra("moneyType");
        moneyUnit = getIntent().getStringExtra("moneyUnit");
        otherFea = getIntent().getStringExtra("otherFea");
        publisherType = getIntent().getStringExtra("publisherType");
        contact = getIntent().getStringExtra("contact");
        contactPhone = getIntent().getStringExtra("contactPhone");
        wechat = getIntent().getStringExtra("wechat");
        email = getIntent().getStringExtra("email");
        hidMidCity = getIntent().getStringExtra("hidMidCity");
        hidProvince = getIntent().getStringExtra("hidProvince");
        hidNation = getIntent().getStringExtra("hidNation");
        addContent = getIntent().getStringExtra("addContent");
        hidCity = getIntent().getStringExtra("hidCity");
        houseOwnerId = getIntent().getStringExtra("houseOwnerId");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Creating the client only once means a restarted activity reconnects the same instance.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
        }
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Only a connected client is disconnected; connect is called again on the next onStart.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    public void connect() {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returning false leaves the map's default marker handling in place.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map run its default action of moving the camera to the device
        // location, which then fires onCameraIdle and updates lat and lng.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnInfoWindowClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnMarkerClickListener(this);
        // Because the idle listener is registered before the camera move below, that move also
        // ends in an onCameraIdle call, so lat and lng are rewritten from the camera target before
        // the user touches the map; either fine or coarse location permission is enough to show
        // the location layer.
        mMap.setOnCameraIdleListener(this);

        //权限
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            //开启定位蓝点
            mMap.setMyLocationEnabled(true);
            //暂停当前动画
            mMap.stopAnimation();
        }
        //聚焦位置
        LatLng mine = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
        // The camera goes to the listing's place whether or not location permission is granted;
        // only the blue location dot needs it.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mine, 12

        ));

    }

    /**
     * Runs whenever the camera settles, whether moved by the user, by moveCamera in onMapReady or
     * by the my-location button.
     */
    @Override
    public void onCameraIdle() {
        //移动结束后，mapView地图会停在某个点上，可拿到该点经纬度查询地址
        CameraPosition cameraPosition = mMap.getCameraPosition();
        LatLng latlng = cameraPosition.target;
        // Each coordinate is cut to at most 10 characters before parsing, e.g. longitude
        // 116.40739822 becomes "116.407398" and -73.98565432 becomes "-73.985654", while shorter
        // strings such as "12.5" pass whole; longitude is passed before latitude.
        String longit = latlng.longitude + "";
        String latit = latlng.latitude + "";
        GoogleDingweiUtils.getAddress(this, Double.parseDouble(longit.substring(0, Math.min(10, longit.length()))), Double.parseDouble(latit.substring(0, Math.min(10, latit.length()))));
        // The stored fields keep the full precision, not the truncated values sent to getAddress.
        lat = latlng.latitude + "";
        lng = latlng.longitude + "";

    }

    /**
     * Called through the ViewBinder's debounced click listener on tv_wancheng.
     */
    @OnClick(R.id.tv_wancheng)
    public void toWanCheng() {
        Intent intent = new Intent(this, FabuZhizu2Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("nation", nation);
        Log.e("aaaa",headpath);
        intent.putStringArrayListExtra("images",pathList);
        intent.putStringArrayListExtra("fangwulist",fangwulist);
        intent.putStringArrayListExtra("ruzhulist",ruzhulist);
        intent.putExtra("rentType", rentTypeListvalue);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("county", county);
        intent.putExtra("address", address);
        // These carry the last camera target once the camera has settled, otherwise the values
        // received in the intent.
        intent.putExtra("longitude", lng);
        intent.putExtra("latitude", lat);

        intent.putExtra("houseType", houseType);
        intent.putExtra("bedroomNum", bedroomNum);
        intent.putExtra("washroomNum", washroomNum);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);

        intent.putExtra("money", money);
        intent.putExtra("moneyType", moneyType);
        intent.putExtra("moneyUnit", moneyUnit);
        intent.putExtra("otherFea", otherFea);
        intent.putExtra("publisherType", publisherType);
        intent.putExtra("contact", contact);
        intent.putExtra("contactPhone", contactPhone);
        intent.putExtra("wechat", wechat);
        intent.putExtra("email", email);
        intent.putExtra("facility", facility);
        intent.putExtra("checkIn", checkIn);
        intent.putExtra("addContent", addContent);
        intent.putExtra("houseOwnerId", houseOwnerId);
        intent.putExtra("hidMidCity", hidMidCity);
        intent.putExtra("hidProvince", hidProvince);
        intent.putExtra("hidNation", hidNation);
        intent.putExtra("hidCity", hidCity);
        startActivity(intent);
        // finish removes this screen from the back stack, so going back from FabuZhizu2Activity
        // does not return to the map.
        finish();
    }

}
