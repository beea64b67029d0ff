/*
 * Collects app usage events and uploads them to a server. Callers queue records through
 * addRecordEvent or the page and action helpers. A writer thread drains the bounded queue and
 * appends tab-separated lines to one file per event type under the app's private files directory.
 * A file that reaches 10 KB or one hour of age is renamed with an upload marker and put into a
 * shared synchronized set. The writer then wakes the upload thread through tokenUp's monitor. The
 * upload thread posts the marked files as multipart form data and deletes them on success. On
 * failure it adds one to a retry counter in each file's name, and deletes the file on its fifth
 * failure. getInstance must run first, and the writer thread only starts once setBubbleCode is
 * called.
 */
package com.brareria.mbrecord;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * 
 * 大数据App记录上报类
 */
public class WZMAppBigRecrd {
	
	/**
	 * Created once by getInstance; the Context given on that first call is kept for the life of
	 * the process.
	 */
	private static WZMAppBigRecrd mInstance = null;
	
	/**事件类型： app内点击页面数据提取*/
	private static final String EVENT_TYPE_APP_EXTRACT = "ub_app_extract";
	
	/**
	 * Only formatDate uses this formatter, and formatDate runs only on the writer thread, so one
	 * SimpleDateFormat is never shared between threads.
	 */
	private static final SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" , Locale.getDefault() );
	
	/**
	 * 存储消息队列
	 */
	private static ArrayBlockingQueue<RecrdBean> mMsgQueue = new ArrayBlockingQueue<RecrdBean>(WZMAppBigRecrd.QUEUE_MSG_LIMIT);
	
	/**
	 * 存储待上传文件列表
	 */
	private static Set<File> mUploadFileList = Collections.synchronizedSet( new HashSet<File>() );
	
	/**队列消息最大容量*/
	private static final int QUEUE_MSG_LIMIT = 100;
	/**往队列添加消息时，超时时间ms*/
	private static final int QUEUE_ADD_TIME_OUT = 50;
	
	/**
	 * 日志文件名命名用的前缀
	 */
	private static final String PREFIX = "_";
	/**
	 * 日志文件名命名用的后缀
	 */
	private static final String SUFFIX = ".";
	/**待上传标识*/
	private static final String UPLOAD_FLAG = "upload";
	/**查找待上传文件的标识*/
	private static final String SERACH_UPLOAD_FILE_FLAG = SUFFIX + UPLOAD_FLAG + PREFIX;
	/**
	 * 日志存放的文件目录
	 */
	private static final String RECORD_DIR_NAME = "wzbigrecrd";
	
	/**
	 * 等待队列数据拉取时间ms
	 */
	private static final long QUEUE_POLL_TIME_OUT = 60*1000;
	
	/**
	 * 检查日志文件及消息队列的时间间隔ms
	 */
	private static final long CHECK_FILE_GAP = 30*60*1000;
	
	/**
	 * 日志最长存在时间，超时时间后移交上传模块 处理
	 */
	private static final long FILE_TIME_LIMIT = 60*60*1000;
	/**
	 * 日志文件最大长度，达到后，移交上传模块 处理
	 */
	private static final long FILE_LENGTH_LIMIT = 10*1024;
	/**
	 * 上传线程等待时间ms
	 */
	private static final long UPLOAD_THREAD_WAIT_TIME = 10*60*1000;
	
	/**
	 * 请求地址
	 */
	private static final String UPLOAD_URL = "http://upload.example:8088/hdpApp/logfile/logFileAction!put.do";

	
	/**分隔符*/
	private static final String TAB = "\t";
	/**
	 * Ends every record line built by formatContent.
	 */
	private static final String LINE_END = "\r\n";
	
	/**事件公共前缀（设备、包名、版本）*/
	private static String mAppEventPreStr = null;
	/**
	 * Copied into each RecrdBean when it is created, so a queued record keeps the codes that were
	 * current when it was added, even if setBubbleCode runs again before it is written.
	 */
	private String m8bCode = "";
	private String mAreaCode = "";
	/** 互联网唯一id， 和设备相关*/
	private String mDeviceId = "";
	
	private Context mContext;
	
	/**
	 * The scan thread runs once at construction. The writer is built here but started by
	 * setBubbleCode. The upload thread starts at construction and loops forever.
	 */
	private FileCheckThread mFileCheckThread = null;
	private FileOptThread mFileOptThread = null;
	private FileUploadThread mFileUpThread = null;
	
	/**
	 * Built lazily by the upload thread and rebuilt when m8bCode changes, because that code is the
	 * first part of each uploaded file name.
	 */
	private HttpPostUtil mHttpPostUtil = null;
	
	private static final int FILE_UPLOAD_ERR_COUNT_LIMIT = 5;//上传失败处理上限
	
	private static final String TAG = "bdTag";
	
	
	/**
	 * Scratch buffer reused by formatContent; only the writer thread touches it.
	 */
	private StringBuilder tempSb = new StringBuilder();
	
	/**
	 * On a new instance the null checks are always true. The scan thread is started before the
	 * others because both the upload thread and the writer join it before doing any work.
	 */
	private WZMAppBigRecrd(Context context){
		mContext = context;
	
		if( mFileCheckThread == null ){
			mFileCheckThread = new FileCheckThread();
			mFileCheckThread.start();
		}
		
		if( mFileOptThread == null ){
			mFileOptThread = new FileOptThread();
		}
		
		if( mFileUpThread == null ){
			mFileUpThread = new FileUploadThread();
			mFileUpThread.start();
		}
		
	}
	
	/**
	 * 事件公共前缀，格式如下：</br>
	 * 厂商;型号;分辩率;UUID \t APP包名 \t 版本号 \t</br>
	 * @return
	 * @throws Exception
	 */
	private String getAppEventPreStr() throws Exception{
		// Cached in a static field, so the prefix is built once per process; a device id passed to
		// setDeviceId after the first event is never included.
		if( mAppEventPreStr != null ){
			return mAppEventPreStr;
		}
		
		if( mContext == null ){
			throw new Exception("context is null");
		}
		
		StringBuilder sb = new StringBuilder();
//		厂商
		sb.append(Build.MANUFACTURER).append(";");
//		型号
		sb.append(Build.MODEL);
//		分辩率
		try{
			// If reading the display size throws, the resolution field is simply left out of the
			// prefix.
			DisplayMetrics metric = new DisplayMetrics();
			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getRealMetrics(metric);
			int width = metric.widthPixels;     // 屏幕宽度（像素）
			int height = metric.heightPixels;   // 屏幕高度（像素）
			sb.append(";").append(width).append("x").append(height);
		}catch(Exception e){
		}
//		UUID
		if(mDeviceId != null){
			// mDeviceId starts as an empty string, so the separator is appended even when no id
			// has been set.
			sb.append(";").append(mDeviceId);
		}
		sb.append(TAB);
//		APP包名
		sb.append(mContext.getApplicationInfo().packageName);
		sb.append(TAB);
//		版本号
		try {
			// If the package lookup fails, the version field falls back to the double 1.0, which
			// prints as "1.0".
			PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getApplicationInfo().packageName, 0);
			sb.append(packageInfo.versionName);
		} catch (Exception e) {
			e.printStackTrace();
			sb.append(1.0);
		}
		sb.append(TAB);
		
		// Example result: "maker;model;1080x1920;id\tcom.pkg\t2.3\t", with a trailing tab so event
		// fields can follow directly.
		mAppEventPreStr = sb.toString();
		
		return mAppEventPreStr;
	}
	
	/**
	 * 对外提供获取单例实例名称
	 * @param context
	 * @return
	 */
	public static synchronized WZMAppBigRecrd getInstance(Context context){
		// The method is synchronized, so two threads making the first call still produce a single
		// instance and a single set of threads.
		if(mInstance == null){
			mInstance = new WZMAppBigRecrd(context);
		}
		
		return mInstance;
	}
	
	/**
	 * 定期检查文件对象-启动后直接运行
	 *
	 */
	private class FileCheckThread extends Thread{
		/**
		 * One-shot startup scan; without a network it returns at once, since addUpFile would
		 * reject every file anyway.
		 */
		public void run(){
			if( mContext == null ){
				return ;
			}
			
			/**
			 * 网络连通
			 */
			if( !isNetworkConnected(mContext)) {
				return ;
			}
			
			/**
			 * 获取所有的待上传文件
			 */
			List<File> list = getAllUploadFile();
			// checkList turns an empty list into null, so this one test covers both a missing and
			// an empty result.
			if( null == checkList(list)){
				return ;
			}

			// Only fills the shared set without waking anyone; the upload thread joins this thread
			// and reads the set on its first pass.
			for( File tempFile : list ){
				/**
				 * 上传
				 */
				addUpFile(tempFile);
			}		
			
		}
	}
	
	/**
	 * 文件操作对象-使用时候运行
	 *
	 */
	private class FileOptThread extends Thread{
		/**
		 * Initialised when the singleton constructs this thread, so the first periodic rescan is
		 * due 30 minutes after construction, not after start.
		 */
		long currTimeMil = System.currentTimeMillis();
		long nextCheckFileTime = currTimeMil + CHECK_FILE_GAP;
					
		public void run(){
			if( mFileCheckThread != null ){
				try {
					// Waits for the startup scan to finish before this thread creates or renames
					// files in the same directory.
					mFileCheckThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// Never exits; any exception in one pass is logged and the next pass begins.
			while( true ){	//一直工作的线程
				StringBuilder contentSb = null;
				String lastEventType = null;
				try {
					//等待队列中的消息
					RecrdBean firstBean = mMsgQueue.poll( QUEUE_POLL_TIME_OUT , TimeUnit.MILLISECONDS);
					
					// After 60 seconds with no message firstBean is null, and the pass falls
					// through to the periodic file check.
					if( null != firstBean ){
						contentSb = new StringBuilder();
						lastEventType = firstBean.eventType;

						formatContent(contentSb, firstBean);
					}

					//取出队列中剩余的消息
					while( !mMsgQueue.isEmpty() ){
						// This is the only consumer, so after isEmpty reports false the short poll
						// normally returns a bean; a null is simply skipped.
						RecrdBean nextBean = mMsgQueue.poll( QUEUE_ADD_TIME_OUT , TimeUnit.MILLISECONDS);
						if( nextBean != null ){
							
							if( contentSb == null ){
								contentSb = new StringBuilder();
							}
							// The length is measured before the next bean is appended, so the
							// flush test applies to what is already buffered.
							int len = contentSb.length();
							
							//缓存内容过长或事件类型变化时，先写入文件
							if( lastEventType != null &&
									(len > 1024  ||
									( len > 0 && !lastEventType.equals(nextBean.eventType) ) )){
								// Flushes when more than 1024 chars are buffered or the type
								// changes, so each file only receives lines of its own type.
								// Example: 1100 buffered chars of type A trigger a write before
								// the next A line is appended.
								writeFile( contentSb , lastEventType );
							}
	
							lastEventType = nextBean.eventType;
							
							formatContent( contentSb, nextBean);

						}
					}
					
					//没有消息了，将缓存内容放入文件
					if( lastEventType != null && contentSb != null && contentSb.length() > 0 ){
						// Writes whatever is left once the queue is drained.
						writeFile( contentSb, lastEventType);
					}
					
					//再检测未上传日志文件
					long curTime = System.currentTimeMillis();
					// Every 30 minutes the directory is rescanned, so stale files get renamed and
					// handed over even when no new events of their type arrive.
					if( curTime > nextCheckFileTime ){//间隔的
						nextCheckFileTime = CHECK_FILE_GAP + curTime;
						
						List<File> list = getAllUploadFile();
						
						if( null != checkList(list)){
							for( File tempFile : list ){
								addUpFile( tempFile );
							}		
							list.clear();
							
							if( mUploadFileList != null && (!mUploadFileList.isEmpty())){
								// Wakes the upload thread only if it is currently waiting;
								// otherwise it will see the set on its next pass.
								WZMAppBigRecrd.this.notify( tokenUp );
							}
							
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Builds one line: code, area code, "yyyy-MM-dd HH:mm:ss" time and content, separated by tabs
	 * and ending in CRLF.
	 */
	private void formatContent(   StringBuilder orgSb , RecrdBean bean  ){
		tempSb.delete(0, tempSb.length() );
		tempSb.append(bean.user8bCode).append(TAB);
		tempSb.append(bean.userAreaCode).append(TAB);
		tempSb.append( formatDate(bean.timestamp) ).append(TAB);
		tempSb.append(bean.eventContent).append(LINE_END);
		orgSb.append(tempSb.toString());
	}
	
	/**
	 * Formatting errors are logged and yield an empty time field instead of dropping the record.
	 */
	private String formatDate(Long milliseconds){
		String result = "";
		try{
			Date date = new Date(milliseconds);
			result = sdf.format( date );
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * 设置8b码
	 * @param code
	 * @return
	 */
	public boolean setBubbleCode(String code, String areaCode8b ){
		// Records queued before the first call here wait in the queue, at most 100 of them,
		// because the writer thread is only started by this method.
		boolean result = false;
		try{
			m8bCode = code;
			mAreaCode = areaCode8b;
			// isAlive is false only before the start or after the thread ends; starting a thread
			// twice throws IllegalThreadStateException, which the catch turns into a false result.
			if( !mFileOptThread.isAlive() ){	//启动线程
				mFileOptThread.start();
			}
			result = true;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * 设置UUID
	 */
	public void setDeviceId(String id) {
		// Must be called before the first event for the id to appear in the cached prefix.
		this.mDeviceId = id;
	}
	
	/**
	 * 写入日志文件
	 */
	private void writeFile(StringBuilder contentSb, String lastEventType){
		// Nothing is written for an empty buffer, so an empty line never opens a file.
		if( lastEventType == null 	//无效事件名称
				 || TextUtils.isEmpty(contentSb)){	//无效内容
			return ;
		}
		
		// This call may itself rotate a file that has become due and return a freshly created one.
		File file = getRecrdFile(lastEventType);
		if( file == null || !file.canWrite()){	//文件不可用，跳过
			return ;
		}
		
		FileOutputStream outOps =  null;
		PrintWriter writer = null;
		try{
			// The stream is opened in append mode, so each flush adds to the lines already in the
			// file.
			outOps = getFileOps(file);
			if(outOps == null){
				return ;
			}
			
			writer = new PrintWriter(outOps);
			if( writer != null ){	//写文件
				String writeStr = contentSb.toString();
				int delLen = writeStr.length();
				// The buffer is cleared only after print, so when the file cannot be opened the
				// content stays buffered for the next write.
				writer.print(writeStr);
				
				//清除已写入的内容
				contentSb.delete(0,  delLen );
			}

			writer.flush();			
			
			//判断是否需要移交上传日志
			File upFile = checkHandleFile(file);
			// After writing, the same size and age rules are checked. A file that became due is
			// renamed, added to the set, and the uploader is woken when the add succeeds.
			if(addUpFile( upFile )){
				notify(tokenUp);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			// Closing the PrintWriter also closes outOps; the second close below does no further
			// harm.
			if( writer != null ){
				writer.close();
			}
			if( outOps != null ){
				try {
					outOps.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 打开文件进行写入流
	 * @param file
	 * @return
	 */
	private FileOutputStream getFileOps(File file){
		// Returns null when the file is absent or read-only, and also when it cannot be opened.
		if(  file == null || (!file.canWrite())){
			return null;
		}
		
		FileOutputStream resultOps = null;
		boolean needClose = false;
		try{
			resultOps = new FileOutputStream(file, true);
		}catch(Exception e){
			needClose = true;
			e.printStackTrace();
		}finally{
			if( needClose && resultOps != null){
				try {
					resultOps.close();
					resultOps = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return resultOps;
	}
	
	/**
	 * A network that is still connecting counts as connected, so files can be queued before the
	 * link is fully up.
	 */
	private static boolean isNetworkConnected(Context context) {
	    if (context != null) {  
	        ConnectivityManager mConnectivityManager = (ConnectivityManager) context  
	                .getSystemService(Context.CONNECTIVITY_SERVICE);  
	        
	        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();  
	        if (mNetworkInfo != null) {  
	            return mNetworkInfo.isConnectedOrConnecting();  
	        }  
	    }  
	    return false;  
	}
	
	/**
	 * Iterating a synchronizedSet must be done while holding its own lock, so the copy and the
	 * clear form one step. Files added after this are kept for the next pass.
	 */
	private List<File> copyUploadList(){
		if( mUploadFileList == null || mUploadFileList.isEmpty()){
			return null;
		}
		
		List<File> result = new ArrayList<File>();
		
		synchronized( mUploadFileList ){
			for( File tempFile : mUploadFileList ){
				result.add(tempFile);
			}
			
			mUploadFileList.clear();	//已拷贝，清空原列表
		}
		
		return result;
	}
	
	/**
	 * The results of delete calls are ignored; a file that survives is found again by a later
	 * directory scan.
	 */
	private void deleteFile( List<File> list ){
		if( list == null || list.isEmpty() ){
			return ;
		}

		for( File file : list ){
			if( file != null ){
				file.delete();
			}
		}
		
	}
	/**
	 * Upload loop: take a snapshot of the shared set, post it, then either delete the files or
	 * count the failures, and sleep until notified or until 10 minutes pass.
	 */
	private class FileUploadThread extends Thread{
		
		public void run(){
			// The startup scan fills the set before the first pass reads it.
			if( mFileCheckThread != null ){
				try {
					mFileCheckThread.join();
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			
			List<File> fileList = null;
			
			while( true ){
				/**填充代上传文件列表*/
				tokenUp.setStatus(SyncStatus.exeu);
				
				fileList = copyUploadList();
				
				if( null != checkList(fileList)){//有需要上传的文件
					
					mUploadFileList.clear();
					
					// A new helper is built when the 8b code changes, since formatFileName puts
					// the helper's own copy of that code into each upload name.
					if( mHttpPostUtil == null || !TextUtils.equals( mHttpPostUtil.m8bCode, m8bCode ) ){
						mHttpPostUtil = new HttpPostUtil( m8bCode, UPLOAD_URL );
					}
					
					mHttpPostUtil.setFileParams(fileList);
					
					// send returns true only for an HTTP 200 response.
					if( mHttpPostUtil.send() ){
						
						/**代上传文件上传成功*/
						deleteFile(fileList);
						
					}else{
						/**记录上传失败次数，达到上限的文件被删除*/
						for( File tempFile : fileList ){
							// Each file in the failed batch gets its retry counter raised or is
							// deleted, as handleUploadErr decides.
							handleUploadErr(tempFile);
						}
					}
					
					fileList.clear();
				}
				
				//当前线程挂起
				synchronized(tokenUp){
					// The status is set inside the lock, so a notifier that sees wait and then
					// takes the lock reaches this thread only once it is waiting; wait returns on
					// notify or after 10 minutes.
					try {
						tokenUp.setStatus( SyncStatus.wait );
						tokenUp.wait(UPLOAD_THREAD_WAIT_TIME);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				
			}
		}
	}
	
	/**
	 * Maps an empty list to null, so callers test a single value.
	 */
	private static <E> List<E> checkList(List<E> list){
		return (list == null || list.isEmpty() ) ? null : list;
	} 

	private enum SyncStatus{wait, exeu};
	/**
	 * Serves as the upload thread's wait/notify monitor; status tells notifiers whether that
	 * thread is waiting.
	 */
	private class Token{
		private SyncStatus status;
		
		public Token(){
			setStatus( SyncStatus.exeu );
		}
		
		public SyncStatus getStatus() {
			return status;
		}
		public void setStatus(SyncStatus status) {
			this.status = status;
		}
	}
	
	private Token tokenUp = new Token();	//上传线程同步用

	
	/**
	 * One queued event; the no-argument constructor leaves the type, content and timestamp unset.
	 */
	private class RecrdBean{
		public String eventType;
		public String eventContent;
		public String user8bCode;
		public String userAreaCode;
		public long timestamp;
		
		public RecrdBean(){
			user8bCode = m8bCode;
			userAreaCode = mAreaCode;
		}
		
		public RecrdBean(String eventType, String eventContent, long timestamp) {
			super();
			
			user8bCode = m8bCode;
			userAreaCode = mAreaCode;
			
			this.eventType = eventType;
			this.eventContent = eventContent;
			this.timestamp = timestamp;
		}
	}
	
	/**
	 * Reuses the first file whose name begins with the event type and lacks the upload marker. If
	 * that file is due, it is renamed, queued for upload and replaced by a new "<type>_<now>"
	 * file.
	 */
	private File getRecrdFile(String eventType){
		if( TextUtils.isEmpty(eventType) ){
			return null;
		}

		File resultFile = null;
		File stgDir = getStgDirFile();
		File[] hintFiles = stgDir.listFiles();
		
		if( hintFiles != null && hintFiles.length != 0 ){
			for( File hintFile : hintFiles ){
				String fileName = hintFile.getName();
				// The marker check keeps files already handed over from being appended to.
				if( fileName.startsWith(eventType) && (!fileName.contains(SERACH_UPLOAD_FILE_FLAG)) ){
					resultFile = hintFile;
					break;
				}
			}
		}
		
		if( (resultFile != null) && resultFile.exists() ){	//检查日志文件是否需提交处理
			if( checkFile(resultFile)){
				File temp = handleOldFile(resultFile);
				if( addUpFile(temp)){
					notify(tokenUp);
				}
				
				resultFile = null;
			}
		}
		
		if( resultFile == null ){
			// Example: type ub_app_extract at 1000 ms gives the name "ub_app_extract_1000".
			resultFile = createHintFile(eventType);
		}
		
		// createNewFile errors are only logged; writeFile then skips a file that does not exist,
		// because canWrite is false for it.
		if( resultFile != null && (!resultFile.exists())){
			try {
				resultFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return resultFile;
	}
	
	/**
	 * mkdirs is repeated on each call and does nothing once the directory exists.
	 */
	private File getStgDirFile(){
		File stgDir = new File(mContext.getFilesDir(), RECORD_DIR_NAME);
		stgDir.mkdirs();
		
		return stgDir;
	}
	
	private File createHintFile(String eventType){
		StringBuffer sb = new StringBuffer();
		sb.append(eventType).append(PREFIX);
		sb.append(System.currentTimeMillis());
		
		return new File(getStgDirFile(), sb.toString());
	}
	
	/**
	 * 检查日志文件是否需要提交上传: true需要处理；false 不需要
	 * @param file
	 * @return
	 */
	private boolean checkFile( final File file ){
		// A file counts as due when it is at least 10 KB (10240 bytes) or its name stamp is at
		// least an hour from now.
		boolean result = false;
		
		if( file == null || (!file.exists()) ){
			result = false;
		}else if( file.length() >= FILE_LENGTH_LIMIT ){
			result = true;
		}else{
			String fileName = file.getName();
			// The text after the last "_" is the creation time, so event types that contain
			// underscores still parse. Example: "ub_app_extract_1000" gives 1000.
			int pos = fileName.lastIndexOf(PREFIX);
			if( -1 != pos ){
				fileName = fileName.substring( pos + 1 );
				String strTime = fileName;
				Long startTime = null;
				try{
					startTime = Long.valueOf(strTime);
					long curTime = System.currentTimeMillis();
					// Math.abs makes a clock moved back by an hour count too. Example: a start of
					// 1000 and a now of 3601000 differ by 3600000, exactly the limit, so the file
					// is due.
					if( Math.abs(curTime - startTime.longValue()) >= FILE_TIME_LIMIT ){
						result = true;
					}
				}catch(Exception e ){
					e.printStackTrace();
				}
			}
		}
		
		return result;
	}
	
	/**
	 * 格式化旧日志文件
	 * @param oldFile
	 * @return
	 */
	private File handleOldFile( final File oldFile ){
		// Renames to "<name>.upload_<index>_0": index is the first unused slot for this base name,
		// and the final 0 is the retry counter.
		File[] files = oldFile.getParentFile().listFiles();
		
		StringBuffer baseSb = new StringBuffer();
		baseSb.append(oldFile.getName()).append(SUFFIX);
		baseSb.append(UPLOAD_FLAG).append(PREFIX);
		String baseStr = baseSb.toString();
		
		String newFileName;
		// The parent holds oldFile itself, so this branch is taken only when the directory listing
		// fails.
		if( files == null || files.length == 0 ){
			
			StringBuffer sb = new StringBuffer();
			sb.append(0).append(PREFIX);
			sb.append(0);
			newFileName = baseStr + sb.toString();
		}else{
			int index = 0;
			// Example: if "X.upload_0_2" exists, index 0 is taken and the loop settles on
			// "X.upload_1_0".
			do{
				String tempFilePre = baseStr + index;
				int j = 0, filesNum = files.length;
				for( ; j < filesNum ; j++ ){
					if( files[j].getName().startsWith(tempFilePre)){
						break;
					}
				}
				
				if( j >= filesNum  ){//未找到
					StringBuffer sb = new StringBuffer();
					sb.append(index).append(PREFIX).append(0);
					newFileName = baseStr + sb.toString();

					break;
				}else{
					index ++;
				}
			}while(true);
		}
		
		File newFile = new File( getStgDirFile(), newFileName );
		// The new File is returned whether or not the rename worked, and callers check exists()
		// before using it.
		oldFile.renameTo(newFile);
		
		return newFile;
	}
	
	/**
	 * 整理上传示常文件
	 * @return 
	 */
	private File handleUploadErr( final File file ){
		File resultFile = null;
		if( file != null && file.exists() ){
			String fileName = file.getName();
			
			// A failed file without the upload marker cannot carry a counter, so it is deleted at
			// once.
			if( !fileName.contains(SUFFIX) || !(fileName.contains(SERACH_UPLOAD_FILE_FLAG)) ){
				//非待上传文件，直接删除
				file.delete();
			}
			else{//按文件命名规则解析，从最后一个_到文件名末
				
				int errCount;
				try{
					int pos = fileName.lastIndexOf(PREFIX);
	
					if( -1 != pos ){
						// Example: "X.upload_1_3" parses 3; it becomes 4, still under 5, so the
						// file is renamed "X.upload_1_4". A counter that reaches 5 deletes the
						// file.
						String strCount = fileName.substring( pos + 1 );
						errCount = Integer.valueOf( strCount ) ;
						
						errCount ++;
						if( errCount >= FILE_UPLOAD_ERR_COUNT_LIMIT ){//上传次数已达上限
							file.delete();
						}else{//再处理一次
							String newFileName = file.getAbsolutePath().substring(0, file.getAbsolutePath().lastIndexOf(PREFIX) + 1);
							newFileName += errCount;
							resultFile = new File( newFileName );
							// When the rename fails, the old name and count are kept and that file
							// is returned.
							if(!file.renameTo(resultFile)){
								resultFile = file;
							}
						}
					}
				}catch(Exception e){
					// A counter that is not a number leads to deletion.
					e.printStackTrace();
					file.delete();
				}
			}
			
		}
			
		return resultFile;
	}
	
	/**
	 * Returns the renamed file when the file is due, else null, which addUpFile rejects.
	 */
	private File checkHandleFile(File tempFile){
		if( checkFile(tempFile )){
			
			tempFile = handleOldFile(tempFile);
			
			return tempFile;
		}else{
			return null;
		}
	}
	
	/**
	 * 添加一个待上传文件到队列
	 * @param tempFile 文件对象
	 * @return 是否成功
	 */
	private boolean addUpFile(File tempFile){
		// Returns false for a missing file, when there is no network, or for a file already in the
		// set. Rejected files stay on disk with their marker for a later scan.
		boolean result = false;
		
		if( tempFile != null && tempFile.exists() 
				&& mContext != null
				&& isNetworkConnected(mContext)){
			
			if( mUploadFileList == null ){
				mUploadFileList = Collections.synchronizedSet( new HashSet<File>() );
			}
			
			result = mUploadFileList.add(tempFile);
		}
		
		return result;
	}
	
	
	
	/**
	 * Only signals when the upload thread has marked itself waiting.
	 */
	private void notify( Token token ){
		if(token != null && 
				SyncStatus.wait == token.getStatus()){
			synchronized( token ){
				token.notify();
			}
			
		}
	}
	
	/**
	 * 获取所有代上传的文件列表
	 * @return
	 */
	private List<File> getAllUploadFile(){
		// Already marked files are taken as they are, and due files are renamed first. Empty files
		// are deleted rather than uploaded.
		List<File> list = new ArrayList<File>();
		
		File stgDir = getStgDirFile();
		File[] fileList = stgDir.listFiles();
		
		if( fileList == null || fileList.length == 0 ){
			return list;
		}
		
		File addFile;
		for( File tempFile : fileList ){
			addFile = null;
			if( tempFile.getName().contains(SERACH_UPLOAD_FILE_FLAG)){//已标记为待上传的文件
				addFile = tempFile;
			}else if( checkFile( tempFile ) ){//可能超过一定的时间，或超过一定的文件大小，需要上传
				addFile = handleOldFile( tempFile );
			}
			
			if( addFile != null && addFile.exists() ){	//需要上传的文件
				if(addFile.length() == 0l){
					addFile.delete();
				}else{	//有效文件时，才加入队列
					list.add(addFile);
				}
			}
		}
		
		return list;
	}
	
	/**
	 * http上传工具类
	 *
	 */
	private class HttpPostUtil {  
		
		/**
		 * Used for the pool wait, the connect timeout and the socket read timeout.
		 */
		private final int TIME_OUT = 30*1000;
		
		/**待上传文件名标识前缀*/
		private static final String UP_PREFIX = "-";
		private static final String UP_FILE_PREFIX = PREFIX;
		
		/**
		 * Refilled by setFileParams and cleared at the end of each send.
		 */
		private ArrayList<File> fileparams = new ArrayList<File>();//待上传文件
		
		HttpClient httpClient = null; 
		HttpPost httpPost = null;  
		
		private String mUrl;
		private String m8bCode;
		
		public HttpPostUtil( String code, String url ){
			mUrl = url;
			m8bCode = code;
		}
		
		/**
		 * Keeps only files that still exist; a null or empty list leaves the batch empty.
		 */
		public void setFileParams( List<File> list ){
			fileparams.clear();
			if( null == checkList( list) ){
				return ;
			}
			
			for( File tempFile : list ){
				if( tempFile != null && tempFile.exists() ){
					fileparams.add(tempFile);
				}
			}
		}
		
		/** 
		 * 
		 * @return 成功与否 
		 */  
		public boolean send(){  
			// Builds a new client for each call and shuts it down in finally, so no connection
			// outlives one upload.
			boolean isSuccess = false;
			// Every file goes under the same form field name.
			String key = "files";
			try{
				boolean isUpload = false;  
				
				httpClient = new HttpClientHelper().getHttpClient(TIME_OUT);
				httpPost = new HttpPost( mUrl );  
				if (!fileparams.isEmpty()) {  
					HttpContext httpContext = new BasicHttpContext();
					
					MultipartEntityEx multipartContent = new MultipartEntityEx();   
					for (File tempFile : fileparams) {
						// Empty files, and files whose names cannot be parsed, are skipped; if
						// none remain, no request is sent and the result is false.
						if(tempFile != null && tempFile.exists() && 0l != tempFile.length()){
							
							String fileName = formatFileName(tempFile);
							if(!TextUtils.isEmpty(fileName)){
								// The generated name is URL-encoded as UTF-8 before it goes into
								// the part header.
								multipartContent.addPart(key, tempFile, encode(fileName), "application/octet-stream");  
								isUpload = true;  
							}   
						}			
					} 
					if( isUpload ){
						httpPost.setEntity(multipartContent);
						HttpResponse response = httpClient.execute(httpPost, httpContext);  					
						int statusCode = response.getStatusLine().getStatusCode();  
						if ( statusCode == 200 ) {  
							isSuccess = true;  
						}   
					}					
				}  
			}catch(Exception e ){
				e.printStackTrace();
			}finally{
				// The batch is cleared and the client shut down even when the request failed.
				try{
					if( fileparams != null ){
						fileparams.clear();
					}
					if( httpPost != null ){
						httpPost.abort();	
						httpPost = null;
					}
					if( httpClient != null ){
						httpClient.getConnectionManager().shutdown();
						httpClient = null;
					}
					
				}catch( Exception ex){
					ex.printStackTrace();
				}
			}
			
			return isSuccess;  
		}
		
		class HttpClientHelper {  
			public synchronized HttpClient getHttpClient( int overTime ) {  
				HttpClient sslHttpClient = null;  
				try {  
					KeyStore trustStore = KeyStore.getInstance(KeyStore  
							.getDefaultType());  
					// Loading with nulls creates an empty key store.
					trustStore.load(null, null);  
					//支持https  
					SSLSocketFactory sf = new SSLSocketFactoryEx(trustStore);  
					HttpParams params = new BasicHttpParams();  
					HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);  
					// Expect-continue makes the client wait for the server's interim reply before
					// streaming the body.
					HttpProtocolParams.setContentCharset(params, "ISO-8859-1");  
					HttpProtocolParams.setUseExpectContinue(params, true);  		         
					
					//超时时间
					ConnManagerParams.setTimeout(params, overTime); 
					HttpConnectionParams.setConnectionTimeout(params, overTime);   
					HttpConnectionParams.setSoTimeout(params, overTime);
					
					//注册http链接方式和端口号  
					SchemeRegistry schReg = new SchemeRegistry();  
					// Plain http uses port 80 and https port 443 with the custom socket factory.
					schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));  
					schReg.register(new Scheme("https", sf, 443));  
					//建立SSL安全连接  
					ClientConnectionManager conManager = new ThreadSafeClientConnManager( params,schReg);  
					// The thread-safe connection manager is built on the same params and scheme
					// registry.
					sslHttpClient = new DefaultHttpClient(conManager, params);  
				} catch (Exception e) {  
					e.printStackTrace();
					// Any setup failure falls back to a default client.
					sslHttpClient = new DefaultHttpClient(); 
				}  
				return sslHttpClient;  
			}  
		}  
		
		private String encode( String value ) throws Exception{
			return URLEncoder.encode(value, "UTF-8");
		}
		
		/**
		 * Strips the upload marker, then takes the text before the last "_" as the event type.
		 * Example: "ub_app_extract_1000.upload_2_3" gives "<code>-ub_app_extract-<now>". A name
		 * without "_" yields null.
		 */
		public String formatFileName( File file ){
			String result = null;
			
			String fileName = file.getName();
			int upFlagPos = fileName.lastIndexOf(SERACH_UPLOAD_FILE_FLAG);
			if( -1 != upFlagPos ){
				fileName = fileName.substring(0, upFlagPos);
			}
			
			int pos = fileName.lastIndexOf(PREFIX);
			if( -1 != pos ){
				String eventType = null;
				try{
					eventType = fileName.substring(0, pos );
				}catch(Exception ex){
					ex.printStackTrace();
				}
				
				if( !TextUtils.isEmpty(eventType) ){
					StringBuffer sb = new StringBuffer();
					sb.append(m8bCode).append(UP_PREFIX);
					sb.append(eventType).append(UP_PREFIX);
					sb.append(System.currentTimeMillis());
					result = sb.toString();
				}
			}
			
			return result;
		}
		
		
		/**
		 * Multipart body written straight from the files. Declared length, content type and
		 * boundary must agree with what writeTo emits.
		 */
		class MultipartEntityEx implements HttpEntity {    
		    /**
		     * A random UUID as boundary, so it cannot plausibly occur in the file data.
		     */
		    private String boundary = UUID.randomUUID().toString();//生成分隔符  
		    private byte[] endBytes;//结束的分隔符  
		    private ArrayList<FileBody> files = new ArrayList<FileBody>();    
		    class FileBody {    
		        File file;//文件  
		        String name;//实体名称
		        String fileName;//文件名称    
		        byte[] contentBytes;//实体头    
		    }  
		  
		    public MultipartEntityEx() {    
		        // The closing boundary is 4 + 36 + 4 = 44 bytes with a 36-char UUID.
		        endBytes = ("\r\n--" + boundary + "--\r\n").getBytes();    
		    }    
		  
		    /**
		     * The result must equal the bytes writeTo emits, because the entity is sent with a
		     * fixed length and not chunked. Example: one 500-byte file with an H-byte header gives
		     * 500 + H + 44.
		     */
		    public long contentLength() {    
		        long size = endBytes.length;    
		        for (FileBody f : files) {    
		            if (f.file != null)    
		                size += f.file.length();    
		            size += f.contentBytes.length;    
		        }    
		        return size;    
		    }    
		  
		    public void addPart(String name, File file, String filename, String contenttype) {    
		        FileBody f = new FileBody();    
		        f.file = file;  
		        f.name = name;    
		        f.fileName = filename;    
		        //实体头    
		        StringBuffer sbufer = new StringBuffer();    
		        // The first part starts with its boundary line; later parts start with CRLF, which
		        // ends the previous part's data.
		        if (files.size() == 0) {//第一个实体前不加换行
		            sbufer.append("--" + boundary + "\r\n");    
		        } else {  
		            sbufer.append("\r\n--" + boundary + "\r\n");  
		        }  
		  
		        sbufer.append("Content-Disposition: form-data; name=\"" + f.name + "\"; filename=\"" + f.fileName + "\"\r\n");    
		        sbufer.append("Content-Type: " + contenttype + "\r\n");  
		        sbufer.append("Content-Transfer-Encoding: binary\r\n\r\n");  
		          
		        // Headers are encoded with the platform default charset; the file name was
		        // URL-encoded, so it is plain ASCII.
		        f.contentBytes = sbufer.toString().getBytes();    
		        files.add(f);    
		    }    
		    
		    /**
		     * The text form field variant; its value is included in the header bytes, and an empty
		     * value adds no part.
		     */
		    public void addPart(String name, String value) {   
		    	if( TextUtils.isEmpty(value)){
		    		return ; 
		    	} 
		    	
		    	FileBody f = new FileBody();    
		        f.file = null;  
		           
		        //实体头    
		        StringBuffer sbufer = new StringBuffer();    
		        if (files.size() == 0) {//第一个实体前不加换行
		            sbufer.append("--" + boundary + "\r\n");    
		        } else {  
		            sbufer.append("\r\n--" + boundary + "\r\n");  
		        }  

		        sbufer.append("Content-Disposition: form-data; name=\"" + name + "\"\r\n");
		        sbufer.append("Content-Type: text/plain\r\n");
		        sbufer.append("Content-Transfer-Encoding: 8bit\r\n\r\n");  
		        
		        sbufer.append(value);
		          
		        f.contentBytes = sbufer.toString().getBytes();    
		        files.add(f);    
		    }  
		  
		    public void writeTo(OutputStream outstream) throws IOException {    
		        for (FileBody f : files) {    
		            writeFileBody(outstream, f);    
		        }    
		        outstream.write(endBytes);    
		    }    
		  
		    /**
		     * Copies the file in 2048-byte chunks after its header, then closes the input stream
		     * even if writing fails.
		     */
		    public void writeFileBody(OutputStream out, FileBody f) throws IOException {    
		        FileInputStream fin = null;    
		        try {    
		            out.write(f.contentBytes);  
		            out.flush();
		            
		            if (f.file != null && f.file.exists()) {    
		                fin = new FileInputStream(f.file);    
		                byte[] buffer = new byte[2048];    
		                int r = 0;    
		                while ((r = fin.read(buffer)) != -1) {    
		                    out.write(buffer, 0, r);    
		                }    
		            }   
		        } finally {    
		            if (fin != null) {
		            	fin.close();
		            }
		        }    
		    }    
		      
		    @Override    
		    public Header getContentType() {    
		        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);    
		    }    
		  
		    @Override    
		    public void consumeContent() throws IOException, UnsupportedOperationException {    
		        if (isStreaming()) {    
		            throw new UnsupportedOperationException(    
		                    "Streaming entity does not implement #consumeContent()");    
		        }    
		    }    
		  
		    @Override    
		    public InputStream getContent() throws IOException, UnsupportedOperationException {    
		        throw new UnsupportedOperationException("getContent does not supported");    
		    }    
		  
		    @Override    
		    public Header getContentEncoding() {    
		        return null;    
		    }    
		  
		    @Override    
		    public long getContentLength() {    
		        return contentLength();  
		    }   
		  
		    @Override    
		    public boolean isChunked() {    
		        return false;  
		    }    
		  
		    @Override    
		    public boolean isRepeatable() {    
		        // The parts are re-read from disk on each writeTo, so the body can be sent again
		        // on a retry.
		        return true;                 
		    }    
		  
		    @Override    
		    public boolean isStreaming() {    
		        return false;    
		    }     
		}  
		
	}
	
	//使用系统默认证书校验的SSL工厂
	private class SSLSocketFactoryEx extends SSLSocketFactory {  
		  
	    /**
	     * Sockets come from this TLS context and not from the key store passed to the parent
	     * constructor.
	     */
	    SSLContext sslContext = SSLContext.getInstance("TLS");  
	  
	    public SSLSocketFactoryEx(KeyStore truststore)  
	            throws NoSuchAlgorithmException, KeyManagementException,  
	            KeyStoreException, UnrecoverableKeyException {  
	        super(truststore);  
	  
	        // Nulls select the platform's default key managers, trust managers and random source.
	        sslContext.init(null, null, null);  
	    }  
	  
	    @Override 
	    public Socket createSocket(Socket socket, String host, int port,  
	            boolean autoClose) throws IOException, UnknownHostException {  
	        // Layered sockets wrap an existing connection with this context's TLS factory.
	        return sslContext.getSocketFactory().createSocket(socket, host, port,  
	                autoClose);  
	    }  
	  
	    @Override 
	    public Socket createSocket() throws IOException {  
	        return sslContext.getSocketFactory().createSocket();  
	    }  
	}  
	// 事件操作-类型定义
	public static class ACTION_TYPE_DEFINE
	{
		/**
		 * Values for the actionType argument of addActionEvent; PAGE_START and PAGE_END are
		 * written by the page helpers.
		 */
		public static final String ON_CLICK = "onClick"; 	//点击
		public static final String ON_CLICK_LONG = "onLongClick"; 	//长按
		public static final String ON_HOVER = "onHover"; 	//悬停
		public static final String INPUT_TEXT = "textInput"; 	//文字输入
		public static final String INPUT_SPEECH = "speechInput"; 	//语音输入
		
		public static final String PAGE_START = "pageStart";
		public static final String PAGE_END = "pageEnd";
	}

		// 事件操作-结果定义
	public static class ACTION_RESULT_TYPE_DEFINE
	{
		/**
		 * Values for actionResultType; addActionEvent joins a non-empty description to it after
		 * ":".
		 */
		public static final String GO_PAGE = "toPage"; 	//跳转至某个页面，如跳转至详情页面
		public static final String GO_APP = "toApp"; 		//跳转至某个APP
		public static final String SHOW_VIEW = "showView"; 	//显示某个组件，例如评论框等
		public static final String SHOW_DIALOG = "showDialog"; 	//显示某个组件，例如弹出框	等		
		public static final String SELECTED = "selected"; 	//被选中 	
		public static final String UNSELECTED="unSelected"; 	//未选状态	
	}
	
	// 组件类型-定义
	public static class VIEW_TYPE_DEFINE
	{
		/**
		 * Values for the curViewType argument.
		 */
		public static final String VIEW = "view"; 				//view
		public static final String PAGE = "page"; 		//page
		public static final String DIALOG = "dialog"; 			//dialog、弹出框
	}
	
	/**
	 * app内-界面/view组件，操作事件记录
	 * @param curViewName:当前页面名称或者view名称（例如：TopUpMoneyActivit,ContactFragment）
	 * @param curViewType:当前组件类型（view，page，dialog等）,例如：page
	 * @param elementName:组件元素名称（例如：确定按钮）
	 * @param actionType:操作类型（ACTION_TYPE_DEFINE）
	 * @param actionResultType:操作结果类型（例如：跳转至某个页面，ACTION_RESULT_TYPE_DEFINE）
	 * @param actionResultDesc：操作结果描述（e.g.支付成功，VIEW TYPE为dialog时，填写dialog名称）
	 * @param eventContent:产生的事件描述内容（例如点击了“转赠”按钮,跳转到充值页面）
	 */
	public void addActionEvent(String curViewName, String curViewType, String elementName, 
									String actionType, String actionResultType, String actionResultDesc, 
									String eventContent ) {
		
		// Fields after the shared prefix: view name, view type, element, action, result with
		// optional ":desc", and content, separated by tabs. A null field becomes empty, except
		// actionResultType.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(getAppEventPreStr());
			sb.append(( curViewName == null ? "" : curViewName )).append(TAB);
			sb.append(( curViewType == null ? "" : curViewType )).append(TAB);
			sb.append(( elementName == null ? "" : elementName )).append(TAB);
			sb.append(( actionType == null ? "" : actionType )).append(TAB);
			sb.append(actionResultType);
			if( !TextUtils.isEmpty( actionResultDesc )){
				sb.append(":").append(actionResultDesc);
			}
			sb.append(TAB);
			if( eventContent != null ){
				sb.append( eventContent);
			}
			
			addRecordEvent(EVENT_TYPE_APP_EXTRACT, sb.toString() );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 添加一条页面open记录
	 * @param curPageName
	 * @param curPageType
	 */
	public void addPageStartEvent(String curPageName, String curPageType, String curPageDscp) {
		
		// Page-open record: name, type, description and pageStart, each followed by a tab.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(getAppEventPreStr());
			sb.append(( curPageName == null ? "" : curPageName )).append(TAB);
			sb.append(( curPageType == null ? "" : curPageType )).append(TAB);
			sb.append(( curPageDscp == null ? "" : curPageDscp )).append(TAB);
			sb.append(ACTION_TYPE_DEFINE.PAGE_START).append(TAB);
			
			addRecordEvent(EVENT_TYPE_APP_EXTRACT, sb.toString() );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	
	/**
	 * 添加一条页面end记录
	 * @param curPageName
	 * @param curPageType
	 * @param curPageDscp,描述
	 * @param stayTimeLen 停留时间
	 */
	public void addPageEndEvent(String curPageName, String curPageType, String curPageDscp, Long stayTimeLen ) {
		
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(getAppEventPreStr());
			sb.append(( curPageName == null ? "" : curPageName )).append(TAB);
			sb.append(( curPageType == null ? "" : curPageType )).append(TAB);
			sb.append(( curPageDscp == null ? "" : curPageDscp )).append(TAB);
			sb.append(ACTION_TYPE_DEFINE.PAGE_END).append(TAB);
			// Leaves the result field empty so the stay time lands in the content column, matching
			// the layout of action events.
			sb.append(TAB);//结果
			if( stayTimeLen != null ){
				sb.append(stayTimeLen);
			}
			
			addRecordEvent(EVENT_TYPE_APP_EXTRACT, sb.toString() );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 记录业务自定义信息
	 * @param eventType：事件类型名称，不能为null
	 * @param eventContent：事件名称的事件内容，有需要可赋值，没有时，传入null
	 * @return 是否添加成功
	 */
	public boolean addRecordEvent(String eventType, String eventContent ){
		// Queues one record and returns whether it was accepted within the time limit.
		boolean result = false;
		
		// An empty type is refused because files are named and found by type.
		if( TextUtils.isEmpty(eventType) ){
			Log.w(TAG,"eventType can not null");
			return result;
		}
		
		long curTime = System.currentTimeMillis();
		RecrdBean bean = new RecrdBean(eventType, eventContent, curTime);
		try {
			// Waits at most 50 ms; when the 100-slot queue stays full, for example because
			// setBubbleCode was never called, the record is dropped and false is returned.
			boolean add = mMsgQueue.offer(bean, QUEUE_ADD_TIME_OUT, TimeUnit.MILLISECONDS);
			if( add ){
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
}
