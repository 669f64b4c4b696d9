/*
 * Wraps one shared speech synthesizer that speaks short texts with fixed engine parameters and
 * shows failures as short toasts. Construction creates the synthesizer with the app context and
 * applies the parameters. Initialization finishes later in a callback, so speakText only stores
 * its text until the init listener sets initFinish; the listener then speaks the stored text. The
 * synthesis listener clears the stored text on completion so it is not replayed. onDestroy
 * releases the synthesizer and drops the shared instance, so the next getInstance builds a fresh
 * one.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import lib.goaltall.core.utils.LKToastUtil;

public class TTSUtils {

    /**
     * Shared instance, created by the first getInstance call and cleared again by onDestroy.
     */
    private static TTSUtils ttsUtils = null;
    private Context context;
    private SpeechSynthesizer mTts;
    /**
     * Last requested text, kept so the init callback can speak it if speakText ran before
     * initialization finished; cleared when speaking completes.
     */
    private String texts;
    private String voicer = "xiaoyan";
    /**
     * Never reassigned in this class, so setParam always takes the cloud branch.
     */
    private String mEngineType = "cloud";
    /**
     * Set only by a successful init callback and reset by onDestroy; while false, speakText only
     * stores the text.
     */
    private boolean initFinish;
    private static String TAG = TTSUtils.class.getSimpleName();

    public static TTSUtils getInstance(){
        if (ttsUtils == null){
            ttsUtils = new TTSUtils();
        }
        return ttsUtils;
    }

    /**
     * Field initializers run before this body, so the listener fields are already non-null when
     * init passes mTtsInitListener to createSynthesizer.
     */
    public TTSUtils(){
        init(CommonMoudle.getAppContext());
    }

    public void init(Context context){
        this.context = context;
        // 初始化合成对象
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
        // 设置参数
        setParam();
    }

    /**
     * Pauses rather than stops, so startSpeak can resume the same utterance.
     */
    public void stopSpeak(){
        if (mTts != null){
            mTts.pauseSpeaking();
        }
    }

    public void startSpeak(){
        if (mTts != null){
            mTts.resumeSpeaking();
        }
    }

    /**
     * 初始化完成前调用时，文本会在初始化完成后播报
     * @param texts - 播报内容
     */
    public void speakText(String texts){
        if (TextUtils.isEmpty(texts)){
            showTip("文本为空，请检查");
            return;
        }
        // Stored even before initialization finishes, so the init callback can pick it up.
        this.texts = texts;
        if (!initFinish){
            return;
        }
        if (mTts != null){
            int code = mTts.startSpeaking(texts, mTtsListener);
            Log.d(TAG,"startSpeaking code = "+code);
            // Any nonzero return is treated as a failure and is only shown as a toast; the text
            // stays stored.
            if (code != 0) {
                showTip("语音合成失败,请点击网址https://www.xfyun.cn/document/error-code"
                        + "查询解决方案");
            }
        }
    }

    /**
     * Clears every parameter first so each call starts from the defaults, then sets the engine,
     * voice and playback values; does nothing if no synthesizer was created.
     */
    private void setParam() {
        if (mTts == null){
            return;
        }
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        if (mEngineType.equals("cloud")) {
            mTts.setParameter("engine_type", "cloud");
            mTts.setParameter("tts_data_notify", "1");//如果传1表示开启返回音频流
            // 设置在线合成发音人
            mTts.setParameter("voice_name",voicer);
            // 设置合成语速
            mTts.setParameter("speed", "50");
            // 设置合成音调
            mTts.setParameter("pitch", "50");
            // 设置合成音量
            mTts.setParameter("volume", "50");
        } else {
            mTts.setParameter("engine_type", "local");
            mTts.setParameter("voice_name","");
        }
        // 设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");
    }

    private void showTip(final String str) {
        LKToastUtil.showToastShort(str);
    }

    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != 0) {
                showTip("初始化失败,错误码："+code+",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            } else {
                // 初始化成功，之后可以调用startSpeaking方法
                initFinish = true;
                // Speaks text queued by an earlier speakText call; if initialization failed,
                // initFinish stays false and later speakText calls only store their text.
                if (mTts != null && !TextUtils.isEmpty(texts)){
                    int showTip = mTts.startSpeaking(texts, mTtsListener);
                    Log.d(TAG,"startSpeaking code = "+showTip);
                    if (showTip != 0) {
                        showTip("语音合成失败,错误码: " + showTip+",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                    }
                }
            }
        }
    };

    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.d(TAG,"onSpeakBegin");
        }

        @Override
        public void onSpeakPaused() {
            Log.d(TAG,"onSpeakPaused");
        }

        @Override
        public void onSpeakResumed() {
            Log.d(TAG,"onSpeakResumed");
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
            Log.e(TAG, "percent =" + percent);
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            Log.e(TAG,"percent =" + percent);
        }

        @Override
        public void onCompleted(SpeechError error) {
            Log.d(TAG,"onCompleted");
            // Cleared whether or not an error occurred, so a later init callback cannot replay the
            // finished text.
            texts = null;
            if (mTts != null){
                mTts.stopSpeaking();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            // 获取与云端的会话id
            if (20001 == eventType) {
                String sid = obj.getString("session_id");
                Log.d(TAG, "session id =" + sid);
            }
            //当设置tts_data_notify为1时，抛出buf数据
            if (21001 == eventType) {
                byte[] bufis = obj.getByteArray("buffer");
                Log.e(TAG, "bufis =" + bufis.length);
            }
        }
    };

    public void onDestroy(){
        if( null != mTts ){
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
            mTts = null;
        }
        initFinish = false;
        // Clears the shared reference only when this object is the shared instance, so destroying
        // a separately constructed object leaves the singleton in place.
        if (ttsUtils == this){
            ttsUtils = null;
        }
    }

}
