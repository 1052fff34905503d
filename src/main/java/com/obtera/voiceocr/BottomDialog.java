/*
 * Shows a non-draggable, fully expanded bottom sheet that runs a cloud speech-dictation session,
 * animates three ring images while the user speaks, and writes the recognized text into its title.
 * The constructor builds the views, creates the recognizer, prepares the animators and calls
 * startVoice, so listening begins as soon as the object is built, even before show() is called.
 * Recognizer callbacks drive the UI: start of speech starts the rotation set, volume samples
 * rescale the rings, and partial results are merged by sequence number in mIatResults and
 * displayed. A non-empty final result closes the dialog a second later. Each stage is reported to
 * the optional SpeechStatusCallback as one of the k-prefixed status strings.
 */
package com.obtera.voiceocr;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.obtera.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomDialog {

    /**
     * Receives each status change as a pair: status is one of the k-prefixed constants, and result
     * carries the text, error description, volume or "" depending on that status.
     */
    interface SpeechStatusCallback {
        void onRecongnizerStatusChange(String status, String result);
    }

    private Context context;
    private BottomSheetDialog dialog;
    private TextView titleTv, contentTv;
    /**
     * closeIv ends the session; restartIv takes the place of animatorCl after an error or an empty
     * final result, and tapping it calls startVoice again.
     */
    private ImageView iv1, iv2, iv3, closeIv, restartIv;
    private ConstraintLayout animatorCl;

    /**
     * The rotation and alpha animators are built once in initAnimator and played together by
     * animatorSet; scaleAnimatorSet is rebuilt on each volume level change.
     */
    ObjectAnimator iv3Animator, iv2Animator, iv1Animator, iv2AlphaAnimator, iv1AlphaAnimator;
    AnimatorSet animatorSet, scaleAnimatorSet;
    SpeechStatusCallback callback;

    private static final String TAG = "BottomDialog";

    // 语音识别对象
    private SpeechRecognizer mIat;
    private Toast mToast;

    /**
     * Partial results are keyed by their sn string. Insertion order is kept, so concatenating the
     * values gives the segments in arrival order, and re-putting an existing sn keeps its
     * position.
     */
    private final HashMap<String, String> mIatResults = new LinkedHashMap<>();
    private final String language = "zh_cn";
    private final String resultType = "json";

    private final StringBuffer buffer = new StringBuffer();

    /**
     * 初始化监听。
     */
    private final InitListener mInitListener = code -> {
        // A code of 0 means the recognizer initialized; any other code only shows a toast.
        Log.d(TAG, "SpeechRecognizer init() code = " + code);
        if (code != 0) {
            showTip("初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        }
    };

    /**
     * Puts the UI back into its listening prompt and clears results from any earlier attempt, so
     * old segments cannot mix into the new transcript. Parameters are reapplied before every
     * startListening. If the return value is non-zero, only a toast appears, so the callback hears
     * kStartSpeechRecognizer only when listening actually began.
     */
    private void startVoice() {
        restartIv.setVisibility(View.INVISIBLE);
        animatorCl.setVisibility(View.VISIBLE);
        titleTv.setText("需要什么，请讲");
        contentTv.setText("你可以试试这样说：员工姓名、手机号、车牌、应用名称等");
        buffer.setLength(0);
        mIatResults.clear();
        setParam();


        int ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            showTip("听写失败,错误码：" + ret + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
        } else {
            if (callback != null) {
                callback.onRecongnizerStatusChange(kStartSpeechRecognizer, "");
            }
        }
    }


    private final RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            animatorSet.start();
        }

        // Animations stop, the interruption is reported and the restart button replaces the
        // animation, as on a timeout.
        @Override
        public void onError(SpeechError error) {
            // Both sets are cancelled because the scale set may still be mid-way through a volume
            // animation.
            animatorSet.cancel();
            scaleAnimatorSet.cancel();
            Log.d(TAG, "onError " + error.getPlainDescription(true));
            titleTv.setText("抱歉，没有听清楚");
            contentTv.setText("点击下方麦克风再试试");
            // A partial result may have hidden contentTv, so it is shown again to carry the retry
            // hint.
            contentTv.setVisibility(View.VISIBLE);
            animatorCl.setVisibility(View.INVISIBLE);
            restartIv.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.onRecongnizerStatusChange(kInterruptSpeechRecognizer, error.getPlainDescription(true));
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            animatorSet.cancel();
            // Recording is over, but results can still arrive through onResult after this.
            scaleAnimatorSet.cancel();
            if (callback != null) {
                callback.onRecongnizerStatusChange(kStopSpeechRecognizer, "");
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, "onResult:" + results.getResultString());
            if (isLast) {
                Log.d(TAG, "onResult 结束");
            }
            printResult(results, isLast);
        }

        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
        // Every volume sample is reported, before the level check below drops repeats.
        if (callback != null) {
            callback.onRecongnizerStatusChange(kSpeechVolumeChanged, String.valueOf(volume));
        }
        // 根据音量缩放背景图
        float level = 1;
        // Volume maps to three levels: up to 5 gives 1, 6 to 10 gives 1.1, and above 10 gives 1.2.
        // For example, 8 passes only the first test and yields 1.1.
        if (volume > 5) {
            level = 1.1f;
        }
        if (volume > 10) {
            level = 1.2f;
        }
        // Only a change of level restarts the scale animation, so a steady volume does not restart
        // it on every sample.
        if (preLevel == level) {
            return;
        }
        preLevel = level;
        scaleAnimatorSet.cancel();
        // A fresh set is built each time. Every animator starts from scale 1, so a drop from 1.2
        // to 1.1 snaps back to 1 and then grows to 1.1 over 500 ms.
        scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.setInterpolator(new LinearInterpolator());
        ObjectAnimator iv3AnimatorScaleX = ObjectAnimator.ofFloat(iv3, "scaleX", 1, level);
        ObjectAnimator iv3AnimatorScaleY = ObjectAnimator.ofFloat(iv3, "scaleY", 1, level);
        ObjectAnimator iv1AnimatorScaleX = ObjectAnimator.ofFloat(iv1, "scaleX", 1, level);
        ObjectAnimator iv1AnimatorScaleY = ObjectAnimator.ofFloat(iv1, "scaleY", 1, level);
        ObjectAnimator iv2AnimatorScaleX = ObjectAnimator.ofFloat(iv2, "scaleX", 1, level);
        ObjectAnimator iv2AnimatorScaleY = ObjectAnimator.ofFloat(iv2, "scaleY", 1, level);
        iv3AnimatorScaleX.setDuration(500);
        iv3AnimatorScaleY.setDuration(500);
        iv1AnimatorScaleX.setDuration(500);
        iv1AnimatorScaleY.setDuration(500);
        iv2AnimatorScaleX.setDuration(500);
        iv2AnimatorScaleY.setDuration(500);
        scaleAnimatorSet.playTogether(iv3AnimatorScaleX, iv3AnimatorScaleY, iv1AnimatorScaleX,
                iv1AnimatorScaleY, iv2AnimatorScaleX, iv2AnimatorScaleY);
        scaleAnimatorSet.start();
        }

        // The last applied level, held in the listener so it lasts across callbacks; it starts at
        // 1, the views' unscaled size.
        private float preLevel = 1;

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }
    };


    // 通过识别到的结果 打印到dialog中
    private void printResult(RecognizerResult results, boolean isLast) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        String pgs = null;
        String rg = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
            pgs = resultJson.optString("pgs");
            rg = resultJson.optString("rg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // pgs为rpl时，rg给出需要替换的sn范围，先删除该范围内的结果
        if (pgs.equals("rpl")) {
            // An rg of "[2,4]" becomes "2,4", giving start 2 and end 4. Keys "2", "3" and "4" are
            // removed (the range is inclusive) before the new segment is stored, so a revised
            // phrase replaces the segments it corrects.
            rg = rg.replace("[", "").replace("]", "");
            String[] split = rg.split(",");
            int rangeStart = Integer.parseInt(split[0]);
            int rangeEnd = Integer.parseInt(split[1]);
            for (int i = rangeStart; i <= rangeEnd; i++) {
                mIatResults.remove(i + "");
            }
        }

        // Stored after the removal; a repeated sn overwrites its earlier text.
        mIatResults.put(sn, text);
        // 把返回的文字结果重新拼接
        StringBuilder resultBuffer = new StringBuilder();
        // The full transcript is rebuilt from every kept segment on each result, not appended to.
        for (String key : mIatResults.keySet()) {
            String result = mIatResults.get(key);
            resultBuffer.append(result);
        }

        Log.e(TAG, "onResult printResult" + resultBuffer.toString());
        // A final result with no text at all counts as a timeout. It gets the same retry UI as
        // onError but is reported as kSpeechRecognizerTimeOut.
        if (isLast && resultBuffer.toString().isEmpty()) {
            titleTv.setText("抱歉，没有听清楚");
            contentTv.setText("点击下方麦克风再试试");
            animatorCl.setVisibility(View.INVISIBLE);
            restartIv.setVisibility(View.VISIBLE);
            if (callback != null) {
                callback.onRecongnizerStatusChange(kSpeechRecognizerTimeOut, "");
            }
            return;
        }
        // Any non-empty result, partial or final, replaces the title with the running transcript
        // and hides the hint line.
        if (!resultBuffer.toString().isEmpty()) {
            titleTv.setText(resultBuffer.toString());
            contentTv.setVisibility(View.INVISIBLE);
            if (isLast) {
                if (callback != null) {
                    callback.onRecongnizerStatusChange(kSpeechRecognizerResult, resultBuffer.toString());
                }
                // After a non-empty final result, the transcript stays on screen for 1000 ms and
                // then the dialog closes. The result callback fires before this delay, and the
                // exit callback fires after it with the same text.
                titleTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        if (callback != null) {
                            callback.onRecongnizerStatusChange(kExitSpeechRecognizer, resultBuffer.toString());
                        }
                    }
                }, 1000);
            }
        }

    }


    /**
     * The previous toast is cancelled, so a new message replaces it instead of waiting behind it.
     */
    private void showTip(final String str) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        mToast.show();
    }

    //参数设置
    @SuppressLint("SdCardPath")
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置识别引擎
        mIat.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIat.setParameter("result_type", resultType);
        // The result type is json because printResult reads the sn, pgs and rg fields from each
        // raw result.
        mIat.setParameter("language", language);
        mIat.setParameter("accent", "mandarin");
        Log.e(TAG, "last language:" + mIat.getParameter("language"));

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "1000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "0");

        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");
        // Every attempt records to the same iat.wav path inside the app's external "msc" files
        // directory.
        mIat.setParameter("asr_audio_path", context.getExternalFilesDir("msc").getAbsolutePath() + "/iat.wav");

        // wpgs：动态修正获取结果
        mIat.setParameter("dwa", "wpgs");

    }


    /**
     * The order matters: the views must exist and the recognizer and animators must be ready
     * before startVoice, which uses restartIv, animatorCl, mIat and, through the listener,
     * animatorSet and scaleAnimatorSet.
     */
    public BottomDialog(Activity context, SpeechStatusCallback callback) {
        this.context = context;
        this.callback = callback;
        dialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_layout, null);
        dialog.setContentView(view);
        //设置全屏展开    设置不可拖动界面
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            //透明背景
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            //初始为展开状态
            behavior.setDraggable(false);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        dialog.setCanceledOnTouchOutside(false);
        titleTv = view.findViewById(R.id.tv_title);
        contentTv = view.findViewById(R.id.tv_content);
        iv1 = view.findViewById(R.id.iv_bg1);
        iv2 = view.findViewById(R.id.iv_bg2);
        iv3 = view.findViewById(R.id.iv_bg3);
        closeIv = view.findViewById(R.id.close);
        restartIv = view.findViewById(R.id.iv_restart);
        animatorCl = view.findViewById(R.id.cl_animator);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling dismiss directly does not fire the cancel listener, so the exit status
                // is sent here explicitly.
                dialog.dismiss();
                if (callback != null) {
                    callback.onRecongnizerStatusChange(kExitSpeechRecognizer, "");
                }
            }
        });
        restartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoice();
            }
        });

        // Initialization failures reach mInitListener, which only shows a toast; startVoice still
        // runs afterwards.
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        initAnimator();
        startVoice();
        // Every dismissal path cancels and destroys the recognizer, whether from the close button,
        // the back key or the delayed close.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mIat != null) {
                    mIat.cancel();
                    mIat.destroy();
                }
            }
        });
        // The back key cancels the dialog; the exit status goes out as with the close button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) {
                    callback.onRecongnizerStatusChange(kExitSpeechRecognizer, "");
                }
            }
        });

    }

    /**
     * The set's 3000 ms duration overrides each child's duration, and every animator repeats
     * forever. The alpha animators reverse, so the rings fade in and out, and iv1 turns the
     * opposite way to iv2 and iv3.
     */
    private void initAnimator() {
        iv3Animator = ObjectAnimator.ofFloat(iv3, "rotation", 0, 360);
        iv3Animator.setRepeatCount(ValueAnimator.INFINITE);
        iv3Animator.setRepeatMode(ValueAnimator.RESTART);
        iv2Animator = ObjectAnimator.ofFloat(iv2, "rotation", 0, 360);
        iv2AlphaAnimator = ObjectAnimator.ofFloat(iv2, "alpha", 0f, 0.7f);
        iv2Animator.setRepeatCount(ValueAnimator.INFINITE);
        iv2Animator.setRepeatMode(ValueAnimator.RESTART);
        iv2AlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        iv2AlphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        iv1Animator = ObjectAnimator.ofFloat(iv1, "rotation", 360, 0);
        iv1AlphaAnimator = ObjectAnimator.ofFloat(iv1, "alpha", 0.7f, 0f);
        iv1Animator.setRepeatCount(ValueAnimator.INFINITE);
        iv1Animator.setRepeatMode(ValueAnimator.RESTART);
        iv1AlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        iv1AlphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(3000);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(iv1Animator, iv2Animator, iv3Animator, iv1AlphaAnimator, iv2AlphaAnimator);

        // An empty set, so the cancel calls in the listener have something to act on before the
        // first volume change builds a real one.
        scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.setInterpolator(new LinearInterpolator());
    }

    /**
     * Listening has already started in the constructor; this only makes the sheet visible.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Dismissing fires the dismiss listener, which releases the recognizer, but sends no status by
     * itself; the delayed close in printResult reports the exit after calling this.
     */
    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * The status values passed as the first argument to SpeechStatusCallback.
     */
    static String kStartSpeechRecognizer = "startSpeechRecognizer";
    static String kStopSpeechRecognizer = "stopSpeechRecognizer";
    static String kInterruptSpeechRecognizer = "interruptSpeechRecognizer";
    static String kSpeechVolumeChanged = "speechVolumeChanged";
    static String kSpeechRecognizerResult = "speechRecognizerResult";
    static String kSpeechRecognizerTimeOut = "speechRecognizerTimeOut";
    static String kExitSpeechRecognizer = "exitSpeechRecognizer";
}
