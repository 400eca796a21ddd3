/*
 * Keeps one shared controller for an AMap view that shows up to three markers (merchant, rider and
 * the user's own position) and frames the camera around them. setUpMap must run first to bind the
 * map. The init methods then add each marker once, hidden, and the update methods replace its
 * icon. drawMarker picks which markers to show for a mode, moves the rider marker and sets the
 * center, then getMapScale picks a zoom from the east-west and north-south spans or from the box
 * the two points enclose. The isshowMarker flag, the zoom and the center are shared state that
 * carries over between calls.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.obnorel.client_android.order.MyGDInfoWindowAdapter;

import studio.sytator.obnorel.R;

public class MapUtils_update {
	/**
	 * Single shared instance; getInstance creates it on first use and destoryUtil clears it.
	 */
	private static MapUtils_update instance;
	/**
	 * Last zoom chosen. getScale and getMapScale overwrite it, and when no band or case applies,
	 * the previous value is reused for the camera.
	 */
	float zoom = 11;
	Context context;
	AMap aMap;
	//商户的位置
	Marker marker_marchant;
	//骑手的位置
	Marker marker_diver;
	//自己的位置
	Marker marker_self;
	MarkerOptions markerOption;
	MarkerOptions markerOption1;
	MarkerOptions markerOptionsself;
	/**
	 * Camera target set by drawMarker and read by getMapScale; modes that set nothing reuse the
	 * last target.
	 */
	LatLng centernlatLng;
	MyGDInfoWindowAdapter myGDInfoWindowAdapter;
	/**
	 * Gates marker creation in the merchant and rider init methods and all drawing in drawMarker.
	 */
	boolean isshowMarker = false;
	private MapUtils_update(Context context) {
		this.context = context;
	}
    /**
     * Only the context of the first call is kept. Later calls return the same object whatever
     * context they pass, until destoryUtil resets the instance.
     */
    public static MapUtils_update getInstance(Context context){
    	synchronized (MapUtils_update.class) {
    		if(instance==null){
    			instance = new MapUtils_update(context);
    		}
		}
    	return instance;
    }
    /**
     * Stores the flag and at once shows or hides every marker that already exists.
     */
    public void setIsshowMarker(boolean isshowMarker) {
    	this.isshowMarker = isshowMarker;
    	if(marker_marchant!=null) {
		    marker_marchant.setVisible(isshowMarker);
	    }
    	if(marker_self!=null) {
		    marker_self.setVisible(isshowMarker);
	    }
    	if(marker_diver!=null) {
		    marker_diver.setVisible(isshowMarker);
	    }
	}

	/**
	 * Changes only the flag and leaves current marker visibility as it is, so drawMarker stops or
	 * resumes without hiding anything.
	 */
	public void setIsPauseMarker(boolean isshowMarker) {
		this.isshowMarker = isshowMarker;
	}

	/**
     * 设置基本参数
     */
    public void setUpMap(AMap mapview, boolean isshowMarker) {
        /**
         * 打开建筑和室内地图，设置自定义的InfoWindow,设置地图类型
         */
        this.aMap = mapview;
        // 自定义的InfoWindow适配器
        myGDInfoWindowAdapter = new MyGDInfoWindowAdapter(context);
        // 显示建筑
        aMap.showBuildings(true);
        // 显示室内地图
        aMap.showIndoorMap(true);
        aMap.showMapText(true);
        aMap.setInfoWindowAdapter(myGDInfoWindowAdapter);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        /**
         * 显示比例尺，隐藏缩放控件，禁用部分手势功能
         */
        UiSettings uiSettings = aMap.getUiSettings();
        // 设置比例尺显示
        uiSettings.setScaleControlsEnabled(true);
        // 设置Logo的bottomMargin
        uiSettings.setLogoBottomMargin(-50);
        // 设置缩放按钮的显示
        uiSettings.setZoomControlsEnabled(false);
        // 设置是否允许屏幕旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // 设置是否允许倾斜手势
        uiSettings.setTiltGesturesEnabled(false);

        // Must be true before initMarchantMarker or initDirverMarker, which otherwise return
        // without adding a marker.
        this.isshowMarker = isshowMarker;
    }

    /***
     * 初始商户的位置
     */
public	void initMarchantMarker(String lat, String lng, String title) {
		// Nothing is added while markers are disabled or once a merchant marker exists, so a
		// second call never moves it. aMap must already be set by setUpMap.
		if(!isshowMarker) {
			return;
		}
		if(marker_marchant!=null){
			return;
		}
		// A null or unparsable value leaves the coordinate at 0. If lat parses but lng fails, only
		// lng stays 0.
		double _lat = 0;
		double _lng =0;
		try {
			 _lat = Double.parseDouble(lat);
			 _lng = Double.parseDouble(lng);
		}catch (Exception e){}
		markerOption = new MarkerOptions();
		LatLng latLng = new LatLng(_lat, _lng);
		markerOption.position(latLng);//设置坐标;
		markerOption.setFlat(false);//平贴地图或者覆盖物。true：覆盖物不会随着地图旋转而倾斜，false：覆盖物会随着地图旋转而有角度变化（默认值或者不设置时，为false）
		// Added hidden; switchMarkerVisible in drawMarker shows it for modes 1 to 3.
		markerOption.visible(false);
		marker_marchant = aMap.addMarker(markerOption);


	}
	/***
	 * 更新商户Marker的图标
	 */
   public void updateMarchantInfo(String lat, String lng, String address, String text, boolean status) {
		// Calls made before initMarchantMarker do nothing. The coordinates do not move the marker;
		// only its icon is replaced.
		if(marker_marchant!=null) {
			marker_marchant.setIcon(getMarkerIcon( lat, lng, address, text, status));
		}
	}
	/***
	 *初始骑手的位置
	 */
public	void initDirverMarker(String lat, String lng, String title) {
	// Same guards as for the merchant marker: if markers are disabled or the rider marker already
	// exists, nothing changes.
	if(!isshowMarker) {
		return;
	}
	if(marker_diver!=null){
		return;
	}
	double _lat = 0;
	double _lng =0;
	try {
		 _lat = Double.parseDouble(lat);
		 _lng = Double.parseDouble(lng);
	}catch (Exception e){}
	markerOption1 = new MarkerOptions();
	LatLng latLng = new LatLng(_lat, _lng);
	markerOption1.position(latLng);//设置坐标;
	markerOption1.setFlat(false);//平贴地图或者覆盖物。true：覆盖物不会随着地图旋转而倾斜，false：覆盖物会随着地图旋转而有角度变化（默认值或者不设置时，为false）
	// Created hidden at its first position; later positions arrive through drawMarker, which moves
	// this marker.
	markerOption1.visible(false);
	marker_diver = aMap.addMarker(markerOption1);
	}
	/***
	 * 更新骑手Marker的图标
	 * @param lat
	 * @param lng
	 * @param address
	 * @param text
	 * @param status
	 */
	public void updateDriverInfo(String lat, String lng, String address, String text, boolean status) {
		// Only the icon changes; position updates go through drawMarker.
		if(marker_diver!=null) {
			marker_diver.setIcon(getMarkerIcon( lat, lng, address, text, status));
		}
	}

	/***
	 * 初始化自己的位置
	 */
   public void initSelfMarker(String lat, String lng, String title) {
	   // Returns early once a self marker already exists; otherwise a new marker is added and the
	   // field points to it.
	   if(marker_self!=null) {
		   return;
	   }
	    // Unlike the merchant and rider markers, this one is added even when isshowMarker is
	    // false.
	    double _lat = 0;
		double _lng =0;
		try {
			 _lat = Double.parseDouble(lat);
			 _lng = Double.parseDouble(lng);
		}catch (Exception e){}
		markerOptionsself = new MarkerOptions();
	    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.mark_self));
	    markerOptionsself.icon(bitmap);
	    LatLng latLng = new LatLng(_lat, _lng);
	    markerOptionsself.position(latLng);//设置坐标;
	    markerOptionsself.setFlat(false);//平贴地图或者覆盖物。true：覆盖物不会随着地图旋转而倾斜，false：覆盖物会随着地图旋转而有角度变化（默认值或者不设置时，为false）
	    // Stays hidden until drawMarker runs mode 4 or setIsshowMarker(true) is called.
	    markerOptionsself.visible(false);
	     marker_self = aMap.addMarker(markerOptionsself);
	   }

	/***
	 * 更新自己Marker的图标
	* @param lat
	* @param lng
	 * @param address
	 * @param text
	 * @param status
	 */
	public void updateSelfInfo(String lat, String lng, String address, String text, boolean status) {
		if(marker_self!=null) {
			marker_self.setIcon(getMarkerIcon( lat,  lng, address, text, status));
		}
	}

/**
 * lat/lng is a new rider position, and 0,0 (including a pair that failed to parse) means none was
 * given. Mode 1 shows the merchant alone, 2 and 3 the merchant with the rider, and 4 self with the
 * rider. Any other value draws nothing new and reframes with the last center and zoom.
 */
public	void drawMarker(int updateMarker, String lat, String lng) {
	    double _lat = 0;
		double _lng =0;
		try {
			_lat = Double.parseDouble(lat);
			_lng = Double.parseDouble(lng);
		}catch (Exception e){}
		// Parsing happens before this check, but nothing on the map changes while markers are
		// disabled or setUpMap has not run.
		if(!isshowMarker || aMap==null) {
			return;
		}
		LatLng marchant_latlng = null;
		LatLng diver_latlng = null;
		LatLng self_latlng=null;
		LatLng updateshow = null;
		if(marker_marchant!=null){
			marchant_latlng = marker_marchant.getPosition();
		}
		if(marker_diver!=null){
			diver_latlng = marker_diver.getPosition();
		}
		if(marker_self!=null){
			self_latlng = marker_self.getPosition();
		}
		// Spans in metres between the anchor and the rider along each axis. The value -1 marks
		// that no rider position was given, which makes getMapScale fall back to zoom 11.
		long memdistance =0;
		long demdistance =0;
		switch (updateMarker) {
			case 0: {
			}
			break;
			case 1: {
				//商户
				switchMarkerVisible(1);
				centernlatLng = new LatLng(marchant_latlng.latitude, marchant_latlng.longitude);
			    drawMarkerupdate(updateMarker, null);
			    demdistance =0;
			    memdistance = 0;
			}
			break;
		case 2:
		case 3:
			{
				switchMarkerVisible(updateMarker);
				// No new position: center on the merchant and re-apply the rider marker's current
				// position.
				if(_lat==0&& _lng==0){
					centernlatLng = new LatLng( (marchant_latlng.latitude), (marchant_latlng.longitude));
					memdistance =-1;
					updateshow = diver_latlng;
				}else {
					updateshow = new LatLng(_lat, _lng);
					// Center is the midpoint; e.g. merchant (30.0, 120.0) and rider (30.2, 120.4)
					// give center (30.1, 120.2).
					centernlatLng = new LatLng((marchant_latlng.latitude+updateshow.latitude)/2, (marchant_latlng.longitude+updateshow.longitude)/2);
					// memdistance is the east-west span along the merchant's latitude and
					// demdistance the north-south span along its longitude, so they are the two
					// sides of the box around both points.
					memdistance =(long)AMapUtils.calculateLineDistance(new LatLng(marchant_latlng.latitude,marchant_latlng.longitude), new LatLng(marchant_latlng.latitude,updateshow.longitude));
					demdistance =(long)AMapUtils.calculateLineDistance( new LatLng(marchant_latlng.latitude,marchant_latlng.longitude),new LatLng(updateshow.latitude,marchant_latlng.longitude) );
				}
				// The rider marker must move before getMapScale, because calByarea reads marker
				// positions.
				drawMarkerupdate(updateMarker, updateshow);
			}
			break;
			case 4: {
			//自己
			switchMarkerVisible(4);
				// Mode 4 repeats modes 2 and 3 with the self marker as anchor in place of the
				// merchant.
				if(_lat==0&& _lng==0){
					centernlatLng = new LatLng( (self_latlng.latitude), (self_latlng.longitude));
					memdistance =-1;
					updateshow = diver_latlng;
				}else {
					updateshow = new LatLng(_lat, _lng);
					centernlatLng = new LatLng((self_latlng.latitude+updateshow.latitude)/2, (self_latlng.longitude+updateshow.longitude)/2);
					memdistance =(long)AMapUtils.calculateLineDistance(new LatLng(self_latlng.latitude,self_latlng.longitude), new LatLng(self_latlng.latitude,updateshow.longitude));
					demdistance =(long)AMapUtils.calculateLineDistance( new LatLng(self_latlng.latitude,self_latlng.longitude),new LatLng(updateshow.latitude,self_latlng.longitude) );
				}
				drawMarkerupdate(updateMarker, updateshow);
			}
			break;

			default:
				break;
		}


		// Runs for every mode, including 0 and unknown values, and always moves the camera.
		getMapScale(updateMarker,memdistance,demdistance);

	}



	/***
	 * 计算当前的缩放大小
	 *
	 * @param memdistance   横向距离
	 * @param demdistance   纵向距离
	 */
	private void getMapScale(int updateMarker, long  memdistance, long demdistance) {
		// The merchant alone always gets zoom 11.
		if(updateMarker == 1 ){
			zoom = 11;
		}else {
			if(memdistance==-1 || demdistance==-1) {
				zoom = 11;
			}else {
				// One axis decides the zoom only when it exceeds 3.8 times the other. E.g. 3000
				// east-west and 500 north-south give getScale(3000, 0), then 3000 / 3 = 1000 and
				// zoom 13. Closer spans such as 1000 and 800, or both 0, go to calByarea.
				if (memdistance > demdistance &&(memdistance>demdistance*3.8)) {
					zoom = getScale( memdistance, 0);
				} else if (demdistance > memdistance && (demdistance>memdistance*3.8) ) {
					zoom = getScale( demdistance, 1);
				}else {
					calByarea(updateMarker);
				}
			}
		}
        // Center first, then zoom, as two separate camera moves.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(centernlatLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
	}
	/**
	 * Only modes 1 to 4 change visibility; other values leave the markers as they are.
	 */
	private void switchMarkerVisible(int updateMarker) {
		switch (updateMarker) {
			case 1:{
		if(marker_diver!=null){
			marker_diver.setVisible(false);
		}
		if(marker_marchant!=null){
			marker_marchant.setVisible(true);
		}
		if(marker_self!=null){
			marker_self.setVisible(false);
		}
			}
			break;
			case 2:
			case 3:
			{
				if(marker_marchant!=null){
					marker_marchant.setVisible(true);
				}
				if(marker_diver!=null){
					marker_diver.setVisible(true);
				}
				if(marker_self!=null){
					marker_self.setVisible(false);
				}

			}
				break;

			case 4:{
				if(marker_self!=null){
					marker_self.setVisible(true);
				}
				if(marker_diver!=null){
					marker_diver.setVisible(true);
				}
				if(marker_marchant!=null){
					marker_marchant.setVisible(false);
				}

			}
				break;
		}
	}
	/***
	 * 按两点围成的面积计算缩放大小
	 */
	private void calByarea(int updateMarker) {
		// The zoom is kept when a needed marker is missing or the mode is not 2, 3 or 4.
		long diatance = 0;
		switch (updateMarker) {

			case 2:
			case 3:{
				if(marker_marchant!=null&& marker_diver!=null){
					// The point with the smaller longitude is passed first to calculateArea. The
					// area is divided by 15 and truncated, and its square root is used as a
					// distance. E.g. an area of 1,500,000 gives 100,000, whose square root is 316,
					// which gives zoom 14.5.
					diatance = (long) Math.sqrt(Math.abs((long)((long) ((marker_marchant.getPosition().longitude-marker_diver.getPosition().longitude <0?
							AMapUtils.calculateArea(marker_marchant.getPosition(),marker_diver.getPosition()):
							AMapUtils.calculateArea(marker_diver.getPosition(),marker_marchant.getPosition())))/15.0F)));
					 zoom = getScale(diatance,2);
				}
			}
			break;
			case 4:{
				if(marker_self!=null&& marker_diver!=null){
					diatance = (long) Math.sqrt(Math.abs((long)((long) ((marker_self.getPosition().longitude-marker_diver.getPosition().longitude <0?
							AMapUtils.calculateArea(marker_self.getPosition(),marker_diver.getPosition()):
							AMapUtils.calculateArea(marker_diver.getPosition(),marker_self.getPosition())))/15.0F)));
					zoom = getScale(diatance,2);
				}
			}
			break;
		}

	}

	/**
	 * Only the rider marker moves. A null position, or a mode other than 2 to 4, leaves it where
	 * it is.
	 */
	private void drawMarkerupdate(int updateMarker, LatLng diver_latlng) {
		switch (updateMarker) {
		case 2:
		case 3:
		case 4:
		{
			//骑手
			if(diver_latlng != null) {
				marker_diver.setPosition(diver_latlng);
			}
		}
			break;
		}
		return;
	}

	/**
	 * 获取适配的当前的地图大小
	 * @param  distance   距离
	 * @param  flag     0 横向距离 1 纵向距离 2 矩形面积的平方根
	 * @return  地图缩放级别
	 */

	private float getScale(long distance,int flag) {
		// Axis spans are cut to a third before lookup and area-based distances are used as they
		// are. Any other flag maps to 0, which gives zoom 17.
		if(flag==0){  //通过横向距离进行地缩放
			distance=distance/3;
		}else if(flag==1){ //通过纵向距离进行地缩放
			distance=distance/3;
		}else if (flag==2){ //通过面积的距离进行地缩放
			distance=distance;
		}else {
			distance=0;
		}

		// Each band maps a distance range to a zoom, with larger distances giving smaller zooms;
		// e.g. 2500 falls in 2000 to 2700 and gives 11.7. Values above 48500 match no band, so the
		// previous zoom is returned unchanged.
		if(distance<=50){
			zoom = 17;
		}else if(distance>50&&distance<=100){
			zoom = 16;
		}else if(distance>100&&distance<=200){
			zoom = (float) 15;
		}else if(distance>200&&distance<=500){
			zoom = (float) 14.5;
		}else if(distance>500&&distance<=700){
			zoom = 14;
		}else if(distance>700&&distance<=1100){
			zoom = 13;
		}else if(distance>1100&&distance<=1500){
			zoom = (float) 12.5;
		}else if(distance>1500&&distance<=2000){
			zoom = 12;
		}else if(distance>2000&&distance<=2700){
			zoom = (float) 11.7;
		}else if(distance>2700&&distance<=3500){
			zoom = (float) 11.4;
		}else if(distance>3500&&distance<=4500){
			zoom = 11;
		}else if(distance>4500&&distance<=5600){
			zoom = (float) 10.8;
		}else if(distance>5600&&distance<=7000){
			zoom = (float) 10.5;
		}else if(distance>7000&&distance<=8800){
			zoom = (float) 10.3;
		}else if(distance>8800&&distance<=10000){
			zoom = 10;
		}else if(distance>10000&&distance<=11500){
			zoom = (float) 9.8;
		}else if(distance>11500&&distance<=13500){
			zoom = (float) 9.6;
		}else if(distance>13500&&distance<=16000){
			zoom = (float) 9.4;
		}else if(distance>16000&&distance<=18000){
			zoom = (float) 9.2;
		}else if(distance>18000&&distance<=20000){
			zoom = 9;
		}else if(distance>20000&&distance<=23000){
			zoom = (float) 8.8;
		}else if(distance>23000&&distance<=25500){
			zoom = (float) 8.5;
		}else if(distance>25500&&distance<=29000){
			zoom = (float) 8.2;
		}else if(distance>29000&&distance<=33000){
			zoom = (float) 8;
		}else if(distance>33000&&distance<=38500){
			zoom = (float) 7.7;
		}else if(distance>38500&&distance<=42500){
			zoom = (float) 7.3;
		}else if(distance>42500&&distance<=48500){
			zoom = 7;
		}




		// The field is updated as a side effect as well as returned.
		return  zoom;
	}
	/***
	 * 由布局生成Marker图标，参数未使用
	 * @return
	 */
	public  BitmapDescriptor getMarkerIcon(String lat, String lng, String address, String text, boolean status) {
		//把设计的布局文件和一个view关联在一起
		View view = LayoutInflater.from(context).inflate(R.layout.infowindowadapter_item, null);
		// Each call inflates a fresh view from the layout and renders it into a new bitmap
		// descriptor.
		return  BitmapDescriptorFactory.fromView(view);
	}

/**
 * Hides existing markers, then drops the shared instance and the map. The next getInstance builds
 * a new object with no markers, and drawMarker on this object returns early.
 */
public	void destoryUtil() {
		setIsshowMarker(false);
		instance = null;
		aMap = null;
	}
}
