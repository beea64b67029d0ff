/*
 * Drives a product search screen where the user types a query, taps a saved or suggested tag, or
 * holds a button to dictate one, and every search opens the goods group screen titled after the
 * query. Typed searches are stored as a JSON list in the cache under "search_history", newest
 * first and at most ten, and redrawn as tags on each resume. Suggested keywords come from the
 * presenter and arrive through the viewer callback as tags. The voice components and presenter are
 * created in initData, so the touch handler and doMore rely on it having run. The isOver flag is
 * shared by lifecycle methods and recognizer callbacks so that results arriving after pause or
 * destroy are ignored.
 */
package com.wz.mobile.shop.ui.activity;

import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.utils.UtilTools;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.wz.mobile.shop.bean.LevelTwoItemBean;
import com.wz.mobile.shop.bean.SearchKeyWordHeardBean;
import com.wz.mobile.shop.business.goods.randowwords.RandomWordsContract;
import com.wz.mobile.shop.business.goods.randowwords.RandomWordsPresenter;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.voice.VoiceSpeaker;
import com.wz.mobile.shop.utils.voice.VoiceSpeecher;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.img_search_back)
    protected ImageView mImgSearchBack;
    @BindView(R.id.edit_search_search_bg)
    protected EditText mEditSearchSearchBg;
    @BindView(R.id.txt_search_hot)
    protected TextView mTxtSearchHot;
    @BindView(R.id.flowlayout_search_hots)
    protected FluidLayout mFlowlayoutSearchHots;
    @BindView(R.id.txt_search_history)
    protected TextView mTxtSearchHistory;
    @BindView(R.id.flowlayout_search_historys)
    protected FluidLayout mFlowlayoutSearchHistorys;
    @BindView(R.id.layout_search_voice)
    protected ConstraintLayout mLayoutSearchVoice;
    @BindView(R.id.txt_search_search)
    protected TextView mTxtSearchSearch;
    @BindView(R.id.img_search_anim)
    protected SVGAImageView mImgSearchAnim;
    @BindView(R.id.txt_search_anim)
    protected TextView mTxtSearchAnim;
    @BindView(R.id.layout_search_anim)
    protected ConstraintLayout mLayoutSearchAnim;

    /**
     * True once onPause or onDestroy has stopped voice work; every recognizer callback and
     * startSpeecher return early while it is set, so late results neither touch views nor start a
     * search. Cleared by onResume and by each new press of the voice button.
     */
    private boolean isOver;

    private VoiceSpeecher mVoiceSpeecher;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected String getPageNameZh() {
        return "搜索页面";
    }

    @Override
    protected void initData() {
        mVoiceSpeecher = new VoiceSpeecher();
        // The viewer passed here receives the keyword results, which are drawn in
        // showSearchKeyWordBean.
        mRandomWordsPresenter = new RandomWordsPresenter(self, mRandomWordsViewer);

        SVGAParser parser = new SVGAParser(self);
        // Parsing is asynchronous; the drawable is attached and started only on completion, and
        // onError does nothing, so a failed parse leaves the animation view empty.
        parser.parse("voice.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                mImgSearchAnim.setImageDrawable(drawable);
                mImgSearchAnim.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected void setListener() {
        mImgSearchBack.setVisibility(View.VISIBLE);

        mLayoutSearchVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press clears isOver so dictation works again after a pause, and release stops
                // recording; the recognized text then arrives through the callbacks registered in
                // startSpeecher. Returning false leaves the touch unconsumed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isOver = false;
                        startSpeecher();
                        break;
                    case MotionEvent.ACTION_UP:
                        mVoiceSpeecher.stopVoice();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        mImgSearchBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, null);
                onBackPressed();
            }
        });

        mEditSearchSearchBg.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key release means one Enter press triggers one search rather than
                // two.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    InputMethodManager imm = (InputMethodManager) SearchActivity.this
                            .getSystemService(SearchActivity.this.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchActivity.this
                            .getCurrentFocus().getWindowToken(), 2);
                    String searchContent = mEditSearchSearchBg.getText().toString();
                    // TextUtils.isEmpty checks length only, so whitespace-only text is still
                    // searched and saved.
                    if (!TextUtils.isEmpty(searchContent)) {
                        search(searchContent);
                        addHistory(searchContent);
                    }
                }
                return false;
            }
        });

        mTxtSearchSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String searchContent = mEditSearchSearchBg.getText().toString();
                if (!TextUtils.isEmpty(searchContent)) {
                    search(searchContent);
                    addHistory(searchContent);
                }
            }
        });
    }

    @Override
    protected void doMore() {
        // Hides the listening overlay and requests the suggested keywords.
        stopAnim();
        getRandomWords(true);
    }

    private void startAnim() {
        mLayoutSearchAnim.setVisibility(View.VISIBLE);
        mTxtSearchAnim.setText("正在倾听···");
    }

    private void stopAnim() {
        mLayoutSearchAnim.setVisibility(View.GONE);
    }

    /**
     * When playback finishes and isAutoListener is true, recognition restarts; the only caller
     * passes false, so the prompt is spoken once.
     */
    private void toSpeek(String text, boolean isAutoListener) {
        VoiceSpeaker.getInstance(self).play(text, new VoiceSpeaker.SpeakerReadComplete() {
            @Override
            public void OnSpeakerReadComplete() {
                if (isAutoListener) {
                    startSpeecher();
                }
            }
        });
    }

    /**
     * A no-op after pause or destroy. Any prompt still playing is stopped before the overlay
     * appears and recording begins.
     */
    private void startSpeecher() {
        if (isOver) {
            return;
        }
        VoiceSpeaker.getInstance(self).stop();
        startAnim();

        mVoiceSpeecher.getVoiceText(self, new VoiceSpeecher.VoiceTextCall() {
            @Override
            public void OnVoiceTextSucess(String txt) {
                if (isOver) {
                    return;
                }
                isOver = false;
                stopAnim();

                // Text that is empty after trimming produces a spoken prompt; otherwise it fills
                // the box with the cursor at its end and is searched at once, without being added
                // to history.
                if (txt.trim().length() > 0) {
                    mEditSearchSearchBg.setText(txt);
                    mEditSearchSearchBg.setSelection(txt.length());
                    search(txt);
                } else {
                    toSpeek("您没有说话，请再试一次.", false);
                }
            }

            @Override
            public void OnVoiceTextCancel() {
                if (isOver) {
                    return;
                }
                isOver = false;
                // Cancel also silences any speech playback before hiding the overlay.
                VoiceSpeaker.getInstance(self).stop();
                stopAnim();
            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
            }

            @Override
            public void OnVoiceTextError(String txt) {
                if (isOver) {
                    return;
                }
                isOver = false;
                stopAnim();
                // The error text from the recognizer is shown as a long toast, after the overlay
                // is hidden.
                ToastUtils.showLongToast(txt);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables voice after a pause, and reloads history so searches saved before leaving
        // appear when returning.
        isOver = false;
        getSearchHistory();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The guard runs the stop sequence once: when onPause has already set isOver, onDestroy
        // skips its own.
        if (!isOver) {
            isOver = true;
            mVoiceSpeecher.stopVoiceText();
            VoiceSpeaker.getInstance(this).stop();
            stopAnim();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike onPause, this does not hide the overlay.
        if (!isOver) {
            isOver = true;
            mVoiceSpeecher.stopVoiceText();
            VoiceSpeaker.getInstance(this).stop();
        }
    }

    /**
     * The header starts hidden and the tags are cleared, so a missing or empty stored list leaves
     * the section blank; Gson returning null is handled as an empty list.
     */
    private void getSearchHistory() {
        mTxtSearchHistory.setVisibility(View.GONE);

        mFlowlayoutSearchHistorys.removeAllViews();
        String data = CacheHelper.getInstance().getValue(self, "search_history");
        if (!StringUtil.isEmpty(data)) {

            List<String> mList = new Gson().fromJson(data, new TypeToken<List<String>>() {
            }.getType());

            if (mList == null) {
                mList = new ArrayList<>();
            }
            for (int i = 0; i < mList.size(); i++) {
                mFlowlayoutSearchHistorys.addView(getTagView(i, mList.get(i)));
            }
            if (mList.size() > 0) {
                mTxtSearchHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Moves the key to the front without duplicating it: stored ["a","b","c"] with key "b" becomes
     * ["a","c"], then ["b","a","c"]. With nothing stored, a new one-item list is saved.
     */
    private void addHistory(String key) {
        String data = CacheHelper.getInstance().getValue(self, "search_history");
        if (StringUtil.isEmpty(data)) {
            List<String> mList = new ArrayList<>();
            mList.add(key);
            CacheHelper.getInstance().saveData(self, "search_history", new Gson().toJson(mList));
        } else {
            List<String> mList = new Gson().fromJson(data, new TypeToken<List<String>>() {
            }.getType());

            if (mList == null) {
                mList = new ArrayList<>();
            }

            if (mList.contains(key)) {
                mList.remove(key);
            }
            mList.add(0, key);
            // Inserting first can give eleven entries; removing the last keeps the ten most
            // recent.
            if (mList.size() > 10) {
                mList.remove(mList.size() - 1);
            }
            CacheHelper.getInstance().saveData(self, "search_history", new Gson().toJson(mList));
        }

    }


    /**
     * Builds one tag with a rounded gray background whose radius comes from dp_3. Clicking it
     * searches the tag text and leaves the stored history unchanged.
     */
    private View getTagView(int i, final String tag) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_seatch_tab_textview, null);
        TextView textView = view.findViewById(R.id.txt_tag);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_3));
        textView.setTextColor(getResources().getColor(R.color.txt_black));
        drawable.setColor(getResources().getColor(R.color.bg_gray_dark_new));
        textView.setBackgroundDrawable(drawable);
        textView.setText(tag);

        textView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                search(tag);
            }
        });

        return view;
    }

    private RandomWordsContract.Viewer mRandomWordsViewer = new RandomWordsContract.Viewer() {

        @Override
        public void start() {

        }

        @Override
        public void end() {
        }

        @Override
        public void hint(String msg) {
        }

        @Override
        public void setPresenter(RandomWordsContract.Present present) {

        }

        @Override
        public void showSearchKeyWordBean(SearchKeyWordHeardBean searchKeywordheardBean) {
            // Old suggestion tags are removed first so repeated queries do not stack duplicates; a
            // null or empty list leaves the area empty.
            mFlowlayoutSearchHots.removeAllViews();
            List<LevelTwoItemBean> levelTwoItemBeans = searchKeywordheardBean.getLevelTwoList();
            if (levelTwoItemBeans != null && levelTwoItemBeans.size() > 0) {
                for (int i = 0; i < levelTwoItemBeans.size(); i++) {
                    mFlowlayoutSearchHots.addView(getTagView(i, levelTwoItemBeans.get(i).getKeyword()));
                }
            }
        }
    };
    private RandomWordsPresenter mRandomWordsPresenter;

    private void getRandomWords(boolean isRefresh) {
        // Offline, the request is skipped silently and the suggestion area stays as it was.
        if (!UtilTools.isNetworkAvailable(self)) {
            return;
        }
        //搜索大家都在搜
        mRandomWordsPresenter.querySearchKeyWord();
    }

    private void search(String searchContent) {
        // The query is both the search data and the start of the result screen's title, followed
        // by a fixed suffix.
        IntentUtil.startGoodsGroup(self, GoodsGroupActivity.makeGoodsMoreData(searchContent, searchContent + "的搜索结果"));
    }
}
