/*
 * Shows listing entries on a Google map as price-labelled markers, recentres the map on an address
 * the user types, and opens a detail screen when a marker is tapped. initView starts the async map
 * load, creates the two presenters and a location client. initData then requests the list, and its
 * reply arrives in success with tag 152 and is cached in housemaplist. Markers are drawn from that
 * cache by whichever comes second, the reply or onMapReady, so both orders end with markers on the
 * map. A geocoding reply with tag 161 moves the camera to the first result.
 */
package com.dalvirex.dahaiqqz.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dalvirex.baseproject.utils.UIUtils;
import com.dalvirex.dahaiqqz.R;
import com.dalvirex.dahaiqqz.activity.shenghuo.ShfwXqActivity;
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.HouseshenghuoListBean;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.GoogleDingweiUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseMapgoogle1Activity extends YizufangActivity implements
        GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback,
        ActivityCompat.OnRequestPermissionsResultCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener {
    private GoogleMap mMap;
    @Bind(R.id.iv_back)
    ImageView iv_back;

    MainPre mainPre;
    FabucenterPre fabucenterPre;
    /**
     * number1 starts as "2" but initView overwrites it with the "number1" intent extra, which is
     * null when the caller did not set it.
     */
    private String nation="", province="", city="", searchName="", number1="2";
    private List<HouseshenghuoListBean.ResultBean> housemaplist = new ArrayList<>();
    /**
     * Holds the stored start position after onMapReady and the latest geocoded search result after
     * a tag 161 reply.
     */
    private double lat = 0;
    private double lng = 0;
    @Bind(R.id.search_edit1)
    EditText searchEdit1;
    @Bind(R.id.quxiaoBtn)
    TextView quxiaoBtn;
    public GoogleApiClient mGoogleApiClient;
    String dingwei ="";
    Double latStart =0.0;
    Double lngStart =0.0;
    Double latStop =0.0;
    Double lngStop =0.0;
    /**
     * Set to 1 after the first run of connect, so its location lookup happens at most once.
     */
    int locationSetUp=0;
    private Location mLastLocation;
    private String lifeId;
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;

    private Marker markerA = null;
    /**
     * Keeps every marker addMarkers has placed.
     */
    List<Marker> listMarker = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_house_gugemap;
    }

    @Override
    public void initData() {
        // mainPre is created in initView, so initView must run before this method; the dialog is
        // dismissed in success or onFaild.
        showDialog(null);
        mainPre.getHouseshenghuoMapList("", "", "", "", number1);
    }

    @Override
    public void initView() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later, so mMap stays null until then.
        mapFragment.getMapAsync(this);

        mainPre = new MainPre(this);
        fabucenterPre = new FabucenterPre(this);

        number1 = getIntent().getStringExtra("number1");
        searchName = getIntent().getStringExtra("searchName");

        // The client is built only once; onResume connects it again and onPause and onStop
        // disconnect it.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
    }

    @OnClick({R.id.iv_back, R.id.quxiaoBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.quxiaoBtn:
                // Only an exactly empty field is refused; text made only of spaces is still sent.
                if(("").equals(searchEdit1.getText().toString()))
                {
                    UIUtils.showToastSafe("请输入地址");
                    return;
                }
                // The geocoding reply comes back through success with tag 161.
                fabucenterPre.getMapLatAndLng(searchEdit1.getText().toString());
                break;
        }
    }

    public void connect() {
        // The flag is set even when no location was found, so later calls never try again.
        if(locationSetUp == 0) {
            mLastLocation= GoogleDingweiUtils.setUpMap(this,mMap, mGoogleApiClient );
            if (mLastLocation != null&&!("").equals(mLastLocation)) {
                latStart = mLastLocation.getLatitude();
                lngStart = mLastLocation.getLongitude();
                dingwei = GoogleDingweiUtils.getAddress(this, lngStart, latStart);
            }
            locationSetUp = 1;
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i("address", "位置服务已连接");

    }




    @Override
    public void success(Object result, int tag) {
        super.success(result, tag);
        dismissDialog();
        // Replies with any other tag only dismiss the dialog.
        switch (tag) {
            case 152:
                housemap(result);
                break;
            case 161:
                LatBean bean1 = (LatBean) result;
                if (bean1.isSuccess()) {
                    // With zero results the camera stays where it was and no message is shown.
                    if(bean1.getResult().getResults().size()>0) {
                        lat = bean1.getResult().getResults().get(0).getGeometry().getLocation().getLat();
                        lng = bean1.getResult().getResults().get(0).getGeometry().getLocation().getLng();
                        Log.e("111", "lat:" + lat + "   lng:" + lng);
                        LatLng currentLocation = new LatLng(lat, lng);
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 16));

                    }
                }else
                {
                    UIUtils.showToastSafe(bean1.getMsg());
                }
                break;
        }
    }

    private void housemap(Object obj) {
        HouseshenghuoListBean bean = (HouseshenghuoListBean) obj;
        if (bean.isSuccess()) {
            // The cache is replaced, but markers already on the map are not removed.
            housemaplist.clear();
            housemaplist.addAll(bean.getResult());
            // When the map is not ready yet, onMapReady draws the markers from this cache.
            if(housemaplist.size()>0 && mMap != null)
            {
                addListMarkers();
            }

        } else {
            UIUtils.showToastSafe(bean.getMsg());
        }

    }

    /** One price marker per cached entry; the map must be set. */
    private void addListMarkers() {
        for (int i=0;i<housemaplist.size();i++) {
            addMarkers(housemaplist.get(i).getLatitude(), housemaplist.get(i).getLongitude(), housemaplist.get(i).getTitle());
        }
    }

    @Override
    public void onFaild(int tag, boolean isNetError, Throwable exop) {
        super.onFaild(tag, isNetError, exop);
        dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        mGoogleApiClient.connect();

    }
    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();

        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Unlike onStop there is no null check, so this relies on initView having built the
        // client.
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();

        }

    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        // A resolution needs the user to act, so it is started as an activity for result with
        // request code 9000.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {

                // Log the error
                e.printStackTrace();
            }
        } else {

            // No resolution is available, log the error code
            Log.e("address", "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }
    @Override
    public void onMapClick(LatLng latLng) {
         Log.e("aaaa","1111111111111111111111111111");
    }

    /**
     * Returning false lets the map also run its default marker behaviour (centring on the marker
     * and showing its info window). The text match works because both sides print a double the
     * same way: an entry latitude of 22.5 and a marker latitude of 22.5 both become "22.5". It
     * holds only while LatLng keeps the values unchanged, since LatLng clamps latitude to ±90 and
     * wraps longitude.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker is matched to its entry by comparing latitude and longitude as text. Only the
        // first matching entry starts a detail screen.
        for (int i = 0;i<housemaplist.size();i++) {
                String x="";
                x = marker.getPosition().latitude+"";
                if( x.equals(housemaplist.get(i).getLatitude()+"")
                        && (marker.getPosition().longitude+"").equals(housemaplist.get(i).getLongitude()+""))
                {
                    lifeId = housemaplist.get(i).getId();
                    Intent intent = new Intent(this, ShfwXqActivity.class);
                    intent.putExtra("lifeId", lifeId);
                    startActivity(intent);
                    break;
                }
            }

        return false;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Return false so that we don't consume the event and the default behavior still occurs
        // (the camera animates to the user's current position).
        return false;
    }




    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);

        mMap.setOnMapClickListener(this);
        mMap.setOnMarkerClickListener(this);
        // Does nothing if the list reply has not arrived yet; success then draws the markers.
        addListMarkers();

        // Either fine or coarse permission is enough. Without both, the my-location layer stays
        // off; the camera is moved either way.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.stopAnimation();
        }
        // The coordinates are read as text, and Double.valueOf throws if the stored text is not a
        // number, so the camera move below depends on both keys holding numbers.
        lat = Double.valueOf(SharePreferenceUtil.getSharedStringData(this, "latitue1"));

        lng = Double.valueOf(SharePreferenceUtil.getSharedStringData(this, "longitude1"));
        Log.e("111", "lat:" + lat + "   lng:" + lng);
        LatLng currentLocation = new LatLng(lat, lng);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 16));




    }

    /**
     * Renders a view that is not on screen into a bitmap so it can be used as a marker icon. The
     * context must be an Activity or the cast throws.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        // Raw pixel counts are passed as measure specs; for normal screen sizes their mode bits
        // are zero (UNSPECIFIED), so the view is measured at the size it wants rather than the
        // full screen.
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);

        view.buildDrawingCache();
        // The bitmap takes the measured size, so a view that measures to zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Builds one marker from the mainmapview_day layout with tv_zheng hidden and tv_money showing
     * "￥" plus the entry title; a title "1200" gives "￥1200". mMap must be non-null.
     */
    private void addMarkers(Double latitude2, Double longtitude2, String content2) {
        // 创建自定义View
        LatLng latlng = new LatLng(latitude2, longtitude2);
        LayoutInflater inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater1.inflate(R.layout.mainmapview_day, null);
        TextView fankui = (TextView) convertView.findViewById(R.id.tv_zheng);
        fankui.setVisibility(View.GONE);
        TextView name = (TextView) convertView.findViewById(R.id.tv_money);
        latlng = new LatLng(latitude2, longtitude2);
        name.setText("￥" + content2);

        MarkerOptions option = null;
        option = new MarkerOptions()
                .position(latlng)
                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, convertView)));

        markerA = mMap.addMarker(option);
        listMarker.add(markerA);

    }

}
