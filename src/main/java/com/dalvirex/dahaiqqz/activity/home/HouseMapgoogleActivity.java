/*
 * Shows rental listings as custom markers on a Google map and lets the user jump to a typed
 * address or open a listing. initView starts the async map load, creates both presenters, reads
 * the search extras and builds the location client. initData asks mainPre for the listing, and
 * success routes each reply by request code: it either refills housemaplist and draws markers, or
 * moves the camera to a geocoded point. Markers are drawn when the list arrives and again when the
 * map becomes ready, so whichever comes last puts them on the map. Tapping a marker finds its
 * listing by coordinates and opens the detail screen.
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
import android.view.ViewGroup;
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
import com.dalvirex.dahaiqqz.base.YizufangActivity;
import com.dalvirex.dahaiqqz.bean.LatBean;
import com.dalvirex.dahaiqqz.bean.MainGetHouseMaplistBean;
import com.dalvirex.dahaiqqz.pre.FabucenterPre;
import com.dalvirex.dahaiqqz.pre.MainPre;
import com.dalvirex.dahaiqqz.utils.GoogleDingweiUtils;
import com.dalvirex.dahaiqqz.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseMapgoogleActivity extends YizufangActivity implements
        GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener{

    MainPre mainPre;
    FabucenterPre fabucenterPre;

    private                       GoogleMap        mMap;
    private String nation="";
    private String province="";
    private String city="";
    /**
     * Request code handed to startResolutionForResult when the location client cannot connect.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;

    public GoogleApiClient mGoogleApiClient;
    private String searchName="";
    private String number1="2";
    /**
     * Holds the last successful listing reply; addListMarkers draws from it and onMarkerClick
     * searches it.
     */
    private List<MainGetHouseMaplistBean.ResultBean> housemaplist=new ArrayList<>();
    /**
     * Overwritten by the saved coordinates in onMapReady and by a geocoding result in success.
     */
    private double lat=0.0,lng=0.0;
    String dingwei="";
    Double latStart=0.0, lngStart=0.0, latStop=0.0, lngStop=0.0;
    private Location mLastLocation;
    /**
     * Set to 1 by connect after its first run, so later calls do nothing.
     */
    int locationSetUp=0;

    /**
     * These three fields are filled by the generated binder and cleared by its unbind.
     */
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.quxiaoBtn)
    TextView quxiaoBtn;
    @Bind(R.id.search_edit1)
    EditText searchEdit1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_house_gugemap;
    }

    /**
     * Needs initView to have run first, since mainPre is created there; the request uses whatever
     * searchName and number1 hold at that moment.
     */
    @Override
    public void initData() {
        showDialog(null);
        mainPre.getHouseMapList("","","",searchName,number1);
    }

    @Override
    public void initView() {
        // The map arrives later in onMapReady, so mMap stays null until then and marker drawing
        // waits for it.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        mainPre=new MainPre(this);
        fabucenterPre =new FabucenterPre(this);
        // getStringExtra returns null when the extra is absent, so the defaults "2" and "" are
        // replaced by null in that case.
        number1 =getIntent().getStringExtra("number1");
        searchName=getIntent().getStringExtra("searchName");
        // The client is built and connected only once; onResume reconnects it and relies on it
        // existing.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();
        }
    }

    @OnClick({R.id.iv_back,R.id.quxiaoBtn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.quxiaoBtn:
                // An empty search box shows a toast and sends no request; any other text goes to
                // the geocoding presenter, whose reply arrives in success with request code 161.
                if("".equals(searchEdit1.getText().toString())){
                    UIUtils.showToastSafe("请输入地址");
                }else{
                    showDialog(null);
                    fabucenterPre.getMapLatAndLng(searchEdit1.getText().toString());
                }
                break;
        }
    }

    /**
     * Only the first call asks GoogleDingweiUtils for a location; the flag is set even when no
     * location comes back, so a failed first try is not repeated.
     */
    public void connect() {
        if(locationSetUp==0) {
            mLastLocation = GoogleDingweiUtils.setUpMap(HouseMapgoogleActivity.this, mMap, mGoogleApiClient);
            if (mLastLocation != null&&!"".equals(mLastLocation)) {
                latStart = mLastLocation.getLatitude();
                lngStart = mLastLocation.getLongitude();
                // getAddress receives longitude before latitude.
                dingwei = GoogleDingweiUtils.getAddress(this, lngStart, latStart);
            }
            locationSetUp=1;
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i("address", "位置服务已连接");
    }

    @Override
    public void success(Object bean, int requestCode) {
        // The base handler runs first, then the loading dialog opened by initData or the search is
        // closed before the reply is read.
        super.success(bean, requestCode);
        dismissDialog();
        switch (requestCode){
            case 151:
                housemap(bean);
                break;
            case 161:
                LatBean latBean = (LatBean) bean;
                if (latBean.isSuccess()) {
                    // Only the first geocoding result is used; with three results the camera goes
                    // to index 0 at zoom 16, and an empty list shows a toast.
                    if(latBean.getResult().getResults().size()>0) {
                        lat = latBean.getResult().getResults().get(0).getGeometry().getLocation().getLat();
                        lng = latBean.getResult().getResults().get(0).getGeometry().getLocation().getLng();
                        Log.e("111", "lat:" + lat + "   lng:" + lng);
                        LatLng myLatLng = new LatLng(lat, lng);
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16));
                    }else{
                        UIUtils.showToastSafe("没有找到此位置");
                    }
                } else {
                    UIUtils.showToastSafe(latBean.getMsg());
                }
                break;
        }

    }

    /**
     * A successful reply replaces housemaplist rather than appending. Markers are drawn here only
     * when the map is already ready and the list is non-empty; otherwise onMapReady draws them
     * later.
     */
    private void housemap(Object bean) {
        MainGetHouseMaplistBean houseMaplistBean= (MainGetHouseMaplistBean) bean;
        if(houseMaplistBean.isSuccess()){
            housemaplist.clear();
            housemaplist.addAll(houseMaplistBean.getResult());
            if(housemaplist.size()>0&&mMap!=null){
                addListMarkers();
            }
        }else{
            UIUtils.showToastSafe(houseMaplistBean.getMsg());
        }
    }

    /** One marker per cached listing; the map must be set. */
    private void addListMarkers() {
        for(int i=0;i<housemaplist.size();i++){
            // The label joins getDw() and getMoney() with a space, so values "x" and 800 give "x
            // 800"; rent type and status become strings through "" +, so a null becomes "null" and
            // matches no label in addMarkers.
            addMarkers(housemaplist.get(i).getLatitude(),
                    housemaplist.get(i).getLongitude(),
                    housemaplist.get(i).getDw()+" "+housemaplist.get(i).getMoney(),
                    ""+housemaplist.get(i).getRentType(),
                    ""+housemaplist.get(i).getStatus());
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Closes the loading dialog on failure as well, so it does not stay up after a failed
        // request.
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
        // onPause has already disconnected a connected client, so this checks both null and
        // connection state before disconnecting.
        if(mGoogleApiClient != null && mGoogleApiClient.isConnected() ){
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mGoogleApiClient.isConnected()){
            mGoogleApiClient.disconnect();
        }
    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // A resolvable failure starts the system resolution flow with request code 9000; anything
        // else is only logged with its error code.
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("address", "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Log.e("aaaa","1111111111111111111111111111");
    }

    private String houseOwnerd;

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Coordinates are compared as their decimal strings, so a marker at 22.5, 114.1 matches a
        // listing only if both getLatitude() and getLongitude() print exactly the same text. The
        // first match opens ZhizuXqActivity with the listing id under "houseOwnerd".
        for(int i=0;i<housemaplist.size();i++){
            String oldlatLng=""+marker.getPosition().latitude;
            String newlatLng=""+housemaplist.get(i).getLatitude();
            if(oldlatLng.equals(newlatLng)&&(""+marker.getPosition().longitude).equals(""+housemaplist.get(i).getLongitude())){
                houseOwnerd=housemaplist.get(i).getId();
                Log.e("aaaa",""+houseOwnerd);
                Intent intent =new Intent(this,ZhizuXqActivity.class);
                intent.putExtra("houseOwnerd",houseOwnerd);
                startActivity(intent);
                break;
            }
        }
        // Returning false lets the map also run its default marker behaviour, moving the camera to
        // the marker and opening any info window.
        return false;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // False keeps the map's default action of centring on the user's location.
        return false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnMarkerClickListener(this);
        // Draws markers for a list that arrived before the map was ready; if the list is still
        // empty this adds nothing.
        addListMarkers();
        // The my-location layer is turned on when either fine or coarse location permission is
        // already granted; this method does not request permission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            mMap.stopAnimation();
        }
        // The camera goes to the city with or without location permission. Double.valueOf throws
        // if the stored string is empty or not a number, and fails on null. The saved coordinates
        // must exist before the map is ready.
        lat  = Double.valueOf(SharePreferenceUtil.getSharedStringData(HouseMapgoogleActivity.this,"latitue1"));
        lng  = Double.valueOf(SharePreferenceUtil.getSharedStringData(HouseMapgoogleActivity.this,"longitude1"));
        Log.e("111", "lat:" + lat + "   lng:" + lng);
        LatLng myLatLng = new LatLng(lat, lng);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 16));
    }

    /**
     * context must be an Activity, since it is cast to reach the window manager. The raw screen
     * sizes passed to measure carry no mode bits, so they act as UNSPECIFIED specs and the view
     * takes its own wrap_content size. The bitmap uses that measured size, not the screen size: a
     * 200 by 80 view gives a 200 by 80 ARGB_8888 bitmap of 64,000 bytes.
     */
    public static Bitmap createDrawableFromView(Context context,View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private Marker markerA =null;
    List<Marker> listMarker=new ArrayList<>();

    /**
     * Called with a listing's latitude, longitude, price label, rent type and status, and needs
     * mMap to be set.
     */
    private void addMarkers(Double language, Double latitude, String jiage, String leixing, String vip) {
        LatLng latLng = new LatLng(language, latitude);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 取得inflater
        // A fresh view is inflated for each marker because each one is drawn into its own bitmap.
        View v = inflater.inflate(R.layout.mainmapview_day, null);// 载入layout
        TextView tv_fenlei=(TextView)v.findViewById(R.id.tv_zheng);
        TextView tv_money=(TextView)v.findViewById(R.id.tv_money);
        ImageView iv_txhuiyuan=(ImageView)v.findViewById(R.id.iv_txhuiyuan);
        LatLng point = new LatLng(language, latitude);
        // Five rent-type labels each set the tag text and its own colour; any other value leaves
        // the layout's default tag.
        if("分".equals(leixing)){
            tv_fenlei.setText("分");
            tv_fenlei.setBackgroundColor(getResources().getColor(R.color.main_mapfen));
        }else if("整".equals(leixing)){
            tv_fenlei.setText("整");
            tv_fenlei.setBackgroundColor(getResources().getColor(R.color.main_mapzheng));
        }else if("全".equals(leixing)){
            tv_fenlei.setText("全");
            tv_fenlei.setBackgroundColor(getResources().getColor(R.color.main_quan));
        }else if ("日".equals(leixing)){
            tv_fenlei.setText("日");
            tv_fenlei.setBackgroundColor(getResources().getColor(R.color.main_mapzheng1));
        }else if ("短".equals(leixing)){
            tv_fenlei.setText("短");
            tv_fenlei.setBackgroundColor(getResources().getColor(R.color.main_mapzheng2));
        }
        // Only status "4" shows the image; every other status hides it and frees its space.
        if("4".equals(vip)){
            iv_txhuiyuan.setVisibility(View.VISIBLE);
        }else{
            iv_txhuiyuan.setVisibility(View.GONE);
        }
        tv_money.setText(""+jiage);
        MarkerOptions markerOption = new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(HouseMapgoogleActivity.this, v)));//设置图标
        // markerA keeps just the latest marker, while listMarker collects every marker added.
        markerA = mMap.addMarker(markerOption);
        listMarker.add(markerA);
    }

}
