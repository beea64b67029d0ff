/*
 * Keeps app data in two places: string and boolean values in the SharedPreferences obtained from
 * DataHelper, with Gson converting objects to and from JSON, and in-memory SparseArray caches
 * keyed by int constants, some of them split further by page index. getInstance creates one shared
 * instance on first use, and that instance holds the memory caches and the shop cart Uri as long
 * as the static field keeps it. clear empties only the three memory caches and leaves the
 * preferences and the Uri untouched.
 */
package com.wz.mobile.shop.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.mobile.library.DataHelper;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.BaseBean;

import java.lang.reflect.Type;
import java.util.List;

public class CacheHelper {

    /**
     * These int keys select entries in the memory caches below, so each one must stay distinct
     * from the others used in the same cache.
     */
    public final static int CACHE_ADVERT_DATA=2;  //广告
    public final static int CACHE_GOODS_GROUP_DATA=4;  //分组商品
    public final static int CACHE_ADVERT_BANNER_DATA=5;  //广告
    public final static int CACHE_ADVERT_PAGER_DATA = 21; //分页广告

    public static final String KEY_OPEN_DATE="open_date";   //记录启动日期

    public static final String KEY_IS_FIRST_START_AIDE="is_first_start_aide";  //是否第一启动

    public static final String KEY_USER_NAME ="user_name";   //用户账号缓存

    public static final String KEY_USER="user";   //用户信息

    public static final String KEY_VOUVHER="vouvher_list";   //红包信息

    public static final String KEY_SEARCH_HISTORY="search_history";   //搜索历史

    public static final String KEY_ADVERT_DIALOG_LAST_SHOW_ID ="advert_dialog_last_show_id";   //最后一条显示的广告对应ID

    public static final String KEY_DELIVERY="delivery";   //配送点信息

    public static final String KEY_ADVERT_DIALOG_TODAY_COUNT_MAP ="advert_dialog_today_count_map";   //记录每日广告显示次数

    public static final String KEY_ADVERT_DIALOG_ALL_COUNT_MAP="advert_dialog_all_count_map";   //记录广告显示总次数

    public static final String KEY_ADVERT_LIST="advert_list";   //广告列表


    /**
     * Holds one bean per int key.
     */
    private SparseArray<BaseBean> cacheSparse=new SparseArray<>();

    /**
     * Maps a key to a second array indexed by page, where each slot holds one bean.
     */
    private SparseArray<SparseArray<BaseBean>> cacheBeanPagerSparse=new SparseArray<>();

    /**
     * Maps a key to a second array indexed by page, where each slot holds a list of beans.
     */
    private SparseArray<SparseArray<List<? extends BaseBean>>> cachePagerSparse=new SparseArray<>();

    private Uri shopCartUri;

    private static CacheHelper self;

    private CacheHelper(){

    }

    /**
     * The first call creates the shared instance, and every later call returns that same object.
     */
    public static CacheHelper getInstance(){
        if(self==null){
            self=new CacheHelper();
        }
        return self;
    }

    public void clear(){
        cacheSparse.clear();
        cachePagerSparse.clear();
        cacheBeanPagerSparse.clear();
    }

    public Uri getShopCartUri() {
        return shopCartUri;
    }

    public void setShopCartUri(Uri shopCartUri) {
        this.shopCartUri = shopCartUri;
    }

    /**
     * Reads the stored JSON for key and has Gson convert it into the given Type, so a generic type
     * such as a list can be restored. A missing key reads as an empty string, and the method then
     * returns null without parsing.
     */
    public<T> T getValueBean(Context context, String key, Type cls){
        T data=null;
        String value=getValue(context,key);
        if(!StringUtil.isEmpty(value)){
            data=new Gson().fromJson(value,cls);
        }
        return data;
    }

    /**
     * Gson serializes data to JSON, which is stored as a string under key; a null data is stored
     * as the JSON text null, which reads back as null.
     */
    public<T> void saveDataBean(Context context,String key,T data){
        String value = new Gson().toJson(data);
        saveData(context,key,value);
    }

    public String getValue(Context context,String key){
        SharedPreferences sp=DataHelper.getInstance().getSharedPreferences(context);
        // A missing key reads as an empty string rather than null, which is what getValueBean's
        // emptiness check relies on.
        return sp.getString(key,"");
    }


    public boolean getBooleanValue(Context context,String key,boolean defValue){
        SharedPreferences sp=DataHelper.getInstance().getSharedPreferences(context);
        return sp.getBoolean(key,defValue);
    }

    public void saveData(Context context,String key,String value){
        SharedPreferences sp=DataHelper.getInstance().getSharedPreferences(context);
        SharedPreferences.Editor editor=sp.edit();
        editor.putString(key,value);
        // apply writes to disk in the background, so the method returns before the write is done,
        // while reads through the same preferences see the new value at once.
        editor.apply();
    }

    /**
     * Boolean counterpart of the string saveData, also written with apply.
     */
    public void saveData(Context context,String key,boolean value){
        SharedPreferences sp=DataHelper.getInstance().getSharedPreferences(context);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }


    /***
     * 缓存数据使用
     */
    public void cacheData(int key,BaseBean data){
        cacheSparse.put(key,data);
    }

    public BaseBean getCacheData(int key){
        return cacheSparse.get(key);
    }

    public void removeCacheData(int key){
        cacheSparse.remove(key);
    }

    public void cacheDataList(int key,int index,List<? extends BaseBean> data){
        // Uses the page array stored for key, or a new one if the key has none.
        SparseArray<List<? extends BaseBean>> cacheData=cachePagerSparse.get(key);
        if(cacheData==null){
            cacheData=new SparseArray<>();
        }
        cacheData.put(index,data);
        // The put-back is what stores a newly made page array; for one that already exists it just
        // replaces the array with itself.
        cachePagerSparse.put(key,cacheData);
    }

    public List<? extends BaseBean> getCacheDataList(int key,int index){
        // An unknown key or page index gives null.
        SparseArray<List<? extends BaseBean>> cacheData=cachePagerSparse.get(key);
        if(cacheData==null){
            cacheData=new SparseArray<>();
        }
        return cacheData.get(index);
    }

    /**
     * Drops every page stored under key at once.
     */
    public void removeCacheDataList(int key){
        cachePagerSparse.remove(key);
    }

    public void removeCacheDataList(int key,int index){
        SparseArray<List<? extends BaseBean>> cacheData=cachePagerSparse.get(key);
        if(cacheData==null){
            cacheData=new SparseArray<>();
        }
        cacheData.remove(index);
    }

    /**
     * Same two-level pattern as cacheDataList, but each page slot holds a single bean instead of a
     * list.
     */
    public void cachePagerData(int key,int index,BaseBean data){
        SparseArray<BaseBean> pagerData=cacheBeanPagerSparse.get(key);
        if(pagerData==null){
            pagerData=new SparseArray<>();
        }
        pagerData.put(index,data);
        cacheBeanPagerSparse.put(key,pagerData);
    }

    /**
     * Returns null when either the key or the page index has nothing stored.
     */
    public BaseBean getPagerCacheData(int key, int index){
        SparseArray<BaseBean> pagerData=cacheBeanPagerSparse.get(key);
        if(pagerData==null){
            pagerData=new SparseArray<>();
        }
        return pagerData.get(index);
    }

    public void removePagerCacheData(int key,int index){
        SparseArray<BaseBean> pagerData=cacheBeanPagerSparse.get(key);
        if(pagerData==null){
            pagerData=new SparseArray<>();
        }
        pagerData.remove(index);
    }

    /**
     * Drops every page bean stored under key.
     */
    public void removePagerCacheData(int key){
        cacheBeanPagerSparse.remove(key);
    }
}
