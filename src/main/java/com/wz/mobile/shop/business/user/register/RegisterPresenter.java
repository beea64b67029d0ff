/*
 * Registers a new user in one or two network steps. register validates the viewer's input with
 * checkParms and calls start. It then either goes straight to toRegister or first uploads a chosen
 * head picture with toPostHeader, whose returned PictureBean is passed on to toRegister. The
 * upload uses its own OkHttp client with multipart form data and returns to the main thread before
 * touching the viewer; the registration itself goes through TaskFactory. end is called at
 * whichever step stops the flow, and unRegister clears the viewer so late replies are dropped.
 */
package com.wz.mobile.shop.business.user.register;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.main.wzpaymobile.R;
import com.mobile.library.Utils;
import com.mobile.library.http.cookie.CookiesManager;
import com.mobile.library.utils.MLog;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.AreaBean;
import com.wz.mobile.shop.bean.PictureBean;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UrlUtil;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RegisterPresenter implements RegisterContract.Present {

	private Context mContext;
	private RegisterContract.Viewer mViewer;

	public RegisterPresenter(Context context, RegisterContract.Viewer view) {
		this.mViewer = view;
		this.mContext = context;
	}

	@Override
	public void register() {
		if (mViewer != null) {
			if (!checkParms()) {
				return;
			}
			mViewer.start();
			// With no picture path the upload is skipped and toRegister gets null, which it
			// replaces with an empty PictureBean.
			if (StringUtil.isEmpty(mViewer.getPicturePath())) {
				toRegister(null);
			} else {
				toPostHeader(mViewer.getPicturePath());
			}
		}
	}

	/**
	 * 上传图像到服务器
	 */
	private void toPostHeader(String path) {
		// Both timeouts come from the shared Utils settings and are applied in milliseconds;
		// SO_TIMEOUT covers both reads and writes.
		long CONNECTION_TIMEOUT = Utils.getInstance().getHttpConnectionTimeOut();
		long SO_TIMEOUT = Utils.getInstance().getHttpSoTimeOut();

		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// Cookies for this standalone client go through a CookiesManager built on the presenter's
		// context.
		builder.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS)
				.writeTimeout(SO_TIMEOUT, TimeUnit.MILLISECONDS).readTimeout(SO_TIMEOUT, TimeUnit.MILLISECONDS)
				.cookieJar(new CookiesManager(mContext));
		OkHttpClient client = builder.build();

		File file = new File(path);
		// The media type is guessed from the file name alone, not from the file's contents.
		RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file);
		// The form carries the file as part headIcon and repeats its name in a plain field called
		// headIconName.
		RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("headIcon", file.getName(), fileBody)
				.addFormDataPart("headIconName", file.getName()).build();

		Request request = new Request.Builder().url(UrlUtil.getFullUrl(mContext, R.string.url_uodate_icon))
				.post(requestBody).build();

		Call call = client.newCall(request);
		// enqueue runs the call off the main thread, so the body is read there and the viewer is
		// then reached on the main thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		call.enqueue(new Callback() {

			// 请求失败时回调此方法，不在主线程
			@Override
			public void onFailure(Call call, IOException e) {
				// Any transport failure, timeouts included, is reported with a fixed network
				// message and ends the progress state.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mViewer != null) {
							mViewer.error("注册失败，请检查网络后重试");
							mViewer.end();
						}
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final int code = response.code();
				// The body is read here, on the OkHttp thread, and only for status 200; any other
				// code leaves str null and is reported as a failure below.
				final String str = code == 200 ? response.body().string() : null;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mViewer != null) {
							MLog.i("HttpStatus+>" + code);
							if (code == 200) {
								MLog.i("请求服务器端成功=>\n" + str);
								// Gson解析
								Gson gson = new Gson();
								// The TypeToken keeps the generic PictureBean type so Gson fills result
								// with the right class. A body that is not such JSON counts as no result.
								MessageDataBean<PictureBean> messageDataBean = null;
								try {
									messageDataBean = gson.fromJson(str,
											new TypeToken<MessageDataBean<PictureBean>>() {
											}.getType());
								} catch (JsonSyntaxException e) {
									// left null: reported below like an empty body
								}
								if (messageDataBean == null) {
									mViewer.error("注册失败，请联系管理员");
									mViewer.end();
								} else {
									// Unlike the TaskFactory replies, anything but SUCCESS fails
									// here. end is not called on success, because toRegister's
									// listener calls it once registration finishes.
									if (messageDataBean.getStatus() != MessageStatusType.SUCCESS) {
										mViewer.error(messageDataBean.getMsg());
										mViewer.end();
									} else {
										toRegister(messageDataBean.getResult());
									}
								}
							} else {
								mViewer.error("注册失败，请联系管理员");
								mViewer.end();
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Looks up a content type for the name's extension in the platform's FileNameMap; a name it
	 * does not know, for example one with no extension, falls back to application/octet-stream.
	 */
	private String guessMimeType(String path) {
		FileNameMap fileNameMap = URLConnection.getFileNameMap();
		String contentTypeFor = fileNameMap.getContentTypeFor(path);
		if (contentTypeFor == null) {
			contentTypeFor = "application/octet-stream";
		}
		return contentTypeFor;
	}

	private void toRegister(PictureBean pictureBean) {
		// A null area or picture is swapped for an empty bean, so the many getters below can be
		// read without null checks.
		AreaBean areaBean = mViewer.getAreaBean();
		if (areaBean == null) {
			areaBean = new AreaBean();
		}
		if (pictureBean == null) {
			pictureBean = new PictureBean();
		}
		// Element 1 of getLnCardNum is sent as the card number. The password goes alone, since its
		// confirmation was already compared in checkParms.
		TaskFactory.getInstance()
				.register(mContext, mViewer.getName(), mViewer.getLnCardNum()[1], mViewer.getPhone(),
						areaBean.getCoverAreaCode(), areaBean.getCoverAreaName(), areaBean.getProvinceCode(),
						areaBean.getProvinceName(), areaBean.getCityCode(), areaBean.getCityName(),
						areaBean.getCountyCode(), areaBean.getCountyName(), areaBean.getTownCode(),
						areaBean.getTownName(), areaBean.getVillageCode(), areaBean.getVillageName(),
						mViewer.getAddressDetail(), pictureBean.getPictureId(), pictureBean.getPictureName(),
						pictureBean.getPicturePath(), mViewer.getExtensionCode(), mViewer.getPassword(),
						mViewer.getUnionId(), mViewer.getOpenId(), new TaskListener<MessageDataBean<UserBean>>() {

							@Override
							public void onStart() {

							}

							@Override
							public void onFinish(MessageDataBean<UserBean> result) {
								if (mViewer != null) {
									mViewer.end();
									// A missing result is shown as a network error through both
									// hint and error.
									if (result == null) {
										mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
										mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
									} else {
										if (result.getStatus() == MessageStatusType.ERROR) {
											mViewer.error(result.getMsg());
										} else {
											mViewer.showData(result.getResult());
										}
									}
								}
							}

						})
				.execute();
	}

	private boolean checkParms() {
		// Checks run in a fixed order, and only the first failing one shows its hint; the area is
		// tested for null before its codes are read. For example, a five-character password that
		// passes the earlier checks stops at the length check with the six-character hint. flag
		// stays false when no viewer is attached.
		boolean flag = false;
		if (mViewer != null) {
			if ("0".equals(mViewer.getLnCardNum()[0]) && StringUtil.isEmpty(mViewer.getLnCardNum()[1])) {
				mViewer.hint("利农卡号不能为空");
			} else if (StringUtil.isEmpty(mViewer.getName())) {
				mViewer.hint("用户名不能为空");
			} else if (StringUtil.isEmpty(mViewer.getPassword())) {
				mViewer.hint("密码不能为空");
			} else if (mViewer.getPassword().length() < 6) {
				mViewer.hint("密码不能少于6位");
			} else if (!TextUtils.equals(mViewer.getPassword(), mViewer.getPrePassword())) {
				mViewer.hint("两次输入密码不相同");
			} else if (mViewer.getAreaBean() == null) {
				mViewer.hint("请选择区域");
			} else if (StringUtil.isEmpty(mViewer.getAreaBean().getProvinceCode())) {
				mViewer.hint("请选择省");
			} else if (StringUtil.isEmpty(mViewer.getAreaBean().getCityCode())) {
				mViewer.hint("请选择市");
			} else if (StringUtil.isEmpty(mViewer.getAreaBean().getCountyCode())) {
				mViewer.hint("请选择区");
			} else if (StringUtil.isEmpty(mViewer.getAreaBean().getTownCode())) {
				mViewer.hint("请选择镇");
			} else if (StringUtil.isEmpty(mViewer.getAreaBean().getVillageCode())) {
				mViewer.hint("请选择村");
			} else {
				flag = true;
			}
		}
		return flag;
	}

	@Override
	public void unRegister() {
		mViewer = null;

	}

}
