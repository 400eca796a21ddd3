package com.obnorel.client_android.event.bus.pojo;

//更新收藏的店铺
public class UpdateFavorites {
}
